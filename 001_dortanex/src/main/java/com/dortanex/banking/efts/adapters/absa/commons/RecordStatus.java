/*
 * Status letters T and L, written into one-character status fields.
 */
package com.dortanex.banking.efts.adapters.absa.commons;

public enum RecordStatus{
    T, L
}
