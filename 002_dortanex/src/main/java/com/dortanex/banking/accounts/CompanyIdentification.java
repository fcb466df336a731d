/*
 * Abstract company branch of the legal-identification hierarchy. @XmlSeeAlso brings the South
 * African registration-number subclass into any JAXB context that binds this type.
 */
package com.dortanex.banking.accounts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "companyIdentification")
@XmlSeeAlso({ SouthAfricanCompanyRegistrationNumber.class })
public abstract class CompanyIdentification extends LegalIdentification implements Serializable {

	private static final long serialVersionUID = 1L;

}
