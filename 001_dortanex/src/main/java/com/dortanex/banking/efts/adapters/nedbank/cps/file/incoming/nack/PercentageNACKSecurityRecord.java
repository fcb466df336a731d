/*
 * Reads a percentage NACK security line into a two-wide record identifier and a 256-wide
 * alphanumeric hash total from column 3, covering columns 1 to 258 (3+256=259). getInstance fills
 * both fields from the same full record string and declares no checked exception.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.nack;

import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

public final class PercentageNACKSecurityRecord {

    private NumericField recordIdentifier;
    private AlphaField hashTotal;

    public PercentageNACKSecurityRecord() {
        this.recordIdentifier = NumericField.getInstance(1, 2);
        this.hashTotal = AlphaField.getInstance(3, 256);
    }

    public static PercentageNACKSecurityRecord getInstance(String percentageNACKSecurityRecord) {
        PercentageNACKSecurityRecord percentageNACKSecurity = new PercentageNACKSecurityRecord();
        percentageNACKSecurity.recordIdentifier.setValueUsingString(percentageNACKSecurityRecord);
        percentageNACKSecurity.hashTotal.setValueUsingString(percentageNACKSecurityRecord);
        return percentageNACKSecurity;
    }

}
