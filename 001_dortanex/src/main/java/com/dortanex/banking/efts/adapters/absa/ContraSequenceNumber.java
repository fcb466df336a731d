/*
 * JPA entity for the contra_sequence_number table, linking a payment instruction to a user
 * generation number. Through @MapsId its id is taken from the associated PaymentInstruction, so
 * the two share a primary key and each instruction can have at most one row. The instruction is
 * loaded eagerly with it.
 */
package com.dortanex.banking.efts.adapters.absa;

import com.dortanex.banking.efts.PaymentInstruction;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.MapsId;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * NOTE: Should be a 1:1 relationship with PaymentInstruction.
 */
@Entity
@Table(name="contra_sequence_number")
public class ContraSequenceNumber {
   @Id
   private long id;

   @OneToOne(fetch = FetchType.EAGER)
   @MapsId
   private PaymentInstruction paymentInstruction;

   /**
    * Owning side of the link; the id_ column holds the foreign key to the generation number.
    */
   @ManyToOne(fetch = FetchType.EAGER)
   @JoinColumn(name="id_")
   private UserGenerationNumber userGenerationNumber = null;

   public ContraSequenceNumber() {
      super();
   }


	public long getId() {
		return id;
	}


	public void setId(long id) {
		this.id = id;
	}


	public PaymentInstruction getPaymentInstruction() {
		return paymentInstruction;
	}


	public void setPaymentInstruction(PaymentInstruction paymentInstruction) {
		this.paymentInstruction = paymentInstruction;
	}


	public UserGenerationNumber getUserGenerationNumber() {
		return userGenerationNumber;
	}


	public void setUserGenerationNumber(UserGenerationNumber userGenerationNumber) {
		this.userGenerationNumber = userGenerationNumber;
	}

}
