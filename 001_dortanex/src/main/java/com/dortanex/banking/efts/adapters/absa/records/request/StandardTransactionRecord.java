/*
 * Builds and parses one fixed-length standard transaction line of a transmission request. The line
 * is made of twenty-one column fields that run without gaps from column 1 to column 198. Each
 * field object knows its own start and width. One factory fills the fields from typed values, the
 * other cuts each field's slice out of a line and sets it back, and toString joins every field in
 * column order to give the line. The constructor is private, so records come only from the two
 * factories, and neither factory sets the three filler fields.
 */
package com.dortanex.banking.efts.adapters.absa.records.request;

import com.dortanex.banking.efts.adapters.absa.commons.RecordIdentifier;
import com.dortanex.banking.efts.adapters.absa.commons.RecordStatus;
import com.dortanex.banking.efts.adapters.absa.commons.TypeOfAccount;
import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.DateField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

import java.text.ParseException;
import java.util.Date;

/**
 * Fixed length standard transaction record of a transmission request.
 */
public final class StandardTransactionRecord {
	/**
	 * (3) Record identifier
	 */
	private NumericField recordIdentifier = NumericField.getInstance(1, 3, new Number[] { RecordIdentifier.PAAF });
	/**
	 * (1) “T” for new or changed records, “L” for purging an existing record
	 */
	private AlphaField dataSetStatus = AlphaField.getInstance(4, 1, RecordStatus.T.toString(),
			RecordStatus.L.toString());
	/**
	 * (2) “10”
	 */
	private NumericField bankServRecordIdentifier = NumericField.getInstance(5, 2, new Number[] { 10, 10 });
	/**
	 * (6)
	 */
	private NumericField userBranch = NumericField.getInstance(7, 6);
	/**
	 * (11) 11 digit account number
	 */
	private NumericField userNominatedAccount = NumericField.getInstance(13, 11);
	/**
	 * (4) BANKSERV assigned user code
	 */
	private AlphaField userCode = AlphaField.getInstance(24, 4);
	/**
	 * (6) Must be unique for each User Code
	 */
	private NumericField userSequenceNumber = NumericField.getInstance(28, 6);
	/**
	 * (6)
	 */
	private NumericField homingBranch = NumericField.getInstance(34, 6);
	/**
	 * (11) Max 11 digits
	 */
	private NumericField homingAccountNumber = NumericField.getInstance(40, 11);
	/**
	 * (1)
	 */
	private NumericField typeOfAccount = NumericField.getInstance(51, 1);
	/**
	 * (11)
	 */
	private NumericField amount = NumericField.getInstance(52, 11);
	/**
	 * (6) Format YYMMDD
	 */
	private DateField actionDate = DateField.getInstance(63, 6, "yyMMdd");
	/**
	 * (2)
	 */
	private NumericField entryClass = NumericField.getInstance(69, 2);
	/**
	 * (1)
	 */
	private NumericField taxCode = NumericField.getInstance(71, 1);
	/**
	 * (3)
	 */
	private AlphaField filler3 = AlphaField.getInstance(72, 3);
	/**
	 * (30)
	 */
	private AlphaField userReference = AlphaField.getInstance(75, 30);
	/**
	 * (30)
	 */
	private AlphaField homingAccountName = AlphaField.getInstance(105, 30);
	/**
	 * (20)
	 */
	private NumericField nonStandardHomingAccountNumber = NumericField.getInstance(135, 20);
	/**
	 * (16)
	 */
	private AlphaField filler16 = AlphaField.getInstance(155, 16);
	/**
	 * (2) Bank-Id
	 */
	private NumericField homingInstitution = NumericField.getInstance(171, 2);
	/**
	 * (26)
	 */
	private AlphaField filler26 = AlphaField.getInstance(173, 26);

	/**
	 * Private, use static method to instantiate immutable record.
	 */
	private StandardTransactionRecord() {
	}

	/**
	 * (3) Record identifier
	 */
	public String getRecordIdentifier() {
		// Each getter returns the field object's own rendering of its value, and toString builds
		// the line only from these getters, so any change to a field's output shows up both here
		// and in the line.
		return this.recordIdentifier.toString();
	}

