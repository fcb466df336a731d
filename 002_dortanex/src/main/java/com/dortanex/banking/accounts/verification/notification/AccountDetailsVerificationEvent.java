package com.dortanex.banking.accounts.verification.notification;

import com.dortanex.banking.accounts.AccountDetails;
import com.dortanex.banking.accounts.verification.CallbackDetails;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * 
 * 
 * Indicates that the system has processed the verification request
 * 
 * 
 * <p>
 * Java class for accountDetailsVerificationEvent complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="accountDetailsVerificationEvent">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="accountDetails" type="{http://dortanex.com/banking/accounts}accountDetails"/>
 *         &lt;element name="callbackDetails" type="{http://dortanex.com/banking/accounts/verification}callbackDetails"/>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="occuredAt" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="reference" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "accountDetailsVerificationEvent", propOrder = { "accountDetails", "callbackDetails", "description",
        "occuredAt", "reference" })
@XmlSeeAlso({ AccountDetailsVerificationSucceededEvent.class, AccountDetailsVerificationFailedEvent.class,
        AccountDetailsFailedPreValidationEvent.class, AccountDetailsSubmittedForVerificationEvent.class,
        AccountDetailsNotEligibleForVerificationEvent.class })
public abstract class AccountDetailsVerificationEvent implements Serializable {

	// This class is abstract, so an unmarshaller needs an xsi:type naming one of the five
	// XmlSeeAlso subclasses. A subclass left out of that list is unknown to a context built from
	// this type. propOrder fixes the element order on output and must name every mapped field,
	// including any added later.
	private static final long serialVersionUID = 1L;
	// required only shapes the schema. Without schema validation, JAXB does not reject a missing
	// element on unmarshal, so this may still be null.
	@XmlElement(required = true)
	protected AccountDetails accountDetails;
	// Java serialization of an event also writes this object and accountDetails, so both types
	// must be Serializable for it to succeed.
	@XmlElement(required = true)
	protected CallbackDetails callbackDetails;
	// This field has no XmlElement, so the element is optional. A null value is left out when
	// marshalled.
	protected String description;
	// Under FIELD access the field name is the element name. Renaming occuredAt changes the wire
	// element and its propOrder entry.
	@XmlElement(required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar occuredAt;
	@XmlElement(required = true)
	protected String reference;

	/**
	 * The <b>accountDetails</b> element and all of the data it contains.
	 * 
	 * <br/>
	 * 
	 * <i>It is especially important to note that bank account information is
	 * <b>highly sensitive</b> and so any solution implementing this specification
	 * should be aware of the concerns that come with handling it.</i>
	 * 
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
	 * <br/>
	 * 
	 * <i>These details may provide credentials to your systems and must be
	 * protected from leaks; do not log them.</i>
	 * 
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

	/**
	 * 
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the description property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescription(String value) {
		this.description = value;
	}

	/**
	 * 
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getOccuredAt() {
		return occuredAt;
	}

	/**
	 * Sets the value of the occuredAt property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setOccuredAt(XMLGregorianCalendar value) {
		this.occuredAt = value;
	}

	/**
	 * 
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReference() {
		return reference;
	}

	/**
	 * Sets the value of the reference property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReference(String value) {
		this.reference = value;
	}

}
