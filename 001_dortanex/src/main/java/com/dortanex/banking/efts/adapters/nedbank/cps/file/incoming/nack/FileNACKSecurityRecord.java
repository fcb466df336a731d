/*
 * Reads a file-level NACK security line into a two-wide record identifier and a 256-wide
 * alphanumeric hash total that starts at column 3 (3+256=259), so the line covers columns 1 to
 * 258. getInstance fills both fields from the one full record string and declares no checked
 * exception.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.nack;

import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

public final class FileNACKSecurityRecord {

    private final NumericField recordIdentifier;
    private final AlphaField hashTotal;

    public FileNACKSecurityRecord() {
        this.recordIdentifier = NumericField.getInstance(1, 2);
        this.hashTotal = AlphaField.getInstance(3, 256);
    }

    public static FileNACKSecurityRecord getInstance(String fileNACKSecurityRecordStringValue) {
        FileNACKSecurityRecord fileNACKSecurityRecord = new FileNACKSecurityRecord();
        fileNACKSecurityRecord.recordIdentifier.setValueUsingString(fileNACKSecurityRecordStringValue);
        fileNACKSecurityRecord.hashTotal.setValueUsingString(fileNACKSecurityRecordStringValue);
        return fileNACKSecurityRecord;
    }

}
