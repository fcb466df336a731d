package com.dortanex.banking.efts.adapters.nedbank.cps.persistence;

import com.dortanex.banking.efts.adapters.nedbank.cps.file.FileType;
import com.dortanex.banking.efts.adapters.nedbank.cps.file.InvalidSequenceNumberException;

import java.util.Date;

import javax.ejb.Local;

/**
 * The interface implemented by clients who desire access to the Nedbank CPS
 * sequence numbers in the EFTS persistence store.
 * 
 */
@Local
public interface CPSRepository 
{
    /**
     * This api is called to generate the next unique {@link FileSequenceNumber}
     * for the given date.
     * 
     * @param fileType - whether this is a possible credit file, a possible
     * debit file or a single transaction.
     * @param date - the date this file is to be created. 
     * @return FileSequenceNumber
     * @throws InvalidSequenceNumberException - thrown when a sequence number 
     * between {@link FileSequenceNumber#MIN_SERIAL_NO} and
     * {@link FileSequenceNumber#MAX_SERIAL_NO} has been exhausted. When this
     * exception is thrown, no further sequence number is available for that
     * date.
     */
    public FileSequenceNumber nextFileSequenceNumber(FileType fileType, Date date) 
        throws InvalidSequenceNumberException;

    /**
     * This api is called to generate the next unique
     * {@link TransactionSequenceNumber} for the given date.
     * 
     * @param date - the date the transaction is to be created. 
     * @return TransactionSequenceNumber
     * @throws InvalidSequenceNumberException - thrown when a sequence number 
     * between {@link TransactionSequenceNumber#MIN_SERIAL_NO} and
     * {@link TransactionSequenceNumber#MAX_SERIAL_NO} has been exhausted. When
     * this exception is thrown, no further sequence number is available for
     * that date.
     */
    public TransactionSequenceNumber nextTransactionSequenceNumber(Date date) 
        throws InvalidSequenceNumberException;
}
