/*
 * Outcomes reported for a single check, each with a one-letter code and a readable description.
 */
package com.dortanex.banking.accounts.verification;

import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://dortanex.com/banking/accounts/verification")
public enum Response {

    Y("Y", "Yes"),
    N("N", "No"),
    U("U", "Unprocessed"),
    F("F", "Failed Pre-validation")
    ;

    private final String code;

    private final String description;

    private Response(String code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Linear scan by code; a null or unmatched code returns null rather than throwing, so
     * valueOfCode("X") gives null.
     */
    public static Response valueOfCode(String code) {
        for (Response response : values()) {
            if (code != null ? code.equals(response.getCode()) : false) { return response; }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
