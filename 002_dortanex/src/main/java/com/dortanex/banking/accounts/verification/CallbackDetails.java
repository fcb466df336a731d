/*
 * Abstract JAXB base for callback details that extends Entity. @XmlSeeAlso registers
 * SoapWebServiceCallbackDetails, so a field declared with this base type can bind that concrete
 * subtype.
 */
package com.dortanex.banking.accounts.verification;

import com.dortanex.persistence.Entity;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * This class is the callback details.
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "callbackDetails")
@XmlSeeAlso({ SoapWebServiceCallbackDetails.class })
public abstract class CallbackDetails extends Entity implements Serializable {

	private static final long serialVersionUID = 1L;

}
