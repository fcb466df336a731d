/*
 * Base type for whoever owns an account, persisted with joined inheritance: account_holder keeps
 * the shared tax reference, and each subtype table adds its own columns keyed to that row. The
 * XmlSeeAlso list lets JAXB bind Person and Company when a holder is marshalled through this
 * abstract type.
 */
package com.dortanex.banking.accounts;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.validation.constraints.Pattern;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://dortanex.com/banking/accounts")
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlSeeAlso({
        Person.class,
        Company.class
})
@Table(name = "account_holder")
@Inheritance(strategy = InheritanceType.JOINED)
@Entity
public abstract class AccountHolder
        extends com.dortanex.persistence.Entity
{

    // Null passes the pattern check, but an empty string fails because the pattern requires one or
    // more digits.
    @Pattern(regexp = "[0-9]+")
    @Column(name = "tax_reference_number")
    private String taxReferenceNumber;

    @XmlElement
    public String getTaxReferenceNumber() {
        return taxReferenceNumber;
    }

    public void setTaxReferenceNumber(String taxReferenceNumber) {
        this.taxReferenceNumber = taxReferenceNumber;
    }

}
