package com.dortanex.banking.efts;

import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Payment status is kept on PaymentReceipt, so this query selects from receipts and returns each
 * receipt's instruction. An instruction that has no receipt is never returned.
 */
@NamedQueries(value = { @NamedQuery(name = "PaymentInstruction.findAllPaymentInstructionsByPaymentStatus", query = "SELECT p.paymentInstruction FROM PaymentReceipt p WHERE p.paymentStatus = :paymentStatus ") })
@Entity
@Table(name = "payment_instruction")
public class PaymentInstruction extends com.dortanex.persistence.Entity {
	private static final long serialVersionUID = -2143910173267257435L;

	@NotNull
	@Size(min = 1, max = 10)
	@Column(name = "beneficiary_reference")
	private String beneficiaryReference = null;

	// With cascade ALL, persisting, merging or removing an instruction does the same to its Cash,
	// so the amount needs no separate persist.
	@NotNull
	@ManyToOne(cascade = { CascadeType.ALL })
	private Cash amount = null;

	@NotNull
	@Column(name = "creation_date")
	private Date creationDate = null;

	// Both dates are mandatory; setting payNow does not make paymentDate optional.
	@NotNull
	@Column(name = "payment_date")
	private Date paymentDate = null;

	// These accounts have no cascade, so both must already be persisted before the instruction is
	// persisted.
	@NotNull
	@ManyToOne
	private BankAccount nominatedAccount = null;

	@NotNull
	@ManyToOne
	private BankAccount beneficiaryAccount = null;

	@NotNull
	@Column(name = "pay_now")
	private boolean payNow = false;

	/**
	 * getBeneficiaryReference
	 * 
	 * @return the beneficiaryReference
	 */
	public String getBeneficiaryReference() {
		return beneficiaryReference;
	}

	/**
	 * setBeneficiaryReference
	 * 
	 * @param beneficiaryReference the beneficiaryReference to set.
	 */
	public void setBeneficiaryReference(String beneficiaryReference) {
		this.beneficiaryReference = beneficiaryReference;
	}

	/**
	 * getAmount
	 * 
	 * @return the amount
	 */
	public Cash getAmount() {
		return amount;
	}

	/**
	 * setAmount
	 * 
	 * @param amount the amount to set
	 */
	public void setAmount(Cash amount) {
		this.amount = amount;
	}

	/**
	 * getCreationDate
	 * 
	 * @return the creationDate
	 */
	public Date getCreationDate() {
		return creationDate;
	}

	/**
	 * setCreationDate
	 * 
	 * @param creationDate the creationDate to set
	 */
	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	/**
	 * getPaymentDate
	 * 
	 * @return the paymentDate.
	 */
	public Date getPaymentDate() {
		return paymentDate;
	}

	/**
	 * setPaymentDate
	 * 
	 * @param paymentDate the paymentDate to set.
	 */
	public void setPaymentDate(Date paymentDate) {
		this.paymentDate = paymentDate;
	}

	/**
	 * getNominatedAccount
	 * 
	 * @return the nominatedAccount
	 */
	public BankAccount getNominatedAccount() {
		return nominatedAccount;
	}

	/**
	 * setNominatedAccount
	 * 
	 * @param nominatedAccount the nominatedAccount to set
	 */
	public void setNominatedAccount(BankAccount nominatedAccount) {
		this.nominatedAccount = nominatedAccount;
	}

	/**
	 * getBeneficiaryAccount
	 * 
	 * @return the beneficiaryAccount
	 */
	public BankAccount getBeneficiaryAccount() {
		return beneficiaryAccount;
	}

	/**
	 * setBeneficiaryAccount
	 * 
	 * @param beneficiaryAccount the beneficiaryAccount to set
	 */
	public void setBeneficiaryAccount(BankAccount beneficiaryAccount) {
		this.beneficiaryAccount = beneficiaryAccount;
	}

	/**
	 * isPayNow
	 * 
	 * @return the payNow.
	 */
	public boolean isPayNow() {
		return payNow;
	}

	/**
	 * setPayNow
	 * 
	 * @param payNow the payNow to set.
	 */
	public void setPayNow(boolean payNow) {
		this.payNow = payNow;
	}

	@Override
	public String toString() {
		// Only the class name and id are printed, so logging an instruction never loads its
		// accounts or its amount.
		return PaymentInstruction.class.getSimpleName() + " [ " + getId() + " ]";
	}

}
