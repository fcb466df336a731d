/*
 * Enumerates account kinds, each carrying a numeric code and a display label, and maps a code back
 * to its constant by a linear search over all values.
 */
package com.dortanex.banking.accounts;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://dortanex.com/banking/accounts")
public enum AccountType {

    CURRENT(1, "Current"),
    SAVINGS(2, "Savings"),
    TRANSMISSION(3, "Transmission"),
    BOND_ACCOUNT(4, "Bond"),
    SUBSCRIPTION_SHARE(5, "Subscription Share"),
    UNKNOWN(0, "Unknown");

    private final Integer code;
    private final String description;

    private AccountType(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Returns null for a null code or for a code with no constant, so 7 yields null while 0 yields
     * UNKNOWN.
     */
    public static AccountType valueOfCode(Integer code) {
        for (AccountType accountType: values()) {
            if ((code != null) && (code.equals(accountType.getCode()))) {
                return accountType;
            }
        }
        return null;
    }

    @XmlElement
    public Integer getCode() {
        return code;
    }

    @XmlElement
    public String getDescription() {
        return description;
    }

}
