/*
 * Maps one verification request to its database row: the account details and callback details it
 * was submitted with, a reference the table keeps unique, a history of statuses with a pointer to
 * the current one, and one Response per check. Dates are held as epoch-millisecond Long values and
 * become Date objects only in the getters and setters. Every association cascades all operations
 * and loads eagerly, so saving or loading a verification carries its whole graph with it.
 */
package com.dortanex.banking.accounts.verification;

import com.dortanex.banking.accounts.AccountDetails;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * A request to verify account details with the local bank.
 * 
 */
@NamedQueries({
        // The first query matches reference exactly, and the unique constraint on that column
        // leaves at most one row to match. The second joins each verification to its status
        // history and keeps those holding a status of the given verificationStatus whose window
        // contains :effectiveDate, both ends inclusive, with a null effectiveTo counting as
        // open-ended. The columns hold epoch milliseconds, so :effectiveDate is compared in that
        // form; a status with effectiveFrom 1000 and effectiveTo null matches any value from 1000
        // on. The join yields one result row per matching status.
        @NamedQuery(name = "AccountDetailsVerification.findAccountDetailsVerificationByReference",
                query = "SELECT a FROM AccountDetailsVerification a WHERE a.reference = :reference "),
        @NamedQuery(name = "AccountDetailsVerification.findAccountDetailsVerificationByStatusAndEffectiveDate",
                query = "SELECT a FROM AccountDetailsVerification a, IN (a.accountDetailsVerificationStatuses) s WHERE s.verificationStatus = :verificationStatus AND s.effectiveFrom <= :effectiveDate AND (s.effectiveTo IS NULL OR s.effectiveTo >= :effectiveDate)"), })
@Table(name = "account_details_verification", uniqueConstraints = { @UniqueConstraint(columnNames = "reference") })
@Entity
public class AccountDetailsVerification extends com.dortanex.persistence.Entity {

