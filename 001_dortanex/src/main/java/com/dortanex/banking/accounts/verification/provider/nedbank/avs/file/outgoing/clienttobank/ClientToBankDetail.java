/*
 * Builds and reads the detail line of a fixed-width 200-character client-to-bank record, one line
 * per account to check. Each field object owns one column range. The two getInstance factories
 * fill the fields either from typed values or by having each field cut its own slice out of a
 * whole line. toString joins the fields back in column order, so the field list, the order in
 * toString and the start columns must change together.
 */
package com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.outgoing.clienttobank;

import com.dortanex.banking.accounts.AccountType;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.IdType;
import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

import java.util.logging.Logger;

public final class ClientToBankDetail {
	private static final Logger logger = Logger.getLogger(ClientToBankDetail.class.getName());
	
	/**
	 * Start columns and widths chain with no gaps: 1+2 gives 3, 3+7 gives 10, 10+6 gives 16, and
	 * so on up to the filler at 146, whose 55 characters end the line at column 200. The array
	 * carries the detail code, 10.
	 */
	private NumericField recordIndicator = NumericField.getInstance(1, 2, new Number[]{RecordIndicator.DETAIL_RECORD.getCode()});
	private NumericField sequenceNumber = NumericField.getInstance(3, 7);
	private NumericField branchNumber = NumericField.getInstance(10, 6);
	private AlphaField accountNumber = AlphaField.getInstance(16, 23);
	private NumericField accountType = NumericField.getInstance(39, 2);
	private AlphaField idNumber = AlphaField.getInstance(41, 25);
	private AlphaField idType = AlphaField.getInstance(66, 3);
	private AlphaField initials = AlphaField.getInstance(69, 5);
	private AlphaField surname = AlphaField.getInstance(74, 30);
	private NumericField taxReferenceNumber = NumericField.getInstance(104, 10);
	private AlphaField clientUserReference = AlphaField.getInstance(114, 20);
	private AlphaField subbillingId = AlphaField.getInstance(134, 12);
	/**
	 * Neither factory sets the filler, so the line always ends in its unset rendering.
	 */
	private AlphaField filler = AlphaField.getInstance(146, 55);

	/**
	 * getInstance
	 * 
	 * @param recordIndicator
	 * @param sequenceNumber
	 * @param branchNumber
	 * @param accountNumber
	 * @param accountType
	 * @param idNumber
	 * @param idType
	 * @param initials
	 * @param surname
	 * @param taxReferenceNumber
	 * @param clientUserReference
	 * @param subbillingId
	 */
	public static ClientToBankDetail getInstance(RecordIndicator recordIndicator, Integer sequenceNumber, Integer branchNumber, String accountNumber, AccountType accountType, String idNumber,
			IdType idType, String initials, String surname, Long taxReferenceNumber, String clientUserReference, String subbillingId) {
		ClientToBankDetail clientToBankDetail = new ClientToBankDetail();
		// recordIndicator must not be null, because its code is read without a check. The other
		// inputs go straight to their fields.
		clientToBankDetail.recordIndicator.setNumber(recordIndicator.getCode());	// Uses code value.
		clientToBankDetail.sequenceNumber.setNumber(sequenceNumber);
		clientToBankDetail.branchNumber.setNumber(branchNumber);
		clientToBankDetail.accountNumber.setAlpha(accountNumber);
		// A null account type or ID type leaves that field unset rather than failing. The enum's
		// code, not its name, goes into the line.
		if(accountType != null) clientToBankDetail.accountType.setNumber(accountType.getCode());	// Use code directly.
		clientToBankDetail.idNumber.setAlpha(idNumber);
		if(idType != null) clientToBankDetail.idType.setAlpha(idType.getCode());	// Use code directly.
		clientToBankDetail.initials.setAlpha(initials);
		clientToBankDetail.surname.setAlpha(surname);
		clientToBankDetail.taxReferenceNumber.setNumber(taxReferenceNumber);
		clientToBankDetail.clientUserReference.setAlpha(clientUserReference);
		clientToBankDetail.subbillingId.setAlpha(subbillingId);
		return clientToBankDetail;
	}

	/**
	 * getInstance
	 * 
	 * @param string
	 * @return ClientToBankDetail instance.
	 */
	public static ClientToBankDetail getInstance(String string) throws IllegalArgumentException {
		// Every field reads from the same whole line using its own columns, so the string must be
		// laid out as toString writes it. The filler is not read.
		ClientToBankDetail clientToBankDetail = new ClientToBankDetail();
		clientToBankDetail.recordIndicator.setValueUsingString(string);
		clientToBankDetail.sequenceNumber.setValueUsingString(string);
		clientToBankDetail.branchNumber.setValueUsingString(string);
		clientToBankDetail.accountNumber.setValueUsingString(string);
		clientToBankDetail.accountType.setValueUsingString(string);
		clientToBankDetail.idNumber.setValueUsingString(string);
		clientToBankDetail.idType.setValueUsingString(string);
		clientToBankDetail.initials.setValueUsingString(string);
		clientToBankDetail.surname.setValueUsingString(string);
		clientToBankDetail.taxReferenceNumber.setValueUsingString(string);
		clientToBankDetail.clientUserReference.setValueUsingString(string);
		clientToBankDetail.subbillingId.setValueUsingString(string);
		return clientToBankDetail;
	}

	@Override
	public String toString() {
		// The terms follow column order, and swapping any two would shift every later field out of
		// place.
		return recordIndicator.toString() + sequenceNumber.toString() + branchNumber.toString() + accountNumber.toString() + accountType.toString() + idNumber.toString() + idType.toString()
				+ initials.toString() + surname.toString() + taxReferenceNumber.toString() + clientUserReference.toString() + subbillingId.toString() + filler.toString();
	}

}
