/*
 * Declares the SOAP contract for submitting account details for verification. It has one operation
 * that takes a request element and returns a response element. A call can fail with either of two
 * declared SOAP faults, each mapped to its own checked exception, or with RemoteException.
 * Verification_Service creates client proxies of this interface.
 */
package com.dortanex.banking.accounts.verification.soap;

import com.dortanex.banking.accounts.ObjectFactory;
import com.dortanex.banking.accounts.verification.SubmitAccountDetailsForVerificationRequest;
import com.dortanex.banking.accounts.verification.SubmitAccountDetailsForVerificationResponse;

import java.rmi.RemoteException;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(name = "Verification", targetNamespace = "http://dortanex.com/banking/accounts/verification/soap")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    ObjectFactory.class,
    com.dortanex.banking.accounts.verification.ObjectFactory.class,
    com.dortanex.persistence.ObjectFactory.class
})
public interface Verification {


    /**
     * Submits account details for verification.
     * 
     * @param parameters
     * @return
     *     returns com.dortanex.banking.accounts.verification.SubmitAccountDetailsForVerificationResponse
     * @throws AccountDetailsDoNotAppearValidException
     * @throws RequestNotValidException
     * @throws RemoteException
     */
    @WebMethod
    @WebResult(name = "submitAccountDetailsForVerificationResponse", targetNamespace = "http://dortanex.com/banking/accounts/verification", partName = "submitAccountDetailsForVerificationResponse")
    public SubmitAccountDetailsForVerificationResponse submitAccountDetailsForVerification(
        @WebParam(name = "submitAccountDetailsForVerificationRequest", targetNamespace = "http://dortanex.com/banking/accounts/verification", partName = "submitAccountDetailsForVerificationRequest")
        SubmitAccountDetailsForVerificationRequest parameters)
        throws AccountDetailsDoNotAppearValidException, RequestNotValidException, RemoteException
    ;

}