    // Required and checked in depth: @Valid makes the validator descend into the account details,
    // and cascade ALL saves, merges and removes them together with this row.
    @Valid
    @NotNull
    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "account_details")
    private AccountDetails accountDetails;

    // Key by which a verification is found; the table's unique constraint rejects a second row
    // with the same value.
    private String reference;

    // Required and cascaded like the account details; the declared type is abstract, so the stored
    // value is always a subclass instance such as SoapWebServiceCallbackDetails.
    @Valid
    @NotNull
    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "callback_details")
    private CallbackDetails callbackDetails;

    // Optional pointer to one status through its own foreign-key column, separate from the history
    // set; nothing in this class ties the two together, so keeping them consistent is up to
    // whoever sets them.
    @Valid
    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "current_account_details_verification_status")
    private AccountDetailsVerificationStatus currentAccountDetailsVerificationStatus;

    // Linked by an account_details_verification column on the status table rather than a join
    // table. Starting as an empty set means a new instance already has a usable collection, and
    // statuses added to it are saved through the cascade.
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "account_details_verification")
    private Set<AccountDetailsVerificationStatus> accountDetailsVerificationStatuses = new HashSet<AccountDetailsVerificationStatus>();

    @Column(name = "creation_date")
    private Long creationDate;

    // No Response column has @Enumerated, so JPA stores each constant's ordinal; reordering or
    // inserting constants in Response would change what existing rows read back as. No constraint
    // requires these results, so any of them may be null.
    @Column(name = "accounts_exists")
    private Response accountExists;

    @Column(name = "account_open")
    private Response accountOpen;

    @Column(name = "account_open_for_at_least_three_months")
    private Response accountOpenForAtLeastThreeMonths;

    @Column(name = "account_dormant")
    private Response accountDormant;

    @Column(name = "account_accepts_debits")
    private Response accountAcceptsDebits;

    @Column(name = "account_accepts_credits")
    private Response accountAcceptsCredits;

    @Column(name = "person_initials_matches")
    private Response personInitialsMatches;

    @Column(name = "person_surname_matches")
    private Response personSurnameMatches;

    @Column(name = "person_identification_matches")
    private Response personIdentificationMatches;

    @Column(name = "company_name_matches")
    private Response companyNameMatches;

    @Column(name = "company_identification_matches")
    private Response companyIdentificationMatches;

    @Column(name = "tax_reference_number_matches")
    private Response taxReferenceNumberMatches;

    public AccountDetailsVerification() {
        // Default constructor.
    }

    public AccountDetails getAccountDetails() {
        return accountDetails;
    }

    public void setAccountDetails(AccountDetails accountDetails) {
        this.accountDetails = accountDetails;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public CallbackDetails getCallbackDetails() {
        return callbackDetails;
    }

    public void setCallbackDetails(CallbackDetails callbackDetails) {
        this.callbackDetails = callbackDetails;
    }

    public Response getAccountExists() {
        return accountExists;
    }

    public void setAccountExists(Response accountExists) {
        this.accountExists = accountExists;
    }

    public Response getAccountOpen() {
        return accountOpen;
    }

    public void setAccountOpen(Response accountOpen) {
        this.accountOpen = accountOpen;
    }

    public Response getAccountOpenForAtLeastThreeMonths() {
        return accountOpenForAtLeastThreeMonths;
    }

    public void setAccountOpenForAtLeastThreeMonths(Response accountOpenForAtLeastThreeMonths) {
        this.accountOpenForAtLeastThreeMonths = accountOpenForAtLeastThreeMonths;
    }

    public Response getAccountDormant() {
        return accountDormant;
    }

    public void setAccountDormant(Response accountDormant) {
        this.accountDormant = accountDormant;
    }

    public Response getAccountAcceptsDebits() {
        return accountAcceptsDebits;
    }

    public void setAccountAcceptsDebits(Response accountAcceptsDebits) {
        this.accountAcceptsDebits = accountAcceptsDebits;
    }

    public Response getAccountAcceptsCredits() {
        return accountAcceptsCredits;
    }

    public void setAccountAcceptsCredits(Response accountAcceptsCredits) {
        this.accountAcceptsCredits = accountAcceptsCredits;
    }

    public Response getPersonInitialsMatches() {
        return personInitialsMatches;
    }

    public void setPersonInitialsMatches(Response personInitialsMatches) {
        this.personInitialsMatches = personInitialsMatches;
    }

    public Response getPersonSurnameMatches() {
        return personSurnameMatches;
    }

    public void setPersonSurnameMatches(Response personSurnameMatches) {
        this.personSurnameMatches = personSurnameMatches;
    }

    public Response getPersonIdentificationMatches() {
        return personIdentificationMatches;
    }

    public void setPersonIdentificationMatches(Response personIdentificationMatches) {
        this.personIdentificationMatches = personIdentificationMatches;
    }

    public Response getCompanyNameMatches() {
        return companyNameMatches;
    }

    public void setCompanyNameMatches(Response companyNameMatches) {
        this.companyNameMatches = companyNameMatches;
    }

    public Response getCompanyIdentificationMatches() {
        return companyIdentificationMatches;
    }

    public void setCompanyIdentificationMatches(Response companyIdentificationMatches) {
        this.companyIdentificationMatches = companyIdentificationMatches;
    }

    public Response getTaxReferenceNumberMatches() {
        return taxReferenceNumberMatches;
    }

    public void setTaxReferenceNumberMatches(Response taxReferenceNumberMatches) {
        this.taxReferenceNumberMatches = taxReferenceNumberMatches;
    }

    public AccountDetailsVerificationStatus getCurrentAccountDetailsVerificationStatus() {
        return currentAccountDetailsVerificationStatus;
    }

    public void setCurrentAccountDetailsVerificationStatus(
            AccountDetailsVerificationStatus currentAccountDetailsVerificationStatus) {
        this.currentAccountDetailsVerificationStatus = currentAccountDetailsVerificationStatus;
    }

    // Returns the field itself, not a copy, so additions made through it are persisted with this
    // entity.
    public Set<AccountDetailsVerificationStatus> getAccountDetailsVerificationStatuses() {
        return accountDetailsVerificationStatuses;
    }

    public void setAccountDetailsVerificationStatuses(
            Set<AccountDetailsVerificationStatus> accountDetailsVerificationStatuses) {
        this.accountDetailsVerificationStatuses = accountDetailsVerificationStatuses;
    }

    // Builds a new Date on each call, so changing the returned object does not alter the entity; a
    // null column gives null.
    public Date getCreationDate() {
        if (creationDate == null) { return null; }
        return new Date(creationDate.longValue());
    }

    // Keeps only the millisecond value, so later changes to the passed Date are not seen; getTime
    // is called on the argument, so it must be non-null. A Date 1000 ms after the epoch is stored
    // as 1000.
    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate.getTime();
    }

}
