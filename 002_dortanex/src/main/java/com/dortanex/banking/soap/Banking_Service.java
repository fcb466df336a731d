/*
 * JAX-WS client entry point that builds a Service for the Banking service name from a WSDL
 * location and hands out proxies that implement the Banking interface for the BankingPort
 * endpoint. The default WSDL URL is parsed once in a static block, and a parse failure is stored
 * rather than thrown. That failure only surfaces when a constructor without an explicit URL asks
 * __getWsdlLocation for the default, while constructors given a URL never check it.
 */
package com.dortanex.banking.soap;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

/**
 * Client service for the Banking web service.
 * 
 */
@WebServiceClient(name = "Banking", targetNamespace = "http://dortanex.com/banking/soap", wsdlLocation = "file:/home/admin/Software-Development/Dortanex/rio_all/components/suppliers/com.dortanex.banking/integration-api/src/main/resources/contracts/banking/banking.wsdl")
public class Banking_Service
    extends Service
{

    private final static URL BANKING_WSDL_LOCATION;
    /**
     * Holds the parse failure of the default URL, or null on success; exactly one of this and the
     * location field is non-null.
     */
    private final static WebServiceException BANKING_EXCEPTION;
    private final static QName BANKING_QNAME = new QName("http://dortanex.com/banking/soap", "Banking");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("file:/home/admin/Software-Development/Dortanex/rio_all/components/suppliers/com.dortanex.banking/integration-api/src/main/resources/contracts/banking/banking.wsdl");
        } catch (MalformedURLException ex) {
            // Wrapping instead of throwing keeps class initialization from failing; the error is
            // rethrown later.
            e = new WebServiceException(ex);
        }
        BANKING_WSDL_LOCATION = url;
        BANKING_EXCEPTION = e;
    }

    public Banking_Service() {
        super(__getWsdlLocation(), BANKING_QNAME);
    }

    public Banking_Service(WebServiceFeature... features) {
        super(__getWsdlLocation(), BANKING_QNAME, features);
    }

    public Banking_Service(URL wsdlLocation) {
        super(wsdlLocation, BANKING_QNAME);
    }

    public Banking_Service(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, BANKING_QNAME, features);
    }

    /**
     * The given service QName replaces the default and has to name a service in that WSDL.
     */
    public Banking_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public Banking_Service(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns Banking
     */
    @WebEndpoint(name = "BankingPort")
    public Banking getBankingPort() {
        // getPort returns a proxy implementing Banking, bound to the BankingPort port of the WSDL.
        return super.getPort(new QName("http://dortanex.com/banking/soap", "BankingPort"), Banking.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns Banking
     */
    @WebEndpoint(name = "BankingPort")
    public Banking getBankingPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://dortanex.com/banking/soap", "BankingPort"), Banking.class, features);
    }

    private static URL __getWsdlLocation() {
        // The stored exception is rethrown on every default-location construction, so a bad
        // default URL fails there rather than at class load.
        if (BANKING_EXCEPTION!= null) {
            throw BANKING_EXCEPTION;
        }
        return BANKING_WSDL_LOCATION;
    }

}
