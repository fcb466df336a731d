/*
 * Maps each communication type to its one-letter file code, and valueOfCode turns a code read from
 * a record back into its constant.
 */
package com.dortanex.banking.accounts.verification.provider.nedbank.avs.file;

public enum CommunicationType {

    ACKNOWLEDGED("A"),
    NOT_ACKNOWLEDGED("N");

    private final String code;

    CommunicationType(String code) {
        this.code = code;
    }

    /**
     * Returns null for a null code, or for any code other than "A" or "N".
     */
    public static CommunicationType valueOfCode(String code) {
        for (CommunicationType communicationType : CommunicationType.values()) {
            if ((code != null) && code.equals(communicationType.getCode())) {
                return communicationType;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }


}
