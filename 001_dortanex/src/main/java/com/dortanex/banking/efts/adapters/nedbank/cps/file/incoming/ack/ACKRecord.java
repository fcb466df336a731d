/*
 * Parses one body line of an acknowledgement file into twenty fixed-position fields and exposes
 * its outcome. ACKFile.parseLines calls getInstance for each line left between the header and the
 * trailer. The constructor lays out the fields, getInstance fills them from the line, and the
 * status, reason and reference accessors read them back. toString joins the fields in the same
 * order, and ACKFile.toString uses it to write the line out again.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.ack;

import com.dortanex.banking.efts.adapters.nedbank.cps.file.ClientType;
import com.dortanex.banking.efts.adapters.nedbank.cps.file.RecordIdentifier;
import com.dortanex.banking.efts.adapters.nedbank.cps.file.ServiceType;
import com.dortanex.banking.efts.adapters.nedbank.cps.file.TransactionType;
import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.DateField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>FixedLengthEntry in a NQS file</p>
 *
 * <p>
 * *		Field Name&nbsp;&nbsp;&nbsp;&nbsp;				&nbsp;&nbsp;&nbsp;&nbsp;PIC&nbsp;&nbsp;&nbsp;&nbsp;BY/EBC&nbsp;&nbsp;&nbsp;OFSET&nbsp;&nbsp;&nbsp;LEN&nbsp;&nbsp;&nbsp;&nbsp;Comment<br/>
 * 		Record Identifier&nbsp;&nbsp;&nbsp;&nbsp;				&nbsp;&nbsp;&nbsp;&nbsp;9(02)&nbsp;&nbsp;&nbsp;&nbsp;EP00&nbsp;&nbsp;&nbsp;&nbsp;1&nbsp;&nbsp;&nbsp;&nbsp;2<br/>
 * 		Nominated Account Number&nbsp;&nbsp;&nbsp;&nbsp;			&nbsp;&nbsp;&nbsp;&nbsp;9(16)&nbsp;&nbsp;&nbsp;&nbsp;EP00&nbsp;&nbsp;&nbsp;&nbsp;3&nbsp;&nbsp;&nbsp;&nbsp;16<br/>
 * 		File Sequence Number/Client Profile Number&nbsp;&nbsp;&nbsp;&nbsp;	9(10)&nbsp;&nbsp;&nbsp;&nbsp;EP00&nbsp;&nbsp;&nbsp;&nbsp;19&nbsp;&nbsp;&nbsp;&nbsp;10<br/>
 * 		File Sequence Number/Date&nbsp;&nbsp;&nbsp;&nbsp;				9(08)&nbsp;&nbsp;&nbsp;&nbsp;EP00&nbsp;&nbsp;&nbsp;&nbsp;29&nbsp;&nbsp;&nbsp;&nbsp;8										ccyymmdd<br/>
 * 		File Sequence Number/Sequence Number&nbsp;&nbsp;&nbsp;&nbsp;		9(06)&nbsp;&nbsp;&nbsp;&nbsp;EP00&nbsp;&nbsp;&nbsp;&nbsp;37&nbsp;&nbsp;&nbsp;&nbsp;6<br/>
 * 		Payment Reference Number/ Sequential Number&nbsp;&nbsp;&nbsp;&nbsp;	9(10)&nbsp;&nbsp;&nbsp;&nbsp;EP00&nbsp;&nbsp;&nbsp;&nbsp;43&nbsp;&nbsp;&nbsp;&nbsp;10<br/>
 * 		Destination Branch Code&nbsp;&nbsp;&nbsp;&nbsp;				9(06)&nbsp;&nbsp;&nbsp;&nbsp;EP00&nbsp;&nbsp;&nbsp;&nbsp;53&nbsp;&nbsp;&nbsp;&nbsp;6<br/>
 * 		Destination Account Number&nbsp;&nbsp;&nbsp;&nbsp;			9(16)&nbsp;&nbsp;&nbsp;&nbsp;EP00&nbsp;&nbsp;&nbsp;&nbsp;59&nbsp;&nbsp;&nbsp;&nbsp;16<br/>
 * 		Amount&nbsp;&nbsp;&nbsp;&nbsp;							9(10).99&nbsp;&nbsp;&nbsp;&nbsp;EP00&nbsp;&nbsp;&nbsp;&nbsp;75&nbsp;&nbsp;&nbsp;&nbsp;12<br/>
 * 		Action Date&nbsp;&nbsp;&nbsp;&nbsp;						9(08)&nbsp;&nbsp;&nbsp;&nbsp;EP00&nbsp;&nbsp;&nbsp;&nbsp;87&nbsp;&nbsp;&nbsp;&nbsp;8										ccyymmdd<br/>
 * 		Reference&nbsp;&nbsp;&nbsp;&nbsp;							X(30)&nbsp;&nbsp;&nbsp;&nbsp;EP00&nbsp;&nbsp;&nbsp;&nbsp;95&nbsp;&nbsp;&nbsp;&nbsp;30<br/>
 * 		Destination Account Holder's Name&nbsp;&nbsp;&nbsp;&nbsp;		X(30)&nbsp;&nbsp;&nbsp;&nbsp;EP00&nbsp;&nbsp;&nbsp;&nbsp;125&nbsp;&nbsp;&nbsp;30<br/>
 * 		Transaction Type&nbsp;&nbsp;&nbsp;&nbsp;					9(04)&nbsp;&nbsp;&nbsp;&nbsp;EP00&nbsp;&nbsp;&nbsp;&nbsp;155&nbsp;&nbsp;&nbsp;4<br/>
 * 		Client Type&nbsp;&nbsp;&nbsp;&nbsp;						9(02)&nbsp;&nbsp;&nbsp;&nbsp;EP00&nbsp;&nbsp;&nbsp;&nbsp;159&nbsp;&nbsp;&nbsp;2<br/>
 * 		Charges Account Number&nbsp;&nbsp;&nbsp;&nbsp;				9(16)&nbsp;&nbsp;&nbsp;&nbsp;EP00&nbsp;&nbsp;&nbsp;&nbsp;161&nbsp;&nbsp;&nbsp;16<br/>
 * 		Service ID&nbsp;&nbsp;&nbsp;&nbsp;						X(02)&nbsp;&nbsp;&nbsp;&nbsp;EP00&nbsp;&nbsp;&nbsp;&nbsp;177&nbsp;&nbsp;&nbsp;2<br/>
 * 		Original Payment Reference Number/&nbsp;&nbsp;&nbsp;&nbsp;				9(24)&nbsp;&nbsp;&nbsp;&nbsp;EP00&nbsp;&nbsp;&nbsp;&nbsp;179&nbsp;&nbsp;&nbsp;24<br/>File Seqeunce Number
 * 		Original Payment Reference Number/ &nbsp;&nbsp;&nbsp;&nbsp;			9(10)&nbsp;&nbsp;&nbsp;&nbsp;EP00&nbsp;&nbsp;&nbsp;&nbsp;203&nbsp;&nbsp;&nbsp;10<br/>Sequential Number
 * 		Transaction Status&nbsp;&nbsp;&nbsp;&nbsp;					X(08)&nbsp;&nbsp;&nbsp;&nbsp;EP00&nbsp;&nbsp;&nbsp;&nbsp;213&nbsp;&nbsp;&nbsp;8<br/>
 * 		Reason&nbsp;&nbsp;&nbsp;&nbsp;							X(98)&nbsp;&nbsp;&nbsp;&nbsp;EP00&nbsp;&nbsp;&nbsp;&nbsp;221&nbsp;&nbsp;&nbsp;98<br/>
 * </p>
 *
 */
