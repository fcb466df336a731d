/*
 * Checked exception for rejected verification submissions. It differs from the same-named class in
 * the notification soap package only in its bean type and fault namespace, so imports must choose
 * the intended one.
 */
package com.dortanex.banking.accounts.verification.soap;

import javax.xml.ws.WebFault;

@WebFault(name = "requestNotValidException", targetNamespace = "http://dortanex.com/banking/accounts/verification")
public class RequestNotValidException
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private com.dortanex.banking.accounts.verification.RequestNotValidException faultInfo;

    public RequestNotValidException(String message, com.dortanex.banking.accounts.verification.RequestNotValidException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * This form keeps the underlying error as the cause, while the bean still supplies the SOAP
     * detail.
     */
    public RequestNotValidException(String message, com.dortanex.banking.accounts.verification.RequestNotValidException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: com.dortanex.banking.accounts.verification.RequestNotValidException
     */
    public com.dortanex.banking.accounts.verification.RequestNotValidException getFaultInfo() {
        return faultInfo;
    }

}
