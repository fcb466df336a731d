/*
 * Abstract base for account holders, with no fields. @XmlSeeAlso adds Person and Company to the
 * JAXB context, so an account-holder element can bind to either subclass.
 */
package com.dortanex.banking.accounts;

import com.dortanex.persistence.Entity;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "accountHolder")
@XmlSeeAlso({ Person.class, Company.class })
public abstract class AccountHolder extends Entity implements Serializable {

	private static final long serialVersionUID = 1L;

}
