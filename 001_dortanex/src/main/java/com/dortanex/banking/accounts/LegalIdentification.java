/*
 * Shared abstract supertype for identification documents; as a mapped superclass, it has no table
 * of its own.
 */
package com.dortanex.banking.accounts;

import com.dortanex.persistence.Entity;

import javax.persistence.MappedSuperclass;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://dortanex.com/banking/accounts")
@MappedSuperclass
public abstract class LegalIdentification
        extends Entity
{

}
