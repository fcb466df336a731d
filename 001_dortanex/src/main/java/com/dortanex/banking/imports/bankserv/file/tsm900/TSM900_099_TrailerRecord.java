/*
 * Holds the 099 trailer line: a T/L status, the last branch code on the file, and a record count
 * read as a long.
 */
package com.dortanex.banking.imports.bankserv.file.tsm900;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

public final class TSM900_099_TrailerRecord extends Record {
	// The last bank branch code on the file
	@NotNull
	@Size(min = 0, max = 6)
	@Pattern(regexp = "[0-9]{6}")
	private String lastBankBranchCode;
	// The number of records on the file
	private long numberOfRecords;

	/**
	 * super sets "099" as the expected identifier before checkIdentifier runs. Long.valueOf throws
	 * NumberFormatException on non-digits or padding, so a count field of " 000012" fails.
	 */
	private TSM900_099_TrailerRecord(String recordIdentifier, String dataSetStatus, String lastBankBranchCode,
			String numberOfRecords) {
		super("099", RecordStatus.valueOf(dataSetStatus));
		checkIdentifier(recordIdentifier);
		setLastBankBranchCode(lastBankBranchCode);
		setNumberOfRecords(Long.valueOf(numberOfRecords));
	}

	private void setLastBankBranchCode(String lastBankBranchCode) {
		this.lastBankBranchCode = lastBankBranchCode;
	}

	private void setNumberOfRecords(long numberOfRecords) {
		this.numberOfRecords = numberOfRecords;
	}

	/**
	 * The columns are: identifier 0–3, status 3, last branch code 4–10 and count 10–17, a
	 * seven-character field. A line shorter than 17 characters throws
	 * StringIndexOutOfBoundsException.
	 */
	public static TSM900_099_TrailerRecord parse(String line) {

		String recordIdentifier = line.substring(0, 3);
		String dataSetStatus = line.substring(3, 4);
		String lastBankBranchCode = line.substring(4, 10);
		String numberOfRecords = line.substring(10, 17);

		return new TSM900_099_TrailerRecord(recordIdentifier, dataSetStatus, lastBankBranchCode, numberOfRecords);
	}
}
