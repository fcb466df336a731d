/*
 * Base for fixed-width record lines: holds the expected record identifier and the data set status.
 * checkIdentifier compares the parsed identifier against the expected one.
 */
package com.dortanex.banking.imports.bankserv.file.tsm900;

public class Record {
	private String recordIdentifier;
	private RecordStatus recordStatus;

	protected Record(String recordIdentifier, RecordStatus recordStatus) {
		setRecordIdentifier(recordIdentifier);
		setRecordStatus(recordStatus);
	}

	/**
	 * Must run after the constructor has set the expected identifier. For example, an expected
	 * "090" checked against "091" throws, and the message names both values.
	 */
	protected void checkIdentifier(String recordIdentifier) {
		if (!this.recordIdentifier.equals(recordIdentifier)) {
			throw new IllegalArgumentException("Invalid Record Identifier: '" + recordIdentifier + "'. " + "Expected '"
					+ this.recordIdentifier + "'.");
		}
	}

	protected void setRecordIdentifier(String recordIdentifier) {
		this.recordIdentifier = recordIdentifier;
	}

	private void setRecordStatus(RecordStatus recordStatus) {
		this.recordStatus = recordStatus;
	}

}
