/*
 * Issues per-day file and transaction sequence numbers. Each method turns the date into a yyyymmdd
 * integer with SequenceNumberHelper, queries the highest number stored for that date, then
 * persists either its successor or a fresh row starting at the minimum. The bean is a
 * container-managed singleton and both methods take a write lock, so concurrent callers run one at
 * a time and cannot read the same highest number.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.persistence;

import com.dortanex.banking.efts.adapters.nedbank.cps.file.FileType;
import com.dortanex.banking.efts.adapters.nedbank.cps.file.InvalidSequenceNumberException;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.ConcurrencyManagement;
import javax.ejb.ConcurrencyManagementType;
import javax.ejb.Local;
import javax.ejb.Lock;
import javax.ejb.LockType;
import javax.ejb.Singleton;
import javax.enterprise.inject.Default;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.NonUniqueResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;

/**
 * A simple persistence bean for supporting the Nedbank specific usage.
 * 
 */
@Default
@ConcurrencyManagement(ConcurrencyManagementType.CONTAINER)
@Singleton
@Local(CPSRepository.class)
public class CPSRepositoryBean implements CPSRepository 
{
    private static final Logger logger =
        Logger.getLogger(CPSRepositoryBean.class.getName());

    @PersistenceContext(unitName="bankingPU")
    private EntityManager entityManager;

    private static Logger getLogger()
    {
        return logger;
    }

    private EntityManager getEntityManager()
    {
        return entityManager;
    }

    /**
     * The query needs the date twice, once for the outer filter and once inside its MAX subquery,
     * so both parameters get the same value. For example, if 41 is the highest number for the
     * date, a row numbered 42 is persisted and returned. At 99, nextSequenceNumber throws
     * InvalidSequenceNumberException and nothing is stored. fileType plays no part in the lookup,
     * so every file type shares one daily counter.
     */
    @Override
    @Lock(LockType.WRITE)
    public FileSequenceNumber nextFileSequenceNumber(FileType fileType, Date date) 
        throws InvalidSequenceNumberException
    {
        FileSequenceNumber nextSequenceNumber = null;

        // Get the serial date portion of the next sequence number.
        int serialDate = SequenceNumberHelper.getSerialDate(date);

        TypedQuery<FileSequenceNumber> query = 
            getEntityManager().createNamedQuery(
            "FileSequenceNumber.findLastSequenceNumber", FileSequenceNumber.class);
        query.setParameter("innerSerialDate", serialDate);
        query.setParameter("outerSerialDate", serialDate);
        try
        {
            FileSequenceNumber lastSequenceNumber = query.getSingleResult();
            nextSequenceNumber = lastSequenceNumber.nextSequenceNumber();
            getEntityManager().persist(nextSequenceNumber);
        }
        catch (NonUniqueResultException e)
        {
            // Several rows hold the highest number for the date; the error is only logged, nothing
            // is persisted and null is returned.
            getLogger().log(Level.SEVERE, "Invariance contstrain violated: " + 
                "FileSequenceNumber.serialNumber.", e);
        }
        catch (NoResultException e)
        {
            // First request for this date: the constructor sets the number to MIN_SERIAL_NO, so
            // each day starts at 1.
            nextSequenceNumber = new FileSequenceNumber();
            nextSequenceNumber.setSerialDate(serialDate);
            getEntityManager().persist(nextSequenceNumber);
        }
        return nextSequenceNumber;
    }

    /**
     * Same flow as nextFileSequenceNumber, but on the transaction table; numbers are longs capped
     * at 9999999999, and the named query binds a single serialDate parameter.
     */
    @Override
    @Lock(LockType.WRITE)
    public TransactionSequenceNumber nextTransactionSequenceNumber(Date date) 
        throws InvalidSequenceNumberException
    {
        TransactionSequenceNumber nextSequenceNumber = null;

        // Get the serial date portion of the next sequence number.
        int serialDate = SequenceNumberHelper.getSerialDate(date);

        TypedQuery<TransactionSequenceNumber> query = getEntityManager().createNamedQuery(
            "TransactionSequenceNumber.findLastSequenceNumber", TransactionSequenceNumber.class);
        query.setParameter("serialDate", serialDate);
        try
        {
            TransactionSequenceNumber lastSequenceNumber = query.getSingleResult();
            nextSequenceNumber = lastSequenceNumber.nextSequenceNumber();
            getEntityManager().persist(nextSequenceNumber);
        }
        catch (NonUniqueResultException e)
        {
            getLogger().log(Level.SEVERE, "Invariance contstrain violated: " + 
                    "TransactionSequenceNumber.serialNumber.", e);
        }
        catch (NoResultException e)
        {
            nextSequenceNumber = new TransactionSequenceNumber();
            nextSequenceNumber.setSerialDate(serialDate);
            getEntityManager().persist(nextSequenceNumber);
        }
        return nextSequenceNumber;
    }
}
