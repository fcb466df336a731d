/*
 * Parses the first line of an acknowledgement file into fixed-position fields; ACKFile.parseLines
 * calls it on the line it removes first. The constructor gives each field its start and width from
 * the layout table. getInstance then hands the whole line to each field in turn and turns a date
 * parse failure into an IllegalArgumentException.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.ack;

import com.dortanex.banking.efts.adapters.nedbank.cps.file.RecordIdentifier;
import com.dortanex.utilities.fixedlengthfile.DateField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

import java.text.ParseException;

/**
 * <p>NQS file header</p>
 * 
 * <p>
 * *		Field Name&nbsp;&nbsp;&nbsp;&nbsp;PIC&nbsp;&nbsp;&nbsp;&nbsp;OFSET&nbsp;&nbsp;&nbsp;&nbsp;LEN&nbsp;&nbsp;&nbsp;&nbsp;Comment<br/>
 * 		Record Identifierp9(2)&nbsp;&nbsp;&nbsp;&nbsp;1&nbsp;&nbsp;&nbsp;&nbsp;2<br/>
 * 		Client Profile Numberp9(10)&nbsp;&nbsp;&nbsp;&nbsp;3&nbsp;&nbsp;&nbsp;&nbsp;10<br/>
 * 		File Seqeunce Number|Client Profilep9(10)&nbsp;&nbsp;&nbsp;&nbsp;13&nbsp;&nbsp;&nbsp;&nbsp;10<br/>
 * 		File Seqeunce Number|Datep9(08)&nbsp;&nbsp;&nbsp;&nbsp;23&nbsp;&nbsp;&nbsp;&nbsp;8&nbsp;&nbsp;&nbsp;&nbsp;ccyymmdd&nbsp;<br/>
 * 		File Seqeunce Number|Seq Numberp9(06)&nbsp;&nbsp;&nbsp;&nbsp;31&nbsp;&nbsp;&nbsp;&nbsp;6<br/>
 * 		File Typep9(02)&nbsp;&nbsp;&nbsp;&nbsp;37&nbsp;&nbsp;&nbsp;&nbsp;2<br/>
 * 		Nominated Account Numberp9(16)&nbsp;&nbsp;&nbsp;&nbsp;39&nbsp;&nbsp;&nbsp;&nbsp;16<br/>
 * 		Charges Account Numberp9(16)&nbsp;&nbsp;&nbsp;&nbsp;55&nbsp;&nbsp;&nbsp;&nbsp;16<br/>
 * </p>
 * 
 */
public final class ACKHeader {

	/**
	 * Fields follow the layout table, each start being the previous start plus its width (3+10=13,
	 * 23+8=31), so the line spans positions 1 to 70.
	 */
	private final NumericField recordIdentifier;

	private final NumericField clientProfileNumber;

	private final NumericField fileSequenceNumberClientProfileNumber;

	private final DateField fileSequenceNumberDate;

	private final NumericField fileSequenceNumberSequenceNumber;

	private final NumericField fileType;

	private final NumericField nominatedAccountNumber;

	private final NumericField chargesAccountNumber;

	public ACKHeader() {
		// Only the record identifier is given a value list, and that list holds only
		// RecordIdentifier.HeaderRecord's code.
		this.recordIdentifier = NumericField.getInstance(1,2, new Number[]{RecordIdentifier.HeaderRecord.intValue()});
		this.clientProfileNumber = NumericField.getInstance(3,10);
		this.fileSequenceNumberClientProfileNumber = NumericField.getInstance(13,10);
		// The 8-character date uses the yyyyMMdd pattern, matching the layout's ccyymmdd.
		this.fileSequenceNumberDate = DateField.getInstance(23,8,"yyyyMMdd");
		this.fileSequenceNumberSequenceNumber = NumericField.getInstance(31,6);
		this.fileType = NumericField.getInstance(37,2);
		this.nominatedAccountNumber = NumericField.getInstance(39,16);
		this.chargesAccountNumber = NumericField.getInstance(55,16);
	}

	/**
	 * 
	 * @param record
	 * @return
	 */
	public static ACKHeader getInstance(String record) throws IllegalArgumentException {
		// The checked ParseException can only come from the DateField reads, because the
		// NumericField reads in ACKSecurityRecord compile with no handler for it.
		ACKHeader header = new ACKHeader();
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
			// The parse error is kept as the cause; ACKFile.parseFile catches only I/O exceptions,
			// so this aborts the whole file parse.
			throw new IllegalArgumentException(pe);
		}
		return header;
	}
}
