/*
 * Builds JAX-WS client proxies for the Validation service. By default it reads the WSDL from a
 * fixed file URL, and callers can pass another location instead. A static block parses that URL
 * once. If parsing fails, the error is kept and only rethrown by the constructors that take no
 * URL, through __getWsdlLocation; constructors given a URL never see it. getValidationPort returns
 * a proxy for the ValidationPort endpoint that implements the Validation interface.
 */
package com.dortanex.banking.accounts.validation.soap;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

/**
 * Client for the Validation web service.
 * 
 */
@WebServiceClient(name = "Validation", targetNamespace = "http://dortanex.com/banking/accounts/validation/soap", wsdlLocation = "file:/home/admin/Software-Development/Dortanex/rio_all/components/suppliers/com.dortanex.banking/integration-api/src/main/resources/contracts/banking/accounts/validation/validation.wsdl")
public class Validation_Service extends Service {

	private final static URL VALIDATION_WSDL_LOCATION;
	private final static WebServiceException VALIDATION_EXCEPTION;
	private final static QName VALIDATION_QNAME = new QName("http://dortanex.com/banking/accounts/validation/soap", "Validation");

	static {
		// A parse failure is caught and stored instead of thrown, so loading this class still
		// succeeds even when the default URL is malformed.
		URL url = null;
		WebServiceException e = null;
		try {
			url = new URL("file:/home/admin/Software-Development/Dortanex/rio_all/components/suppliers/com.dortanex.banking/integration-api/src/main/resources/contracts/banking/accounts/validation/validation.wsdl");
		} catch (MalformedURLException ex) {
			// Wrapped in WebServiceException because it is unchecked, so constructors can rethrow
			// it without declaring a throws clause.
			e = new WebServiceException(ex);
		}
		VALIDATION_WSDL_LOCATION = url;
		VALIDATION_EXCEPTION = e;
	}

	public Validation_Service() {
		super(__getWsdlLocation(), VALIDATION_QNAME);
	}

	public Validation_Service(WebServiceFeature... features) {
		super(__getWsdlLocation(), VALIDATION_QNAME, features);
	}

	public Validation_Service(URL wsdlLocation) {
		super(wsdlLocation, VALIDATION_QNAME);
	}

	public Validation_Service(URL wsdlLocation, WebServiceFeature... features) {
		super(wsdlLocation, VALIDATION_QNAME, features);
	}

	/**
	 * Lets callers name another service; the port lookups below still request ValidationPort in
	 * the fixed namespace.
	 */
	public Validation_Service(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	public Validation_Service(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 * 
	 * @return returns Validation
	 */
	@WebEndpoint(name = "ValidationPort")
	public Validation getValidationPort() {
		return super.getPort(new QName("http://dortanex.com/banking/accounts/validation/soap", "ValidationPort"), Validation.class);
	}

	/**
	 * 
	 * @param features
	 * @return returns Validation
	 */
	@WebEndpoint(name = "ValidationPort")
	public Validation getValidationPort(WebServiceFeature... features) {
		return super.getPort(new QName("http://dortanex.com/banking/accounts/validation/soap", "ValidationPort"), Validation.class, features);
	}

	/**
	 * Returns the default WSDL location, rethrowing the error if it could not be parsed.
	 */
	private static URL __getWsdlLocation() {
		// After the static block exactly one of the two fields is non-null, so this either throws
		// the stored error or returns the parsed URL.
		if (VALIDATION_EXCEPTION != null) {
			throw VALIDATION_EXCEPTION;
		}
		return VALIDATION_WSDL_LOCATION;
	}

}
