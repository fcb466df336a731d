/*
 * Account holder that is an organisation, stored in the company table joined to account_holder and
 * pointing to a single company identification row.
 */
package com.dortanex.banking.accounts;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://dortanex.com/banking/accounts")
@Table(name = "company")
@Entity
public class Company
        extends AccountHolder
{

    /**
     * Without a Column annotation, this maps to a column named after the field by the JPA default,
     * and it carries no validation constraint, so only the XML mapping marks it required.
     */
    private String name;

    /**
     * Cascade ALL saves and removes the identification together with the company; its concrete
     * type is resolved through the joined tables of CompanyIdentification.
     */
    @NotNull
    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "company_identification")
    private CompanyIdentification companyIdentification;

    @XmlElement(required = true, nillable = false)
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @XmlElement(required = true, nillable = false)
    public CompanyIdentification getCompanyIdentification() {
        return companyIdentification;
    }

    public void setCompanyIdentification(CompanyIdentification companyIdentification) {
        this.companyIdentification = companyIdentification;
    }

}
