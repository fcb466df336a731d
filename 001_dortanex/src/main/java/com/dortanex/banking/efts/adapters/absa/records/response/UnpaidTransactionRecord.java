/*
 * Maps one 198-position unpaid transaction line from a bank response onto typed fixed-length
 * fields and maps it back again. Each field knows its own start position and width. A record can
 * be built in two ways: from typed values, or by cutting a line of text into slices and converting
 * each slice. toString joins the fields' formatted text in position order, so a parsed record can
 * be written out as a line again. Both factory methods start from the private constructor, which
 * must create every field before any value is set.
 */
package com.dortanex.banking.efts.adapters.absa.records.response;

import com.dortanex.banking.efts.adapters.absa.commons.RecordIdentifier;
import com.dortanex.banking.efts.adapters.absa.commons.RecordStatus;
import com.dortanex.banking.efts.adapters.absa.commons.TypeOfAccount;
import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.DateField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

import java.text.ParseException;
import java.util.Date;

public final class UnpaidTransactionRecord {

	/**
	 * 1. Record Identifier [1 - 3] Required
	 * <p>
	 * Num(3)
	 */
	private NumericField recordIdentifier = null;

	/**
	 * 2. Data Set Status [4 - 4] Required
	 * <p>
	 * Alpha(1)
	 */
	private AlphaField dataSetStatus = null;

	/**
	 * 3. BankServ Record Identifier [5 - 6] Required
	 * <p>
	 * Num(2)
	 */
	private NumericField bankServRecordIdentifier = null;

	/**
	 * 4. User Branch [7 - 12] Required
	 * <P>
	 * Num(6)
	 */
	private NumericField userBranch = null;

	/**
	 * 5. User Nominated Account [13 - 23] Required
	 * <P>
	 * Num(11)
	 */
	private NumericField userNominatedAccount = null;

	/**
	 * 6. User Code [24 - 27] Required
	 * <P>
	 * Alpha-numeric(4)
	 */
	private AlphaField userCode = null;

	/**
	 * 7. User Sequence Number [28 - 33] Required
	 * <P>
	 * Num(6)
	 */
	private NumericField userSequenceNumber = null;

	/**
	 * 8. Homing Branch [34 - 39] Required
	 * <P>
	 * Num(6)
	 */
	private NumericField homingBranch = null;

	/**
	 * 9. Homing Account Number [40 - 50] Required
	 * <P>
	 * Num(11)
	 */
	private NumericField homingAccountNumber = null;

	/**
	 * 10. Type of Account [51 - 51] Required
	 * <P>
	 * Num(1)
	 */
	private NumericField typeOfAccount = null;

	/**
	 * Amount [52 - 62] Required
	 * <P>
	 * Num(11)
	 */
	private NumericField amount = null;

	/**
	 * Action Date [63 - 68] Required
	 * <P>
	 * Num(6)
	 */
	private DateField actionDate = null;

	/**
	 * Entry Class [69 - 70] Required
	 * <P>
	 * Num(2)
	 */
	private NumericField entryClass = null;

	/**
	 * Tax Code [71 - 71] Required
	 * <P>
	 * Num(1)
	 */
	private NumericField taxCode = null;

	/**
	 * Filler3 [72 - 74] Required
	 * <P>
	 * Alpha-numeric(3)
	 */
	private AlphaField filler3 = null;

	/**
	 * User Reference [75 - 104] Required
	 * <P>
	 * Alpha-numeric(30)
	 */
	private AlphaField userReference = null;

	/**
	 * Homing Account Name [105 - 134] Required
	 * <P>
	 * Alpha-numeric(30)
	 */
	private AlphaField homingAccountName = null;

	/**
	 * Non-Standard Homing Account Number or Non-ABSA customer [135 - 154] Required
	 * <P>
	 * Num(20)
	 */
	private NumericField nonStandardHomingAccountNumber = null;

	/**
	 * Filler16 [155 - 170] Required
	 * <P>
	 * Alpha-numeric(16)
	 */
	private AlphaField filler16 = null;

	/**
	 * Homing Institution [171 - 172] Required
	 * <P>
	 * Num(2)
	 */
	private NumericField homingInstitution = null;

	/**
	 * Filler26 [173 - 198] Required
	 * <P>
	 * Alpha-numeric(26)
	 */
	private AlphaField filler26 = null;

