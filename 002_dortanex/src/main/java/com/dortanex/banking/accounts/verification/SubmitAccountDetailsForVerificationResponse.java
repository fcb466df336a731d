package com.dortanex.banking.accounts.verification;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * This class is the service response for the submission of an account's details for verification.
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "submitAccountDetailsForVerificationResponse", propOrder = { "reference" })
public class SubmitAccountDetailsForVerificationResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	// Required in the schema but never checked here, so a receiver must still handle null.
	@XmlElement(required = true)
	protected String reference;

	/**
	 * Gets the value of the reference property.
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
