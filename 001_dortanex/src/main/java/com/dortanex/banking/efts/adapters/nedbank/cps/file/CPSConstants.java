package com.dortanex.banking.efts.adapters.nedbank.cps.file;

/**
 * Holds file format constants; LINE_SEPARATOR is always CRLF, whatever the host platform.
 */
public class CPSConstants {

	/**
	 * Constant LINE_SEPARATOR where a new line is to start.
	 */
	public static final String LINE_SEPARATOR = "\r\n";

}
