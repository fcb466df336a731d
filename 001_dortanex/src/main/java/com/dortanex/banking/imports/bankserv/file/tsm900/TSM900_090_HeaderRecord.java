/*
 * Holds the 090 header line: a T/L status, the first branch code on the file, and a creation date
 * parsed from yyyy-MM-dd text.
 */
package com.dortanex.banking.imports.bankserv.file.tsm900;

import java.security.InvalidParameterException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

public final class TSM900_090_HeaderRecord extends Record {
	// The first bank branch code on the file
	@NotNull
	@Size(min = 6, max = 6)
	@Pattern(regexp = "[0-9]{6}")
	private String firstBranchCode;
	// The date when this data set was created
	@NotNull
	private Date creationDate;

	/**
	 * super sets "090" as the expected identifier before checkIdentifier runs. A status letter
	 * other than T or L makes valueOf throw IllegalArgumentException. The validation annotations
	 * are not checked by this constructor.
	 */
	private TSM900_090_HeaderRecord(String recordIdentifier, String dataSetStatus, String firstBankBranchCode,
			String createDate) {
		super("090", RecordStatus.valueOf(dataSetStatus));
		checkIdentifier(recordIdentifier);
		setFirstBranchCode(firstBankBranchCode);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// A date that does not match yyyy-MM-dd raises InvalidParameterException instead of a
			// checked ParseException.
			setCreationDate(sdf.parse(createDate));
		} catch (ParseException e) {
			throw new InvalidParameterException("Unrecognized date format: " + createDate + " . Expected yyyy-MM-dd");
		}
	}

	private void setFirstBranchCode(String firstBranchCode) {
		this.firstBranchCode = firstBranchCode;
	}

	private void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	/**
	 * The columns are: identifier 0–3, status 3, branch code 4–10 and date 10–20. A line shorter
	 * than 20 characters throws StringIndexOutOfBoundsException, and any characters after column
	 * 20 are ignored.
	 */
	public static TSM900_090_HeaderRecord parse(String line) {

		String recordIdentifier = line.substring(0, 3);
		String dataSetStatus = line.substring(3, 4);
		String firstBankBranchCode = line.substring(4, 10);
		String createDate = line.substring(10, 20);

		return new TSM900_090_HeaderRecord(recordIdentifier, dataSetStatus, firstBankBranchCode, createDate);
	}
}
