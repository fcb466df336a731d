package com.dortanex.banking.soap;

import javax.xml.ws.WebFault;

/**
 * SOAP fault thrown when a Banking request is not valid.
 * 
 */
@WebFault(name = "requestNotValidException", targetNamespace = "http://dortanex.com/banking")
public class RequestNotValidException
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private com.dortanex.banking.RequestNotValidException faultInfo;

    /**
     * 
     * @param message
     * @param faultInfo
     */
    public RequestNotValidException(String message, com.dortanex.banking.RequestNotValidException faultInfo) {
        // faultInfo is stored as given, with no null check; it becomes the detail element of the
        // SOAP fault.
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @param message
     * @param faultInfo
     * @param cause
     */
    public RequestNotValidException(String message, com.dortanex.banking.RequestNotValidException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: com.dortanex.banking.RequestNotValidException
     */
    public com.dortanex.banking.RequestNotValidException getFaultInfo() {
        // Returns whatever bean the constructor got, which may be null.
        return faultInfo;
    }

}
