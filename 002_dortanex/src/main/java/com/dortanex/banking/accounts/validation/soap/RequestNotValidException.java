/*
 * Turns the validation service's SOAP fault into a checked Java exception. It keeps the message,
 * an optional cause and the JAXB fault bean of the same simple name, which JAX-WS marshals as the
 * fault detail.
 */
package com.dortanex.banking.accounts.validation.soap;

import javax.xml.ws.WebFault;

/**
 * 
 * This class is the exception that will be thrown when the service request is not valid.
 *
 *
 */
@WebFault(name = "requestNotValidException", targetNamespace = "http://dortanex.com/banking/accounts/validation")
public class RequestNotValidException extends Exception {

	/**
	 * Stored exactly as passed; it may be null, because neither constructor checks it.
	 */
	private com.dortanex.banking.accounts.validation.RequestNotValidException faultInfo;

	public RequestNotValidException(String message, com.dortanex.banking.accounts.validation.RequestNotValidException faultInfo) {
		super(message);
		this.faultInfo = faultInfo;
	}

	public RequestNotValidException(String message, com.dortanex.banking.accounts.validation.RequestNotValidException faultInfo, Throwable cause) {
		super(message, cause);
		this.faultInfo = faultInfo;
	}

	public com.dortanex.banking.accounts.validation.RequestNotValidException getFaultInfo() {
		return faultInfo;
	}

}
