package com.dortanex.banking.accounts;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://accounts.example/banking/accounts")
@XmlSeeAlso({
        SouthAfricanCompanyRegistrationNumber.class
})
@Table(name = "company_identification")
@Entity
public abstract class CompanyIdentification
        extends LegalIdentification
{

}