public final class ACKRecord {
	/**
	 * Used only to log a parse failure before it is rethrown.
	 */
	private static final Logger LOGGER = Logger.getLogger(ACKRecord.class.getName());

	/**
	 * Starts and widths match the layout table, each start being the previous start plus its width
	 * (3+16=19); the last field, reason at 221 with width 98, ends at position 318.
	 */
	private final NumericField recordIdentifier;

	private final NumericField nominatedAccountNumber;

	private final NumericField fileSequenceNumberClientProfileNumber;

	private final DateField fileSequenceNumberDate;

	private final NumericField fileSequenceNumberSequenceNumber;

	private final NumericField paymentReferenceNumberSequentialNumber;

	private final NumericField destinationBranchCode;

	private final NumericField destinationAccountNumber;

	/**
	 * Twelve characters for the layout's 9(10).99: ten whole digits and two decimals, leaving no
	 * room for a literal point.
	 */
	private final NumericField amount;

	private final DateField actionDate;

	private final AlphaField reference;

	private final AlphaField destinationAccountHoldersName;

	private final NumericField transactionType;

	private final NumericField clientType;

	private final NumericField chargesAccountNumber;

	private final NumericField serviceType;

	/**
	 * Twenty-four digits, the same width as the file sequence number's three parts together: 10 +
	 * 8 + 6.
	 */
	private final NumericField originalPaymentReferenceNumberFileSequenceNumber;

