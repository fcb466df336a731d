package com.dortanex.banking.efts.adapters.absa.records.request;

import com.dortanex.banking.efts.adapters.absa.commons.RecordIdentifier;
import com.dortanex.banking.efts.adapters.absa.commons.RecordStatus;
import com.dortanex.banking.efts.adapters.absa.commons.TypeOfService;
import com.dortanex.banking.efts.adapters.absa.commons.YesNo;
import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.DateField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

import java.text.ParseException;
import java.util.Date;

/**
 * Fixed length user header record of a transmission request. It is 198 characters, running from
 * position 1 to the end of the 142 character filler. Its fields are private and have no setters,
 * so content is set only by the two getInstance methods.
 */
public class UserHeaderRecord {
	/**
	 * (3) User Header Record identifier
	 */
	private NumericField recordIdentifier = NumericField.getInstance(1, 3,
			new Number[] { RecordIdentifier.EFT, RecordIdentifier.PAAF });
	/**
	 * (1) “T” for new or replacement User Header Records: “L” for purging
	 */
	private AlphaField dataSetStatus = AlphaField.getInstance(4, 1, RecordStatus.T.toString(),
			RecordStatus.L.toString());
	/**
	 * (2) “04” - User Header Record
	 */
	private NumericField bankServRecordIdentifier = NumericField.getInstance(5, 2, new Number[] { 4 });
	/**
	 * (4) Sender’s Bankserv assigned user code
	 */
	private AlphaField bankServUserCode = AlphaField.getInstance(7, 4);
	/**
	 * (6) Date File first created. Format YYMMDD
	 */
	private DateField bankServCreationDate = DateField.getInstance(11, 6, "yyMMdd");
	/**
	 * (6) Date File must be purged if status is “T”. Format YYMMDD
	 */
	private DateField bankServPurgeDate = DateField.getInstance(17, 6, "yyMMdd");
	/**
	 * (6) Date of first contra record. Format YYMMDD
	 */
	private DateField firstActionDate = DateField.getInstance(23, 6, "yyMMdd");
	/**
	 * (6) Date of last contra record. Format YYMMDD
	 */
	private DateField lastActionDate = DateField.getInstance(29, 6, "yyMMdd");
	/**
	 * (6) First item sequence number
	 */
	private NumericField firstSequenceNumber = NumericField.getInstance(35, 6);
	/**
	 * (4) The verification number is a mandatory field. It can be arbitrarily
	 * selected by the User.
	 */
	private NumericField userGenerationNumber = NumericField.getInstance(41, 4);
	/**
	 * (10) Enter type of service here
	 */
	private AlphaField typeOfService = AlphaField.getInstance(45, 10, TypeOfService.CORP_SDV, TypeOfService.SDV,
			TypeOfService.ONE_DAY, TypeOfService.TWO_DAY, TypeOfService.INTERNAL,
			TypeOfService.PAY_AGAINST_AVAILABLE_BALANCE);
	/**
	 * (1)Enter “Y”es or “N”o
	 */
	private AlphaField acceptedReport = AlphaField.getInstance(55, 1, YesNo.Y.name(), YesNo.N.name());
	/**
	 * (1) Enter “Y”es or “N”o
	 */
	private AlphaField accountTypeCorrect = AlphaField.getInstance(56, 1, YesNo.Y.name(), YesNo.N.name());
	/**
	 * (142)
	 */
	private AlphaField filler142 = AlphaField.getInstance(57, 142);

	/**
	 * Private, use static method to instantiate immutable record.
	 */
	private UserHeaderRecord() {
	}

	@Override
	public String toString() {
		// Fields are joined in the order of their start positions. The four six character dates
		// sit back to back at positions 11, 17, 23 and 29, so a change in this order swaps dates
		// without any error.
		return this.recordIdentifier.toString() + this.dataSetStatus.toString() + this.bankServRecordIdentifier.toString()
				+ this.bankServUserCode.toString() + this.bankServCreationDate.toString()
				+ this.bankServPurgeDate.toString() + this.firstActionDate.toString()
				+ this.lastActionDate.toString() + this.firstSequenceNumber.toString()
				+ this.userGenerationNumber.toString() + this.typeOfService.toString()
				+ this.acceptedReport.toString() + this.accountTypeCorrect.toString()
				+ this.filler142.toString();
	}

	/**
	 * (3) User Header Record identifier
	 */
	public String getRecordIdentifier() {
		return this.recordIdentifier.toString();
	}

	/**
	 * (1) “T” for new or replacement User Header Records: “L” for purging
	 */
	public String getDataSetStatus() {
		return this.dataSetStatus.toString();
	}

	/**
	 * (2) “04” - User Header Record
	 */
	public String getBankServRecordIdentifier() {
		return this.bankServRecordIdentifier.toString();
	}

	/**
	 * (4) Sender’s Bankserv assigned user code
	 */
	public String getBankServUserCode() {
		return this.bankServUserCode.toString();
	}