	/**
	 * Every field is created here with the start position and width given in its Javadoc; for
	 * example amount is (52, 11), covering positions 52 to 62. Three fields also pass extra
	 * arguments to their factory. Because both getInstance methods call this constructor, no field
	 * is null when a setter or getter runs.
	 */
	private UnpaidTransactionRecord() {

		this.recordIdentifier = NumericField.getInstance(1, 3, RecordIdentifier.PAAF);
		this.dataSetStatus = AlphaField.getInstance(4, 1, RecordStatus.T.toString(), RecordStatus.L.toString());
		this.bankServRecordIdentifier = NumericField.getInstance(5, 2, 10, 10);
		this.userBranch = NumericField.getInstance(7, 6);
		this.userNominatedAccount = NumericField.getInstance(13, 11);
		this.userCode = AlphaField.getInstance(24, 4);
		this.userSequenceNumber = NumericField.getInstance(28, 6);
		this.homingBranch = NumericField.getInstance(34, 6);
		this.homingAccountNumber = NumericField.getInstance(40, 11);
		this.typeOfAccount = NumericField.getInstance(51, 1);
		this.amount = NumericField.getInstance(52, 11);
		this.actionDate = DateField.getInstance(63, 6, "yyMMdd");
		this.entryClass = NumericField.getInstance(69, 2);
		this.taxCode = NumericField.getInstance(71, 1);
		this.filler3 = AlphaField.getInstance(72, 3);
		this.userReference = AlphaField.getInstance(75, 30);
		this.homingAccountName = AlphaField.getInstance(105, 30);
		this.nonStandardHomingAccountNumber = NumericField.getInstance(135, 20);
		this.filler16 = AlphaField.getInstance(155, 16);
		this.homingInstitution = NumericField.getInstance(171, 2);
		this.filler26 = AlphaField.getInstance(173, 26);

	}

	/**
	 * Each getter returns the field's formatted text, not a typed value. toString is built from
	 * these getters.
	 */
	public String getRecordIdentifier() {
		return this.recordIdentifier.toString();
	}

	public String getDataSetStatus() {
		return this.dataSetStatus.toString();
	}

	public String getBankServRecordIdentifier() {
		return this.bankServRecordIdentifier.toString();
	}

	public String getUserBranch() {
		return this.userBranch.toString();
	}

	public String getUserNominatedAccount() {
		return this.userNominatedAccount.toString();
	}

	public String getUserCode() {
		return this.userCode.toString();
	}

	public String getUserSequenceNumber() {
		return this.userSequenceNumber.toString();
	}

	public String getHomingBranch() {
		return this.homingBranch.toString();
	}

	public String getHomingAccountNumber() {
		return this.homingAccountNumber.toString();
	}

	public String getTypeOfAccount() {
		return this.typeOfAccount.toString();
	}

	public String getAmount() {
		return this.amount.toString();
	}

	public String getActionDate() {
		return this.actionDate.toString();
	}

	public String getEntryClass() {
		return this.entryClass.toString();
	}

	public String getTaxCode() {
		return this.taxCode.toString();
	}

	public String getFiller3() {
		return this.filler3.toString();
	}

	public String getUserReference() {
		return this.userReference.toString();
	}

	public String getHomingAccountName() {
		return this.homingAccountName.toString();
	}

	public String getNonStandardHomingAccountNumber() {
		return this.nonStandardHomingAccountNumber.toString();
	}

	public String getFiller16() {
		return this.filler16.toString();
	}

	public String getHomingInstitution() {
		return this.homingInstitution.toString();
	}

	public String getFiller26() {
		return this.filler26.toString();
	}

