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
 * There is only one sequence number that is used by both credit and debit files
 * for each day. The combination of the serial date and sequence no. fields is
 * intended to produce a unique result. This class stores sequence numbers that
 * are used for file references.
 * 
 */
@Entity
@Table(name="nedbank_file_sequence_number", uniqueConstraints=
    @UniqueConstraint(columnNames={ "serial_date", "sequence_number" }))
@NamedQueries(
    @NamedQuery(name="FileSequenceNumber.findLastSequenceNumber", 
        query="SELECT s FROM FileSequenceNumber s WHERE s.serialDate = " + 
            ":outerSerialDate AND s.sequenceNumber IN " + 
            "(SELECT MAX(i.sequenceNumber) FROM FileSequenceNumber i " + 
                "WHERE i.serialDate = :innerSerialDate)"))
public class FileSequenceNumber
{
    // Numbers run from 1 to 99 per serial date; the two-digit ceiling keeps getFormattedString at
    // exactly two characters.
    public static final int MIN_SERIAL_NO = 1;
    public static final int MAX_SERIAL_NO = 99;

    // Surrogate key from a database sequence; the business key is serial_date plus
    // sequence_number, made unique by the table constraint.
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
    private int sequenceNumber;

    /**
     * A default constructor setting the sequence number to the first number of
     * the day, {@link #MIN_SERIAL_NO}.
     */
    public FileSequenceNumber()
    {
        setSequenceNumber(MIN_SERIAL_NO);
    }
    
    public long getId()
    {
        return id;
    }

    public int getSequenceNumber()
    {
        return sequenceNumber;
    }

    // Private, so numbers are set only by the constructor and nextSequenceNumber and cannot skip
    // ahead.
    private void setSequenceNumber(int sequenceNumber)
    {
        this.sequenceNumber = sequenceNumber;
    }

    public FileSequenceNumber nextSequenceNumber() 
        throws InvalidSequenceNumberException
    {
        // For example 99 + 1 = 100 fails the range check, which ends the numbers for that day.
        int sequenceNumber = getSequenceNumber() + 1;

        // The sequence numbers for this serial date are exhausted.
        if (!(sequenceNumber <= MAX_SERIAL_NO && sequenceNumber >= MIN_SERIAL_NO))
        {
            throw new InvalidSequenceNumberException();
        }

        // The next sequence number keeps the same serial date.
        FileSequenceNumber nextSequenceNumber = new FileSequenceNumber();
        // The new instance is not persisted here; the caller does that.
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
        // Values 1 to 9 become "01" to "09"; values 10 to 99 are unchanged.
        return (getSequenceNumber()<10?"0":"") + getSequenceNumber();
    }
}
