/*
 * Builds and reads the header line of the same 200-character client-to-bank file, carrying the
 * request date, file number, communication type, profile and version. The typed factory writes
 * enum codes and a fixed version. The string factory lets each field parse its own columns and
 * turns a ParseException into an IllegalArgumentException. getDateOfRequest and getFileNumber read
 * values back, which is most useful after parsing.
 */
package com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.outgoing.clienttobank;

import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.CommunicationType;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.VersionNumber;
import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.DateField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

import java.text.ParseException;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ClientToBankHeader {
	private static final Logger logger = Logger.getLogger(ClientToBankHeader.class.getName());
	/**
	 * Columns run 1-2, then 3-10 for the eight-character yyyyMMdd date, then 11-14, 15, 16-38,
	 * 39-48, 49-53 and 54-55, with the filler covering 56-200.
	 */
	private NumericField recordIndicator = NumericField.getInstance(1, 2, new Number[]{RecordIndicator.HEADER_RECORD.getCode()});
	private DateField dateOfRequest = DateField.getInstance(3, 8, "yyyyMMdd");
	private NumericField fileNumber = NumericField.getInstance(11, 4);
	private AlphaField communicationType = AlphaField.getInstance(15, 1);
	private NumericField chargeAccount = NumericField.getInstance(16, 23);
	private NumericField profileNumber = NumericField.getInstance(39, 10);
	private NumericField userId = NumericField.getInstance(49, 5);
	private NumericField versionNumber = NumericField.getInstance(54, 2, new Number[]{VersionNumber.ONE.getNumber()});
	private AlphaField filler = AlphaField.getInstance(56, 145);

	/**
	 * getInstance
	 * 
	 * @param recordIndicator
	 * @param dateOfRequest
	 * @param fileNumber
	 * @param communicationType
	 * @param profileNumber
	 */
	public static ClientToBankHeader getInstance(RecordIndicator recordIndicator, Date dateOfRequest, Integer fileNumber, CommunicationType communicationType, Long profileNumber) {
		ClientToBankHeader clientToBankHeader = new ClientToBankHeader();
		
		// A null recordIndicator or communicationType throws NullPointerException, because their
		// codes are read unchecked.
		clientToBankHeader.recordIndicator.setNumber(recordIndicator.getCode());	// Use code directly.
		clientToBankHeader.dateOfRequest.setDate(dateOfRequest);
		clientToBankHeader.fileNumber.setNumber(fileNumber);
		clientToBankHeader.communicationType.setAlpha(communicationType.getCode());	// Use code directly.
		clientToBankHeader.profileNumber.setNumber(profileNumber);
		// The version is forced to VersionNumber.ONE, and callers cannot choose it.
		clientToBankHeader.versionNumber.setNumber(VersionNumber.ONE.getNumber());
		return clientToBankHeader;
	}

	/**
	 * getInstance
	 * 
	 * @param string
	 * @return ClientToBankHeader instance.
	 * @throws IllegalArgumentException
	 */
	public static ClientToBankHeader getInstance(String string) throws IllegalArgumentException {
		ClientToBankHeader clientToBankHeader = new ClientToBankHeader();
		try	{
			clientToBankHeader.recordIndicator.setValueUsingString(string);
			clientToBankHeader.dateOfRequest.setValueUsingString(string);
			clientToBankHeader.fileNumber.setValueUsingString(string);
			clientToBankHeader.communicationType.setValueUsingString(string);
			clientToBankHeader.profileNumber.setValueUsingString(string);
			clientToBankHeader.versionNumber.setValueUsingString(string);
			return clientToBankHeader;
		} catch(ParseException e) {
			logger.log(Level.SEVERE, e.getMessage(), e);
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * getDateOfRequest
	 * 
	 * @return the date.
	 */
	public Date getDateOfRequest() {
		return dateOfRequest.getDate();
	}

	/**
	 * getFileNumber
	 * 
	 * @return the file number.
	 */
	public Integer getFileNumber() {
		// Narrows the stored Number to int. The four-column width bounds a parsed value at 9999.
		return fileNumber.getNumber().intValue();
	}

	@Override
	public String toString() {
		// Concatenates in column order so the output lines up with the columns declared above.
		return recordIndicator.toString() + dateOfRequest.toString() + fileNumber.toString() + communicationType.toString() + chargeAccount.toString() + profileNumber.toString() + userId.toString()
				+ versionNumber.toString() + filler.toString();
	}

}
