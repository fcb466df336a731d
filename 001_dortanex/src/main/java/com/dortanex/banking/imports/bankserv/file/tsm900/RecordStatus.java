/*
 * Status letters; subclasses read a line's fourth character through valueOf.
 */
package com.dortanex.banking.imports.bankserv.file.tsm900;

public enum RecordStatus {
	T, L
};
