package com.dortanex.banking.accounts.verification.notification.soap;

import com.dortanex.banking.accounts.verification.notification._0023_0023Default;

import javax.xml.ws.WebFault;

@WebFault(name = "requestNotValidException", targetNamespace = "http://dortanex.com/banking/accounts/verification/notification")
public class RequestNotValidException
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private _0023_0023Default faultInfo;

    public RequestNotValidException(String message, _0023_0023Default faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public RequestNotValidException(String message, _0023_0023Default faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: com.dortanex.banking.accounts.verification.notification._0023_0023Default
     */
    public _0023_0023Default getFaultInfo() {
        return faultInfo;
    }

}
