/*
 * Account kinds whose XML values equal the constant names. fromValue throws
 * IllegalArgumentException for an unmatched string instead of returning UNKNOWN.
 */
package com.dortanex.banking.accounts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "accountType")
@XmlEnum
public enum AccountType {

	CURRENT, SAVINGS, TRANSMISSION, BOND_ACCOUNT, SUBSCRIPTION_SHARE, UNKNOWN;

	public String value() {
		return name();
	}

	public static AccountType fromValue(String v) {
		return valueOf(v);
	}

}
