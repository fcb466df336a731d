package com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.ack;

import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

/**
 * <p>NQS file trailer</p>
 *
 * <p>
 * <table>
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
 * 			<td>Total Number of Rejected Transactions&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>9(8)&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>3&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>8</td>
 * 		</tr>
 * 		<tr>
 * 			<td>Total Value of Rejected Transactions&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>9(16).99&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>11&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>18</td>
 * 		</tr>
 * 		<tr>
 * 			<td>Total Number of Accepted Transactions&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>9(8)&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>29&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>8</td>
 * 		</tr>
 * 		<tr>
 * 			<td>Total Value of Accepted Transactions&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>9(16).99&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>37&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>18</td>
 * 		</tr>
 * 		<tr>
 * 			<td>Total Number of Transactions in Original File&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>9(8)&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>55&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>8</td>
 * 		</tr>
 * 		<tr>
 * 			<td>Total Value of Transactions in Original File&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>9(16).99&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>63&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>18</td>
 * 		</tr>
 * 		<tr>
 * 			<td>File Status&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>X(8)&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>81&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>8</td>
 * 		</tr>
 * 		<tr>
 * 			<td>Reason&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>X(30)&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>89&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 			<td>30</td>
 * 		</tr>
 * </table>
 * <p>
 *
 *
 */
public final class ACKTrailer {

	/**
	 * Second last line of an acknowledgement file. It holds the rejected, accepted and original
	 * totals, then the file status and reason. Offsets run contiguously from 1 to 118 (89 + 30 -
	 * 1).
	 */
	private final NumericField recordIdentifier;

	private final NumericField totalNumberOfRejectedTransactions;

	private final NumericField totalValueOfRejectedTransactions;

	private final NumericField totalNumberOfAcceptedTransactions;

	private final NumericField totalValueOfAcceptedTransactions;

	private final NumericField totalNumberOfTransactionsInOriginalFile;

	private final NumericField totalValueOfTransactionsInOriginalFile;

	private final AlphaField fileStatus;

	private final AlphaField reason;

	public ACKTrailer() {
		// No allowed-value list is given for this identifier, unlike in the header and body
		// records.
		this.recordIdentifier = NumericField.getInstance(1,2);
		// Counts are 8 digits, so each holds at most 99999999 transactions.
		this.totalNumberOfRejectedTransactions = NumericField.getInstance(3,8);
		// Value fields are 9(16).99 in 18 positions, so the point is not stored and the last two
		// digits are decimals.
		this.totalValueOfRejectedTransactions = NumericField.getInstance(11,18);
		this.totalNumberOfAcceptedTransactions = NumericField.getInstance(29,8);
		this.totalValueOfAcceptedTransactions = NumericField.getInstance(37,18);
		this.totalNumberOfTransactionsInOriginalFile = NumericField.getInstance(55,8);
		this.totalValueOfTransactionsInOriginalFile = NumericField.getInstance(63,18);
		this.fileStatus = AlphaField.getInstance(81,8);
		this.reason = AlphaField.getInstance(89,30);
	}

	/**
	 *
	 * @param record
	 */
	public static ACKTrailer getInstance(String record) {
		// Each field reads its own slice of the one full line, in offset order.
		ACKTrailer trailer = new ACKTrailer();

		trailer.recordIdentifier.setValueUsingString(record);
		trailer.totalNumberOfRejectedTransactions.setValueUsingString(record);
		trailer.totalValueOfRejectedTransactions.setValueUsingString(record);
		trailer.totalNumberOfAcceptedTransactions.setValueUsingString(record);
		trailer.totalValueOfAcceptedTransactions.setValueUsingString(record);
		trailer.totalNumberOfTransactionsInOriginalFile.setValueUsingString(record);
		trailer.totalValueOfTransactionsInOriginalFile.setValueUsingString(record);
		trailer.fileStatus.setValueUsingString(record);
		trailer.reason.setValueUsingString(record);

		return trailer;
	}
}
