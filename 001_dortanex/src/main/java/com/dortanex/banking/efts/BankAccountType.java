package com.dortanex.banking.efts;

/**
 * BankAccountType
 *
 */
public enum BankAccountType {

	/**
	 * Current
	 */
	Current,

	/**
	 * Savings
	 */
	Savings

}
