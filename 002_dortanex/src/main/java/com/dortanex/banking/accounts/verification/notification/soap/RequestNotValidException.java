/*
 * Wraps the JAXB fault bean for an invalid callback request in a checked exception. A SOAP fault
 * whose detail is a requestNotValidException element in the notification namespace reaches
 * Callback callers as this type, and getFaultInfo exposes the bean.
 */
package com.dortanex.banking.accounts.verification.notification.soap;

import javax.xml.ws.WebFault;

@WebFault(name = "requestNotValidException", targetNamespace = "http://dortanex.com/banking/accounts/verification/notification")
public class RequestNotValidException
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private com.dortanex.banking.accounts.verification.notification.RequestNotValidException faultInfo;

    /**
     * The bean is stored as given, with no null check.
     */
    public RequestNotValidException(String message, com.dortanex.banking.accounts.verification.notification.RequestNotValidException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public RequestNotValidException(String message, com.dortanex.banking.accounts.verification.notification.RequestNotValidException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: com.dortanex.banking.accounts.verification.notification.RequestNotValidException
     */
    public com.dortanex.banking.accounts.verification.notification.RequestNotValidException getFaultInfo() {
        return faultInfo;
    }

}
