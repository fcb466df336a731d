package com.dortanex.banking.accounts.verification.notification;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 
 * Indicates to us that we have submitted the account details for verification.
 * We will notify you on completion of the verification
 * 
 * 
 * <p>
 * Java class for accountDetailsSubmittedForVerificationEvent complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="accountDetailsSubmittedForVerificationEvent">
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
@XmlType(name = "accountDetailsSubmittedForVerificationEvent")
public class AccountDetailsSubmittedForVerificationEvent extends AccountDetailsVerificationEvent implements Serializable {

	/**
	 * Per the class Javadoc, a later notification follows on completion, so this is not a final
	 * outcome. It has no fields of its own, and only its class, sent as xsi:type, identifies it.
	 */
	private static final long serialVersionUID = 1L;

}
