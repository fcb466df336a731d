/*
 * Declares the SOAP contract for receiving account details verification events. It has one
 * operation that takes a request element and returns a response element, or fails with
 * RequestNotValidException carried as a SOAP fault. Callback_Service builds client proxies of this
 * interface, and an endpoint receiving the events would implement it.
 */
package com.dortanex.banking.accounts.verification.notification.soap;

import com.dortanex.banking.accounts.ObjectFactory;
import com.dortanex.banking.accounts.verification.notification.HandleAccountDetailsVerificationEventRequest;
import com.dortanex.banking.accounts.verification.notification.HandleAccountDetailsVerificationEventResponse;

import java.rmi.RemoteException;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(name = "Callback", targetNamespace = "http://dortanex.com/banking/accounts/verification/notification/soap")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // Naming these factories lets JAXB register element and type mappings from all four packages,
    // including types the request or response reach only indirectly.
    ObjectFactory.class,
    com.dortanex.banking.accounts.verification.ObjectFactory.class,
    com.dortanex.banking.accounts.verification.notification.ObjectFactory.class,
    com.dortanex.persistence.ObjectFactory.class
})
public interface Callback {


    /**
     * Handles an account details verification event.
     * 
     * @param parameters
     * @return
     *     returns com.dortanex.banking.accounts.verification.notification.HandleAccountDetailsVerificationEventResponse
     * @throws RequestNotValidException
     * @throws RemoteException
     */
    @WebMethod
    @WebResult(name = "handleAccountDetailsVerificationEventResponse", targetNamespace = "http://dortanex.com/banking/accounts/verification/notification", partName = "handleAccountDetailsVerificationEventResponse")
    public HandleAccountDetailsVerificationEventResponse handleAccountDetailsVerificationEvent(
        @WebParam(name = "handleAccountDetailsVerificationEventRequest", targetNamespace = "http://dortanex.com/banking/accounts/verification/notification", partName = "handleAccountDetailsVerificationEventRequest")
        HandleAccountDetailsVerificationEventRequest parameters)
        throws RequestNotValidException, RemoteException
    ;

}
