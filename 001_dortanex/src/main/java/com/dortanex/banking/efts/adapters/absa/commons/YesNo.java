/*
 * Two-value enum whose name() yields the single letter Y or N.
 */
package com.dortanex.banking.efts.adapters.absa.commons;

public enum YesNo{
    Y,N;
}
