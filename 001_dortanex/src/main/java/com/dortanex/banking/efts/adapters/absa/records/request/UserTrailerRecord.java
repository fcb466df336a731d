/*
 * Builds and parses the fixed-length user trailer line, which carries sequence numbers, action
 * dates, record counts, value totals and a hash total. The line is laid out in fifteen fields from
 * column 1 to column 198. One factory fills the fields from values the caller has already
 * computed, the other cuts each field's slice from a line, and toString joins the fields in column
 * order. Nothing here derives the counts or totals from transactions, so keeping them consistent
 * with the written lines is up to the caller.
 */
package com.dortanex.banking.efts.adapters.absa.records.request;

import com.dortanex.banking.efts.adapters.absa.commons.RecordIdentifier;
import com.dortanex.banking.efts.adapters.absa.commons.RecordStatus;
import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.DateField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

import java.text.ParseException;
import java.util.Date;

public final class UserTrailerRecord {
	/**
	 * (3) User Trailer Record identifier
	 */
	private final NumericField recordIdentifier = NumericField.getInstance(1, 3,
			new Number[] { RecordIdentifier.EFT, RecordIdentifier.PAAF });
	/**
	 * (1) “T” for new or replacement records: “L” for purging
	 */
	private final AlphaField dataSetStatus = AlphaField.getInstance(4, 1, RecordStatus.L.name(),
			RecordStatus.T.name());
	/**
	 * (2) “92” - User Trailer Record
	 */
	private final NumericField bankServRecordIdentifier = NumericField.getInstance(5, 2, new Number[] { 92 });
	/**
	 * (4) Sender’s Bankserv assigned user code
	 */
	private final AlphaField userCode = AlphaField.getInstance(7, 4);
	/**
	 * (6) First item sequence number
	 */
	private final NumericField firstSequenceNumber = NumericField.getInstance(11, 6);
	/**
	 * (6) Last item sequence number
	 */
	private final NumericField lastSequenceNumber = NumericField.getInstance(17, 6);
	/**
	 * (6) Date of First Contra or Debit or Credit Record. Format YYMMDD
	 */
	private final DateField firstActionDate = DateField.getInstance(23, 6, "yyMMdd");
	/**
	 * (6) Date of Last Contra or Debit or Credit Record. Format YYMMDD
	 */
	private final DateField lastActionDate = DateField.getInstance(29, 6, "yyMMdd");
	/**
	 * (6) Number of Debit Records
	 */
	private final NumericField noDebitRecords = NumericField.getInstance(35, 6);
	/**
	 * (6) Number of Credit Records
	 */
	private final NumericField noCreditRecords = NumericField.getInstance(41, 6);
	/**
	 * (6) Number of Contra Records
	 */
	private final NumericField noContraRecords = NumericField.getInstance(47, 6);
	/**
	 * (12) Total Debit Value
	 */
	private final NumericField totalDebitValue = NumericField.getInstance(53, 12);
	/**
	 * (12) Total Credit Value
	 */
	private final NumericField totalCreditValue = NumericField.getInstance(65, 12);
	/**
	 * (12) Hash total of homing account numbers; without decimal point
	 */
	private final NumericField hashTotalOfHomingAccountNumbers = NumericField.getInstance(77, 12);
	/**
	 * (110)
	 */
	private final AlphaField filler110 = AlphaField.getInstance(89, 110);

	/**
	 * @return the recordIdentifier
	 */
	public String getRecordIdentifier() {
		// The getters return each field's rendered text rather than the numbers or dates passed to
		// the factory; this is the same text toString joins.
		return recordIdentifier.toString();
	}

	/**
	 * @return the dataSetStatus
	 */
	public String getDataSetStatus() {
		return dataSetStatus.toString();
	}

	/**
	 * @return the bankServRecordIdentifier
	 */
	public String getBankServRecordIdentifier() {
		return bankServRecordIdentifier.toString();
	}

	/**
	 * @return the userCode
	 */
	public String getUserCode() {
		return userCode.toString();
	}

	/**
	 * @return the firstSequenceNumber
	 */
	public String getFirstSequenceNumber() {
		return firstSequenceNumber.toString();
	}

	/**
	 * @return the lastSequenceNumber
	 */
	public String getLastSequenceNumber() {
		return lastSequenceNumber.toString();
	}

	/**
	 * @return the firstActionDate
	 */
	public String getFirstActionDate() {
		return firstActionDate.toString();
	}

	/**
	 * @return the lastActionDate
	 */
	public String getLastActionDate() {
		return lastActionDate.toString();
	}

	/**
	 * @return the noDebitRecords
	 */
	public String getNoDebitRecords() {
		return noDebitRecords.toString();
	}

	/**
	 * @return the noCreditRecords
	 */
	public String getNoCreditRecords() {
		return noCreditRecords.toString();
	}

	/**
	 * @return the noContraRecords
	 */
	public String getNoContraRecords() {
		return noContraRecords.toString();
	}

	/**
	 * @return the totalDebitValue
	 */
	public String getTotalDebitValue() {
		return totalDebitValue.toString();
	}

	/**
	 * @return the totalCreditValue
	 */
	public String getTotalCreditValue() {
		return totalCreditValue.toString();
	}

