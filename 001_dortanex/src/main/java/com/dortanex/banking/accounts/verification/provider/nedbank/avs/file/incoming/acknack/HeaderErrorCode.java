/*
 * Lists the error codes a header record can carry in an ack/nack file, each with its message.
 * valueOfCode maps a parsed numeric code to its constant.
 */
package com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.acknack;

public enum HeaderErrorCode {

    INVALID_PROFILE_NUMBER(1, "Invalid profile number"),
    DUPLICATE_DATE_AND_FILE (2, "Duplicate date and file number"),
    NO_HEADER_RECORD (4, "No header record"),
    INVALID_REQUEST_CODE(10, "Invalid request date"),
    INVALID_RECORD_TYPE(12, "Invalid record type"),
    DUPLICATE_FILE_NAME_FOR_DATE(14, "Duplicate file name for date"),
    CLIENT_HAS_NOT_BEEN_LOADED_PROPERLY(15, "Client has not been loaded properly, contact support"),
    PROFILE_NUMBER_DOES_NOT_CORRELATE_TO_FILE_NAME(16, "Profile number does not correlate to file name");

    private final Integer code;
    private final String description;

    HeaderErrorCode(Integer code, String description){
        this.code = code;
        this.description = description;
    }

    /**
     * Scans the eight constants in order. A null code or an unlisted one, such as 3, returns null.
     * No two constants share a code, so at most one can match.
     */
    public static HeaderErrorCode valueOfCode(Integer code) {
        for (HeaderErrorCode headerErrorCode : HeaderErrorCode.values()) {
            if ((code != null) && code.equals(headerErrorCode.getCode())) {
                return headerErrorCode;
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
