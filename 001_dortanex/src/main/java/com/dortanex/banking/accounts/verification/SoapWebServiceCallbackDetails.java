/*
 * Holds where a SOAP callback is reached: a WSDL location plus a service namespace URI and local
 * part. Each value sits in a required String column and is exposed through URL-, URI- or
 * String-typed properties, which JAXB reads and writes because the access type is PROPERTY.
 */
package com.dortanex.banking.accounts.verification;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Conveys where and how the {@link AccountDetails} verification request and response are to be transmitted between us
 * and the bank.
 * 
 */
@XmlType(namespace = "http://dortanex.com/banking/accounts/verification")
@XmlAccessorType(XmlAccessType.PROPERTY)
@Table(name = "soap_web_service_callback_details")
@Entity
public class SoapWebServiceCallbackDetails extends CallbackDetails {

    @NotNull
    @Column(name = "wsdl_location_url")
    private String wsdlLocationUrl;

    @NotNull
    @Column(name = "service_name_namespace_uri")
    private String serviceNameNamespaceUri;

    @NotNull
    @Column(name = "service_name_local_part")
    private String serviceNameLocalPart;

    public SoapWebServiceCallbackDetails() {
        // Default constructor.
    }

    /**
     * Parses the stored string again on each call; a string that URL cannot parse, such as one
     * loaded from a row, turns the checked MalformedURLException into an unchecked
     * RuntimeException.
     */
    @XmlElement(required = true, nillable = false)
    public URL getWsdlLocationUrl() {
        if (wsdlLocationUrl != null) {
            try {
                return new URL(wsdlLocationUrl);
            } catch (MalformedURLException e) {
                throw new RuntimeException("Unable to create URL from WSDL location.");
            }
        } else {
            return null;
        }
    }

    /**
     * Stores the external form so the getter can rebuild the URL from it; null clears the field.
     */
    public void setWsdlLocationUrl(URL wsdlLocationUrl) {
        if (wsdlLocationUrl != null) {
            this.wsdlLocationUrl = wsdlLocationUrl.toExternalForm();
        } else {
            this.wsdlLocationUrl = null;
        }
    }

    @XmlElement(required = true, nillable = false)
    public URI getServiceNameNamespaceUri() {
        if (serviceNameNamespaceUri != null) {
            // URI.create throws IllegalArgumentException if the stored string is not a valid URI,
            // so a bad value surfaces as an unchecked exception when read.
            return URI.create(serviceNameNamespaceUri);
        } else {
            return null;
        }
    }

    public void setServiceNameNamespaceUri(URI serviceNameNamespaceUri) {
        if (serviceNameNamespaceUri != null) {
            this.serviceNameNamespaceUri = serviceNameNamespaceUri.toString();
        } else {
            this.serviceNameNamespaceUri = null;
        }
    }

    /**
     * Plain String with no conversion, required by both the column and the XML element.
     */
    @XmlElement(required = true, nillable = false)
    public String getServiceNameLocalPart() {
        return serviceNameLocalPart;
    }

    public void setServiceNameLocalPart(String serviceNameLocalPart) {
        this.serviceNameLocalPart = serviceNameLocalPart;
    }

}
