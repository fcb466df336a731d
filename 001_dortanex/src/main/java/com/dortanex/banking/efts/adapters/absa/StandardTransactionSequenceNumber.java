/*
 * JPA entity whose sequence-generated id serves as the user sequence number of one standard
 * transaction record; the adapter sets the instruction id and the generation number, persists it,
 * then reads the id.
 */
package com.dortanex.banking.efts.adapters.absa;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name="standard_transaction_sequence_number")
public class StandardTransactionSequenceNumber {

   @Id
   @GeneratedValue(strategy=GenerationType.SEQUENCE)
   private Long id;

   /**
    * Holds the instruction's id as a plain number rather than a relation; 0 until set.
    */
   private Long paymentInstructionId = 0L;

   /**
    * Owning side of the link to UserGenerationNumber; the id_ column holds the foreign key, so
    * this field, not the generation's list, decides what is stored.
    */
   @ManyToOne(fetch = FetchType.EAGER)
   @JoinColumn(name="id_")
   private UserGenerationNumber userGenerationNumber = null;

   public StandardTransactionSequenceNumber() {
   }

   public Long getId() {
      return id;
   }

   public void setId(Long id) {
      this.id = id;
   }

   public Long getPaymentInstructionId() {
      return paymentInstructionId;
   }

   public void setPaymentInstructionId(Long paymentInstructionId) {
      this.paymentInstructionId = paymentInstructionId;
   }

   public UserGenerationNumber getUserGenerationNumber() {
      return userGenerationNumber;
   }

   public void setUserGenerationNumber(UserGenerationNumber userGenerationNumber) {
      this.userGenerationNumber = userGenerationNumber;
   }
}
