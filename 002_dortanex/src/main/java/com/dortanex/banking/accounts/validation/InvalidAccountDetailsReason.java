package com.dortanex.banking.accounts.validation;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * This class is a representation of the reason given as to why the account details provided appear invalid.
 *
 *
 */
@XmlType(name = "invalidAccountDetailsReason")
@XmlEnum
public enum InvalidAccountDetailsReason {

	/**
	 * Indicates that the bank cannot be found.
	 */
	BANK_DOES_NOT_EXIST,
	/**
	 * Indicates that the branch cannot be found.
	 */
	BRANCH_DOES_NOT_EXIST,
	/**
	 * Indicates that the branch does not belong to the supplied bank.
	 */
	BRANCH_DOES_NOT_BELONG_TO_BANK,
	/**
	 * Indicates that the account number supplied is invalid.
	 */
	ACCOUNT_NUMBER_IS_INVALID,
	/**
	 * Indicates that the account holder is invalid.
	 */
	ACCOUNT_HOLDER_IS_INVALID;

	/**
	 * The XML value is exactly the constant name, so renaming a constant changes what is sent and
	 * accepted.
	 */
	public String value() {
		return name();
	}

	/**
	 * valueOf throws IllegalArgumentException for an unknown string and NullPointerException for
	 * null.
	 */
	public static InvalidAccountDetailsReason fromValue(String v) {
		return valueOf(v);
	}

}
