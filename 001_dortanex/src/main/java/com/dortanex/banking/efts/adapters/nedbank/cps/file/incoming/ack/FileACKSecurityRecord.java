package com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.ack;

import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

/**
 * <p>Security record in file returned by Nedbank on an incoming file.</p>
 * 
 * <p>
 * 	<table>
 * 		<tr>
 * 			<td>Field Name&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>PIC&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>OFSET&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>LEN&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>Comment</td>
 * 		</tr>
 * 		<tr>
 * 			<td>Record Identifier&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>9(2)&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>1&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>2</td>
 * 		</tr>
 * 		<tr>
 * 			<td>Hash Total&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>X(256)&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>3&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>256</td>
 * 		</tr>
 * 	</table>
 * </p>
 * 
 * TODO: validate implementation against specs.
 * 
 */
public final class FileACKSecurityRecord {

	/**
	 * Same layout as ACKSecurityRecord: a 2-digit identifier at position 1 and a 256-character
	 * hash total from position 3, 258 characters in all.
	 */
	private final NumericField recordIdentifier;
	
	private final AlphaField hashTotal;
	
	public FileACKSecurityRecord() {
		this.recordIdentifier = NumericField.getInstance(1,2);
		this.hashTotal = AlphaField.getInstance(3, 256);
	}
	
	public static FileACKSecurityRecord getInstance(String string) {
		
		// Both fields read their slices from the same full line.
		FileACKSecurityRecord instance = new FileACKSecurityRecord();
		
		instance.recordIdentifier.setValueUsingString(string);
		instance.hashTotal.setValueUsingString(string);
		
		return instance;
		
	}
	
}
