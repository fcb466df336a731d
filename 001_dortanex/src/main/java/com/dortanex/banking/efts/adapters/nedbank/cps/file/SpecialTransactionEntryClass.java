/*
 * Declares an enum with no constants, so it has no usable values.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file;

/**
 * <p>EntryClass</p>
 * 
 */
public enum SpecialTransactionEntryClass {
 
	;

}
