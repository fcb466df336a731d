package com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.acknack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * An 'Acknowledged' or 'Not-acknowledged' file: the header, detail and trailer records that Nedbank returns for a
 * 'ClientToBank' file, told apart by their record indicators.
 */
public final class AckNackFile {

	private AckNackHeader ackNackHeader;
	private Collection<AckNackDetail> ackNackDetails = new ArrayList<AckNackDetail>();
	private AckNackTrailer ackNackTrailer;

	private AckNackFile() {
	}

	/**
	 * Parses an 'Acknowledged' or 'Not-acknowledged' file.
	 * 
	 * @param file
	 * @return the file's records.
	 * @throws IllegalArgumentException
	 *         if a line is not one of the file's records.
	 */
	public static AckNackFile parse(File file) {
		AckNackFile ackNackFile = new AckNackFile();
		try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				RecordIndicator recordIndicator = RecordIndicator.valueOfCode(Integer.valueOf(line.substring(0, 2)));
				if (recordIndicator == RecordIndicator.HEADER_RECORD) {
					ackNackFile.ackNackHeader = AckNackHeader.getInstance(line);
				} else if (recordIndicator == RecordIndicator.TRAILER_RECORD) {
					ackNackFile.ackNackTrailer = AckNackTrailer.getInstance(line);
				} else if (recordIndicator != null) {
					ackNackFile.ackNackDetails.add(AckNackDetail.getInstance(line));
				} else {
					throw new IllegalArgumentException("Unexpected record in '" + file.getName() + "': " + line);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return ackNackFile;
	}

	public AckNackHeader getAckNackHeader() {
		return ackNackHeader;
	}

	public Collection<AckNackDetail> getAckNackDetails() {
		return ackNackDetails;
	}

	public AckNackTrailer getAckNackTrailer() {
		return ackNackTrailer;
	}

}
