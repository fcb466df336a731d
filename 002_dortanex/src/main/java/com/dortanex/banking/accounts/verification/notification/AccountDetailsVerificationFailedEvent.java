package com.dortanex.banking.accounts.verification.notification;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 
 * Indicates to us that we have verified account details and that they
 * <b>have failed verification</b>
 * 
 * 
 * <p>
 * Java class for accountDetailsVerificationFailedEvent complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="accountDetailsVerificationFailedEvent">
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
@XmlType(name = "accountDetailsVerificationFailedEvent")
public class AccountDetailsVerificationFailedEvent extends AccountDetailsVerificationEvent implements Serializable {

	/**
	 * This class differs from the pre-validation failure only by its class and its xsi:type name,
	 * and both carry the base fields alone. Swapping the two XmlType names would silently swap
	 * their meaning on the wire.
	 */
	private static final long serialVersionUID = 1L;

}
