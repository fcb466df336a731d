package com.dortanex.banking.accounts.verification.notification;

import com.dortanex.banking.accounts.verification.Response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 
 * Indicates to us that we have verified account details and that they have
 * <b>passed verification</b>
 * 
 * 
 * <p>
 * Java class for accountDetailsVerificationSucceededEvent complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="accountDetailsVerificationSucceededEvent">
 *   &lt;complexContent>
 *     &lt;extension base="{http://dortanex.com/banking/accounts/verification/notification}accountDetailsVerificationEvent">
 *       &lt;sequence>
 *         &lt;element name="accountAcceptsCredits" type="{http://dortanex.com/banking/accounts/verification}response" minOccurs="0"/>
 *         &lt;element name="accountAcceptsDebits" type="{http://dortanex.com/banking/accounts/verification}response" minOccurs="0"/>
 *         &lt;element name="accountDormant" type="{http://dortanex.com/banking/accounts/verification}response" minOccurs="0"/>
 *         &lt;element name="accountExists" type="{http://dortanex.com/banking/accounts/verification}response" minOccurs="0"/>
 *         &lt;element name="accountOpen" type="{http://dortanex.com/banking/accounts/verification}response" minOccurs="0"/>
 *         &lt;element name="accountOpenForAtLeastThreeMonths" type="{http://dortanex.com/banking/accounts/verification}response" minOccurs="0"/>
 *         &lt;element name="companyIdentificationMatches" type="{http://dortanex.com/banking/accounts/verification}response" minOccurs="0"/>
 *         &lt;element name="companyNameMatches" type="{http://dortanex.com/banking/accounts/verification}response" minOccurs="0"/>
 *         &lt;element name="personIdentificationMatches" type="{http://dortanex.com/banking/accounts/verification}response" minOccurs="0"/>
 *         &lt;element name="personInitialsMatches" type="{http://dortanex.com/banking/accounts/verification}response" minOccurs="0"/>
 *         &lt;element name="personSurnameMatches" type="{http://dortanex.com/banking/accounts/verification}response" minOccurs="0"/>
 *         &lt;element name="taxReferenceNumberMatches" type="{http://dortanex.com/banking/accounts/verification}response" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "accountDetailsVerificationSucceededEvent", propOrder = { "accountAcceptsCredits",
        "accountAcceptsDebits", "accountDormant", "accountExists", "accountOpen", "accountOpenForAtLeastThreeMonths",
        "companyIdentificationMatches", "companyNameMatches", "personIdentificationMatches", "personInitialsMatches",
        "personSurnameMatches", "taxReferenceNumberMatches" })
public class AccountDetailsVerificationSucceededEvent extends AccountDetailsVerificationEvent implements Serializable {

	// Adds twelve optional check results, which are written after all inherited base elements in
	// the propOrder shown. Any field added here must also be listed in propOrder, or creating the
	// JAXB context fails.
	private static final long serialVersionUID = 1L;
	// None of these fields carries XmlElement, so each element is optional. A null field means the
	// element was absent, which is distinct from any Response value. Java serialization writes
	// each Response too, so Response must be Serializable.
	protected Response accountAcceptsCredits;
	protected Response accountAcceptsDebits;
	protected Response accountDormant;
	protected Response accountExists;
	// accountOpen and accountOpenForAtLeastThreeMonths are separate elements. Nothing in this
	// class ties one to the other, so either may arrive without the other.
	protected Response accountOpen;
	// The element name follows this field name exactly. The Javadoc's 90-day threshold is applied
	// by whoever produces the event, not by this class.
	protected Response accountOpenForAtLeastThreeMonths;
	protected Response companyIdentificationMatches;
	protected Response companyNameMatches;
	protected Response personIdentificationMatches;
	protected Response personInitialsMatches;
	protected Response personSurnameMatches;
	// Field declarations here may be reordered freely. Only propOrder controls the order of
	// elements in the XML, so taxReferenceNumberMatches is always written last.
	protected Response taxReferenceNumberMatches;

	/**
	 * <p>
	 * 
	 * Indicates whether the account is configured to accept credits
	 * <p>
	 * 
	 * 
	 * <i>This configuration is determined by the bank where the account is
	 * held</i>
	 * 
	 * @return possible object is {@link Response }
	 * 
	 */
	public Response getAccountAcceptsCredits() {
		// Returns null when the element was absent, so check before dereferencing. The same holds
		// for every getter in this class.
		return accountAcceptsCredits;
	}

	/**
	 * Sets the value of the accountAcceptsCredits property.
	 * 
	 * @param value
	 *            allowed object is {@link Response }
	 * 
	 */
	public void setAccountAcceptsCredits(Response value) {
		// Passing null removes the element from the next marshalled output rather than writing an
		// empty one.
		this.accountAcceptsCredits = value;
	}

	/**
	 * <p>
	 * 
	 * Indicates whether the account is configured to accept debits
	 * <p>
	 * 
	 * 
	 * <i>This configuration is determined by the bank where the account is
	 * held</i>
	 * 
	 * @return possible object is {@link Response }
	 * 
	 */
	public Response getAccountAcceptsDebits() {
		return accountAcceptsDebits;
	}

	/**
	 * Sets the value of the accountAcceptsDebits property.
	 * 
	 * @param value
	 *            allowed object is {@link Response }
	 * 
	 */
	public void setAccountAcceptsDebits(Response value) {
		this.accountAcceptsDebits = value;
	}

