/*
 * parse ignores its line argument and returns null for every input.
 */
package com.dortanex.banking.imports.bankserv.file.tsm900;

public final class TSM900_094_AccountNumberCDVRecord_02 {
	public static TSM900_094_AccountNumberCDVRecord_02 parse(String line) {
		return null;
	}
}
