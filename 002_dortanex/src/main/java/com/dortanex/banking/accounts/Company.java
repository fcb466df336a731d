package com.dortanex.banking.accounts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "company", propOrder = { "companyIdentification", "name" })
public class Company extends AccountHolder implements Serializable {

	private static final long serialVersionUID = 1L;

	// This is abstract and resolved by xsi:type. Only SouthAfricanCompanyRegistrationNumber is
	// registered to fill it.
	@XmlElement(required = true)
	protected CompanyIdentification companyIdentification;
	// Required only in the schema; the setter still accepts null.
	@XmlElement(required = true)
	protected String name;

	/**
	 * Gets the value of the companyIdentification property.
	 * 
	 * @return possible object is {@link CompanyIdentification }
	 * 
	 */
	public CompanyIdentification getCompanyIdentification() {
		return companyIdentification;
	}

	/**
	 * Sets the value of the companyIdentification property.
	 * 
	 * @param value
	 *            allowed object is {@link CompanyIdentification }
	 * 
	 */
	public void setCompanyIdentification(CompanyIdentification value) {
		this.companyIdentification = value;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

}
