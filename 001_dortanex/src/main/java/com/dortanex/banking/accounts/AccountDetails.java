/*
 * Persists a bank account in the account_details table and binds it to XML through its getters and
 * setters. The bank URI is held as a string column and converted to and from java.net.URI at the
 * accessors. The holder is a one-to-one association that is saved and loaded together with the
 * account, and the type is stored by its constant name. Bean Validation annotations on the fields
 * set the form each value must have before the entity passes validation.
 */
package com.dortanex.banking.accounts;

import java.net.URI;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.hibernate.validator.constraints.NotEmpty;

@XmlType(namespace = "http://dortanex.com/banking/accounts")
@XmlAccessorType(XmlAccessType.PROPERTY)
@Table(name = "account_details")
@Entity
public class AccountDetails
        extends com.dortanex.persistence.Entity
{

    /**
     * Kept as text so the column maps without a converter; validation rejects null.
     */
    @NotNull
    @Column(name = "bank_uri")
    private String bankUri;

    /**
     * Exactly six digits: NotEmpty rejects null and the empty string, and the pattern rejects
     * anything else, so "012345" passes while "12345" or "01234A" fails.
     */
    @NotEmpty
    @Size(min = 6, max = 6)
    @Pattern(regexp = "[0-9]{6}")
    @Column(name = "branch_code")
    private String branchCode;

    /**
     * Cascade ALL means persisting, merging or removing the account does the same to its holder,
     * and eager fetch loads the holder along with the account.
     */
    @NotNull
    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "account_holder")
    private AccountHolder accountHolder;

    /**
     * Stored by constant name, so renaming a constant in AccountType leaves existing rows without
     * a matching value, while reordering constants does not affect them.
     */
    @NotNull
    @Enumerated(EnumType.STRING)
    @Column(name = "account_type")
    private AccountType accountType;

    /**
     * The pattern demands exactly eleven digits; the size bound on its own would also allow
     * shorter values.
     */
    @NotEmpty
    @Size(max = 11)
    @Pattern(regexp = "[0-9]{11}")
    @Column(name = "account_number")
    private String accountNumber;

    @XmlElement(required = true, nillable = false)
    public URI getBankUri() {
        // URI.create throws IllegalArgumentException if the stored text does not parse as a URI.
        if (this.bankUri!= null) {
            return URI.create(this.bankUri);
        } else {
            return null;
        }
    }

    public void setBankUri(URI bankUri) {
        // A null URI clears the column rather than storing the text "null".
        if (bankUri != null) {
            this.bankUri = bankUri.toString();
        } else {
            this.bankUri = null;
        }
    }

    @XmlElement(required = true, nillable = false)
    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    @XmlElement(required = true, nillable = false)
    public AccountHolder getAccountHolder() {
        return accountHolder;
    }

    public void setAccountHolder(AccountHolder accountHolder) {
        this.accountHolder = accountHolder;
    }

    @XmlElement(required = true, nillable = false)
    public AccountType getAccountType() {
        return accountType;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }

    @XmlElement(required = true, nillable = false)
    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

}
