/*
 * Reads the trailer line of a file-level NACK into fixed-width fields with the same layout as the
 * duplicate trailer. getInstance creates a fresh instance and fills all six fields, filler
 * included, from the full record string, declaring no checked exception.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.nack;

import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

public final class FileNACKTrailer {

    private final NumericField recordIdentifier;
    private final NumericField totalNumberOfTransactions;
    private final NumericField totalValue;
    private final NumericField filler;
    private final AlphaField fileStatus;
    private final AlphaField reason;

    public FileNACKTrailer() {
        // Offsets chain as 1+2=3, 3+8=11, 11+18=29, 29+52=81, 81+8=89, 89+30=119, covering columns
        // 1 to 118. The filler spans columns 29 to 80.
        this.recordIdentifier = NumericField.getInstance(1, 2);
        this.totalNumberOfTransactions = NumericField.getInstance(3, 8);
        this.totalValue = NumericField.getInstance(11, 18);
        this.filler = NumericField.getInstance(29, 52);
        this.fileStatus = AlphaField.getInstance(81, 8);
        this.reason = AlphaField.getInstance(89, 30);
    }

    /**
     * Fields are set in ascending column order from the same unmodified string, so their order
     * here does not affect what each one reads.
     */
    public static FileNACKTrailer getInstance(String fileNACKTrailerStringValue) {
        FileNACKTrailer fileNACKTrailer = new FileNACKTrailer();
        fileNACKTrailer.recordIdentifier.setValueUsingString(fileNACKTrailerStringValue);
        fileNACKTrailer.totalNumberOfTransactions.setValueUsingString(fileNACKTrailerStringValue);
        fileNACKTrailer.totalValue.setValueUsingString(fileNACKTrailerStringValue);
        fileNACKTrailer.filler.setValueUsingString(fileNACKTrailerStringValue);
        fileNACKTrailer.fileStatus.setValueUsingString(fileNACKTrailerStringValue);
        fileNACKTrailer.reason.setValueUsingString(fileNACKTrailerStringValue);
        return fileNACKTrailer;
    }
}
