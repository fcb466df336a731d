package com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.ack;

import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

/**
 * <p>Trailing record returned by Nedbank on an .ACK file</p>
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
 * 			<td>Total Number of Transactions&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>9(8)&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>3&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>8</td>
 * 		</tr>
 * 		<tr>
 * 			<td>Total Value&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>9(16).99&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>11&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>18</td>
 * 		</tr>
 * 		<tr>
 * 			<td>File Status&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>X(8)&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>29&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>8</td>
 * 		</tr>
 * 		<tr>
 * 			<td>Reason&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>X(30)&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>37&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>30</td>
 * 		</tr>
 * 	</table>
 * </p>
 * 
 * TODO: validate implementation against the spec.
 * 
 */
public final class FileACKTrailer {
	
	/**
	 * A shorter trailer than ACKTrailer, with one count and one value instead of rejected,
	 * accepted and original totals. Offsets run contiguously from 1 to 66 (37 + 30 - 1).
	 */
	private final NumericField recordIdentifier;
	
	private final NumericField totalNumberOfTransactions;
	
	private final NumericField totalValue;
	
	private final AlphaField fileStatus;
	
	private final AlphaField reason;
	
	public FileACKTrailer() {
		this.recordIdentifier = NumericField.getInstance(1,2);
		this.totalNumberOfTransactions = NumericField.getInstance(3, 8);
		// The layout gives 9(16).99 in 18 positions, so the point is not stored and the last two
		// digits are decimals.
		this.totalValue = NumericField.getInstance(11, 18);
		this.fileStatus = AlphaField.getInstance(29, 8);
		this.reason = AlphaField.getInstance(37, 30);
	}
	
	public static FileACKTrailer getInstance(String string) {
		
		// Fields are filled in offset order from the one full line.
		FileACKTrailer instance = new FileACKTrailer();
		
		instance.recordIdentifier.setValueUsingString(string);
		instance.totalNumberOfTransactions.setValueUsingString(string);
		instance.totalValue.setValueUsingString(string);
		instance.fileStatus.setValueUsingString(string);
		instance.reason.setValueUsingString(string);
		
		return instance;
		
	}
	
}
