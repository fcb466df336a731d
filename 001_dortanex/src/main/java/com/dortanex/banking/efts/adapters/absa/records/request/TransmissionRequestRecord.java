/*
 * Groups the six parts of one transmission request and renders them as one multi-line text:
 * transmission header, user header, the standard transaction lines, the contra record, user
 * trailer and transmission trailer. The constructor only stores what it is given, and toString
 * writes each part on its own line in that fixed order.
 */
package com.dortanex.banking.efts.adapters.absa.records.request;

import com.dortanex.banking.efts.adapters.absa.commons.ContraRecord;
import com.dortanex.banking.efts.adapters.absa.records.TransmissionHeaderRecord;
import com.dortanex.banking.efts.adapters.absa.records.TransmissionTrailerRecord;

import java.util.List;

public final class TransmissionRequestRecord {

	private TransmissionHeaderRecord transmissionHeaderRecord = null;
	private UserHeaderRecord userHeaderRecord = null;
	private List<StandardTransactionRecord> standardTransactionRecords = null;
	private ContraRecord contraRecord = null;
	private UserTrailerRecord userTrailerRecord = null;
	private TransmissionTrailerRecord transmissionTrailerRecord = null;

	/**
	 * Stores the list reference itself, so transactions later added to or removed from that list
	 * still appear in the output.
	 */
	public TransmissionRequestRecord(TransmissionHeaderRecord transmissionHeaderRecord,
			UserHeaderRecord userHeaderRecord, List<StandardTransactionRecord> standardTransactionRecords,
			ContraRecord contraRecord, UserTrailerRecord userTrailerRecord,
			TransmissionTrailerRecord transmissionTrailerRecord) {
		this.transmissionHeaderRecord = transmissionHeaderRecord;
		this.userHeaderRecord = userHeaderRecord;
		this.standardTransactionRecords = standardTransactionRecords;
		this.contraRecord = contraRecord;
		this.userTrailerRecord = userTrailerRecord;
		this.transmissionTrailerRecord = transmissionTrailerRecord;
	}

	private String buildTransmissionString(TransmissionHeaderRecord transmissionHeaderRecord,
			UserHeaderRecord userHeaderRecord, List<StandardTransactionRecord> standardTransactionRecords,
			ContraRecord contraRecord, UserTrailerRecord userTrailerRecord,
			TransmissionTrailerRecord transmissionTrailerRecord) {
		// Uses the platform line separator, so the same request ends lines with CRLF on Windows
		// and LF elsewhere; every line, including the last trailer, ends with one.
		String lineSeparator = System.getProperty("line.separator");
		String transmissionString = transmissionHeaderRecord.toString() + lineSeparator;
		transmissionString += userHeaderRecord.toString() + lineSeparator;
		// Transactions are written in list order, and an empty list yields just the five framing
		// lines. The list and every part must be non-null, or the toString calls throw
		// NullPointerException.
		for (int i = 0; i < standardTransactionRecords.size(); i++) {
			transmissionString += standardTransactionRecords.get(i).toString() + lineSeparator;
		}
		transmissionString += contraRecord.toString() + lineSeparator;
		transmissionString += userTrailerRecord.toString() + lineSeparator;
		transmissionString += transmissionTrailerRecord.toString() + lineSeparator;
		return transmissionString;
	}
	
	@Override
	public String toString() {
		return buildTransmissionString(this.transmissionHeaderRecord, this.userHeaderRecord,
				this.standardTransactionRecords, this.contraRecord, this.userTrailerRecord,
				this.transmissionTrailerRecord);
	}
}
