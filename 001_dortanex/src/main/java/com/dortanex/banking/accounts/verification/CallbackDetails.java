package com.dortanex.banking.accounts.verification;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Conveys where and how the {@link AccountDetails} verification request and response are to be transmitted between us
 * and the bank.
 * 
 */
@XmlType(namespace = "http://dortanex.com/banking/accounts/verification")
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlSeeAlso(value = { SoapWebServiceCallbackDetails.class
// Add other subclasses here.
})
@Table(name = "callback_details")
@Inheritance(strategy = InheritanceType.JOINED)
@Entity
public abstract class CallbackDetails extends com.dortanex.persistence.Entity {

    // JPA and JAXB create subclasses through this no-argument constructor. With JOINED inheritance
    // each subclass adds its own table keyed to callback_details, and it must be listed in
    // @XmlSeeAlso to be marshalled.
    public CallbackDetails() {
        // Default constructor.
    }

}