	/**
	 * <p>
	 * 
	 * Indicates whether the account is configured as dormant
	 * <p>
	 * 
	 * 
	 * <i>This configuration is determined by the bank where the account is held,
	 * and the status should be verified if the account is needed to cater for some
	 * service they provide</i>
	 * 
	 * @return possible object is {@link Response }
	 * 
	 */
	public Response getAccountDormant() {
		return accountDormant;
	}

	/**
	 * Sets the value of the accountDormant property.
	 * 
	 * @param value
	 *            allowed object is {@link Response }
	 * 
	 */
	public void setAccountDormant(Response value) {
		this.accountDormant = value;
	}

	/**
	 * 
	 * Indicates whether the account exists where it is supposed to be
	 * 
	 * 
	 * @return possible object is {@link Response }
	 * 
	 */
	public Response getAccountExists() {
		return accountExists;
	}

	/**
	 * Sets the value of the accountExists property.
	 * 
	 * @param value
	 *            allowed object is {@link Response }
	 * 
	 */
	public void setAccountExists(Response value) {
		this.accountExists = value;
	}

	/**
	 * <p>
	 * 
	 * Indicates whether the account is configured to be open
	 * <p>
	 * 
	 * 
	 * <i>This configuration is determined by the bank where the account is
	 * held</i>
	 * 
	 * @return possible object is {@link Response }
	 * 
	 */
	public Response getAccountOpen() {
		return accountOpen;
	}

	/**
	 * Sets the value of the accountOpen property.
	 * 
	 * @param value
	 *            allowed object is {@link Response }
	 * 
	 */
	public void setAccountOpen(Response value) {
		this.accountOpen = value;
	}

	/**
	 * <p>
	 * 
	 * Indicates whether the account has been open for three months (90 calendar
	 * days) or more
	 * <p>
	 * 
	 * 
	 * <i>Depending on what your service does the verification of this may be
	 * critical</i>
	 * 
	 * @return possible object is {@link Response }
	 * 
	 */
	public Response getAccountOpenForAtLeastThreeMonths() {
		// Returns the stored object itself, not a copy, so changes made through the returned
		// object show up in this event.
		return accountOpenForAtLeastThreeMonths;
	}

	/**
	 * Sets the value of the accountOpenForAtLeastThreeMonths property.
	 * 
	 * @param value
	 *            allowed object is {@link Response }
	 * 
	 */
	public void setAccountOpenForAtLeastThreeMonths(Response value) {
		this.accountOpenForAtLeastThreeMonths = value;
	}

	/**
	 * Indicates whether the company identification details match that held on the
	 * account
	 * 
	 * @return possible object is {@link Response }
	 * 
	 */
	public Response getCompanyIdentificationMatches() {
		// Each match check is an independent optional element. Any subset, including none, may be
		// present, so the absence of one says nothing about the others.
		return companyIdentificationMatches;
	}

	/**
	 * Sets the value of the companyIdentificationMatches property.
	 * 
	 * @param value
	 *            allowed object is {@link Response }
	 * 
	 */
	public void setCompanyIdentificationMatches(Response value) {
		this.companyIdentificationMatches = value;
	}

	/**
	 * Indicates whether the company name matches that held on the account
	 * 
	 * @return possible object is {@link Response }
	 * 
	 */
	public Response getCompanyNameMatches() {
		return companyNameMatches;
	}

	/**
	 * Sets the value of the companyNameMatches property.
	 * 
	 * @param value
	 *            allowed object is {@link Response }
	 * 
	 */
	public void setCompanyNameMatches(Response value) {
		this.companyNameMatches = value;
	}

	/**
	 * Indicates whether the person identification details match that held on the
	 * account
	 * 
	 * @return possible object is {@link Response }
	 * 
	 */
	public Response getPersonIdentificationMatches() {
		return personIdentificationMatches;
	}

	/**
	 * Sets the value of the personIdentificationMatches property.
	 * 
	 * @param value
	 *            allowed object is {@link Response }
	 * 
	 */
	public void setPersonIdentificationMatches(Response value) {
		this.personIdentificationMatches = value;
	}

	/**
	 * Indicates whether person initials matches that held on the account
	 * 
	 * @return possible object is {@link Response }
	 * 
	 */
	public Response getPersonInitialsMatches() {
		return personInitialsMatches;
	}

	/**
	 * Sets the value of the personInitialsMatches property.
	 * 
	 * @param value
	 *            allowed object is {@link Response }
	 * 
	 */
	public void setPersonInitialsMatches(Response value) {
		this.personInitialsMatches = value;
	}

	/**
	 * Indicates whether person surname matches that held on the account
	 * 
	 * @return possible object is {@link Response }
	 * 
	 */
	public Response getPersonSurnameMatches() {
		return personSurnameMatches;
	}

	/**
	 * Sets the value of the personSurnameMatches property.
	 * 
	 * @param value
	 *            allowed object is {@link Response }
	 * 
	 */
	public void setPersonSurnameMatches(Response value) {
		this.personSurnameMatches = value;
	}

	/**
	 * Indicates whether the tax reference number matches that held on the account
	 * 
	 * @return possible object is {@link Response }
	 * 
	 */
	public Response getTaxReferenceNumberMatches() {
		return taxReferenceNumberMatches;
	}

	/**
	 * Sets the value of the taxReferenceNumberMatches property.
	 * 
	 * @param value
	 *            allowed object is {@link Response }
	 * 
	 */
	public void setTaxReferenceNumberMatches(Response value) {
		this.taxReferenceNumberMatches = value;
	}

}
