/*
 * Holds the 092 branch detail line: branch code, bank name, telephone, dialing code, telex, fax
 * and email. Each field except the identifier and status is trimmed, so values can be shorter than
 * their column width.
 */
package com.dortanex.banking.imports.bankserv.file.tsm900;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

public final class TSM900_092_BranchDetailRecord_02 extends Record {
	// The bank branch code of the bank
	@NotNull
	@Size(min = 6, max = 6)
	@Pattern(regexp = "[0-9]{6}")
	private String bankBranchCode;
	// The bank name
	@NotNull
	@Size(min = 0, max = 40)
	private String bankName;
	// The telephone number of the branch
	@NotNull
	@Size(min = 0, max = 14)
	private String telephoneNumber;
	// The local dialing code of the branch
	@NotNull
	@Size(min = 0, max = 20)
	private String dialingCode;
	// The telex number of the branch
	@NotNull
	@Size(min = 0, max = 20)
	private String telexNumber;
	// The fax number of the branch
	@NotNull
	@Size(min = 0, max = 20)
	private String faxNumber;
	// The email address of the branch
	@NotNull
	@Size(min = 0, max = 50)
	private String emailAddress;

	/**
	 * super sets "092" as the expected identifier, so checkIdentifier rejects other record types.
	 * A status letter other than T or L throws in valueOf first.
	 */
	private TSM900_092_BranchDetailRecord_02(String recordIdentifier, String dataSetStatus, String bankBranchCode,
			String bankName, String telephoneNumber, String dialingCode, String telexNumber, String faxNumber,
			String emailAddress) {
		super("092", RecordStatus.valueOf(dataSetStatus));
		checkIdentifier(recordIdentifier);
		setBankBranchCode(bankBranchCode);
		setBankName(bankName);
		setTelephoneNumber(telephoneNumber);
		setDialingCode(dialingCode);
		setTelexNumber(telexNumber);
		setFaxNumber(faxNumber);
		setEmailAddress(emailAddress);
	}

	private void setBankBranchCode(String bankBranchCode) {
		this.bankBranchCode = bankBranchCode;
	}

	public String getBankName() {
		return bankName;
	}

	private void setBankName(String bankName) {
		this.bankName = bankName;
	}

	private void setTelephoneNumber(String telephoneNumber) {
		this.telephoneNumber = telephoneNumber;
	}

	private void setDialingCode(String dialingCode) {
		this.dialingCode = dialingCode;
	}

	private void setTelexNumber(String telexNumber) {
		this.telexNumber = telexNumber;
	}

	private void setFaxNumber(String faxNumber) {
		this.faxNumber = faxNumber;
	}

	private void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	/**
	 * The column widths are 3, 1, 6, 40, 14, 20, 20, 20 and 50, which end at column 174. A line
	 * shorter than 174 characters throws StringIndexOutOfBoundsException. Trimming removes
	 * padding, so an email that takes up only part of its 50 columns comes back without trailing
	 * spaces.
	 */
	public static TSM900_092_BranchDetailRecord_02 parse(String line) {
		String recordIdentifier = line.substring(0, 3);
		String dataSetStatus = line.substring(3, 4);
		// Trimmed here, unlike the 091 parse, so a padded code from this record can differ from
		// the untrimmed code in the 091 record.
		String bankBranchCode = line.substring(4, 10).trim();
		String bankName = line.substring(10, 50).trim();
		String telephoneNumber = line.substring(50, 64).trim();
		String dialingCode = line.substring(64, 84).trim();
		String telexNumber = line.substring(84, 104).trim();
		String faxNumber = line.substring(104, 124).trim();
		String emailAddress = line.substring(124, 174).trim();
		return new TSM900_092_BranchDetailRecord_02(recordIdentifier, dataSetStatus, bankBranchCode, bankName,
				telephoneNumber, dialingCode, telexNumber, faxNumber, emailAddress);
	}
}
