/*
 * Codes 1, 20 and 94 are written into the first two characters of header, detail and trailer
 * records.
 */
package com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.banktoclient;

public enum RecordIndicator {

    HEADER_RECORD(1),
    DETAIL_RECORD(20),
    TRAILER_RECORD(94);

    private final Integer code;

    RecordIndicator(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

}
