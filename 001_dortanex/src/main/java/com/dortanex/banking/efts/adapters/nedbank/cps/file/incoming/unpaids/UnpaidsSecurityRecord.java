/*
 * Reads a security line from an unpaids file: a two-column record identifier followed by a
 * 256-column hash total starting at column 3.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.unpaids;

import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

public final class UnpaidsSecurityRecord {
    private final NumericField recordIdentifier =
        NumericField.getInstance(1, 2);
    private final AlphaField hashTotal = AlphaField.getInstance(3, 256);
    
    public static UnpaidsSecurityRecord getInstance(String unpaidsSecurityRecordEntity){
        
        final UnpaidsSecurityRecord instance = new UnpaidsSecurityRecord();
        
        // No try block is needed, since setValueUsingString on these field types declares no
        // checked ParseException.
        instance.recordIdentifier.setValueUsingString(unpaidsSecurityRecordEntity);
        instance.hashTotal.setValueUsingString(unpaidsSecurityRecordEntity);
        
        return instance;
    }

}
