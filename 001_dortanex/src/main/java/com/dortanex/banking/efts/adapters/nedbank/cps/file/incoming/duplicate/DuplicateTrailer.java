/*
 * Reads the trailer line of a duplicate file into fixed-width count, value, status and reason
 * fields and can render them back as one string in column order. getInstance builds a fresh
 * instance and passes the whole record to each field it fills. Unlike the header classes, which
 * also hold a date field, it declares no checked exception.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.duplicate;

import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

public final class DuplicateTrailer {

    private final NumericField recordIdentifier;
    private final NumericField totalNumberOfTransactions;
    private final NumericField totalValue;
    private final NumericField filler;
    private final AlphaField fileStatus;
    private final AlphaField reason;

    /**
     * Offsets chain as start plus width: 1+2=3, 3+8=11, 11+18=29, 29+52=81, 81+8=89, 89+30=119,
     * covering columns 1 to 118. The filler is typed numeric and spans columns 29 to 80, between
     * the totals and the status.
     */
    public DuplicateTrailer() {
        this.recordIdentifier = NumericField.getInstance(1, 2);
        this.totalNumberOfTransactions = NumericField.getInstance(3, 8);
        // The total value gets 18 columns against 8 for the transaction count.
        this.totalValue = NumericField.getInstance(11, 18);
        this.filler = NumericField.getInstance(29, 52);
        this.fileStatus = AlphaField.getInstance(81, 8);
        this.reason = AlphaField.getInstance(89, 30);
    }

    public static DuplicateTrailer getInstance(String record) {
        DuplicateTrailer duplicateTranasctionTrailer = new DuplicateTrailer();
        duplicateTranasctionTrailer.recordIdentifier.setValueUsingString(record);
        duplicateTranasctionTrailer.totalNumberOfTransactions.setValueUsingString(record);
        duplicateTranasctionTrailer.totalValue.setValueUsingString(record);
        duplicateTranasctionTrailer.fileStatus.setValueUsingString(record);
        duplicateTranasctionTrailer.reason.setValueUsingString(record);
        return duplicateTranasctionTrailer;
    }

    @Override
    public String toString() {
        // All six fields, filler included, are joined in ascending column order.
        String duplicateTransactionTrailerString = this.recordIdentifier.toString() 
                + this.totalNumberOfTransactions.toString() 
                + this.totalValue.toString() 
                + this.filler.toString() 
                + this.fileStatus.toString() 
                + this.reason.toString();

        return duplicateTransactionTrailerString;
    }

}
