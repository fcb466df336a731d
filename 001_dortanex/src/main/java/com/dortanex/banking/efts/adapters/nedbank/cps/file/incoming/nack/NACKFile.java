package com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.nack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>A NACK file: Nedbank did not accept a transaction file.</p>
 * 
 * <p>A file NACK rejects the whole file and holds a header, a trailer and a security record; a percentage NACK holds
 * besides them the transactions of the file with the status of each.</p>
 */
public final class NACKFile {

	private static final Logger LOGGER = Logger.getLogger(NACKFile.class.getName());

	private String fileName;

	private FileNACKHeader fileNACKHeader;

	private FileNACKTrailer fileNACKTrailer;

	private FileNACKSecurityRecord fileNACKSecurityRecord;

	private PercentageNACKHeader percentageNACKHeader;

	private List<PercentageNACKTransaction> percentageNACKTransactions = new ArrayList<PercentageNACKTransaction>();

	private PercentageNACKTrailer percentageNACKTrailer;

	private PercentageNACKSecurityRecord percentageNACKSecurityRecord;

	private NACKFile() {
	}

	/**
	 * <p>Parses the contents of a NACK file.</p>
	 * 
	 * @param file	the NACK file
	 */
	public static NACKFile parseFile(File file) {
		NACKFile nackFile = null;

		try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
			List<String> lines = new ArrayList<String>();
			String line = null;
			while ((line = bufferedReader.readLine()) != null) {
				lines.add(line);
			}

			nackFile = NACKFile.parseLines(lines);
			nackFile.fileName = file.getName();
		} catch (IOException ioe) {
			LOGGER.log(Level.SEVERE, ioe.getMessage(), ioe);
		}

		return nackFile;
	}

	private static NACKFile parseLines(List<String> lines) {
		NACKFile nackFile = new NACKFile();

		// first line is header, last line is security record, second last line is trailer
		String header = lines.remove(0);
		String securityRecord = lines.remove(lines.size() - 1);
		String trailer = lines.remove(lines.size() - 1);

		if (lines.isEmpty()) {
			// a file NACK: the whole file was rejected
			nackFile.fileNACKHeader = FileNACKHeader.getInstance(header);
			nackFile.fileNACKTrailer = FileNACKTrailer.getInstance(trailer);
			nackFile.fileNACKSecurityRecord = FileNACKSecurityRecord.getInstance(securityRecord);
		} else {
			// a percentage NACK: the rest of the lines are the transactions of the file
			nackFile.percentageNACKHeader = PercentageNACKHeader.getInstance(header);
			for (String transaction : lines) {
				nackFile.percentageNACKTransactions.add(PercentageNACKTransaction.getInstance(transaction));
			}
			nackFile.percentageNACKTrailer = PercentageNACKTrailer.getInstance(trailer);
			nackFile.percentageNACKSecurityRecord = PercentageNACKSecurityRecord.getInstance(securityRecord);
		}

		return nackFile;
	}

}