	/**
	 * (6) Date File first created. Format YYMMDD
	 */
	public String getBankServCreationDate() {
		return this.bankServCreationDate.toString();
	}

	/**
	 * (6) Date File must be purged if status is “T”. Format YYMMDD
	 */
	public String getBankServPurgeDate() {
		return this.bankServPurgeDate.toString();
	}

	/**
	 * (6) Date of first contra record. Format YYMMDD
	 */
	public String getFirstActionDate() {
		return this.firstActionDate.toString();
	}

	/**
	 * (6) Date of last contra record. Format YYMMDD
	 */
	public String getLastActionDate() {
		return this.lastActionDate.toString();
	}

	/**
	 * (6) First item sequence number
	 */
	public String getFirstSequenceNumber() {
		return this.firstSequenceNumber.toString();
	}

	/**
	 * (4) The verification number is a mandatory field. It can be arbitrarily
	 * selected by the User.
	 */
	public String getUserGenerationNumber() {
		return this.userGenerationNumber.toString();
	}

	/**
	 * (10) Enter type of service here
	 */
	public String getTypeOfService() {
		return this.typeOfService.toString();
	}

	/**
	 * (1)Enter “Y”es or “N”o
	 */
	public String getAcceptedReport() {
		return this.acceptedReport.toString();
	}

	/**
	 * (1) Enter “Y”es or “N”o
	 */
	public String getAccountTypeCorrect() {
		return this.accountTypeCorrect.toString();
	}

	/**
	 * (142)
	 */
	public String getFiller142() {
		return this.filler142.toString();
	}

	/**
	 * Builds a header for writing. The record identifier is always written as PAAF, although the
	 * field also lists EFT. The BankServ identifier is always 4, shown as "04" in the field
	 * comment. The type of service is passed as plain text and is expected to equal one of the
	 * TypeOfService values the field is declared with. The two Y/N flags come from the YesNo
	 * constant names.
	 */
	public static UserHeaderRecord getInstance(RecordStatus dataSetStatus, String bankServUserCode,
			Date bankServCreationDate, Date bankServPurgeDate, Date firstActionDate, Date lastActionDate,
			int firstSequenceNumber, long userGenerationNumber, String typeOfService, YesNo acceptedReport,
			YesNo accountTypeCorrect) {
		UserHeaderRecord record = new UserHeaderRecord();
		record.recordIdentifier.setNumber(RecordIdentifier.PAAF);
		record.dataSetStatus.setAlpha(dataSetStatus.name());
		record.bankServRecordIdentifier.setNumber(4);
		record.bankServUserCode.setAlpha(bankServUserCode);
		record.bankServCreationDate.setDate(bankServCreationDate);
		record.bankServPurgeDate.setDate(bankServPurgeDate);
		record.firstActionDate.setDate(firstActionDate);
		record.lastActionDate.setDate(lastActionDate);
		record.firstSequenceNumber.setNumber(firstSequenceNumber);
		record.userGenerationNumber.setNumber(userGenerationNumber);
		record.typeOfService.setAlpha(typeOfService);
		record.acceptedReport.setAlpha(acceptedReport.name());
		record.accountTypeCorrect.setAlpha(accountTypeCorrect.name());
		return record;
	}

	/**
	 * Reads a header line back field by field; the filler is not read. Numeric columns holding
	 * spaces or other non-digit text throw NumberFormatException. The generation number is read
	 * with Integer.valueOf, although the building factory takes a long. Its four digits, at most
	 * 9999, fit in an int.
	 */
	public static UserHeaderRecord getInstance(String string) throws ParseException {
		UserHeaderRecord record = new UserHeaderRecord();
		record.recordIdentifier.setNumber(Integer.valueOf(record.recordIdentifier.substring(string)));
		record.dataSetStatus.setAlpha(record.dataSetStatus.substring(string));
		record.bankServRecordIdentifier.setNumber(Integer.valueOf(record.bankServRecordIdentifier.substring(string)));
		record.bankServUserCode.setAlpha(record.bankServUserCode.substring(string));
		record.bankServCreationDate.setDateString(record.bankServCreationDate.substring(string));
		record.bankServPurgeDate.setDateString(record.bankServPurgeDate.substring(string));
		record.firstActionDate.setDateString(record.firstActionDate.substring(string));
		record.lastActionDate.setDateString(record.lastActionDate.substring(string));
		record.firstSequenceNumber.setNumber(Integer.valueOf(record.firstSequenceNumber.substring(string)));
		record.userGenerationNumber.setNumber(Integer.valueOf(record.userGenerationNumber.substring(string)));
		record.typeOfService.setAlpha(record.typeOfService.substring(string));
		record.acceptedReport.setAlpha(record.acceptedReport.substring(string));
		record.accountTypeCorrect.setAlpha(record.accountTypeCorrect.substring(string));
		return record;
	}
}