	/**
	 * (1) “T” for new or changed records, “L” for purging an existing record
	 */
	public String getDataSetStatus() {
		return this.dataSetStatus.toString();
	}

	/**
	 * (2) “10”
	 */
	public String getBankServRecordIdentifier() {
		return this.bankServRecordIdentifier.toString();
	}

	/**
	 * (6)
	 */
	public String getUserBranch() {
		return this.userBranch.toString();
	}

	/**
	 * (11) 11 digit account number
	 */
	public String getUserNominatedAccount() {
		return this.userNominatedAccount.toString();
	}

	/**
	 * (4) BANKSERV assigned user code
	 */
	public String getUserCode() {
		return this.userCode.toString();
	}

	/**
	 * (6) Must be unique for each User Code
	 */
	public String getUserSequenceNumber() {
		return this.userSequenceNumber.toString();
	}

	/**
	 * (6)
	 */
	public String getHomingBranch() {
		return this.homingBranch.toString();
	}

	/**
	 * (11) Max 11 digits
	 */
	public String getHomingAccountNumber() {
		return this.homingAccountNumber.toString();
	}

	/**
	 * (1)
	 */
	public String getTypeOfAccount() {
		return this.typeOfAccount.toString();
	}

	/**
	 * (11)
	 */
	public String getAmount() {
		return this.amount.toString();
	}

	/**
	 * (6) Format YYMMDD
	 */
	public String getActionDate() {
		return this.actionDate.toString();
	}

	/**
	 * (2)
	 */
	public String getEntryClass() {
		return this.entryClass.toString();
	}

	/**
	 * (1)
	 */
	public String getTaxCode() {
		return this.taxCode.toString();
	}

	/**
	 * (3)
	 */
	public String getFiller3() {
		return this.filler3.toString();
	}

	/**
	 * (30)
	 */
	public String getUserReference() {
		return this.userReference.toString();
	}

	/**
	 * (30)
	 */
	public String getHomingAccountName() {
		return this.homingAccountName.toString();
	}

	/**
	 * (20)
	 */
	public String getNonStandardHomingAccountNumber() {
		return this.nonStandardHomingAccountNumber.toString();
	}

	/**
	 * (16)
	 */
	public String getFiller16() {
		return this.filler16.toString();
	}

	/**
	 * (2) Bank-Id
	 */
	public String getHomingInstitution() {
		return this.homingInstitution.toString();
	}

	/**
	 * (26)
	 */
	public String getFiller26() {
		return this.filler26.toString();
	}

	/**
	 * Fills every non-filler field from typed arguments in column order. The record identifier
	 * PAAF and the BankServ identifier 10 are fixed here rather than taken from the caller, so
	 * those two columns never vary between records built this way.
	 */
	public static StandardTransactionRecord getInstance(RecordStatus dataSetStatus, int userBranch,
			long userNominatedAccount, String userCode, int userSequenceNumber, int homingBranch,
			long homingAccountNumber, TypeOfAccount typeOfAccount, double amount, Date actionDate, int entryClass,
			int taxCode, String userReference, String homingAccountName, long nonStandardHomingAccountNumber,
			int homingInstitution) {
		StandardTransactionRecord record = new StandardTransactionRecord();
		record.recordIdentifier.setNumber(RecordIdentifier.PAAF);
		// The status column receives the enum constant's name, so it is the constant name, not any
		// other string form, that must fit the one-column field.
		record.dataSetStatus.setAlpha(dataSetStatus.name());
		record.bankServRecordIdentifier.setNumber(10);
		record.userBranch.setNumber(userBranch);
		// Account numbers are taken as long because eleven digits, for example 12345678901, can
		// exceed int's maximum of 2147483647.
		record.userNominatedAccount.setNumber(userNominatedAccount);
		record.userCode.setAlpha(userCode);
		record.userSequenceNumber.setNumber(userSequenceNumber);
		record.homingBranch.setNumber(homingBranch);
		record.homingAccountNumber.setNumber(homingAccountNumber);
		// The account type becomes a digit by enum position plus one: the first constant gives 1
		// and the third gives 3, so reordering the constants changes what is written.
		record.typeOfAccount.setNumber(typeOfAccount.ordinal() + 1);
		// The amount arrives as a double; how it is scaled or rounded into the eleven digits is
		// left to the numeric field.
		record.amount.setNumber(amount);
		record.actionDate.setDate(actionDate);
		record.entryClass.setNumber(entryClass);
		record.taxCode.setNumber(taxCode);
		record.userReference.setAlpha(userReference);
		record.homingAccountName.setAlpha(homingAccountName);
		record.nonStandardHomingAccountNumber.setNumber(nonStandardHomingAccountNumber);
		record.homingInstitution.setNumber(homingInstitution);
		return record;
	}

