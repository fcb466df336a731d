package com.dortanex.banking.accounts.validation.soap;

import com.dortanex.banking.accounts.ObjectFactory;
import com.dortanex.banking.accounts.validation.CheckAccountDetailsAppearValidRequest;
import com.dortanex.banking.accounts.validation.CheckAccountDetailsAppearValidResponse;

import java.rmi.RemoteException;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Supplier component to determine whether the provided account details appear valid.
 *
 *
 */
@WebService(name = "Validation", targetNamespace = "http://dortanex.com/banking/accounts/validation/soap")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({ ObjectFactory.class,
		com.dortanex.banking.accounts.validation.ObjectFactory.class,
		com.dortanex.persistence.ObjectFactory.class })
public interface Validation {

	/**
	 * 
	 * Receives a request to determine whether the provided account details appear valid.
	 * 
	 * @param request
	 * @return returns com.dortanex.banking.accounts.validation.CheckAccountDetailsAppearValidResponse
	 * @throws RequestNotValidException
	 * @throws RemoteException
	 */
	@WebMethod
	@WebResult(name = "checkAccountDetailsAppearValidResponse", targetNamespace = "http://dortanex.com/banking/accounts/validation", partName = "checkAccountDetailsAppearValidResponse")
	public CheckAccountDetailsAppearValidResponse checkAccountDetailsAppearValid(
			@WebParam(name = "checkAccountDetailsAppearValidRequest", targetNamespace = "http://dortanex.com/banking/accounts/validation", partName = "checkAccountDetailsAppearValidRequest") CheckAccountDetailsAppearValidRequest request)
			throws RequestNotValidException, RemoteException;

}
