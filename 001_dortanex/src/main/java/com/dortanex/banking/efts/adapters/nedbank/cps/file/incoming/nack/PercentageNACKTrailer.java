/*
 * Reads the trailer line of a percentage NACK into counts and values for rejected, accepted and
 * original transactions, followed by a status and a reason. getInstance builds a fresh instance
 * and fills all nine fields in column order from the whole record string, declaring no checked
 * exception.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.nack;

import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

public final class PercentageNACKTrailer {

    private NumericField recordIdentifier;
    private NumericField totalNumberOfRejectedTransactions;
    private NumericField totalValueOfRejectedTransactions;
    private NumericField totalNumberOfAcceptedTransactions;
    private NumericField totalValueOfAcceptedTransactions;
    private NumericField totalNumberOfTransactionsInOriginalFile;
    private NumericField totalValueOfTransactionsInOriginalFile;
    private AlphaField fileStatus;
    private AlphaField reason;

    public PercentageNACKTrailer() {
        // Offsets chain as 1+2=3, 3+8=11, 11+18=29, 29+8=37, 37+18=55, 55+8=63, 63+18=81, 81+8=89,
        // 89+30=119, covering columns 1 to 118. Status and reason sit at columns 81 and 89 as in
        // the other trailers. The three count and value pairs fill columns 3 to 80, which the
        // other trailers give to a single total pair and a filler.
        this.recordIdentifier = NumericField.getInstance(1, 2);
        // Each pair takes 8 columns for a count followed by 18 for a value; the two later pairs
        // repeat the same widths.
        this.totalNumberOfRejectedTransactions = NumericField.getInstance(3, 8);
        this.totalValueOfRejectedTransactions = NumericField.getInstance(11, 18);
        this.totalNumberOfAcceptedTransactions = NumericField.getInstance(29, 8);
        this.totalValueOfAcceptedTransactions = NumericField.getInstance(37, 18);
        this.totalNumberOfTransactionsInOriginalFile = NumericField.getInstance(55, 8);
        this.totalValueOfTransactionsInOriginalFile = NumericField.getInstance(63, 18);
        this.fileStatus = AlphaField.getInstance(81, 8);
        this.reason = AlphaField.getInstance(89, 30);
    }

    /**
     * Passing the same unmodified string to every field means each field's offsets from the
     * constructor alone decide what it reads.
     */
    public static PercentageNACKTrailer getInstance(String percentageNACKTrailer) {
        PercentageNACKTrailer percentageNACKTransactionTrailer = new PercentageNACKTrailer();
        percentageNACKTransactionTrailer.recordIdentifier.setValueUsingString(percentageNACKTrailer);
        percentageNACKTransactionTrailer.totalNumberOfRejectedTransactions.setValueUsingString(percentageNACKTrailer);
        percentageNACKTransactionTrailer.totalValueOfRejectedTransactions.setValueUsingString(percentageNACKTrailer);
        percentageNACKTransactionTrailer.totalNumberOfAcceptedTransactions.setValueUsingString(percentageNACKTrailer);
        percentageNACKTransactionTrailer.totalValueOfAcceptedTransactions.setValueUsingString(percentageNACKTrailer);
        percentageNACKTransactionTrailer.totalNumberOfTransactionsInOriginalFile.setValueUsingString(percentageNACKTrailer);
        percentageNACKTransactionTrailer.totalValueOfTransactionsInOriginalFile.setValueUsingString(percentageNACKTrailer);
        percentageNACKTransactionTrailer.fileStatus.setValueUsingString(percentageNACKTrailer);
        percentageNACKTransactionTrailer.reason.setValueUsingString(percentageNACKTrailer);
        return percentageNACKTransactionTrailer;
    }

}
