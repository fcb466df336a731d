/*
 * Models the user header line of a bank response as six fixed-length fields that together cover
 * positions 1 to 198. Those positions are record identifier 3, data set status 1, user code 4,
 * generation number 7, service 2 and filler 181. An instance comes only from one of two factories:
 * one takes typed values and works out the record identifier, the other parses a line. toString
 * joins the fields in position order to give the line back.
 */
package com.dortanex.banking.efts.adapters.absa.records.response;

import com.dortanex.banking.efts.adapters.absa.commons.RecordIdentifier;
import com.dortanex.banking.efts.adapters.absa.commons.RecordStatus;
import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

import java.text.ParseException;

public class UserHeaderRecord {
	
	/**
	 * 1. Record Identifier
	 * <P>
	 * ABSA Record Length EFT
	 * <P>
	 * 200 Mandatory
	 */
	private NumericField recordIdentifier = NumericField.getInstance(1, 3, RecordIdentifier.EFT, RecordIdentifier.PAAF);


	/**
	 * 
	 * 2. Data Set Status
	 * <P>
	 * T – Test
	 * <P>
	 * L – Live
	 * <P>
	 * Mandatory
	 */
	private AlphaField dataSetStatus = AlphaField.getInstance(4, 1, RecordStatus.T.toString(), RecordStatus.L.toString());
	

	/**
	 * 3. User Code
	 * <P>
	 * The user identity code as allocated by ABSA – BankServ.
	 * <P>
	 * Mandatory
	 */
	private AlphaField bankServUserCode = AlphaField.getInstance(5, 4);
	

	/**
	 * 4. Generation Number
	 * <P>
	 * Mandatory
	 */
	private NumericField bankServGenerationNumber = NumericField.getInstance(9, 7);
	

	/**
	 * 5. BankServ Service
	 * <P>
	 * 00 = EFT Clearing
	 * <P>
	 * 01 = PAAF Clearing
	 * <P>
	 * Mandatory
	 */
	private NumericField bankServService = NumericField.getInstance(16, 2);

	
	/**
	 * 6. Filler
	 * <P>
	 * Spaces
	 */
	private AlphaField filler181 = AlphaField.getInstance(18, 181);
	

	/**
	 * Private, so instances come only from the factories. The fields are already created where
	 * they are declared, so none is null when a factory sets them.
	 */
	private UserHeaderRecord() {
	}

	@Override
	public String toString() {
		return recordIdentifier.toString() + dataSetStatus.toString() + bankServUserCode.toString() + bankServGenerationNumber.toString()
				+ bankServService.toString() + filler181.toString();
	}

	public String getRecordIdentifier() {
		return recordIdentifier.toString();
	}

	public String getDataSetStatus() {
		return dataSetStatus.toString();
	}

	public String getBankServUserCode() {
		return bankServUserCode.toString();
	}

	public String getBankServGenerationNumber() {
		return bankServGenerationNumber.toString();
	}

	public String getBankServService() {
		return bankServService.toString();
	}

	public static UserHeaderRecord getInstance(final RecordStatus dataSetStatus, final String bankServUserCode,
			final long bankServGenerationNumber, final int bankServService) {

		UserHeaderRecord record = new UserHeaderRecord();
		// The record identifier follows the service code. A service of 0 gives EFT, and any other
		// value, such as 1, gives PAAF.
		record.recordIdentifier.setNumber(bankServService == 0 ? RecordIdentifier.EFT : RecordIdentifier.PAAF);
		record.dataSetStatus.setAlpha(dataSetStatus.name());
		record.bankServUserCode.setAlpha(bankServUserCode);
		record.bankServGenerationNumber.setNumber(bankServGenerationNumber);
		record.bankServService.setNumber(bankServService);
		return record;
	}

	/**
	 * The record identifier is taken from the line as it stands and is not worked out from the
	 * service code. The filler is not read and keeps its default.
	 */
	public static UserHeaderRecord getInstance(final String line) throws ParseException {

		UserHeaderRecord record = new UserHeaderRecord();
		record.recordIdentifier.setNumber(Integer.valueOf(record.recordIdentifier.substring(line)));
		record.dataSetStatus.setAlpha(record.dataSetStatus.substring(line));
		record.bankServUserCode.setAlpha(record.bankServUserCode.substring(line));
		record.bankServGenerationNumber.setNumber(Long.valueOf(record.bankServGenerationNumber.substring(line)));
		record.bankServService.setNumber(Integer.valueOf(record.bankServService.substring(line)));		
		return record;
	}
}
