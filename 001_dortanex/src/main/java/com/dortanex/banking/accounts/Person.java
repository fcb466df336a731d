/*
 * Account holder that is a natural person, stored in the person table joined to account_holder.
 * Name parts are free text, and the person must reference one identification, whose concrete kind
 * is resolved through the joined tables under person_identification.
 */
package com.dortanex.banking.accounts;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(namespace = "http://dortanex.com/banking/accounts")
@Table(name = "person")
@Entity
public class Person
        extends AccountHolder
{

    @Column(name = "first_name")
    private String firstName;

    @Column(name = "middle_names")
    private String middleNames;

    /**
     * Initials and surname have no Column annotation, so their column names follow the JPA default
     * taken from the field names.
     */
    private String initials;

    private String surname;

    /**
     * Validation rejects a person without identification; cascade ALL persists and removes the
     * identification row with the person, and eager fetch loads it at once.
     */
    @NotNull
    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "person_identification")
    private PersonIdentification personIdentification;

    @XmlElement
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @XmlElement
    public String getMiddleNames() {
        return middleNames;
    }

    public void setMiddleNames(String middleNames) {
        this.middleNames = middleNames;
    }

    @XmlElement
    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    /**
     * Only surname and identification are required in XML; the other name parts may be absent.
     */
    @XmlElement(required = true, nillable = false)
    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    @XmlElement(required = true, nillable = false)
    public PersonIdentification getPersonIdentification() {
        return personIdentification;
    }

    public void setPersonIdentification(PersonIdentification personIdentification) {
        this.personIdentification = personIdentification;
    }

}
