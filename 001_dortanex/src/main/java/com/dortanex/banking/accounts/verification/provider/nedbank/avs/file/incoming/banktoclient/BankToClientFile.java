package com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.banktoclient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * A 'BankToClient' file: the header, the bank's answer for each verified account and the trailer, told apart by their
 * record indicators.
 */
public final class BankToClientFile {

	private BankToClientHeader bankToClientHeader;
	private Collection<BankToClientDetail> bankToClientDetails = new ArrayList<BankToClientDetail>();
	private BankToClientTrailer bankToClientTrailer;

	private BankToClientFile() {
	}

	/**
	 * Parses a 'BankToClient' file.
	 * 
	 * @param file
	 * @return the file's records.
	 * @throws IllegalArgumentException
	 *         if a line is not one of the file's records.
	 */
	public static BankToClientFile parse(File file) {
		BankToClientFile bankToClientFile = new BankToClientFile();
		try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				Integer recordIndicator = Integer.valueOf(line.substring(0, 2));
				if (recordIndicator.equals(RecordIndicator.HEADER_RECORD.getCode())) {
					bankToClientFile.bankToClientHeader = BankToClientHeader.getInstance(line);
				} else if (recordIndicator.equals(RecordIndicator.DETAIL_RECORD.getCode())) {
					bankToClientFile.bankToClientDetails.add(BankToClientDetail.getInstance(line));
				} else if (recordIndicator.equals(RecordIndicator.TRAILER_RECORD.getCode())) {
					bankToClientFile.bankToClientTrailer = BankToClientTrailer.getInstance(line);
				} else {
					throw new IllegalArgumentException("Unexpected record in '" + file.getName() + "': " + line);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return bankToClientFile;
	}

	public BankToClientHeader getBankToClientHeader() {
		return bankToClientHeader;
	}

	public Collection<BankToClientDetail> getBankToClientDetails() {
		return bankToClientDetails;
	}

	public BankToClientTrailer getBankToClientTrailer() {
		return bankToClientTrailer;
	}

}
