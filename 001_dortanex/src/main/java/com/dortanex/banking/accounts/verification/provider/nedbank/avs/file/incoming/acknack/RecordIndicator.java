/*
 * Codes for the two-digit first field that tells the lines apart: header (3), accepted detail
 * (30), rejected detail (40) and trailer (95). valueOfCode returns null for any other value,
 * including null.
 */
package com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.acknack;

public enum RecordIndicator {

    HEADER_RECORD(3),
    ACCEPTED_DETAIL_RECORD(30),
    REJECTED_DETAIL_RECORD(40),
    TRAILER_RECORD(95);

    private final Integer code;

    RecordIndicator(Integer code) {
        this.code = code;
    }

    public static RecordIndicator valueOfCode(Integer code) {
        for (RecordIndicator recordIndicator : RecordIndicator.values()) {
            if ((code != null) && code.equals(recordIndicator.getCode())) {
                return recordIndicator;
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }

}
