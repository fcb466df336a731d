package com.dortanex.banking.efts.adapters.absa.records.response;

import com.dortanex.banking.efts.adapters.absa.commons.RecordIdentifier;
import com.dortanex.banking.efts.adapters.absa.commons.RecordStatus;
import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

import java.text.ParseException;

/**
 * The user trailer line with counts and hash totals. This class does not compute the totals:
 * callers pass them in, and the parser reads them as written.
 */
public final class UserTrailerRecord {
		
	/**
	 * 1. Record Identifier
	 ** EFT Debit Record ABSA Record Length EFT 
	 * 200 Mandatory
	 */
	private final NumericField recordIdentifier = NumericField.getInstance(1, 3, RecordIdentifier.EFT,
			RecordIdentifier.PAAF);

	/**
	 * 2. Data Set Status 
	 * T – Test 
	 * L – Live 
	 * Mandatory
	 */
	private final AlphaField dataSetStatus = AlphaField.getInstance(4, 1, RecordStatus.L.name(),
			RecordStatus.T.name());

	/**
	 * 3. No of Debit Records Total number of debit records in the file. Mandatory
	 */
	private final NumericField noDebitRecords = NumericField.getInstance(5, 9);

	/**
	 * 4. No of Credit Records 
	 * Total number of credit records in the file. 
	 * Mandatory
	 */
	private final NumericField noCreditRecords = NumericField.getInstance(14, 9);

	/**
	 * 5. Homing Account Hash Total
	 * Sum of the homing account numbers. 
	 * Mandatory
	 */
	private final NumericField homingAccountHashTotal = NumericField.getInstance(23, 18);

	/**
	 * 6.Debit Amount Hash Total 
	 * Sum of the amounts of all the debit records. 
	 * Mandatory
	 */
	private final NumericField debitAmountHashTotal = NumericField.getInstance(41, 14);

	/**
	 * 7. Credit Amount Hash Total 
	 * Sum of the amounts of all the credit records. 
	 * Mandatory
	 */
	private final NumericField creditAmountHashTotal = NumericField.getInstance(55, 14);

	/**
	 * 8. Filler 
	 * Spaces
	 */
	private final AlphaField filler130 = AlphaField.getInstance(69, 132);
	
	/**
	 * @return the recordIdentifier
	 */
	public String getRecordIdentifier() {
		return recordIdentifier.toString();
	}

	/**
	 * @return the dataSetStatus
	 */
	public String getDataSetStatus() {
		return dataSetStatus.toString();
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
	 * @return the creditAmountHashTotal
	 */
	public String getCreditAmountHashTotal() {
		return creditAmountHashTotal.toString();
	}

	/**
	 * @return the debitAmountHashTotal
	 */
	public String getDebitAmountHashTotal() {
		return debitAmountHashTotal.toString();
	}

	/**
	 * @return the homingAccountHashTotal
	 */
	public String getHomingAccountHashTotal() {
		return homingAccountHashTotal.toString();
	}

	/**
	 * @return the filler130
	 */
	public String getFiller130() {
		return filler130.toString();
	}

	private UserTrailerRecord() {
	}

	public static UserTrailerRecord getInstance(RecordStatus dataSetStatus, int noDebitRecords, int noCreditRecords,
			long homingAccountHashTotal, double debitAmountHashTotal, double creditAmountHashTotal) {
		
		UserTrailerRecord record = new UserTrailerRecord();
		
		// The identifier is always written as 19 here, whatever service the matching user header
		// used.
		record.recordIdentifier.setNumber(19);
		record.dataSetStatus.setAlpha(dataSetStatus.name());
		record.noDebitRecords.setNumber(noDebitRecords);
		record.noCreditRecords.setNumber(noCreditRecords);
		record.homingAccountHashTotal.setNumber(homingAccountHashTotal);
		record.debitAmountHashTotal.setNumber(debitAmountHashTotal);
		record.creditAmountHashTotal.setNumber(creditAmountHashTotal);
		
		return record;
	}

	/**
	 * The getters above are not in layout order. Only the concatenation below fixes the field
	 * order on the line.
	 */
	@Override
	public String toString() {
		String toString = recordIdentifier.toString() +

				dataSetStatus.toString() +

				noDebitRecords.toString() + noCreditRecords.toString() +

				homingAccountHashTotal.toString() + debitAmountHashTotal.toString() +

				creditAmountHashTotal.toString() +

				filler130.toString();

		return toString;

	}

	/**
	 * The filler is not read from the line. Non-digit or blank numeric slices throw
	 * NumberFormatException rather than ParseException.
	 */
	public static UserTrailerRecord getInstance(final String line) throws ParseException {

		UserTrailerRecord record = new UserTrailerRecord();
		record.recordIdentifier.setNumber(Integer.valueOf(record.recordIdentifier.substring(line)));
		record.dataSetStatus.setAlpha(record.dataSetStatus.substring(line));
		record.noDebitRecords.setNumber(Integer.valueOf(record.noDebitRecords.substring(line)));
		record.noCreditRecords.setNumber(Integer.valueOf(record.noCreditRecords.substring(line)));
		record.homingAccountHashTotal.setNumber(Long.valueOf(record.homingAccountHashTotal.substring(line)));
		record.debitAmountHashTotal.setNumber(Double.valueOf(record.debitAmountHashTotal.substring(line)));
		record.creditAmountHashTotal.setNumber(Double.valueOf(record.creditAmountHashTotal.substring(line)));
		return record;
	}

}
