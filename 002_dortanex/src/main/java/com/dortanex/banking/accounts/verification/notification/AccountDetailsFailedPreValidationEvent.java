package com.dortanex.banking.accounts.verification.notification;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 
 * Indicates to us that we have pre-validated account details and that they
 * <b>have failed validation</b>
 * 
 * 
 * <p>
 * Java class for accountDetailsFailedPreValidationEvent complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="accountDetailsFailedPreValidationEvent">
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
@XmlType(name = "accountDetailsFailedPreValidationEvent")
public class AccountDetailsFailedPreValidationEvent extends AccountDetailsVerificationEvent implements Serializable {

	/**
	 * Adds no fields, so this outcome is told apart from the other events only by its class, which
	 * is written as the xsi:type attribute on the event element. Renaming the XmlType name changes
	 * that wire value.
	 */
	private static final long serialVersionUID = 1L;

}
