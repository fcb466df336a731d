/*
 * Lists the error codes a trailer record can carry in an ack/nack file, each with its message.
 * valueOfCode maps a parsed numeric code to its constant.
 */
package com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.acknack;

public enum TrailerErrorCode {

    RECORD_NUMBER_MISMATCH_ON_TRAILER(3, "Record number mismatch on trailer"),
    NO_TRAILER_RECORD(5, "No trailer record"),
    INVALID_TRAILER_TYPE(12, "Invalid record type"),
    CLIENT_HAS_NOT_BEEN_LOADED_PROPERLY(15, "Client has not been loaded properly, contact support");

    private final Integer code;
    private final String description;

    TrailerErrorCode(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Returns the first constant whose code equals the argument. A null code, 0, or any code other
     * than 3, 5, 12 and 15 gives null, so callers must handle a missing match.
     */
    public static TrailerErrorCode valueOfCode(Integer code) {
        for (TrailerErrorCode trailerErrorCode : TrailerErrorCode.values()) {
            if ((code != null) && code.equals(trailerErrorCode.getCode())) {
                return trailerErrorCode;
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
