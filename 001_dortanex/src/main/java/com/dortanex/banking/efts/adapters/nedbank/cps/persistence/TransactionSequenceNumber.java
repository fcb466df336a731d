package com.dortanex.banking.efts.adapters.nedbank.cps.persistence;

import com.dortanex.banking.efts.adapters.nedbank.cps.file.InvalidSequenceNumberException;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

/**
 * This entity holds the sequence number of a single payment transaction for a
 * given date.
 * 
 */
@Entity
@Table(name="nedbank_tx_sequence_number", uniqueConstraints=
    @UniqueConstraint(columnNames={ "serial_date", "sequence_number" }))
@NamedQueries(
        @NamedQuery(
            name="TransactionSequenceNumber.findLastSequenceNumber", 
            query="SELECT s FROM TransactionSequenceNumber s WHERE s.serialDate = :serialDate " + 
                "AND s.sequenceNumber = " + 
                "(SELECT MAX(s.sequenceNumber) FROM TransactionSequenceNumber s " + 
                    "WHERE s.serialDate = :serialDate)"))
public class TransactionSequenceNumber
{
    // Declared long because 9999999999 exceeds the int maximum of 2147483647; the field and the
    // arithmetic below follow suit.
    public static final long MIN_SERIAL_NO = 1;
    public static final long MAX_SERIAL_NO = 9999999999L;

    @Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE)
    private long id;
    
    @Column(name="serial_date")
    private int serialDate;

    /** 
     * A sequence number between {@link #MIN_SERIAL_NO} and 
     * {@link #MAX_SERIAL_NO} inclusive.
     */
    @Min(MIN_SERIAL_NO) @Max(MAX_SERIAL_NO)
    @Column(name="sequence_number")
    private long sequenceNumber;

    /**
     * A default constructor setting the sequence number to the first number of
     * the day, {@link #MIN_SERIAL_NO}.
     */
    public TransactionSequenceNumber()
    {
        // Overwritten by nextSequenceNumber for every number after the first of the day.
        setSequenceNumber(MIN_SERIAL_NO);
    }
    
    public long getId()
    {
        return id;
    }

    public long getSequenceNumber()
    {
        return sequenceNumber;
    }

    // Private, so callers cannot set a number outside the nextSequenceNumber progression.
    private void setSequenceNumber(long sequenceNumber)
    {
        this.sequenceNumber = sequenceNumber;
    }

    public TransactionSequenceNumber nextSequenceNumber() 
        throws InvalidSequenceNumberException
    {
        // Long addition, so 9999999999 + 1 = 10000000000 reaches the range check instead of
        // overflowing, and fails it.
        long sequenceNumber = getSequenceNumber() + 1;

        // The sequence numbers for this serial date are exhausted.
        if (!(sequenceNumber <= MAX_SERIAL_NO && sequenceNumber >= MIN_SERIAL_NO))
        {
            throw new InvalidSequenceNumberException();
        }

        // The next sequence number keeps the same serial date.
        TransactionSequenceNumber nextSequenceNumber =
            new TransactionSequenceNumber();
        // Not persisted here; CPSRepositoryBean persists the returned instance.
        nextSequenceNumber.setSequenceNumber(sequenceNumber);
        nextSequenceNumber.setSerialDate(getSerialDate());

        return nextSequenceNumber;
    }

    public int getSerialDate()
    {
        return serialDate;
    }

    public void setSerialDate(int serialDate)
    {
        this.serialDate = serialDate;
    }

    /**
     * Returns the formatted sequence no. This simply prepends a '0' to the actual
     * digit if it is less than 10.
     * 
     * @return the sequence number, zero-padded when below 10
     */
    public String getFormattedString()
    {
        // Only values below 10 are padded: 5 gives "05" and 123 gives "123", so the width runs
        // from 2 to 10 characters.
        return (getSequenceNumber()<10?"0":"") + getSequenceNumber();
    }
}
