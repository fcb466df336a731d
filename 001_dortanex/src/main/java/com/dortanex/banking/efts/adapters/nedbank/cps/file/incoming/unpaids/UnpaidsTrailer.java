/*
 * Parses the trailer line of an unpaids file, which carries the transaction count, the total value
 * and a hash total, and rebuilds a string from its fields. The columns run 1 to 2, 3 to 10, 11 to
 * 28, 29 to 284 and 285 to 320.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.unpaids;

import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

public final class UnpaidsTrailer {
    /* Record id = 1,2 */
    private NumericField recordIdentifier = NumericField.getInstance(1, 2);
    /* Total number of transactions = 3,8 */
    private NumericField totalNumberOfTransactions =
        NumericField.getInstance(3, 8);
    /* Total Value = 11,18 */
    private NumericField totalValue = NumericField.getInstance(11, 18);
    /* Hash Total = 29,256 */
    private AlphaField hashTotal = AlphaField.getInstance(29, 256);
    /* Filler = 285,36 */
    private AlphaField filler = AlphaField.getInstance(285, 36);


    /**
     * Unlike the header and transaction parsers, this one wraps nothing, because the field types
     * used here throw no checked ParseException.
     */
    public static UnpaidsTrailer getInstance(String unpaidsTrailerEntity) {
        final UnpaidsTrailer instance = new UnpaidsTrailer();
        instance.recordIdentifier.setValueUsingString(unpaidsTrailerEntity);
        instance.totalNumberOfTransactions.setValueUsingString(unpaidsTrailerEntity);
        instance.totalValue.setValueUsingString(unpaidsTrailerEntity);
        instance.hashTotal.setValueUsingString(unpaidsTrailerEntity);
        return instance;         
    }

    @Override
    public String toString() {
        // Joins the fields in column order, so each value lands at the position declared for it.
        final String debitValidationTrailer =
            this.recordIdentifier.toString() + this.totalNumberOfTransactions.toString() +
            this.totalValue.toString() + this.hashTotal.toString() +
            this.filler.toString();
        return debitValidationTrailer;
    }

}
