/*
 * Holds fixed text codes for service types as static string constants; the class has no methods.
 */
package com.dortanex.banking.efts.adapters.absa.commons;

public final class TypeOfService{
    public static final String CORP_SDV = "CORPSSV";
    
    public static final String SDV = "SAMEDAY";
    
    public static final String ONE_DAY = "ONE DAY";
    
    public static final String TWO_DAY = "TWO DAY";
    
    public static final String INTERNAL = "INTERNAL";
    
    public static final String PAY_AGAINST_AVAILABLE_BALANCE = "BATCH";
}
