package com.dortanex.banking.accounts.verification.notification;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * This class is the fault information returned when the service request is not valid.
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "requestNotValidException")
public class RequestNotValidException implements Serializable {

	/**
	 * Has no fields, so the fault's type alone tells the client that the request was not valid.
	 */
	private static final long serialVersionUID = 1L;

}
