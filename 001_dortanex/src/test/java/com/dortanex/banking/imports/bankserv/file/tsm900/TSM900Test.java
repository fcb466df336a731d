/*
 * Builds a small branch file in memory and parses it, checking that branch detail records are
 * looked up by branch code and that splitting into lines does not depend on the line.separator
 * property.
 */
package com.dortanex.banking.imports.bankserv.file.tsm900;

import static com.dortanex.TestData.pad;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

public class TSM900Test {

	@Test
	public void theBranchDetailsAreFoundByBranchCode() {
		TSM900 tsm900 = TSM900.parse(file());

		assertEquals(2, tsm900.getBranchDetailRecordsByBranchCode().size());
		TSM900_BranchDetailRecord sandton = tsm900.getBranchDetailRecordByBranchCode("198765");
		assertEquals("198765", sandton.getBankBranchCode());
		// The branch name is padded to 30 characters in the record, so it is trimmed before
		// comparing.
		assertEquals("SANDTON", sandton.getBankBranchName().trim());
		assertEquals("NEDBANK", sandton.getBankName());
		assertEquals("ABSA BANK", tsm900.getBranchDetailRecordByBranchCode("632005").getBankName());
		// An unknown branch code gives null, not an exception.
		assertNull(tsm900.getBranchDetailRecordByBranchCode("000000"));
	}

	@Test
	public void aFileIsSplitIntoLinesWhateverTheHostsLineSeparator() {
		String hostsLineSeparator = System.getProperty("line.separator");
		// System.lineSeparator() keeps the value it had at startup, so file() still joins with the
		// host's separator while the property now names the other one; the parse passes only if it
		// does not split on the property.
		System.setProperty("line.separator", System.lineSeparator().equals("\n") ? "\r\n" : "\n");
		try {
			assertEquals(2, TSM900.parse(file()).getBranchDetailRecordsByBranchCode().size());
		} finally {
			// Restored in finally so later tests in the same JVM see the host's value.
			System.setProperty("line.separator", hostsLineSeparator);
		}
	}

	private static String file() {
		return String.join(System.lineSeparator(), Arrays.asList(
				"000 USER HEADER",
				"090T1987652026-12-10",
				branch("198765", "SANDTON", "NEDBANK"),
				branch("632005", "ABSA ELECTRONIC SETTLEMENT", "ABSA BANK"),
				"099T6320050000012",
				"999 USER TRAILER"));
	}

	/** The five lines of a branch: records 091 and 092, then the three account number CDV records. */
	private static String branch(String code, String branchName, String bankName) {
		// Fixed-width fields built with pad, which fills with spaces but never cuts a longer
		// value.
		String branch = "091T" + code + pad(branchName, 30) + pad("1 MAIN ROAD", 48) + pad("SANDTON", 48) + pad("1234", 8)
				+ pad("SANDTON", 20) + "219600" + "  ";
		String bank = "092T" + code + pad(bankName, 40) + pad("0112945000", 14) + pad("011", 20) + pad("", 20)
				+ pad("0112945001", 20) + pad("branch@example.com", 50);
		// All five lines use the same separator as file(), so the whole text has one separator.
		return String.join(System.lineSeparator(), branch, bank, "093T" + code, "094T" + code, "095T" + code);
	}
}
