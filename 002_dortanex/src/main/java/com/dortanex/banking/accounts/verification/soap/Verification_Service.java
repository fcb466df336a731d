/*
 * Builds JAX-WS client proxies for the Verification service. A static block parses the fixed WSDL
 * URL once, when the class loads, and keeps either the URL or the wrapped parse error.
 * Constructors without a URL call __getWsdlLocation, which rethrows that error; the others use the
 * caller's URL. getVerificationPort then asks the Service base class for a proxy bound to
 * VerificationPort.
 */
package com.dortanex.banking.accounts.verification.soap;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "Verification", 
                  targetNamespace = "http://dortanex.com/banking/accounts/verification/soap", 
                  wsdlLocation = "file:/home/admin/Software-Development/Dortanex/rio_all/components/suppliers/com.dortanex.banking/integration-api/src/main/resources/contracts/banking/accounts/verification/verification.wsdl")
public class Verification_Service
    extends Service
{

    /**
     * The static block sets exactly one of these two to a non-null value, depending on whether the
     * URL parses.
     */
    private final static URL VERIFICATION_WSDL_LOCATION;
    private final static WebServiceException VERIFICATION_EXCEPTION;
    private final static QName VERIFICATION_QNAME = new QName("http://dortanex.com/banking/accounts/verification/soap", "Verification");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            // The location is absolute and fixed, so constructors without a URL work only where
            // that WSDL file exists. Elsewhere, pass a URL to the other constructors.
            url = new URL("file:/home/admin/Software-Development/Dortanex/rio_all/components/suppliers/com.dortanex.banking/integration-api/src/main/resources/contracts/banking/accounts/verification/verification.wsdl");
        } catch (MalformedURLException ex) {
            // The error is stored rather than thrown, so class loading succeeds and explicit-URL
            // constructors remain usable.
            e = new WebServiceException(ex);
        }
        VERIFICATION_WSDL_LOCATION = url;
        VERIFICATION_EXCEPTION = e;
    }

    public Verification_Service() {
        super(__getWsdlLocation(), VERIFICATION_QNAME);
    }

    public Verification_Service(WebServiceFeature... features) {
        super(__getWsdlLocation(), VERIFICATION_QNAME, features);
    }

    public Verification_Service(URL wsdlLocation) {
        super(wsdlLocation, VERIFICATION_QNAME);
    }

    public Verification_Service(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, VERIFICATION_QNAME, features);
    }

    /**
     * The port lookup still uses the fixed VerificationPort name, so the named service must expose
     * a port with that name.
     */
    public Verification_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public Verification_Service(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns Verification
     */
    @WebEndpoint(name = "VerificationPort")
    public Verification getVerificationPort() {
        return super.getPort(new QName("http://dortanex.com/banking/accounts/verification/soap", "VerificationPort"), Verification.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns Verification
     */
    @WebEndpoint(name = "VerificationPort")
    public Verification getVerificationPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://dortanex.com/banking/accounts/verification/soap", "VerificationPort"), Verification.class, features);
    }

    private static URL __getWsdlLocation() {
        // Every call rethrows the same stored instance.
        if (VERIFICATION_EXCEPTION!= null) {
            throw VERIFICATION_EXCEPTION;
        }
        return VERIFICATION_WSDL_LOCATION;
    }

}
