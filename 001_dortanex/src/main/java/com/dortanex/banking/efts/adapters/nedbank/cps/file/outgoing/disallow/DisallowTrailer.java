/*
 * Builds the 320-character trailer line of a disallow file from a transaction count and a total
 * value. toString renders it as the fields joined in column order.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file.outgoing.disallow;

import com.dortanex.banking.efts.adapters.nedbank.cps.file.RecordIdentifier;
import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

public final class DisallowTrailer {

    /**
     * Columns 1–2, 3–10 and 11–28, plus a filler of 292 from column 29, give 28+292=320
     * characters. Unlike the header, the record identifier has no value at construction and
     * receives the trailer code only in getInstance.
     */
    private NumericField recordIdentifier = NumericField.getInstance(1, 2);
    private NumericField totalNumberOfTransactions = NumericField.getInstance(3, 8);
    private NumericField totalValue = NumericField.getInstance(11, 18);
    private AlphaField filler = AlphaField.getInstance(29, 292);

    public static DisallowTrailer getInstance(int totalNumberOfTransactions, long totalValue, long hashTotal) {
        DisallowTrailer trailer = new DisallowTrailer();

        trailer.recordIdentifier.setNumber(RecordIdentifier.TrailerRecord.intValue());
        trailer.totalNumberOfTransactions.setNumber(totalNumberOfTransactions);
        trailer.totalValue.setNumber(totalValue);

        return trailer;
    }

    @Override
    public String toString() {
        String result =
                this.recordIdentifier.toString() +
                this.totalNumberOfTransactions.toString() +
                this.totalValue.toString() +
                this.filler.toString();

        return result;
    }
}
