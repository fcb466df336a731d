package com.dortanex.banking.accounts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The number is held as a String, exactly as received. No format check is applied here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "southAfricanPassportNumber", propOrder = { "number" })
public class SouthAfricanPassportNumber extends PersonIdentification implements Serializable {

	private static final long serialVersionUID = 1L;

	// required only affects the generated schema; null is still accepted.
	@XmlElement(required = true)
	protected String number;

	/**
	 * Gets the value of the number property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNumber() {
		return number;
	}

	/**
	 * Sets the value of the number property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNumber(String value) {
		this.number = value;
	}

}
