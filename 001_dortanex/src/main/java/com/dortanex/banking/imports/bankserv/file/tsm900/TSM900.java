/*
 * Reads a fixed-width branch file from a string, a stream or a list of lines. The parser drops the
 * user header line ("000") and the user trailer line ("999"). It then reads the next first and
 * last lines as the 090 header and the 099 trailer. The remaining lines are taken five at a time
 * as branch detail records, which are kept in a map keyed by branch code for lookup after parsing.
 */
package com.dortanex.banking.imports.bankserv.file.tsm900;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TSM900 {
	private static final Logger LOGGER = Logger.getLogger(TSM900.class.getName());
	/* User header/trailer records are discarded */
	// Header record
	private TSM900_090_HeaderRecord headerRecord = null;
	// Trailer record
	private TSM900_099_TrailerRecord trailerRecord = null;
	private HashMap<String, TSM900_BranchDetailRecord> branchDetailRecordsByBranchCode;

	public static TSM900 parse(String tsm900) {
		// "\R" splits on any line break, including CRLF. Trailing empty strings are dropped by
		// split, so blank lines at the end do not count as records.
		List<String> lines = Arrays.asList(tsm900.split("\\R"));
		return parse(lines);
	}

	public static TSM900 parseInputStream(InputStream inputStream) {
		TSM900 tsm900 = null;
		try {
			ArrayList<String> lines = new ArrayList<String>();
			// The reader decodes with the platform default charset.
			BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
			String line;
			while ((line = br.readLine()) != null) {
				lines.add(line);
			}
			tsm900 = parse(lines);
		} catch (IOException e) {
			LOGGER.log(Level.SEVERE, e.getMessage(), e);
			throw new UncheckedIOException(e);
		}
		return tsm900;
	}

	public static TSM900 parse(List<String> lines) {
		// Works on a copy because the lines are removed as they are read: removal would fail on
		// the fixed-size list from Arrays.asList, and the caller's list stays unchanged.
		List<String> copy = new ArrayList<String>(lines);
		// An empty input list throws IndexOutOfBoundsException here.
		String userHeaderRecord = copy.remove(0);
		if (!userHeaderRecord.startsWith("000")) {
			throw new IllegalArgumentException("Unexpected user header record: " + userHeaderRecord);
		}
		String userTrailerRecord = copy.remove(copy.size() - 1);
		if (!userTrailerRecord.startsWith("999")) {
			throw new IllegalArgumentException("Unexpected user trailer record: " + userTrailerRecord);
		}
		TSM900 tsm900 = new TSM900();
		tsm900.headerRecord = TSM900_090_HeaderRecord.parse(copy.remove(0));
		tsm900.trailerRecord = TSM900_099_TrailerRecord.parse(copy.remove(copy.size() - 1));
		HashMap<String, TSM900_BranchDetailRecord> branchDetailRecordsByBranchCode = new HashMap<String, TSM900_BranchDetailRecord>();
		// Each branch detail record spans five lines
		while (true) {
			if (copy.isEmpty()) {
				break;
			}
			// subList is a view, so clearing it removes the five lines from copy and moves the
			// loop forward. If fewer than five lines are left, for example two after twelve branch
			// lines, subList throws IndexOutOfBoundsException.
			List<String> list = copy.subList(0, 5);
			TSM900_BranchDetailRecord branchDetailRecord = TSM900_BranchDetailRecord.parse(list);
			// A repeated branch code replaces the earlier record in the map.
			branchDetailRecordsByBranchCode.put(branchDetailRecord.getBankBranchCode(), branchDetailRecord);
			list.clear();
		}
		tsm900.setBranchDetailRecordsByBranchCode(branchDetailRecordsByBranchCode);
		return tsm900;
	}

	public TSM900_BranchDetailRecord getBranchDetailRecordByBranchCode(String branchCode) {
		return branchDetailRecordsByBranchCode.get(branchCode);
	}

	public HashMap<String, TSM900_BranchDetailRecord> getBranchDetailRecordsByBranchCode() {
		return branchDetailRecordsByBranchCode;
	}

	private void setBranchDetailRecordsByBranchCode(
			HashMap<String, TSM900_BranchDetailRecord> branchDetailRecordsByBranchCode) {
		this.branchDetailRecordsByBranchCode = branchDetailRecordsByBranchCode;
	}

}
