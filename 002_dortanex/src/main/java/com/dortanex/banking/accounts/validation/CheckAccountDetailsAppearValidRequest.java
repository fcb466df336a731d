package com.dortanex.banking.accounts.validation;

import com.dortanex.banking.accounts.AccountDetails;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * This class is the request for the supplier component to determine whether the provided account details appear valid.
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkAccountDetailsAppearValidRequest", propOrder = { "accountDetails" })
public class CheckAccountDetailsAppearValidRequest implements Serializable {

	// Kept at 1 so serialized instances stay compatible; change it only when the fields change
	// incompatibly.
	private static final long serialVersionUID = 1L;

	// Not marked required, so the element may be absent and this field stays null.
	protected AccountDetails accountDetails;

	/**
	 * Gets the value of the accountDetails property.
	 * 
	 * @return possible object is {@link AccountDetails }
	 * 
	 */
	public AccountDetails getAccountDetails() {
		return accountDetails;
	}

	/**
	 * Sets the value of the accountDetails property.
	 * 
	 * @param value
	 *            allowed object is {@link AccountDetails }
	 * 
	 */
	public void setAccountDetails(AccountDetails value) {
		this.accountDetails = value;
	}

}
