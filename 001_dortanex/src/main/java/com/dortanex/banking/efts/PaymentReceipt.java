package com.dortanex.banking.efts;

import java.util.List;
import java.util.Vector;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

/**
 * Processed {@link PaymentInstruction}'s receive payment receipts.
 *
 */
@NamedQueries({
		// A receipt that is never given a unique reference holds 0, because the field is a
		// primitive long. A lookup by 0 can therefore match many rows.
		@NamedQuery(name = "PaymentReceipt.findPaymentReceiptForPaymentInstruction", query = "SELECT p FROM PaymentReceipt p WHERE p.paymentInstruction = :paymentInstruction "), @NamedQuery(name = "PaymentReceipt.findPaymentReceiptByUniqueReference", query = "SELECT p FROM PaymentReceipt p WHERE p.uniqueReference = :uniqueReference") })
@Entity
@Table(name = "payment_receipt")
public class PaymentReceipt extends com.dortanex.persistence.Entity {
	private static final long serialVersionUID = -162750882063050978L;

	// Eager fetch means that loading a receipt always loads its instruction.
	@NotNull
	@OneToOne(fetch = FetchType.EAGER)
	private PaymentInstruction paymentInstruction = null;

	// No @Enumerated is given, so JPA stores the status by ordinal. Reordering the PaymentStatus
	// constants changes the meaning of rows already stored.
	@NotNull
	@Column(name = "payment_status")
	private PaymentStatus paymentStatus = null;

	// This is null until a note is added or set. Cascade ALL persists and removes notes together
	// with the receipt.
	@OneToMany(cascade = { CascadeType.ALL })
	private List<Note> notes = null;

	@Column(name = "unique_reference")
	private long uniqueReference;

	/**
	 * getPaymentInstruction
	 * 
	 * @return the paymentInstruction
	 */
	public PaymentInstruction getPaymentInstruction() {
		return paymentInstruction;
	}

	/**
	 * setPaymentInstruction
	 * 
	 * @param paymentInstruction the paymentInstruction to set
	 */
	public void setPaymentInstruction(PaymentInstruction paymentInstruction) {
		this.paymentInstruction = paymentInstruction;
	}

	/**
	 * getPaymentStatus
	 * 
	 * @return the paymentStatus.
	 */
	public PaymentStatus getPaymentStatus() {
		return paymentStatus;
	}

	/**
	 * setPaymentInstructionStatus
	 * 
	 * @param paymentStatus the status to set.
	 */
	public void setPaymentInstructionStatus(PaymentStatus paymentStatus) {
		// This sets the same field that getPaymentStatus returns.
		this.paymentStatus = paymentStatus;
	}

	/**
	 * getNotes
	 * 
	 * @return the notes.
	 */
	public List<Note> getNotes() {
		return notes;
	}

	/**
	 * setNotes
	 * 
	 * @param notes the notes to set.
	 */
	public void setNotes(List<Note> notes) {
		this.notes = notes;
	}

	/**
	 * addNote
	 * 
	 * @param note
	 */
	public void addNote(Note note) {
		if (notes == null) {
			notes = new Vector<Note>();
		}
		notes.add(note);
	}

	/**
	 * Gets the unique reference
	 * 
	 * @return the unique reference
	 */
	public long getUniqueReference() {
		return uniqueReference;
	}

	/**
	 * Sets the unique reference
	 * 
	 * @param uniqueReference the unique reference
	 */
	public void setUniqueReference(long uniqueReference) {
		this.uniqueReference = uniqueReference;
	}

}
