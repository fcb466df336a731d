/*
 * Local EJB contract for storing payment receipts, instructions, bank accounts,
 * StandardTransactionSequenceNumber and UserGenerationNumber entities, and for finding receipts by
 * instruction or reference and instructions by status.
 */
package com.dortanex.banking.efts.persistence;

import com.dortanex.banking.efts.BankAccount;
import com.dortanex.banking.efts.PaymentInstruction;
import com.dortanex.banking.efts.PaymentReceipt;
import com.dortanex.banking.efts.PaymentStatus;
import com.dortanex.banking.efts.adapters.absa.StandardTransactionSequenceNumber;
import com.dortanex.banking.efts.adapters.absa.UserGenerationNumber;

import java.util.List;

import javax.ejb.Local;

/**
 * The interface implemented by clients who desire access to the EFTS persistence store.
 * 
 */
@Local
public interface Repository 
{
    public void persist(PaymentReceipt paymentReceipt);

    public void persist(PaymentInstruction paymentInstruction);

    /**
     * Expects at most one receipt per instruction; RepositoryBean defines what happens when none
     * or several match.
     */
    public PaymentReceipt findPaymentReceiptFor(PaymentInstruction paymentInstruction);

    public void persist(StandardTransactionSequenceNumber sequenceNumber);

    public void persist(UserGenerationNumber userGenerationNumber);

    public List<PaymentInstruction> findAllPaymentInstructionsByPaymentStatus(PaymentStatus paymentStatus);

    public void persist(BankAccount bankAccount);

    public PaymentReceipt findPaymentReceiptByUniqueReference(long uniqueReference);
}
