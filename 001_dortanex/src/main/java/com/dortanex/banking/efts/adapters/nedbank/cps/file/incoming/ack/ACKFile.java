package com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.ack;

import com.dortanex.banking.efts.adapters.nedbank.cps.file.CPSConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>NQS file</p>
 * 
 * <p>Reponse filename : [P|Q]NGG00.CDPACK.(Measured in days from input date):(ADtAE)(Service Type)(plus 100):D0.SQ320</p>
 */
public class ACKFile {

	/**
	 * Holds one parsed acknowledgement file in file order: header, body records, trailer and
	 * security record.
	 */
	private static final Logger LOGGER = Logger.getLogger(ACKFile.class.getName());
	
	private String fileName;

	private ACKHeader ackHeader;

	private List<ACKRecord> ackRecords;

	private ACKTrailer ackTrailer;

	private ACKSecurityRecord ackSecurityRecord;

	/**
	 * Private, so instances come only from parseFile.
	 */
	private ACKFile() {
	}

	public String getFileName() {
		return fileName;
	}

	/**
	 * @param fileName
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public ACKHeader getACKHeader() {
		return ackHeader;
	}

	/**
	 * @param ackHeader
	 */
	public void setACKHeader(ACKHeader ackHeader) {
		this.ackHeader = ackHeader;
	}

	public ACKTrailer getACKTrailer() {
		return ackTrailer;
	}

	/**
	 * @param ackTrailer
	 */
	public void setACKTrailer(ACKTrailer ackTrailer) {
		this.ackTrailer = ackTrailer;
	}

	public ACKSecurityRecord getACKSecurityRecord() {
		return ackSecurityRecord;
	}

	/**
	 * @param ackSecurityRecord
	 */
	public void setACKSecurityRecord(ACKSecurityRecord ackSecurityRecord) {
		this.ackSecurityRecord = ackSecurityRecord;
	}

	/**
	 * <p>Returns the body records, creating the list on first use.</p>
	 */
	public List<ACKRecord> getACKRecords() {
		// The list returned is the field itself, so changes made by callers alter this file's
		// records.
		if (this.ackRecords == null) {
			this.ackRecords  = new ArrayList<ACKRecord>();
		}

		return this.ackRecords;
	}

	/**
	 *		<p>Parses the contents of an .ACK file.</p>
	 * 
	 * @param file	the file containing the .ACK results
	 */
	public static ACKFile parseFile(File file) {
		// Returns null when the file cannot be opened or read. Those errors are logged, not
		// thrown.
		ACKFile ackFile = null;
		BufferedReader bufferedReader = null;
		FileReader fileReader = null;

		try {
			fileReader = new FileReader(file);
			bufferedReader = new BufferedReader(fileReader);

			List<String> lines  = new ArrayList<String>();

			String line = null;

			// All lines are held in memory before parsing, because the trailer and security record
			// are found by counting back from the end.
			while ((line = bufferedReader.readLine()) != null) {
				lines.add(line);
			}

			ackFile = ACKFile.parseLines(lines);
			
			// Keeps only the file's name, without its directory.
			ackFile.setFileName(file.getName());

		} catch (FileNotFoundException fnfe) {
			LOGGER.log(Level.SEVERE, fnfe.getMessage(), fnfe);
		} catch (IOException ioe) {
			LOGGER.log(Level.SEVERE, ioe.getMessage(), ioe);
		} finally {
			if (fileReader != null) {
				try {
					fileReader.close();
				} catch (IOException ioe) {
					LOGGER.log(Level.WARNING, ioe.getMessage(), ioe);
				}
			}

			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (IOException ioe) {
					LOGGER.log(Level.WARNING, ioe.getMessage(), ioe);
				}
			}
		}
		
		return ackFile;
	}

	/**
	 * @param ackRecord
	 */
	private void add(ACKRecord ackRecord) {
		this.getACKRecords().add(ackRecord);
	}

	/**
	 * @param lines
	 * @return
	 */
	private static ACKFile parseLines(List<String> lines) {

		// Parsing removes lines, so it works on a copy. At least three lines are expected: header,
		// trailer and security record. The last line is removed before the second last, so each
		// removal by index takes the intended record.
		Vector<String> recordLines = new Vector<String>(lines);

		// new
		ACKFile ackFile = new ACKFile();

		// first line is header
		ackFile.setACKHeader(ACKHeader.getInstance(recordLines.remove(0)));
		
		// last line is security record
		ackFile.setACKSecurityRecord(ACKSecurityRecord.getInstance(recordLines.remove(recordLines.size()-1))); // remove
		
		// second last line is trailer
		ACKTrailer trailer = ACKTrailer.getInstance(recordLines.remove(recordLines.size()-1));
		
		ackFile.setACKTrailer(trailer);

		// the rest of the lines are entries in the body
		for (int i = 0; i<recordLines.size();i++) {
			ACKRecord ackResult = ACKRecord.getInstance(recordLines.get(i));
			
			ackFile.add(ackResult);
		}

		// return a new ACKFile
		return ackFile;
	}

	/**
	 * <p>{@inheritDoc}</p>
	 */
	@Override
	public String toString() {
		// Writes in the same order parseLines reads, and ends each line with
		// CPSConstants.LINE_SEPARATOR.
		StringBuilder stringBuilder = new StringBuilder();

		// write Header Record
		stringBuilder.append(this.getACKHeader().toString()).append(CPSConstants.LINE_SEPARATOR);
		
		// write ACKRecords
		for (ACKRecord ackRecord : getACKRecords()) {
			stringBuilder.append(ackRecord.toString()).append(CPSConstants.LINE_SEPARATOR);
		}

		// write Trailer Record
		stringBuilder.append(this.getACKTrailer().toString()).append(CPSConstants.LINE_SEPARATOR);
		
		// write Security Record
		stringBuilder.append(this.getACKSecurityRecord().toString()).append(CPSConstants.LINE_SEPARATOR);
				
		return stringBuilder.toString();
	}
}
