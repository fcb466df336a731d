package com.dortanex.banking.accounts.verification.notification;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 
 * Indicates to us that we have not submitted the account details for
 * verification as the details we have provided are incomplete. You will need to
 * collect the missing details and resubmit
 * 
 * 
 * <p>
 * Java class for accountDetailsNotEligibleForVerificationEvent complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="accountDetailsNotEligibleForVerificationEvent">
 *   &lt;complexContent>
 *     &lt;extension base="{http://dortanex.com/banking/accounts/verification/notification}accountDetailsVerificationEvent">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "accountDetailsNotEligibleForVerificationEvent")
public class AccountDetailsNotEligibleForVerificationEvent extends AccountDetailsVerificationEvent
		implements Serializable {

	/**
	 * Carries no fields beyond the base event. Only its class, sent as xsi:type, marks the details
	 * as incomplete. The inherited accountDetails is still required, even though these details
	 * were never submitted for verification.
	 */
	private static final long serialVersionUID = 1L;

}
