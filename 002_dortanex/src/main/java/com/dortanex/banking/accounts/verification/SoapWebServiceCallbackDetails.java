package com.dortanex.banking.accounts.verification;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * This class is the SOAP web service callback details.
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "soapWebServiceCallbackDetails", propOrder = { "serviceNameLocalPart", "serviceNameNamespaceUri", "wsdlLocationUrl" })
public class SoapWebServiceCallbackDetails extends CallbackDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	// Required only in the schema. The setters accept null, and marshalling does not check the
	// requirement unless schema validation is switched on.
	@XmlElement(required = true)
	protected String serviceNameLocalPart;
	@XmlElement(required = true)
	protected String serviceNameNamespaceUri;
	// Held as a String typed anyURI, so no URL parsing or checking happens in this class.
	@XmlElement(required = true)
	@XmlSchemaType(name = "anyURI")
	protected String wsdlLocationUrl;

	/**
	 * Gets the value of the serviceNameLocalPart property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getServiceNameLocalPart() {
		return serviceNameLocalPart;
	}

	/**
	 * Sets the value of the serviceNameLocalPart property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setServiceNameLocalPart(String value) {
		this.serviceNameLocalPart = value;
	}

	/**
	 * Gets the value of the serviceNameNamespaceUri property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getServiceNameNamespaceUri() {
		return serviceNameNamespaceUri;
	}

	/**
	 * Sets the value of the serviceNameNamespaceUri property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setServiceNameNamespaceUri(String value) {
		this.serviceNameNamespaceUri = value;
	}

	/**
	 * Gets the value of the wsdlLocationUrl property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getWsdlLocationUrl() {
		return wsdlLocationUrl;
	}

	/**
	 * Sets the value of the wsdlLocationUrl property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setWsdlLocationUrl(String value) {
		this.wsdlLocationUrl = value;
	}

}