	/**
	 * Fills the record from typed values. The three filler fields get no value here, so they keep
	 * whatever the constructor gave them.
	 */
	public static UnpaidTransactionRecord getInstance(final RecordStatus dataSetStatus, final int userBranch,
			final long userNominatedAccount, final String userCode, final int userSequenceNumber,
			final int homingBranch, final long homingAccountNumber, final TypeOfAccount typeOfAccount,
			final double amount, final Date actionDate, final int entryClass, final int taxCode,
			final String userReference, final String homingAccountName, final long nonStandardHomingAccountNumber,
			final int homingInstitution) {

		UnpaidTransactionRecord record = new UnpaidTransactionRecord();

		// The record identifier and the BankServ record identifier (10) are fixed and do not come
		// from the caller.
		record.recordIdentifier.setNumber(RecordIdentifier.PAAF);
		record.dataSetStatus.setAlpha(dataSetStatus.name());
		record.bankServRecordIdentifier.setNumber(10);
		record.userBranch.setNumber(userBranch);
		record.userNominatedAccount.setNumber(userNominatedAccount);
		record.userCode.setAlpha(userCode);
		record.userSequenceNumber.setNumber(userSequenceNumber);
		record.homingBranch.setNumber(homingBranch);
		record.homingAccountNumber.setNumber(homingAccountNumber);
		// Account types are written as the enum's position plus one, so the first TypeOfAccount
		// constant gives 1 and the third gives 3. Reordering the enum constants would change the
		// digit that is written.
		record.typeOfAccount.setNumber(typeOfAccount.ordinal() + 1);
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
		// The fields are joined in the same order as their Javadoc ranges, which run from 1 to 198
		// without gaps. A field added or moved must keep this order in step with the positions it
		// was created with.
		String toString = getRecordIdentifier() +

				getDataSetStatus() +

				getBankServRecordIdentifier() +

				getUserBranch() +

				getUserNominatedAccount() +

				getUserCode() +

				getUserSequenceNumber() +

				getHomingBranch() +

				getHomingAccountNumber() +

				getTypeOfAccount() +

				getAmount() +

				getActionDate() +

				getEntryClass() +

				getTaxCode() +

				getFiller3() +

				getUserReference() +

				getHomingAccountName() +

				getNonStandardHomingAccountNumber() +

				getFiller16() +

				getHomingInstitution() +

				getFiller26();

		return toString;
	}

	/**
	 * Parses a line by letting each field cut its own slice of the text with substring and then
	 * converting that slice. Integer, Long and Double conversions throw the unchecked
	 * NumberFormatException on slices that are not numbers, such as blanks. The declared
	 * ParseException can only come from the field methods, since those conversions never throw it.
	 */
	public static UnpaidTransactionRecord getInstance(final String line) throws ParseException {

		UnpaidTransactionRecord record = new UnpaidTransactionRecord();

		record.recordIdentifier.setNumber(Integer.valueOf(record.recordIdentifier.substring(line)));
		record.dataSetStatus.setAlpha(record.dataSetStatus.substring(line));
		record.bankServRecordIdentifier.setNumber(Integer.valueOf(record.bankServRecordIdentifier.substring(line)));
		record.userBranch.setNumber(Integer.valueOf(record.userBranch.substring(line)));
		record.userNominatedAccount.setNumber(Long.valueOf(record.userNominatedAccount.substring(line)));
		record.userCode.setAlpha(record.userCode.substring(line));
		record.userSequenceNumber.setNumber(Integer.valueOf(record.userSequenceNumber.substring(line)));
		record.homingBranch.setNumber(Integer.valueOf(record.homingBranch.substring(line)));
		record.homingAccountNumber.setNumber(Long.valueOf(record.homingAccountNumber.substring(line)));
		// The digit is kept exactly as read and is not turned back into a TypeOfAccount. A "1" in
		// the line therefore stays 1, which is the value the other factory writes for the first
		// enum constant.
		record.typeOfAccount.setNumber(Integer.valueOf(record.typeOfAccount.substring(line)));
		// The amount slice is read as a double, so "00000012345" becomes 12345.0. How it is
		// formatted again is left to NumericField.
		record.amount.setNumber(Double.valueOf(record.amount.substring(line)));
		record.actionDate.setDateString(record.actionDate.substring(line));
		record.entryClass.setNumber(Integer.valueOf(record.entryClass.substring(line)));
		record.taxCode.setNumber(Integer.valueOf(record.taxCode.substring(line)));
		record.userReference.setAlpha(record.userReference.substring(line));
		record.homingAccountName.setAlpha(record.homingAccountName.substring(line));
		record.nonStandardHomingAccountNumber.setNumber(Long.valueOf(record.nonStandardHomingAccountNumber.substring(line)));
		// Filler positions 72–74, 155–170 and 173–198 are never read from the line. A parsed
		// record writes the constructor's filler values, not the original text.
		record.homingInstitution.setNumber(Integer.valueOf(record.homingInstitution.substring(line)));

		return record;
	}

}
