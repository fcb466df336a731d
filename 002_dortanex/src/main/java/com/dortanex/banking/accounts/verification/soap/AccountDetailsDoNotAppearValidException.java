/*
 * Verification declares this checked exception next to RequestNotValidException, so each of the
 * two faults keeps its own type. It carries the same-named JAXB bean from the parent verification
 * package as the SOAP fault detail.
 */
package com.dortanex.banking.accounts.verification.soap;

import javax.xml.ws.WebFault;

/**
 * This element name and namespace decide which fault detail maps to this class, so they must match
 * the fault element in the WSDL.
 */
@WebFault(name = "accountDetailsDoNotAppearValidException", targetNamespace = "http://dortanex.com/banking/accounts/verification")
public class AccountDetailsDoNotAppearValidException
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private com.dortanex.banking.accounts.verification.AccountDetailsDoNotAppearValidException faultInfo;

    public AccountDetailsDoNotAppearValidException(String message, com.dortanex.banking.accounts.verification.AccountDetailsDoNotAppearValidException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public AccountDetailsDoNotAppearValidException(String message, com.dortanex.banking.accounts.verification.AccountDetailsDoNotAppearValidException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: com.dortanex.banking.accounts.verification.AccountDetailsDoNotAppearValidException
     */
    public com.dortanex.banking.accounts.verification.AccountDetailsDoNotAppearValidException getFaultInfo() {
        return faultInfo;
    }

}
