package com.dortanex.banking.efts.adapters.nedbank.cps.file;

/**
 * Has no constants, so no debit entry class value can exist.
 */
public enum DebitTransactionEntryClass {

	; // no debit entry classes are defined

}
