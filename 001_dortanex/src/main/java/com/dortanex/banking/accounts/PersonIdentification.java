package com.dortanex.banking.accounts;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://accounts.example/banking/accounts")
@XmlSeeAlso({
        SouthAfricanIdNumber.class,
        SouthAfricanPassportNumber.class
})
@Table(name = "person_identification")
@Entity
public abstract class PersonIdentification
        extends LegalIdentification
{

}
