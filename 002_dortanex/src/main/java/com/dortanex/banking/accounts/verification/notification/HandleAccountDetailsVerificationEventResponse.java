package com.dortanex.banking.accounts.verification.notification;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for handleAccountDetailsVerificationEventResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="handleAccountDetailsVerificationEventResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "handleAccountDetailsVerificationEventResponse")
public class HandleAccountDetailsVerificationEventResponse implements Serializable {

	/**
	 * The schema type is empty, so this marshals as an empty element and receiving it is the whole
	 * acknowledgment. Adding fields changes the contract for every caller.
	 */
	private static final long serialVersionUID = 1L;

}
