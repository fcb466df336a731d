/*
 * Holds the last line of an acknowledgement file, taken off by ACKFile.parseLines: a 2-digit
 * record identifier at position 1 and a 256-character hash total from position 3.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.ack;

import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

public final class ACKSecurityRecord {

	private NumericField recordIdentifier = NumericField.getInstance(1,2);

	private AlphaField hashTotal = AlphaField.getInstance(3,256);

	public static ACKSecurityRecord getInstance(String record) {
		ACKSecurityRecord securityRecord = new ACKSecurityRecord();

		securityRecord.recordIdentifier.setValueUsingString(record);
		securityRecord.hashTotal.setValueUsingString(record);

		return securityRecord;
	}
}
