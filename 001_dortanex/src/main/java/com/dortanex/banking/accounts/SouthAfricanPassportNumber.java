/*
 * Personal identification holding a South African passport number in its own table, joined to
 * person_identification.
 */
package com.dortanex.banking.accounts;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.hibernate.validator.constraints.NotEmpty;

@XmlType(namespace = "http://dortanex.com/banking/accounts")
@Table(name = "south_african_passport_number")
@Entity
public class SouthAfricanPassportNumber
        extends PersonIdentification
{

    /**
     * Only non-emptiness is checked, so unlike the ID number, any characters and any length are
     * accepted.
     */
    @NotEmpty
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
