/*
 * Checked exception thrown when no file sequence number, and hence no file name, can be reserved.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file;

public class InvalidFileNameException extends Exception {

	/**
	 * Field serialVersionUID (value is 9169524220595412439)
	 */
	private static final long serialVersionUID = 9169524220595412439L;

}
