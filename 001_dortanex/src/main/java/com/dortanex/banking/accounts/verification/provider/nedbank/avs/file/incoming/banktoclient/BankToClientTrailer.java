/*
 * Represents the 200-character trailer line: a two-digit record indicator, a seven-digit record
 * count and 191 characters of filler. It can be built from values or read from a line, and
 * `toString` rebuilds the line in column order.
 */
package com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.banktoclient;

import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

import java.util.logging.Logger;

public final class BankToClientTrailer {

    private static final Logger logger = Logger.getLogger(BankToClientTrailer.class.getName());

    private NumericField recordIndicator = NumericField.getInstance(1, 2, new Number[]{RecordIndicator.TRAILER_RECORD.getCode()});
    private NumericField numberOfRecords = NumericField.getInstance(3, 7);
    /**
     * The filler starts at 10 with length 191, so it ends at 200 like the header and detail
     * records. Neither factory sets it.
     */
    private AlphaField filler = AlphaField.getInstance(10, 191);

    /**
     * `recordIndicator` must be non-null because `getCode` is called on it directly.
     */
    public static BankToClientTrailer getInstance(RecordIndicator recordIndicator, Integer numberOfRecords) {

        BankToClientTrailer bankToClientTrailer = new BankToClientTrailer();
        bankToClientTrailer.recordIndicator.setNumber(recordIndicator.getCode());
        bankToClientTrailer.numberOfRecords.setNumber(numberOfRecords);

        return bankToClientTrailer;
    }

    /**
     * Reads only the indicator and the count. The filler is left as created.
     */
    public static BankToClientTrailer getInstance(String line) {

        BankToClientTrailer bankToClientTrailer = new BankToClientTrailer();
        bankToClientTrailer.recordIndicator.setValueUsingString(line);
        bankToClientTrailer.numberOfRecords.setValueUsingString(line);

        return bankToClientTrailer;
    }

    @Override
    public String toString() {
        return recordIndicator.toString() +
                numberOfRecords.toString() +
                filler.toString();
    }
}
