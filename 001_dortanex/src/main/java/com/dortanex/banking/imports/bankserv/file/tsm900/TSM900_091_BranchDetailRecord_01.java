/*
 * Holds the first 091 branch detail line: branch code, branch name, two address lines, post box,
 * post office, postal code and delete month. Fields are cut by fixed column ranges and kept with
 * their padding, not trimmed.
 */
package com.dortanex.banking.imports.bankserv.file.tsm900;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

public final class TSM900_091_BranchDetailRecord_01 extends Record {
	// A bank branch code
	@NotNull
	@Size(min = 6, max = 6)
	@Pattern(regexp = "[0-9]{6}")
	private String bankBranchCode;
	// The name of bank branch
	@NotNull
	@Size(min = 0, max = 30)
	private String bankBranchName;
	// The first line of the address of the branch
	@NotNull
	@Size(min = 0, max = 48)
	private String addressLine1;
	// The second line of the address of the branch
	@NotNull
	@Size(min = 0, max = 48)
	private String addressLine2;
	// The box number of the branch
	@NotNull
	@Size(min = 0, max = 8)
	private String postBoxNumber;
	// The post office name
	@NotNull
	@Size(min = 0, max = 20)
	private String postOfficeName;
	// The post code of the branch
	@NotNull
	@Size(min = 0, max = 6)
	@Pattern(regexp = "[0-9]{6}")
	private String postalCode;
	// If a bank branch closes, this field gives the anticipated
	// date. The date is given in terms of MM
	@NotNull
	@Size(min = 0, max = 2)
	private String branchDeleteMonth;

	/**
	 * super sets "091" as the expected identifier, so checkIdentifier rejects a line from any
	 * other record type. An unknown status letter fails in valueOf before the identifier is
	 * checked.
	 */
	private TSM900_091_BranchDetailRecord_01(String recordIdentifier, String dataSetStatus, String bankBranchCode,
			String bankBranchName, String addressLine1, String addressLine2, String postBoxNumber,
			String postOfficeName, String postalCode, String branchDeleteMonth) {
		super("091", RecordStatus.valueOf(dataSetStatus));
		checkIdentifier(recordIdentifier);
		setBankBranchCode(bankBranchCode);
		setBankBranchName(bankBranchName);
		setAddressLine1(addressLine1);
		setAddressLine2(addressLine2);
		setPostBoxNumber(postBoxNumber);
		setPostOfficeName(postOfficeName);
		setPostalCode(postalCode);
		setBranchDeleteMonth(branchDeleteMonth);
	}

	public String getBankBranchCode() {
		return bankBranchCode;
	}

	private void setBankBranchCode(String bankBranchCode) {
		this.bankBranchCode = bankBranchCode;
	}

	public String getBankBranchName() {
		return bankBranchName;
	}

	private void setBankBranchName(String bankBranchName) {
		this.bankBranchName = bankBranchName;
	}

	private void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	private void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	private void setPostBoxNumber(String postBoxNumber) {
		this.postBoxNumber = postBoxNumber;
	}

	private void setPostOfficeName(String postOfficeName) {
		this.postOfficeName = postOfficeName;
	}

	private void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	private void setBranchDeleteMonth(String branchDeleteMonth) {
		this.branchDeleteMonth = branchDeleteMonth;
	}

	/**
	 * The column widths are 3, 1, 6, 30, 48, 48, 8, 20, 6 and 2, which end at column 172. Each
	 * substring starts where the last one ended: for example, the branch name is columns 10–40 and
	 * addressLine1 starts at 40 because 10 + 30 = 40. A line shorter than 172 characters throws
	 * StringIndexOutOfBoundsException.
	 */
	public static TSM900_091_BranchDetailRecord_01 parse(String line) {
		String recordIdentifier = line.substring(0, 3);
		String dataSetStatus = line.substring(3, 4);
		// Not trimmed, so a branch code padded with spaces keeps its spaces.
		String bankBranchCode = line.substring(4, 10);
		String bankBranchName = line.substring(10, 40);
		String addressLine1 = line.substring(40, 88);
		String addressLine2 = line.substring(88, 136);
		String postBoxNumber = line.substring(136, 144);
		String postOfficeName = line.substring(144, 164);
		String postalCode = line.substring(164, 170);
		// The last two columns, 170–172, give the month text.
		String branchDeleteMonth = line.substring(170, 172);
		return new TSM900_091_BranchDetailRecord_01(recordIdentifier, dataSetStatus, bankBranchCode, bankBranchName,
				addressLine1, addressLine2, postBoxNumber, postOfficeName, postalCode, branchDeleteMonth);
	}
}
