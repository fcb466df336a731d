/*
 * Reads a duplicate file's security line into a two-wide record identifier and a 256-wide
 * alphanumeric hash total that starts at column 3 (3+256=259), so the line covers columns 1 to
 * 258. getInstance fills both fields from the same full record string and declares no checked
 * exception.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.duplicate;

import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

public final class DuplicateSecurityRecord {

    private final NumericField recordIdentifier;
    private AlphaField hashTotal;

    public DuplicateSecurityRecord() {
        this.recordIdentifier = NumericField.getInstance(1, 2);
        this.hashTotal = AlphaField.getInstance(3, 256);
    }

    public static DuplicateSecurityRecord getInstance(String record) {
        DuplicateSecurityRecord duplicateSecurityRecord = new DuplicateSecurityRecord();
        duplicateSecurityRecord.recordIdentifier.setValueUsingString(record);
        duplicateSecurityRecord.hashTotal.setValueUsingString(record);
        return duplicateSecurityRecord;
    }

}
