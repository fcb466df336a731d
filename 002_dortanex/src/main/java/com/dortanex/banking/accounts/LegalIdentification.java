/*
 * Abstract root of the identification types, extending the persistence Entity. @XmlSeeAlso pulls
 * the company and person identification branches into any JAXB context that binds this class.
 */
package com.dortanex.banking.accounts;

import com.dortanex.persistence.Entity;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "legalIdentification")
@XmlSeeAlso({ CompanyIdentification.class, PersonIdentification.class })
public abstract class LegalIdentification extends Entity implements Serializable {

	private static final long serialVersionUID = 1L;

}
