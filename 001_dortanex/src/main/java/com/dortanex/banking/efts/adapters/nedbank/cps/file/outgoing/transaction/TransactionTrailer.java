/*
 * Models the closing line of the file: a record identifier, a transaction count and a total value,
 * built from supplied totals or sliced from a parsed line. Starts chain as 3 = 1 + 2, 11 = 3 + 8,
 * 29 = 11 + 18 and 321 = 29 + 292, giving the same 320 columns as the header and the records.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file.outgoing.transaction;

import com.dortanex.banking.efts.adapters.nedbank.cps.file.RecordIdentifier;
import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

public final class TransactionTrailer {

    private NumericField recordIdentifier = NumericField.getInstance(1, 2);

    private NumericField totalNumberOfTransactions = NumericField.getInstance(3, 8);
    private NumericField totalValue = NumericField.getInstance(11, 18);

    private AlphaField filler = AlphaField.getInstance(29, 292);


    /**
     * Stores the totals as given; nothing here counts or sums the records, so the caller must pass
     * values that match them.
     */
    public static TransactionTrailer getInstance(int totalNumberOfTransactions, long totalValue, long hashTotal) {

        TransactionTrailer trailer = new TransactionTrailer();
        trailer.recordIdentifier.setNumber(RecordIdentifier.TrailerRecord.intValue());
        trailer.totalNumberOfTransactions.setNumber(totalNumberOfTransactions);
        trailer.totalValue.setNumber(totalValue);

        return trailer;
    }

    /**
     * Reads only the three leading fields; the filler is never read and appears only in toString.
     */
    public static TransactionTrailer getInstance(String line) {

        TransactionTrailer trailer = new TransactionTrailer();
        trailer.recordIdentifier.setValueUsingString(line);
        trailer.totalNumberOfTransactions.setValueUsingString(line);
        trailer.totalValue.setValueUsingString(line);

        return trailer;
    }

    public String toString() {

        String result = recordIdentifier.toString() + totalNumberOfTransactions.toString() + totalValue.toString() + filler.toString();

        return result;
    }

}