	@Override
	public String toString() {
		// Concatenates the fields in ascending column order, matching their declared start
		// positions, so moving any term would shift every later field out of its columns.
		String toString = getRecordIdentifier() + getDataSetStatus() + getBankServRecordIdentifier() + getUserBranch()
				+ getUserNominatedAccount() + getUserCode() + getUserSequenceNumber() + getHomingBranch()
				+ getHomingAccountNumber() + getTypeOfAccount() + getAmount() + getActionDate() + getEntryClass()
				+ getTaxCode() + getFiller3() + getUserReference() + getHomingAccountName()
				+ getNonStandardHomingAccountNumber() + getFiller16() + getHomingInstitution() + getFiller26();

		return toString;
	}

	/**
	 * Rebuilds a record from a line: each field cuts its own slice by its declared position and
	 * width, and the slice is converted back to a number, date or text before being set. The
	 * record identifier is taken from the line rather than fixed, and the three fillers are not
	 * read.
	 */
	public static StandardTransactionRecord getInstance(String string) throws ParseException {
		StandardTransactionRecord record = new StandardTransactionRecord();
		// Integer.valueOf and Long.valueOf accept only an optional sign and digits, so a slice
		// with spaces or letters throws NumberFormatException and no record is returned.
		record.recordIdentifier.setNumber(Integer.valueOf(record.recordIdentifier.substring(string)));
		record.dataSetStatus.setAlpha(record.dataSetStatus.substring(string));
		record.bankServRecordIdentifier.setNumber(Integer.valueOf(record.bankServRecordIdentifier.substring(string)));
		record.userBranch.setNumber(Integer.valueOf(record.userBranch.substring(string)));
		record.userNominatedAccount.setNumber(Long.valueOf(record.userNominatedAccount.substring(string)));
		record.userCode.setAlpha(record.userCode.substring(string));
		record.userSequenceNumber.setNumber(Integer.valueOf(record.userSequenceNumber.substring(string)));
		record.homingBranch.setNumber(Integer.valueOf(record.homingBranch.substring(string)));
		record.homingAccountNumber.setNumber(Long.valueOf(record.homingAccountNumber.substring(string)));
		record.typeOfAccount.setNumber(Integer.valueOf(record.typeOfAccount.substring(string)));
		// The amount slice is read with Double.valueOf, so eleven digits such as 00000012345
		// become 12345.0 before being set back.
		record.amount.setNumber(Double.valueOf(record.amount.substring(string)));
		// The action date is handed over as its six-character yyMMdd text rather than converted
		// here.
		record.actionDate.setDateString(record.actionDate.substring(string));
		record.entryClass.setNumber(Integer.valueOf(record.entryClass.substring(string)));
		record.taxCode.setNumber(Integer.valueOf(record.taxCode.substring(string)));
		record.userReference.setAlpha(record.userReference.substring(string));
		record.homingAccountName.setAlpha(record.homingAccountName.substring(string));
		// Twenty columns can hold values beyond Long's maximum of 9223372036854775807, which has
		// nineteen digits; a larger slice makes Long.valueOf throw NumberFormatException.
		record.nonStandardHomingAccountNumber
				.setNumber(Long.valueOf(record.nonStandardHomingAccountNumber.substring(string)));
		record.homingInstitution.setNumber(Integer.valueOf(record.homingInstitution.substring(string)));
		return record;
	}
}
