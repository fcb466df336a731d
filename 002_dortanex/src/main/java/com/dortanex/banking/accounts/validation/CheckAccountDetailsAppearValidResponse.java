package com.dortanex.banking.accounts.validation;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * This class is the instruction from the supplier component to the client application as to whether the account details appear valid or not.
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkAccountDetailsAppearValidResponse", propOrder = { "accountDetailsAppearValid", "invalidAccountDetailsReason" })
public class CheckAccountDetailsAppearValidResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	// Boxed Boolean, so null means the element was absent, which is distinct from false; unboxing
	// it without a null check throws NullPointerException.
	protected Boolean accountDetailsAppearValid;
	// Nothing in this class ties the reason to the flag above; either can be set, or neither,
	// independently.
	protected InvalidAccountDetailsReason invalidAccountDetailsReason;

	/**
	 * Gets the value of the accountDetailsAppearValid property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isAccountDetailsAppearValid() {
		// Returns null, not false, when the flag was never set or the element was absent.
		return accountDetailsAppearValid;
	}

	/**
	 * Sets the value of the accountDetailsAppearValid property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setAccountDetailsAppearValid(Boolean value) {
		this.accountDetailsAppearValid = value;
	}

	/**
	 * Gets the value of the invalidAccountDetailsReason property.
	 * 
	 * @return possible object is {@link InvalidAccountDetailsReason }
	 * 
	 */
	public InvalidAccountDetailsReason getInvalidAccountDetailsReason() {
		return invalidAccountDetailsReason;
	}

	/**
	 * Sets the value of the invalidAccountDetailsReason property.
	 * 
	 * @param value
	 *            allowed object is {@link InvalidAccountDetailsReason }
	 * 
	 */
	public void setInvalidAccountDetailsReason(InvalidAccountDetailsReason value) {
		this.invalidAccountDetailsReason = value;
	}

}
