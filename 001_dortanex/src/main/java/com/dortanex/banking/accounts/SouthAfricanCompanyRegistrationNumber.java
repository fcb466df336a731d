/*
 * Company identification holding a South African registration number in its own table, joined to
 * company_identification.
 */
package com.dortanex.banking.accounts;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.hibernate.validator.constraints.NotEmpty;

@XmlType(namespace = "http://dortanex.com/banking/accounts")
@Table(name = "south_african_company_registration_number")
@Entity
public class SouthAfricanCompanyRegistrationNumber
        extends CompanyIdentification
{

    /**
     * Exactly twelve digits with no separators, so a value such as "199901234507" passes, while
     * any slash, space or missing digit fails.
     */
    @NotEmpty
    @Size(min = 12, max = 12)
    @Pattern(regexp = "[0-9]{12}")
    @Column(name = "number")
    private String number;

    @XmlElement(required = true, nillable = false)
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

}
