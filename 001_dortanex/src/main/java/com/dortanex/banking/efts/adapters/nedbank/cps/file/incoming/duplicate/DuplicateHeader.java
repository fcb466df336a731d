/*
 * Turns one fixed-width header line of a duplicate file into typed field objects and can join them
 * back into a string. The constructor fixes each field's start column and width. getInstance hands
 * the whole record string to every field in column order, and toString concatenates the fields in
 * that same order. The only checked failure, a ParseException, is logged and rethrown as an
 * unchecked IllegalArgumentException.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.duplicate;

import com.dortanex.banking.efts.adapters.nedbank.cps.file.RecordIdentifier;
import com.dortanex.utilities.fixedlengthfile.DateField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DuplicateHeader {

    private static final Logger LOGGER = Logger.getLogger(DuplicateHeader.class.getName());
    
    private NumericField recordIdentifier;
    private NumericField clientProfileNumber;
    private NumericField fileSequenceNumberClientProfileNumber;
    private DateField fileSequenceNumberDate;
    private NumericField fileSequenceNumberSequenceNumber;
    private NumericField fileType;
    private NumericField nominatedAccountNumber;
    private NumericField chargesAccountNumber;

    public DuplicateHeader() {
        // Fields are placed by start column and width, each starting where the previous one ends:
        // 1+2=3, 3+10=13, 13+10=23, 23+8=31, 31+6=37, 37+2=39, 39+16=55, 55+16=71, so the header
        // covers columns 1 to 70. Only this field is built with a value array, which holds the
        // header record identifier's int value.
        this.recordIdentifier = NumericField.getInstance(1, 2, new Number[] { RecordIdentifier.HeaderRecord.intValue() });
        this.clientProfileNumber = NumericField.getInstance(3, 10);
        this.fileSequenceNumberClientProfileNumber = NumericField.getInstance(13, 10);
        // The yyyyMMdd pattern fills all 8 columns with year, month and day digits and no
        // separators.
        this.fileSequenceNumberDate = DateField.getInstance(23, 8, "yyyyMMdd");
        this.fileSequenceNumberSequenceNumber = NumericField.getInstance(31, 6);

        this.fileType = NumericField.getInstance(37, 2);

        this.nominatedAccountNumber = NumericField.getInstance(39, 16);
        this.chargesAccountNumber = NumericField.getInstance(55, 16);
    }

    /**
     * Each field receives the full record rather than a substring, so the offsets set in the
     * constructor alone decide what each one reads. Every call builds a new instance, so parsed
     * headers share no state.
     */
    public static DuplicateHeader getInstance(String record) throws IllegalArgumentException {
        DuplicateHeader duplicateHeader = new DuplicateHeader();
        try {
            duplicateHeader.recordIdentifier.setValueUsingString(record);
            duplicateHeader.clientProfileNumber.setValueUsingString(record);
            duplicateHeader.fileSequenceNumberClientProfileNumber.setValueUsingString(record);
            duplicateHeader.fileSequenceNumberDate.setValueUsingString(record);
            duplicateHeader.fileSequenceNumberSequenceNumber.setValueUsingString(record);

            duplicateHeader.fileType.setValueUsingString(record);

            duplicateHeader.nominatedAccountNumber.setValueUsingString(record);
            duplicateHeader.chargesAccountNumber.setValueUsingString(record);
        } catch (ParseException parseException) {
            // The exception is logged at SEVERE with its stack trace and then wrapped, so callers
            // need not declare ParseException but can still reach it through getCause.
            LOGGER.log(Level.SEVERE, parseException.getMessage(), parseException);
            throw new IllegalArgumentException(parseException);
        }
        return duplicateHeader;
    }

    @Override
    public String toString() {
        // Fields are joined in the constructor's column order, so the result follows the record
        // layout.
        String duplicateTransactionHeaderString = this.recordIdentifier.toString() 
                + this.clientProfileNumber.toString() 
                + this.fileSequenceNumberClientProfileNumber.toString()
                + this.fileSequenceNumberDate.toString()
                + this.fileSequenceNumberSequenceNumber.toString()
                + this.fileType.toString() 
                + this.nominatedAccountNumber.toString() 
                + this.chargesAccountNumber.toString();

        return duplicateTransactionHeaderString;
    }

}
