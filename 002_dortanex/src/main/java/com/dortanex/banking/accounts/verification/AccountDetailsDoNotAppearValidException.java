package com.dortanex.banking.accounts.verification;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * This class is the fault information indicating that the account details do not appear valid.
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "accountDetailsDoNotAppearValidException")
public class AccountDetailsDoNotAppearValidException implements Serializable {

	/**
	 * Empty fault bean: unlike the validation response, no reason value travels with this fault.
	 */
	private static final long serialVersionUID = 1L;

}
