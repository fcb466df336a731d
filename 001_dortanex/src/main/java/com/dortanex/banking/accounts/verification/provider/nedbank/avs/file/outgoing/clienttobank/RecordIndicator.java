package com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.outgoing.clienttobank;

/**
 * AVS file record indicators.
 */
public enum RecordIndicator {

	/**
	 * HEADER_RECORD
	 */
	HEADER_RECORD(1),

	/**
	 * DETAIL_RECORD
	 */
	DETAIL_RECORD(10),

	/**
	 * TRAILER_RECORD
	 */
	TRAILER_RECORD(94);

	/**
	 * Codes go into a two-digit numeric field, so any new code must lie between 0 and 99.
	 */
	private final Integer code;

	/**
	 * RecordIndicator
	 * @param code
	 */
	private RecordIndicator(Integer code) {
		this.code = code;
	}

	/**
	 * getCode
	 * @return the code.
	 */
	public Integer getCode() {
		return code;
	}
	
}
