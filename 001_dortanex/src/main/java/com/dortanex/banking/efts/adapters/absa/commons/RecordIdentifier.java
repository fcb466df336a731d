/*
 * Collects the numeric record-type codes that the record classes pass to their identifier fields,
 * held as Number constants. Several names share a code: 900 and 901 each appear under three names
 * (transmission, BankServ and cheque release). The number alone therefore cannot tell those
 * records apart; the surrounding file or record context has to.
 */
package com.dortanex.banking.efts.adapters.absa.commons;

public final class RecordIdentifier{
    /**
     * Zero is the only value in the header record's identifier array, and the header factory
     * writes it.
     */
    public static final Number TRANSMISSION_HEADER = 0;
    
    public static final Number EFT = 1;
    
    public static final Number PAAF = 20;
    
    public static final Number AHV_USER_SET_HEADER_RECORD = 30;
    
    public static final Number AHV_DETAIL_TRANSACTION_RECORD = 31;
    
    public static final Number AHV_USER_SET_TRAILER_RECORD = 39;
    
    public static final Number TSM900_HEADER_RECORD = 90;
    
    public static final Number TSM900_BRANCH_DETAIL_RECORD_1 = 91;
    
    public static final Number TSM900_BRANCH_DETAIL_RECORD_2 = 92;
    
    public static final Number TSM900_ACCOUNT_NUMBER_CDV_RECORD_1 = 93;
    
    public static final Number TSM900_ACCOUNT_NUMBER_CDV_RECORD_2 = 94;
    
    public static final Number TSM900_ACCOUNT_NUMBER_CDV_RECORD_3 = 95;
    
    public static final Number TSM_TRAILER_RECORD = 99;
    
    public static final Number CHEQUE_RELEASE_HEADER = 100;
    
    public static final Number CHEQUE_RELEASE_TRANSACTION_DETAIL = 101;
    
    public static final Number CHEQUE_RELEASE_TRANSACTION_REJECTIONS = 102;
    
    public static final Number CHEQUE_RELEASE_TRAILER = 109;
    
    public static final Number TRANSMISSION_STATUS_RECORD = 900;
    
    public static final Number TRANSMISSION_REJECTION_REASON_CODE_MESSAGE = 901;
    
    /**
     * Same value, 900, as TRANSMISSION_STATUS_RECORD, so comparing numbers cannot separate the
     * two.
     */
    public static final Number BANKSERV_USER_SET_STATUS_RECORD = 900;
    
    public static final Number BANKSERV_USER_SET_REJECTION_REASON_CODE_MESSAGE = 901;
    
    public static final Number BANKSERV_ACCEPTED_REPORT_RECORD = 903;
    
    public static final Number CHEQUE_RELEASE_STATUS_RECORD = 900;
    
    public static final Number CHEQUE_RELEASE_REJECTION_REASON_CODE_MESSAGE = 901;
    
    public static final Number CHEQUE_RELEASE_UPDATE_RESULTS_RECORD = 902;
    
    public static final Number GENERAL_MESSAGES = 998;
    
    /**
     * 999 is the only value in the trailer record's identifier array.
     */
    public static final Number TRANSMISSION_TRAILER = 999;
}