	/**
	 * @return the hashTotalOfHomingAccountNumbers
	 */
	public String getHashTotalOfHomingAccountNumbers() {
		return hashTotalOfHomingAccountNumbers.toString();
	}

	/**
	 * @return the filler110
	 */
	public String getFiller110() {
		return filler110.toString();
	}

	/**
	 * Private, so trailers come only from the two getInstance factories, which are the only code
	 * in this class that sets the fields.
	 */
	private UserTrailerRecord() {
	}
	
	/**
	 * Writes caller-supplied values into each non-filler field. The record identifier PAAF and the
	 * BankServ identifier 92 are fixed here, and the status column gets the enum constant's name.
	 */
	public static UserTrailerRecord getInstance(RecordStatus dataSetStatus, String userCode, int firstSequenceNumber,
			int lastSequenceNumber, Date firstActionDate, Date lastActionDate, int noDebitRecords, int noCreditRecords,
			int noContraRecords, Number totalDebitValue, Number totalCreditValue, Number hashTotalOfHomingAccountNumbers) {
		UserTrailerRecord record = new UserTrailerRecord();
		record.recordIdentifier.setNumber(RecordIdentifier.PAAF);
		record.dataSetStatus.setAlpha(dataSetStatus.name());
		record.bankServRecordIdentifier.setNumber(92);
		record.userCode.setAlpha(userCode);
		record.firstSequenceNumber.setNumber(firstSequenceNumber);
		record.lastSequenceNumber.setNumber(lastSequenceNumber);
		record.firstActionDate.setDate(firstActionDate);
		record.lastActionDate.setDate(lastActionDate);
		// The three record counts are stored as given; nothing here checks them against the number
		// of transaction lines or against the first and last sequence numbers.
		record.noDebitRecords.setNumber(noDebitRecords);
		record.noCreditRecords.setNumber(noCreditRecords);
		record.noContraRecords.setNumber(noContraRecords);
		// Totals and the hash total are typed as Number, so a caller may pass Integer, Long or
		// Double; how each is rendered into twelve columns is decided by the numeric field.
		record.totalDebitValue.setNumber(totalDebitValue);
		record.totalCreditValue.setNumber(totalCreditValue);
		record.hashTotalOfHomingAccountNumbers.setNumber(hashTotalOfHomingAccountNumbers);
		return record;
	}

	@Override
	public String toString() {
		// Joins the fields in ascending column order, from the identifier at column 1 to the
		// filler ending at column 198; reordering the terms would move every later field out of
		// place.
		String toString = recordIdentifier.toString() + dataSetStatus.toString()
				+ bankServRecordIdentifier.toString() + userCode.toString() + firstSequenceNumber.toString()
				+ lastSequenceNumber.toString() + firstActionDate.toString() + lastActionDate.toString()
				+ noDebitRecords.toString() + noCreditRecords.toString() + noContraRecords.toString()
				+ totalDebitValue.toString() + totalCreditValue.toString()
				+ hashTotalOfHomingAccountNumbers.toString() + filler110.toString();
		return toString;
	}

	/**
	 * Parses a trailer line by cutting each field's slice at its declared position and converting
	 * it back. The identifier, status and codes come from the line itself rather than being fixed,
	 * and the filler is not read.
	 */
	public static UserTrailerRecord getInstance(String string) throws ParseException {
		UserTrailerRecord record = new UserTrailerRecord();
		// A slice with anything but an optional sign and digits makes Integer.valueOf or
		// Long.valueOf throw NumberFormatException, so a line with a blank count or total yields
		// no record.
		record.recordIdentifier.setNumber(Integer.valueOf(record.recordIdentifier.substring(string)));
		record.dataSetStatus.setAlpha(record.dataSetStatus.substring(string));
		record.bankServRecordIdentifier
				.setNumber(Integer.valueOf(record.bankServRecordIdentifier.substring(string)));
		record.userCode.setAlpha(record.userCode.substring(string));
		record.firstSequenceNumber.setNumber(Integer.valueOf(record.firstSequenceNumber.substring(string)));
		record.lastSequenceNumber.setNumber(Integer.valueOf(record.lastSequenceNumber.substring(string)));
		// Action dates are set from their yyMMdd text without conversion here.
		record.firstActionDate.setDateString(record.firstActionDate.substring(string));
		record.lastActionDate.setDateString(record.lastActionDate.substring(string));
		record.noDebitRecords.setNumber(Integer.valueOf(record.noDebitRecords.substring(string)));
		record.noCreditRecords.setNumber(Integer.valueOf(record.noCreditRecords.substring(string)));
		record.noContraRecords.setNumber(Integer.valueOf(record.noContraRecords.substring(string)));
		// Twelve-digit totals are read as Long because values like 999999999999 exceed int's
		// maximum of 2147483647, while any twelve-digit value fits in a long.
		record.totalDebitValue.setNumber(Long.valueOf(record.totalDebitValue.substring(string)));
		record.totalCreditValue.setNumber(Long.valueOf(record.totalCreditValue.substring(string)));
		record.hashTotalOfHomingAccountNumbers
				.setNumber(Long.valueOf(record.hashTotalOfHomingAccountNumbers.substring(string)));
		return record;
	}
}
