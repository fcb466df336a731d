/*
 * Lists the error codes a detail record can carry in an ack/nack file, each with its message.
 * valueOfCode maps a parsed numeric code to its constant.
 */
package com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.acknack;

public enum DetailErrorCode {

    DETAIL_RECORDS_OUT_OF_SEQUENCE(6, "Detail Records Out Of Sequence"),
    INVALID_BRANCH_NUMBER(7, "Invalid Branch number"),
    INVALID_ACCOUNT_NUMBER(8, "Invalid Account number"),
    INVALID_ID_NUMBER(9, "Invalid ID number"),
    INVALID_FILE_NUMBER(11, "Invalid file number"),
    INVALID_RECORD_TYPE(12, "Invalid record type"),
    NO_RECORDS_ON_FILE(13, "No records on file"),
    CLIENT_HAS_NOT_BEEN_LOADED_PROPERLY(15, "Client has not been loaded properly, contact support");

    private final Integer code;
    private final String description;

    DetailErrorCode(Integer code, String description){
        this.code = code;
        this.description = description;
    }

    /**
     * Compares with Integer.equals, so a null code or an unlisted one such as 1 or 10 gives null.
     * Codes 12 and 15 also appear in the header and trailer enums.
     */
    public static DetailErrorCode valueOfCode(Integer code) {
        for (DetailErrorCode detailErrorCode : DetailErrorCode.values()) {
            if ((code != null) && code.equals(detailErrorCode.getCode())) {
                return detailErrorCode;
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