	private final NumericField originalPaymentReferenceNumberSequentialNumber;

	private final AlphaField transactionStatus;

	private final AlphaField reason;

	public ACKRecord() {
		// Only the record identifier, transaction type, client type and service type get a value
		// list, each built from the enums' codes.
		this.recordIdentifier = NumericField.getInstance(1,2,new Number[]{RecordIdentifier.TransactionRecord.intValue()});
		this.nominatedAccountNumber = NumericField.getInstance(3,16);
		this.fileSequenceNumberClientProfileNumber = NumericField.getInstance(19,10);
		// Both dates use the yyyyMMdd pattern for the layout's ccyymmdd.
		this.fileSequenceNumberDate = DateField.getInstance(29,8,"yyyyMMdd");
		this.fileSequenceNumberSequenceNumber = NumericField.getInstance(37,6);
		this.paymentReferenceNumberSequentialNumber = NumericField.getInstance(43,10);
		this.destinationBranchCode = NumericField.getInstance(53,6);
		this.destinationAccountNumber = NumericField.getInstance(59,16);
		this.amount = NumericField.getInstance(75,12);
		this.actionDate = DateField.getInstance(87,8,"yyyyMMdd");
		// Reference, holder name, status and reason are alphanumeric fields; every other field is
		// numeric or a date.
		this.reference = AlphaField.getInstance(95,30);
		this.destinationAccountHoldersName = AlphaField.getInstance(125,30);
		// Credit's code 9999 is the largest value that fits the 4-digit width.
		this.transactionType = NumericField.getInstance(155,4, new Number[]{TransactionType.Debit.intValue(),TransactionType.Credit.intValue()});
		this.clientType = NumericField.getInstance(159,2, new Number[]{ClientType.FinancialInstitution.intValue(), ClientType.Private.intValue(), ClientType.PrivateNonResident.intValue(), ClientType.Default.intValue()});
		this.chargesAccountNumber = NumericField.getInstance(161,16);
		// The six service codes (1, 2, 3, 4, 10, 11) each fit the 2-digit width.
		this.serviceType = NumericField.getInstance(177,2,new Number[]{ServiceType.SDV.intValue(),ServiceType.RTL.intValue(),ServiceType.ONE_DAY.intValue(),ServiceType.TWO_DAY.intValue(),ServiceType.NAEDOS.intValue(),ServiceType.CREDIT_CARD_COLLECTION.intValue()});
		this.originalPaymentReferenceNumberFileSequenceNumber = NumericField.getInstance(179,24);
		this.originalPaymentReferenceNumberSequentialNumber = NumericField.getInstance(203,10);
		this.transactionStatus = AlphaField.getInstance(213,8);
		this.reason = AlphaField.getInstance(221,98);
	}

	/**
	 * Trimming drops surrounding whitespace, so a padded status still compares equal; a status
	 * other than ACCEPTED or REJECTED makes both this and isREJECTED return false.
	 */
	public boolean isACCEPTED() {
		return "ACCEPTED".equals(this.transactionStatus.getAlpha().trim());
	}

	public boolean isREJECTED() {
		return "REJECTED".equals(this.transactionStatus.getAlpha().trim());
	}

