/*
 * Builds and reads the trailer line of the 200-character client-to-bank file, which holds the
 * trailer code and a record count, and writes it back as a fixed-width string.
 */
package com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.outgoing.clienttobank;

import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

import java.util.logging.Logger;

public final class ClientToBankTrailer {
	private static final Logger logger = Logger.getLogger(ClientToBankTrailer.class.getName());
	
	/**
	 * Columns 1-2 hold the trailer code 94 and columns 3-9 hold the count, while the 191-character
	 * filler covers 10 to 200. The seven-digit count tops out at 9999999.
	 */
	private NumericField recordIndicator = NumericField.getInstance(1, 2, new Number[]{RecordIndicator.TRAILER_RECORD.getCode()});
	private NumericField numberOfRecords = NumericField.getInstance(3, 7);
	private AlphaField filler = AlphaField.getInstance(10, 191);

	/**
	 * getInstance
	 * 
	 * @param recordIndicator
	 * @param numberOfRecords
	 */
	public static ClientToBankTrailer getInstance(RecordIndicator recordIndicator, Integer numberOfRecords) {
		ClientToBankTrailer clientToBankTrailer = new ClientToBankTrailer();
		clientToBankTrailer.recordIndicator.setNumber(recordIndicator.getCode());
		clientToBankTrailer.numberOfRecords.setNumber(numberOfRecords);
		return clientToBankTrailer;
	}

	/**
	 * getInstance
	 * 
	 * @param string
	 * @return ClientToBankTrailer instance.
	 */
	public static ClientToBankTrailer getInstance(String string) {
		ClientToBankTrailer clientToBankTrailer = new ClientToBankTrailer();
		// Only the indicator and the count are read from the line; the filler is skipped.
		clientToBankTrailer.recordIndicator.setValueUsingString(string);
		clientToBankTrailer.numberOfRecords.setValueUsingString(string);
		return clientToBankTrailer;
	}

	@Override
	public String toString() {
		return recordIndicator.toString() + numberOfRecords.toString() + filler.toString();
	}

}
