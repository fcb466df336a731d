/*
 * Lists the supported file layout versions; ONE supplies the number 1 that is written into
 * ack/nack header records.
 */
package com.dortanex.banking.accounts.verification.provider.nedbank.avs.file;

public enum VersionNumber {

    ONE(1);

    private final Integer number;

    VersionNumber(Integer number) {
        this.number = number;
    }

    public Integer getNumber() {
        return number;
    }
}
