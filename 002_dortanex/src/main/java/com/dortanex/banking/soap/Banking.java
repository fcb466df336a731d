/*
 * Declares the SOAP port type with one operation, retrieveAllBanks, which takes a request element
 * and returns a response element, both in the banking namespace, and may raise
 * RequestNotValidException as a SOAP fault. BARE parameter style means the message body carries
 * that single element directly, with no operation wrapper element around it.
 */
package com.dortanex.banking.soap;

import com.dortanex.banking.ObjectFactory;
import com.dortanex.banking.RetrieveAllBanksRequest;
import com.dortanex.banking.RetrieveAllBanksResponse;

import java.rmi.RemoteException;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * SOAP port type of the Banking web service.
 * 
 */
@WebService(name = "Banking", targetNamespace = "http://dortanex.com/banking/soap")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // Both JAXB factories are listed so the binding context also knows the persistence package's
    // types and namespace.
    ObjectFactory.class,
    com.dortanex.persistence.ObjectFactory.class
})
public interface Banking {


    /**
     * 
     * @param retrieveAllBanksRequest
     * @return
     *     returns com.dortanex.banking.RetrieveAllBanksResponse
     * @throws RequestNotValidException
     * @throws RemoteException
     */
    @WebMethod
    @WebResult(name = "retrieveAllBanksResponse", targetNamespace = "http://dortanex.com/banking", partName = "retrieveAllBanksResponse")
    public RetrieveAllBanksResponse retrieveAllBanks(
        @WebParam(name = "retrieveAllBanksRequest", targetNamespace = "http://dortanex.com/banking", partName = "retrieveAllBanksRequest")
        RetrieveAllBanksRequest retrieveAllBanksRequest)
        throws RequestNotValidException, RemoteException;

}
