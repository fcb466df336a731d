/*
 * Builds the 320-character header line of a disallow file as a row of fixed-width fields. The
 * static getInstance factory fills each field from the caller's values. toString then joins the
 * fields into one string in column order. The filler field is never set here, so it renders
 * whatever AlphaField holds from construction.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file.outgoing.disallow;

import com.dortanex.banking.efts.adapters.nedbank.cps.file.InstructionFileType;
import com.dortanex.banking.efts.adapters.nedbank.cps.file.RecordIdentifier;
import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.DateField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

import java.util.Date;

public final class DisallowHeader {

    /**
     * Each field gets a 1-based start column and a width, and the columns run with no gaps: 1+2=3,
     * 3+10=13, and so on up to 101+220=321. The header therefore spans 320 characters.
     */
    private final NumericField recordIdentifier = NumericField.getInstance(1,  2, RecordIdentifier.HeaderRecord.intValue());
    private final NumericField clientProfileNumber = NumericField.getInstance(3, 10);
    private final NumericField fileSequenceNumberClientProfileNumber = NumericField.getInstance(13, 10);
    private final DateField fileSequenceNumberDate = DateField.getInstance(23, 8, "yyyyMMdd");
    private final NumericField fileSequenceNumberSequenceNumber = NumericField.getInstance(31, 6);
    private final NumericField fileType = NumericField.getInstance(37, 2);
    private final NumericField nominatedAccountNumber = NumericField.getInstance(39, 16);
    private final NumericField chargesAccountNumber = NumericField.getInstance(55, 16);
    private final AlphaField statementNarrative = AlphaField.getInstance(71, 30);
    private final AlphaField filler= AlphaField.getInstance(101, 220);

    public static DisallowHeader getInstance(long clientProfileNumber, Date date, int sequenceNumber, long nominatedAccountNumber, long chargesAccountNumber, String statementNarrative)
    {
        DisallowHeader header = new DisallowHeader();

        header.recordIdentifier.setNumber(RecordIdentifier.HeaderRecord.intValue());
        header.clientProfileNumber.setNumber(clientProfileNumber);
        // The client profile number is written twice: once on its own at column 3, and again as
        // the first part of the file sequence number at column 13.
        header.fileSequenceNumberClientProfileNumber.setNumber(clientProfileNumber);
        header.fileSequenceNumberDate.setDate(date);
        header.fileSequenceNumberSequenceNumber.setNumber(sequenceNumber);
        // The file type is fixed to the transaction-instructions code whatever the arguments are.
        header.fileType.setNumber(InstructionFileType.TransactionInstructions.intValue());
        header.nominatedAccountNumber.setNumber(nominatedAccountNumber);
        header.chargesAccountNumber.setNumber(chargesAccountNumber);
        header.statementNarrative.setAlpha(statementNarrative);

        return header;
    }

    @Override
    public String toString() {

        // Fields are joined in ascending column order. toString uses no positions itself, so
        // reordering these terms would shift every later field out of its declared column.
        String result =
                this.recordIdentifier.toString() +
                this.clientProfileNumber.toString() +
                this.fileSequenceNumberClientProfileNumber.toString() +
                this.fileSequenceNumberDate.toString() +
                this.fileSequenceNumberSequenceNumber.toString() +
                this.fileType.toString() +
                this.nominatedAccountNumber.toString() +
                this.chargesAccountNumber.toString() +
                this.statementNarrative.toString() +
                this.filler.toString();

        return result;
    }
}
