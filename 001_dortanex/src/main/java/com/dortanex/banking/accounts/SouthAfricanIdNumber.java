/*
 * Personal identification holding a South African identity number in its own table, joined to
 * person_identification.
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
@Table(name = "south_african_id_number")
@Entity
public class SouthAfricanIdNumber
        extends PersonIdentification
{

    /**
     * Exactly thirteen digits; validation rejects null, empty, shorter or longer values and any
     * character that is not a digit.
     */
    @NotEmpty
    @Size(min = 13, max = 13)
    @Pattern(regexp = "[0-9]{13}")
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
