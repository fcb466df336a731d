package com.dortanex.banking.accounts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "person", propOrder = { "firstName", "initials", "middleNames", "personIdentification", "surname" })
public class Person extends AccountHolder implements Serializable {

	private static final long serialVersionUID = 1L;

	// firstName, initials and middleNames are optional. They may be missing from the XML and are
	// then read back as null.
	protected String firstName;
	protected String initials;
	protected String middleNames;
	// This is abstract, so the XML must name SouthAfricanIdNumber or SouthAfricanPassportNumber
	// through xsi:type.
	@XmlElement(required = true)
	protected PersonIdentification personIdentification;
	// Required only in the generated schema; the setter still accepts null and nothing validates
	// it here.
	@XmlElement(required = true)
	protected String surname;

	/**
	 * Gets the value of the firstName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFirstName() {
		return firstName;
	}

	/**
	 * Sets the value of the firstName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFirstName(String value) {
		this.firstName = value;
	}

	/**
	 * Gets the value of the initials property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInitials() {
		return initials;
	}

	/**
	 * Sets the value of the initials property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setInitials(String value) {
		this.initials = value;
	}

	/**
	 * Gets the value of the middleNames property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMiddleNames() {
		return middleNames;
	}

	/**
	 * Sets the value of the middleNames property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMiddleNames(String value) {
		this.middleNames = value;
	}

	/**
	 * Gets the value of the personIdentification property.
	 * 
	 * @return possible object is {@link PersonIdentification }
	 * 
	 */
	public PersonIdentification getPersonIdentification() {
		return personIdentification;
	}

	/**
	 * Sets the value of the personIdentification property.
	 * 
	 * @param value
	 *            allowed object is {@link PersonIdentification }
	 * 
	 */
	public void setPersonIdentification(PersonIdentification value) {
		this.personIdentification = value;
	}

	/**
	 * Gets the value of the surname property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSurname() {
		return surname;
	}

	/**
	 * Sets the value of the surname property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSurname(String value) {
		this.surname = value;
	}

}
