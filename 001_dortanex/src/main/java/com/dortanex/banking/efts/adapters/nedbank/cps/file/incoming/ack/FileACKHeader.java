package com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.ack;

import com.dortanex.banking.efts.adapters.nedbank.cps.file.RecordIdentifier;
import com.dortanex.utilities.fixedlengthfile.DateField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>NQS file header</p>
 *
 * <p>
 * 		<table>
 * 			<tr>
 * 				<td>Field Name&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 				<td>PIC&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 				<td>OFSET&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 				<td>LEN&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 				<td>Comment</td>
 * 			</tr>
 * 			<tr>
 * 				<td>Record Identifier&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 				<td>9(2)&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 				<td>1&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 				<td>2</td>
 * 			</tr>
 * 			<tr>
 * 				<td>Client Profile Number&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 				<td>9(10)&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 				<td>3&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 				<td>10</td>
 * 			</tr>
 * 			<tr>
 * 				<td>File Seqeunce Number|Client Profile&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 				<td>9(10)&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 				<td>13&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 				<td>10</td>
 * 			</tr>
 * 			<tr>
 * 				<td>File Seqeunce Number|Date&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 				<td>9(08)&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 				<td>23&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 				<td>8</td>
 * 				<td>ccyymmdd</td>
 * 			</tr>
 * 			<tr>
 * 				<td>File Sequence Number|Seq Number&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 				<td>9(06)&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 				<td>31&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 				<td>6</td>
 * 			</tr>
 * 			<tr>
 * 				<td>File Type&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 				<td>9(02)&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 				<td>37&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 				<td>2</td>
 * 			</tr>
 * 			<tr>
 * 				<td>Nominated Account Number&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 				<td>9(16)&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 				<td>39&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 				<td>16</td>
 * 			</tr>
 * 			<tr>
 * 				<td>Charges Account Number&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 				<td>9(16)&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 				<td>55&nbsp;&nbsp;&nbsp;&nbsp;</td>
 * 				<td>16</td>
 * 			</tr>
 * 		</table>
 * <p>
 *
 */
public final class FileACKHeader {
	/**
	 * Same 70-character header layout as ACKHeader, except that a parse failure is logged before
	 * being rethrown.
	 */
	private static final Logger LOGGER = Logger.getLogger(FileACKHeader.class.getName());

	private final NumericField recordIdentifier;

	private final NumericField clientProfileNumber;

	private final NumericField fileSequenceNumberClientProfileNumber;

	private final DateField fileSequenceNumberDate;

	private final NumericField fileSequenceNumberSequenceNumber;

	private final NumericField fileType;

	private final NumericField nominatedAccountNumber;

	private final NumericField chargesAccountNumber;

	public FileACKHeader() {
		// Only the HeaderRecord code is listed as an allowed identifier.
		this.recordIdentifier = NumericField.getInstance(1,2,new Number[]{RecordIdentifier.HeaderRecord.intValue()});
		this.clientProfileNumber = NumericField.getInstance(3,10);
		this.fileSequenceNumberClientProfileNumber = NumericField.getInstance(13,10);
		// The pattern yyyyMMdd matches the layout's ccyymmdd.
		this.fileSequenceNumberDate = DateField.getInstance(23,8,"yyyyMMdd");
		this.fileSequenceNumberSequenceNumber = NumericField.getInstance(31,6);
		this.fileType = NumericField.getInstance(37,2);
		this.nominatedAccountNumber = NumericField.getInstance(39,16);
		// The charges account number ends the record at position 70 (55 + 16 - 1).
		this.chargesAccountNumber = NumericField.getInstance(55,16);
	}

	/**
	 *
	 * @param record
	 * @return
	 */
	public static FileACKHeader getInstance(String record) {
		// Parses a full header line. A ParseException from any field is logged at SEVERE and
		// rethrown as IllegalArgumentException, so callers see an unchecked failure.
		FileACKHeader header = new FileACKHeader();
		try {

			header.recordIdentifier.setValueUsingString(record);
			header.clientProfileNumber.setValueUsingString(record);
			header.fileSequenceNumberClientProfileNumber.setValueUsingString(record);
			header.fileSequenceNumberDate.setValueUsingString(record);
			header.fileSequenceNumberClientProfileNumber.setValueUsingString(record);
			header.fileSequenceNumberDate.setValueUsingString(record);
			header.fileSequenceNumberSequenceNumber.setValueUsingString(record);
			header.fileType.setValueUsingString(record);
			header.nominatedAccountNumber.setValueUsingString(record);
			header.chargesAccountNumber.setValueUsingString(record);

		} catch (ParseException pe) {
			LOGGER.log(Level.SEVERE, pe.getMessage(), pe);
			throw new IllegalArgumentException(pe);
		}
		return header;
	}
}
