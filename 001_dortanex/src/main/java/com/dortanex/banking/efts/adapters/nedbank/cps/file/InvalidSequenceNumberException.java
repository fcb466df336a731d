/*
 * Checked, final exception for a sequence number that cannot be issued; FileNameGenerator converts
 * it to InvalidFileNameException.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file;

public final class InvalidSequenceNumberException extends Exception {

	/**
	 * Field serialVersionUID (value is 5043120182667756054)
	 */
	private static final long serialVersionUID = 5043120182667756054L;

}