	/**
	 * Returns the 98-character reason with surrounding whitespace removed; an all-blank reason
	 * comes back as an empty string.
	 */
	public String getRejectionReason() {
		return this.reason.getAlpha().trim();
	}

	/**
	 * Joins the text of the date field and the sequential number field, then parses the result as
	 * a long. If they render at their widths of 8 and 10 digits, the result has 18 digits, below
	 * the 19-digit limit of a long. Any non-digit character, such as a space, makes Long.valueOf
	 * throw NumberFormatException.
	 */
	public long getUniqueReference() {
		// file sequence date followed by the payment reference's sequential number, unique for the day
		return Long.valueOf(this.fileSequenceNumberDate.toString() + this.paymentReferenceNumberSequentialNumber.toString());
	}

	/**
	 *
	 * @param record
	 * @return
	 */
	public static ACKRecord getInstance(String record) throws IllegalArgumentException {
		// Each call creates a new record, so its fields are filled from this line only.
		ACKRecord transaction = new ACKRecord();

		try {
			// Each field is handed the whole line, not a substring.
			transaction.recordIdentifier.setValueUsingString(record);
			transaction.nominatedAccountNumber.setValueUsingString(record);
			transaction.fileSequenceNumberClientProfileNumber.setValueUsingString(record);
			transaction.fileSequenceNumberDate.setValueUsingString(record);
			transaction.fileSequenceNumberSequenceNumber.setValueUsingString(record);
			transaction.paymentReferenceNumberSequentialNumber.setValueUsingString(record);
			transaction.destinationBranchCode.setValueUsingString(record);
			transaction.destinationAccountNumber.setValueUsingString(record);
			transaction.amount.setValueUsingString(record);
			transaction.actionDate.setValueUsingString(record);
			transaction.reference.setValueUsingString(record);
			transaction.destinationAccountHoldersName.setValueUsingString(record);
			transaction.transactionType.setValueUsingString(record);
			transaction.clientType.setValueUsingString(record);
			transaction.chargesAccountNumber.setValueUsingString(record);
			transaction.serviceType.setValueUsingString(record);

			// The two original payment reference fields follow the service type directly, at 179
			// and at 203 (179+24).
			transaction.originalPaymentReferenceNumberFileSequenceNumber.setValueUsingString(record);
			transaction.originalPaymentReferenceNumberSequentialNumber.setValueUsingString(record);
			// Status and reason come last, at 213 and 221; isACCEPTED, isREJECTED and
			// getRejectionReason read them.
			transaction.transactionStatus.setValueUsingString(record);
			transaction.reason.setValueUsingString(record);

		} catch (ParseException pe) {
			// The failure is logged here and rethrown with the ParseException as its cause.
			// ACKFile.parseFile does not catch IllegalArgumentException, so one bad body line
			// aborts the parse of the whole file.
			LOGGER.log(Level.SEVERE, pe.getMessage(), pe);
			throw new IllegalArgumentException(pe);
		}

		return transaction;
	}

	/**
	 * <p>{@inheritDoc}</p>
	 */
	@Override
	public String toString() {
		// Concatenates the fields in layout order with no separators, so the line's shape depends
		// on each field rendering at its own width; ACKFile.toString appends a line separator
		// after it.
		String string = this.recordIdentifier.toString() +
		 	this.nominatedAccountNumber.toString() +
			this.fileSequenceNumberClientProfileNumber.toString() +
			this.fileSequenceNumberDate.toString() +
			this.fileSequenceNumberSequenceNumber.toString() +
			this.paymentReferenceNumberSequentialNumber.toString() +
			this.destinationBranchCode.toString() +
			this.destinationAccountNumber.toString() +
			this.amount.toString() +
			this.actionDate.toString() +
			this.reference.toString() +
			this.destinationAccountHoldersName.toString() +
			this.transactionType.toString() +
			this.clientType.toString() +
			this.chargesAccountNumber.toString() +
			this.serviceType.toString() +
			this.originalPaymentReferenceNumberFileSequenceNumber.toString() +
			this.originalPaymentReferenceNumberSequentialNumber.toString() +
			this.transactionStatus.toString() +
			this.reason.toString();

		return string;
	}
}
