/*
 * JPA entity with one row per processed batch, whose sequence-generated id is the generation
 * number written into the user header and shared by that batch's sequence numbers.
 */
package com.dortanex.banking.efts.adapters.absa;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name="user_generation_number")
public class UserGenerationNumber {

   @Id
   @GeneratedValue(strategy=GenerationType.SEQUENCE)
   @Column(name="id")
   private Long id;

   /**
    * Inverse side, mapped by StandardTransactionSequenceNumber.userGenerationNumber, and loaded
    * eagerly; changing this list alone stores nothing, so callers must also set the back reference
    * on each sequence number.
    */
   @OneToMany(fetch = FetchType.EAGER, mappedBy="userGenerationNumber")
   private List<StandardTransactionSequenceNumber> standardTransactionSequenceNumbers = new ArrayList<StandardTransactionSequenceNumber>(0);

   public UserGenerationNumber() {
      super();
   }

   public Long getId() {
      return id;
   }

   public void setId(Long id) {
      this.id = id;
   }

   /**
    * Appends only to the in-memory list that the getter returns.
    */
   public void addStandardTransactionSequenceNumber(StandardTransactionSequenceNumber sequenceNumber) {
      this.getStandardTransactionSequenceNumbers().add(sequenceNumber);
   }

   public List<StandardTransactionSequenceNumber> getStandardTransactionSequenceNumbers() {
      return standardTransactionSequenceNumbers;
   }


}
