package com.dortanex.banking.accounts.verification.notification;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for handleAccountDetailsVerificationEventRequest complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="handleAccountDetailsVerificationEventRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="accountDetailsVerificationEvent" type="{http://dortanex.com/banking/accounts/verification/notification}accountDetailsVerificationEvent"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "handleAccountDetailsVerificationEventRequest", propOrder = { "accountDetailsVerificationEvent" })
public class HandleAccountDetailsVerificationEventRequest implements Serializable {

	// Wraps exactly one event. The field is declared as the abstract base, so the marshalled
	// element carries an xsi:type naming the concrete event. Unmarshalling relies on the base
	// class's XmlSeeAlso list to resolve it.
	private static final long serialVersionUID = 1L;
	// Marked required, but nothing here rejects null, and a null event is omitted from the output
	// entirely.
	@XmlElement(required = true)
	protected AccountDetailsVerificationEvent accountDetailsVerificationEvent;

	/**
	 * Which event has occurred
	 * 
	 * @return possible object is {@link AccountDetailsVerificationEvent }
	 * 
	 */
	public AccountDetailsVerificationEvent getAccountDetailsVerificationEvent() {
		return accountDetailsVerificationEvent;
	}

	/**
	 * Sets the value of the accountDetailsVerificationEvent property.
	 * 
	 * @param value
	 *            allowed object is {@link AccountDetailsVerificationEvent }
	 * 
	 */
	public void setAccountDetailsVerificationEvent(AccountDetailsVerificationEvent value) {
		this.accountDetailsVerificationEvent = value;
	}

}
