/*
 * Models one bank response transmission as six parts: a transmission header, a user header, a list
 * of unpaid transaction records, a contra record, a user trailer and a transmission trailer, all
 * fixed by the constructor. toString turns the whole transmission into text by writing each part's
 * own toString on a line of its own, in that order. Nothing is checked when the record is built,
 * so a null part or a null list only fails later, with a NullPointerException, when toString runs.
 */
package com.dortanex.banking.efts.adapters.absa.records.response;

import com.dortanex.banking.efts.adapters.absa.commons.ContraRecord;
import com.dortanex.banking.efts.adapters.absa.records.TransmissionHeaderRecord;
import com.dortanex.banking.efts.adapters.absa.records.TransmissionTrailerRecord;

import java.util.List;

public final class TransmissionResponseRecord {

	private TransmissionHeaderRecord transmissionHeaderRecord = null;
	private UserHeaderRecord userHeaderRecord = null;

	private List<UnpaidTransactionRecord> unpaidTransactionRecords = null;
	private ContraRecord contraRecord = null;

	private UserTrailerRecord userTrailerRecord = null;
	private TransmissionTrailerRecord transmissionTrailerRecord = null;

	public TransmissionResponseRecord(final TransmissionHeaderRecord transmissionHeaderRecord,
			final UserHeaderRecord userHeaderRecord, final List<UnpaidTransactionRecord> unpaidTransactionRecords,
			final ContraRecord contraRecord, final UserTrailerRecord userTrailerRecord,
			final TransmissionTrailerRecord transmissionTrailerRecord) {

		this.transmissionHeaderRecord = transmissionHeaderRecord;
		this.userHeaderRecord = userHeaderRecord;
		// The caller's list is kept by reference and not copied, so records added to or removed
		// from it later still show up in the text built by toString.
		this.unpaidTransactionRecords = unpaidTransactionRecords;
		this.contraRecord = contraRecord;
		this.userTrailerRecord = userTrailerRecord;
		this.transmissionTrailerRecord = transmissionTrailerRecord;

	}

	private String buildTransmissionString(final TransmissionHeaderRecord transmissionHeaderRecord,
			final UserHeaderRecord userHeaderRecord, final List<UnpaidTransactionRecord> unpaidTransactionRecords,
			final ContraRecord contraRecord, final UserTrailerRecord userTrailerRecord,
			final TransmissionTrailerRecord transmissionTrailerRecord) {

		// The platform line separator ends every line, including the last one, so the output
		// differs between operating systems ("\r\n" on Windows, "\n" elsewhere).
		String lineSeparator = System.getProperty("line.separator");

		String transmissionString = transmissionHeaderRecord.toString() + lineSeparator;
		transmissionString += userHeaderRecord.toString() + lineSeparator;
		// With an empty list no unpaid lines are written, and the contra line comes straight after
		// the user header line.
		for (int i = 0; i < unpaidTransactionRecords.size(); i++) {
			transmissionString += unpaidTransactionRecords.get(i).toString() + lineSeparator;
		}
		transmissionString += contraRecord.toString() + lineSeparator;
		transmissionString += userTrailerRecord.toString() + lineSeparator;
		transmissionString += transmissionTrailerRecord.toString() + lineSeparator;

		return transmissionString;
	}

	@Override
	public String toString() {
		return buildTransmissionString(transmissionHeaderRecord, userHeaderRecord, unpaidTransactionRecords,
				contraRecord, userTrailerRecord, transmissionTrailerRecord);
	}
}
