/*
 * Abstract root of company identification documents, mapped with joined inheritance to the
 * company_identification table so that each concrete kind, such as the South African registration
 * number, adds its own table.
 */
package com.dortanex.banking.accounts;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://dortanex.com/banking/accounts")
@XmlSeeAlso({
        SouthAfricanCompanyRegistrationNumber.class
})
@Table(name = "company_identification")
@Inheritance(strategy = InheritanceType.JOINED)
@Entity
public abstract class CompanyIdentification
        extends LegalIdentification
{

}
