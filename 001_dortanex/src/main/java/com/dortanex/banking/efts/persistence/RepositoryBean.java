/*
 * Stateless implementation of Repository that maps each call onto the bankingPU entity manager.
 * Persist methods hand entities straight to it, and the finders run named queries declared on
 * PaymentReceipt and PaymentInstruction. Persisting an instruction first stores its amount and
 * both accounts when they have no id. The two receipt finders handle failures differently: one
 * logs and returns null on duplicates, the other logs and rethrows.
 */
package com.dortanex.banking.efts.persistence;

import com.dortanex.banking.efts.BankAccount;
import com.dortanex.banking.efts.PaymentInstruction;
import com.dortanex.banking.efts.PaymentReceipt;
import com.dortanex.banking.efts.PaymentStatus;
import com.dortanex.banking.efts.adapters.absa.StandardTransactionSequenceNumber;
import com.dortanex.banking.efts.adapters.absa.UserGenerationNumber;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.enterprise.inject.Default;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.NonUniqueResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;

@Default
@Stateless
@Local(Repository.class)
public class RepositoryBean implements Repository
{
    private static final Logger logger = Logger.getLogger(RepositoryBean.class.getName());

    @PersistenceContext(unitName="bankingPU")
    private EntityManager entityManager;

    private EntityManager getEntityManager()
    {
        return entityManager;
    }

    private static Logger getLogger()
    {
        return logger;
    }

    @Override
    public void persist(PaymentReceipt paymentReceipt)
    {
        getEntityManager().persist(paymentReceipt);
    }

    /**
     * Related entities are judged by a null id, not by managed state. One that already has an id
     * is only referenced, and one with a null id is persisted first. If any of the three getters
     * returns null, the call fails with NullPointerException, possibly after some related entities
     * were already persisted.
     */
    @Override
    public void persist(PaymentInstruction paymentInstruction)
    {
        // Persist the amount first if it is not yet persisted.
        if (paymentInstruction.getAmount().getId() == null) {
            getEntityManager().persist(paymentInstruction.getAmount());
        }
        if (paymentInstruction.getBeneficiaryAccount().getId() == null) {
            getEntityManager().persist(paymentInstruction.getBeneficiaryAccount());
        }
        if (paymentInstruction.getNominatedAccount().getId() == null) {
            getEntityManager().persist(paymentInstruction.getNominatedAccount());
        }
        getEntityManager().persist(paymentInstruction);
    }

    /**
     * If several receipts match, the error is logged and null is returned. If none match, the
     * NoResultException from getSingleResult is not caught and reaches the caller.
     */
    @Override
    public PaymentReceipt findPaymentReceiptFor(PaymentInstruction paymentInstruction)
    {
        PaymentReceipt paymentReceipt = null;
        TypedQuery<PaymentReceipt> query = getEntityManager().createNamedQuery(
                "PaymentReceipt.findPaymentReceiptForPaymentInstruction", PaymentReceipt.class);
        query.setParameter("paymentInstruction", paymentInstruction);
        try
        {
            paymentReceipt = query.getSingleResult();
        }
        catch (NonUniqueResultException e)
        {
            getLogger().log(Level.SEVERE, "Invariance constraint violated. " + 
                    "Only one instance of paymentReceipt may exist per " + 
                    "instance of paymentInstruction", e);
        }
        return paymentReceipt;
    }

    /**
     * Unlike findPaymentReceiptFor, both lookup failures are logged at SEVERE and rethrown.
     * Callers therefore receive either a receipt or a NonUniqueResultException or
     * NoResultException.
     */
    @Override
    public PaymentReceipt findPaymentReceiptByUniqueReference(long uniqueReference)
    {
        PaymentReceipt paymentReceipt = null;
        TypedQuery<PaymentReceipt> query = getEntityManager().createNamedQuery(
                "PaymentReceipt.findPaymentReceiptByUniqueReference", PaymentReceipt.class);
        query.setParameter("uniqueReference", uniqueReference);
        try
        {
            paymentReceipt = query.getSingleResult();
        }
        catch (NonUniqueResultException e)
        {
            getLogger().log(Level.SEVERE, "Invariance constraint violated. " + 
                    "Only one instance of paymentReceipt may exist per " + 
                    "instance of paymentInstruction. See uniqueReference : " + 
                    uniqueReference, e);
            throw e;
        }
        catch (NoResultException e)
        {
            getLogger().log(Level.SEVERE, "Missing paymentReceipt. Integrity of " + 
                    "transaction seems to be compromised. See uniqueReference : " + 
                    uniqueReference, e);
            throw e;
        }
        return paymentReceipt;
    }

    @Override
    public void persist(StandardTransactionSequenceNumber sequenceNumber)
    {
        getEntityManager().persist(sequenceNumber);
    }

    @Override
    public void persist(UserGenerationNumber userGenerationNumber)
    {
        getEntityManager().persist(userGenerationNumber);
    }

    /**
     * Returns every instruction whose status equals the argument; when none match, the result is
     * an empty list rather than an exception.
     */
    @Override
    public List<PaymentInstruction> findAllPaymentInstructionsByPaymentStatus(
            PaymentStatus paymentStatus)
    {
        TypedQuery<PaymentInstruction> query = getEntityManager().createNamedQuery(
            "PaymentInstruction.findAllPaymentInstructionsByPaymentStatus", PaymentInstruction.class);
        query.setParameter("paymentStatus", paymentStatus);
        return query.getResultList();
    }

    @Override
    public void persist(BankAccount bankAccount)
    {
        getEntityManager().persist(bankAccount);
    }
}
