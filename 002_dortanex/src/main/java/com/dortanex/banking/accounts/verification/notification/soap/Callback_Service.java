/*
 * Builds JAX-WS client proxies for the Callback service. A static block parses the fixed WSDL URL
 * once, when the class loads, and keeps either the URL or the wrapped parse error. Constructors
 * without a URL go through __getWsdlLocation, which rethrows that error; the others use the
 * caller's URL instead. getCallbackPort asks the Service base class for a proxy bound to
 * CallbackPort.
 */
package com.dortanex.banking.accounts.verification.notification.soap;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "Callback", 
                  targetNamespace = "http://dortanex.com/banking/accounts/verification/notification/soap", 
                  wsdlLocation = "file:/home/admin/Software-Development/Dortanex/rio_all/components/suppliers/com.dortanex.banking/integration-api/src/main/resources/contracts/banking/accounts/verification/notification/callback.wsdl")
public class Callback_Service
    extends Service
{

    /**
     * The static block sets exactly one of these two to a non-null value: the URL when parsing
     * succeeds, otherwise the exception.
     */
    private final static URL CALLBACK_WSDL_LOCATION;
    private final static WebServiceException CALLBACK_EXCEPTION;
    private final static QName CALLBACK_QNAME = new QName("http://dortanex.com/banking/accounts/verification/notification/soap", "Callback");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("file:/home/admin/Software-Development/Dortanex/rio_all/components/suppliers/com.dortanex.banking/integration-api/src/main/resources/contracts/banking/accounts/verification/notification/callback.wsdl");
        } catch (MalformedURLException ex) {
            // The error is stored rather than thrown, so the class still loads and constructors
            // that take an explicit URL stay usable.
            e = new WebServiceException(ex);
        }
        CALLBACK_WSDL_LOCATION = url;
        CALLBACK_EXCEPTION = e;
    }

    public Callback_Service() {
        super(__getWsdlLocation(), CALLBACK_QNAME);
    }

    public Callback_Service(WebServiceFeature... features) {
        super(__getWsdlLocation(), CALLBACK_QNAME, features);
    }

    public Callback_Service(URL wsdlLocation) {
        super(wsdlLocation, CALLBACK_QNAME);
    }

    public Callback_Service(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, CALLBACK_QNAME, features);
    }

    /**
     * The port lookup below still uses the fixed CallbackPort name, so a service chosen here must
     * expose a port with that name.
     */
    public Callback_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public Callback_Service(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns Callback
     */
    @WebEndpoint(name = "CallbackPort")
    public Callback getCallbackPort() {
        // Builds a new QName on each call. By default the proxy sends to the endpoint address that
        // the WSDL declares for CallbackPort.
        return super.getPort(new QName("http://dortanex.com/banking/accounts/verification/notification/soap", "CallbackPort"), Callback.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns Callback
     */
    @WebEndpoint(name = "CallbackPort")
    public Callback getCallbackPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://dortanex.com/banking/accounts/verification/notification/soap", "CallbackPort"), Callback.class, features);
    }

    private static URL __getWsdlLocation() {
        // Every call rethrows the same stored instance, so each construction at the default
        // location fails in the same way.
        if (CALLBACK_EXCEPTION!= null) {
            throw CALLBACK_EXCEPTION;
        }
        return CALLBACK_WSDL_LOCATION;
    }

}
