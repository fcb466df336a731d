/*
 * Models the header line as a fixed sequence of column fields, built either from explicit values
 * for output or by slicing an existing line. The two numbers passed to each field factory chain,
 * each start being the previous start plus the previous width (3 = 1 + 2, 13 = 3 + 10, up to 101 +
 * 220 = 321), so the header spans 320 columns. toString concatenates the fields in that same
 * column order.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file.outgoing.transaction;

import com.dortanex.banking.efts.adapters.nedbank.cps.file.InstructionFileType;
import com.dortanex.banking.efts.adapters.nedbank.cps.file.RecordIdentifier;
import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.DateField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

import java.text.ParseException;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TransactionHeader {

    private static final Logger LOGGER = Logger.getLogger(TransactionHeader.class.getName());

    private final NumericField recordIdentifier = NumericField.getInstance(1, 2, new Number[]{RecordIdentifier.HeaderRecord.intValue()});

    private final NumericField clientProfileNumber = NumericField.getInstance(3, 10);
    /**
     * Together with the next two fields this forms the file sequence number;
     * TransactionFile.setFileSequenceInfo rewrites the date and sequence parts through
     * setFileSequenceInfo.
     */
    private final NumericField fileSequenceNumberClientProfileNumber = NumericField.getInstance(13, 10);
    private final DateField fileSequenceNumberDate = DateField.getInstance(23, 8, "yyyyMMdd");
    private final NumericField fileSequenceNumberSequenceNumber = NumericField.getInstance(31, 6);
    private final NumericField fileType = NumericField.getInstance(37, 2);
    private NumericField nominatedAccountNumber = NumericField.getInstance(39, 16);
    private NumericField chargesAccountNumber = NumericField.getInstance(55, 16);

    private AlphaField statementNarrative = AlphaField.getInstance(71, 30);

    /**
     * Neither factory assigns or reads the filler; it only appears in toString output.
     */
    private AlphaField filler = AlphaField.getInstance(101, 220);

    public void setFileSequenceInfo(Date date, long sequenceNumber) {
        this.fileSequenceNumberDate.setDate(date);
        this.fileSequenceNumberSequenceNumber.setNumber(sequenceNumber);
    }

    /**
     * The client profile number is written twice, into its own field and into the profile part of
     * the file sequence number. The file type is always the transaction instructions type. The
     * filler stays as constructed.
     */
    public static TransactionHeader getInstance(long clientProfileNumber, Date date, long sequenceNumber, long nominatedAccountNumber, long chargesAccountNumber, String statementNarrative) {

        TransactionHeader header = new TransactionHeader();
        header.recordIdentifier.setNumber(RecordIdentifier.HeaderRecord.intValue());
        header.clientProfileNumber.setNumber(clientProfileNumber);
        header.fileSequenceNumberClientProfileNumber.setNumber(clientProfileNumber);
        header.fileSequenceNumberDate.setDate(date);
        header.fileSequenceNumberSequenceNumber.setNumber(sequenceNumber);
        header.fileType.setNumber(InstructionFileType.TransactionInstructions.intValue());
        header.nominatedAccountNumber.setNumber(nominatedAccountNumber);
        header.chargesAccountNumber.setNumber(chargesAccountNumber);
        header.statementNarrative.setAlpha(statementNarrative);

        return header;
    }

    /**
     * Each field reads its own columns from the same whole line. A ParseException from any field
     * is logged and rethrown as IllegalArgumentException, which TransactionFile.parseLines does
     * not catch, so a bad header ends the whole parse.
     */
    public static TransactionHeader getInstance(String line) throws IllegalArgumentException {

        TransactionHeader header = new TransactionHeader();

        try {
            header.recordIdentifier.setValueUsingString(line);
            header.clientProfileNumber.setValueUsingString(line);
            header.fileSequenceNumberClientProfileNumber.setValueUsingString(line);
            header.fileSequenceNumberDate.setValueUsingString(line);
            header.fileSequenceNumberSequenceNumber.setValueUsingString(line);
            header.fileType.setValueUsingString(line);
            header.nominatedAccountNumber.setValueUsingString(line);
            header.chargesAccountNumber.setValueUsingString(line);
            header.statementNarrative.setValueUsingString(line);

            return header;
        } catch (ParseException e) {
            LOGGER.log(Level.SEVERE, e.getMessage(), e);

            throw new IllegalArgumentException(e);
        }

    }

    public String toString() {

        String result = recordIdentifier.toString() + clientProfileNumber.toString() + fileSequenceNumberClientProfileNumber.toString() + fileSequenceNumberDate.toString()
                + fileSequenceNumberSequenceNumber.toString() + fileType.toString() + nominatedAccountNumber.toString() + chargesAccountNumber.toString() + statementNarrative.toString()
                + filler.toString();

        return result;
    }
}
