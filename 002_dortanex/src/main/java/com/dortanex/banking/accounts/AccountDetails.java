package com.dortanex.banking.accounts;

import com.dortanex.persistence.Entity;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access JAXB binds the fields directly, so these getters and setters are not used when
 * marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "accountDetails", propOrder = { "accountHolder", "accountNumber", "accountType", "bankUri",
		"branchCode", "taxReferenceNumber" })
public class AccountDetails extends Entity implements Serializable {


	private static final long serialVersionUID = 1L;

	// required only sets minOccurs in the generated schema. Nothing here stops null from being set
	// or marshalled.
	@XmlElement(required = true)
	protected AccountHolder accountHolder;
	@XmlElement(required = true)
	protected String accountNumber;
	@XmlElement(required = true)
	protected AccountType accountType;
	@XmlElement(required = true)
	protected String bankUri;
	@XmlElement(required = true)
	protected String branchCode;
	// Optional: it may be missing from the XML and then stays null.
	protected String taxReferenceNumber;

	/**
	 * Gets the value of the accountHolder property.
	 * 
	 * @return possible object is {@link AccountHolder }
	 * 
	 */
	public AccountHolder getAccountHolder() {
		return accountHolder;
	}

	/**
	 * Sets the value of the accountHolder property.
	 * 
	 * @param value
	 *            allowed object is {@link AccountHolder }
	 * 
	 */
	public void setAccountHolder(AccountHolder value) {
		this.accountHolder = value;
	}

	/**
	 * Gets the value of the accountNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAccountNumber() {
		return accountNumber;
	}

	/**
	 * Sets the value of the accountNumber property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAccountNumber(String value) {
		this.accountNumber = value;
	}

	/**
	 * Gets the value of the accountType property.
	 * 
	 * @return possible object is {@link AccountType }
	 * 
	 */
	public AccountType getAccountType() {
		return accountType;
	}

	/**
	 * Sets the value of the accountType property.
	 * 
	 * @param value
	 *            allowed object is {@link AccountType }
	 * 
	 */
	public void setAccountType(AccountType value) {
		this.accountType = value;
	}

	/**
	 * Gets the value of the bankUri property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBankUri() {
		return bankUri;
	}

	/**
	 * Sets the value of the bankUri property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBankUri(String value) {
		this.bankUri = value;
	}

	/**
	 * Gets the value of the branchCode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBranchCode() {
		return branchCode;
	}

	/**
	 * Sets the value of the branchCode property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBranchCode(String value) {
		this.branchCode = value;
	}

	/**
	 * Gets the value of the taxReferenceNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTaxReferenceNumber() {
		return taxReferenceNumber;
	}

	/**
	 * Sets the value of the taxReferenceNumber property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTaxReferenceNumber(String value) {
		this.taxReferenceNumber = value;
	}

}
