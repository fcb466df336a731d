/*
 * Parses the header line of a percentage NACK into typed fixed-width fields, using the same layout
 * as the file NACK and duplicate headers. getInstance builds a new instance, gives the whole
 * record string to each field in turn, and converts a ParseException into an unchecked
 * IllegalArgumentException after logging it at SEVERE. No rendering back to a string is defined.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.nack;

import com.dortanex.banking.efts.adapters.nedbank.cps.file.RecordIdentifier;
import com.dortanex.utilities.fixedlengthfile.DateField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class PercentageNACKHeader {

    private static final Logger LOGGER = Logger.getLogger(PercentageNACKHeader.class.getName());
    
    private final NumericField recordIdentifier;
    private final NumericField clientProfileNumber;
    private final NumericField fileSequenceNumberClientProfileNumber;
    private final DateField fileSequenceNumberDate;
    private final NumericField fileSequenceNumberSequenceNumber;
    private final NumericField fileType;
    private final NumericField nominatedAccountNumber;
    private final NumericField chargesAccountNumber;

    public PercentageNACKHeader() {
        // Columns chain as start plus width: 1+2=3, 3+10=13, 13+10=23, 23+8=31, 31+6=37, 37+2=39,
        // 39+16=55, 55+16=71, so the header covers columns 1 to 70. The record identifier alone is
        // built with a value array, holding the header identifier's int value.
        this.recordIdentifier = NumericField.getInstance(1, 2, new Number[] { RecordIdentifier.HeaderRecord.intValue() });
        this.clientProfileNumber = NumericField.getInstance(3, 10);
        this.fileSequenceNumberClientProfileNumber = NumericField.getInstance(13, 10);
        // The yyyyMMdd pattern takes all 8 date columns as year, month and day digits.
        this.fileSequenceNumberDate = DateField.getInstance(23, 8, "yyyyMMdd");
        this.fileSequenceNumberSequenceNumber = NumericField.getInstance(31, 6);
        this.fileType = NumericField.getInstance(37, 2);
        this.nominatedAccountNumber = NumericField.getInstance(39, 16);
        this.chargesAccountNumber = NumericField.getInstance(55, 16);
    }

    /**
     * Because the fields are final and set only through their own setters, a returned header
     * cannot be repointed at other field objects.
     */
    public static PercentageNACKHeader getInstance(String percentageNACKHeaderStringValue) throws IllegalArgumentException {
        PercentageNACKHeader percentageNACKHeader = new PercentageNACKHeader();

        try {
            percentageNACKHeader.recordIdentifier.setValueUsingString(percentageNACKHeaderStringValue);
            percentageNACKHeader.clientProfileNumber.setValueUsingString(percentageNACKHeaderStringValue);
            percentageNACKHeader.fileSequenceNumberClientProfileNumber.setValueUsingString(percentageNACKHeaderStringValue);
            percentageNACKHeader.fileSequenceNumberDate.setValueUsingString(percentageNACKHeaderStringValue);
            percentageNACKHeader.fileSequenceNumberClientProfileNumber.setValueUsingString(percentageNACKHeaderStringValue);
            percentageNACKHeader.fileSequenceNumberDate.setValueUsingString(percentageNACKHeaderStringValue);
            percentageNACKHeader.fileSequenceNumberSequenceNumber.setValueUsingString(percentageNACKHeaderStringValue);

            percentageNACKHeader.fileType.setValueUsingString(percentageNACKHeaderStringValue);

            percentageNACKHeader.nominatedAccountNumber.setValueUsingString(percentageNACKHeaderStringValue);
            percentageNACKHeader.chargesAccountNumber.setValueUsingString(percentageNACKHeaderStringValue);
        } catch (ParseException parseException) {
            // The full exception, with its stack trace, goes to the log before it is wrapped, so
            // callers see only the unchecked IllegalArgumentException and can reach the parse
            // error through getCause.
            LOGGER.log(Level.SEVERE, parseException.getMessage(), parseException);
            throw new IllegalArgumentException(parseException);
        }

        return percentageNACKHeader;
    }
}
