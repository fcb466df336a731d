/*
 * Parses the header line of an incoming unpaids file into six fixed-width fields and can render
 * them back as one string. getInstance fills the fields from the line, and toString joins them in
 * column order. The columns run contiguously (1+2=3, 3+10=13, 13+10=23, 23+8=31, 31+6=37,
 * 37+2=39), covering columns 1 to 38.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.unpaids;

import com.dortanex.banking.efts.adapters.nedbank.cps.file.RecordIdentifier;
import com.dortanex.utilities.fixedlengthfile.DateField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class UnpaidsHeader {
    private static final Logger LOGGER =
        Logger.getLogger(UnpaidsHeader.class.getName());
    /**
     * The one-element array passes the code of RecordIdentifier.HeaderRecord to this field, as the
     * transaction record does with TransactionRecord.
     */
    private NumericField recordIdentifier =
        NumericField.getInstance(1, 2, new Number[]{RecordIdentifier.HeaderRecord.intValue()});
    private NumericField clientProfileNumber = NumericField.getInstance(3, 10);
    private NumericField fileSequenceNumberClientProfileNumber =
        NumericField.getInstance(13, 10);
    private DateField fileSequenceNumberDate =
        DateField.getInstance(23, 8, "yyyyMMdd");
    private NumericField fileSequenceNumberSequenceNumber =
        NumericField.getInstance(31, 6);
    private NumericField fileType = NumericField.getInstance(37, 2);

    /**
     * Any ParseException from a field is logged at SEVERE and rethrown as
     * IllegalArgumentException, and the fields after the failing one are never read.
     */
    public static UnpaidsHeader getInstance(String unpaidsHeaderEntity) throws
                                                                        IllegalArgumentException {
        final UnpaidsHeader instance = new UnpaidsHeader();
        try {
            instance.recordIdentifier.setValueUsingString(unpaidsHeaderEntity);
            instance.clientProfileNumber.setValueUsingString(unpaidsHeaderEntity);
            instance.fileSequenceNumberClientProfileNumber.setValueUsingString(unpaidsHeaderEntity);
            instance.fileSequenceNumberDate.setValueUsingString(unpaidsHeaderEntity);
            instance.fileSequenceNumberSequenceNumber.setValueUsingString(unpaidsHeaderEntity);
            instance.fileType.setValueUsingString(unpaidsHeaderEntity);
            
        } catch (ParseException e) {
            LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new IllegalArgumentException(e);
        }
        return instance;
                       
    }

    @Override
    public String toString() {
        // Concatenation order must match column order so the rebuilt string keeps each field at
        // its declared position; reordering would shift every later field.
        final String DebitValidationHeader =
            this.recordIdentifier.toString() +
            this.clientProfileNumber.toString() +
            this.fileSequenceNumberClientProfileNumber.toString() +
            this.fileSequenceNumberDate.toString() +
            this.fileSequenceNumberSequenceNumber.toString() +
            this.fileType.toString();
        return DebitValidationHeader;
    }
}
