package com.dortanex.banking.accounts.verification;

import com.dortanex.banking.accounts.AccountDetails;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * This class is the request for the callback component to verify the provided account details.
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "submitAccountDetailsForVerificationRequest", propOrder = { "accountDetails", "callbackDetails" })
public class SubmitAccountDetailsForVerificationRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	// Unlike the validation request, these elements are required by the schema, yet nothing here
	// stops them from being null.
	@XmlElement(required = true)
	protected AccountDetails accountDetails;
	// Declared as the abstract base, so the concrete subtype is written with xsi:type. That works
	// only while the subtype stays listed in @XmlSeeAlso on CallbackDetails.
	@XmlElement(required = true)
	protected CallbackDetails callbackDetails;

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

	/**
	 * Gets the value of the callbackDetails property.
	 * 
	 * @return possible object is {@link CallbackDetails }
	 * 
	 */
	public CallbackDetails getCallbackDetails() {
		return callbackDetails;
	}

	/**
	 * Sets the value of the callbackDetails property.
	 * 
	 * @param value
	 *            allowed object is {@link CallbackDetails }
	 * 
	 */
	public void setCallbackDetails(CallbackDetails value) {
		this.callbackDetails = value;
	}

}
