/*
 * Defines a validation service contract with ten check operations; each takes a request bean and
 * returns a response bean, and every operation declares the checked RequestNotValidException.
 * Request beans carry Bean Validation constraints: @NotNull on required inputs and @Valid to
 * cascade into nested account, holder or identification objects, so a validator checks the whole
 * graph. Response beans hold a boxed Boolean verdict that must not be null. Only the
 * account-details response adds a reason enum. The exception is mapped both as a SOAP fault and as
 * an EJB application exception that rolls back the transaction.
 */
package com.dortanex.banking.accounts.validation;

import com.dortanex.banking.accounts.AccountDetails;
import com.dortanex.banking.accounts.AccountHolder;
import com.dortanex.banking.accounts.AccountType;
import com.dortanex.banking.accounts.Company;
import com.dortanex.banking.accounts.CompanyIdentification;
import com.dortanex.banking.accounts.Person;
import com.dortanex.banking.accounts.PersonIdentification;
import com.dortanex.banking.accounts.SouthAfricanCompanyRegistrationNumber;
import com.dortanex.banking.accounts.SouthAfricanIdNumber;
import com.dortanex.banking.accounts.SouthAfricanPassportNumber;

import java.io.Serializable;

import javax.ejb.ApplicationException;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.ws.WebFault;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * Classes and the enum nested in an interface are implicitly public and static, so callers create
 * these request and response beans directly without any enclosing instance.
 */
public interface Validation {

    /**
     * The one check whose response can say why it failed, via InvalidAccountDetailsReason; all the
     * other checks return a bare verdict.
     */
    CheckAccountDetailsAppearValidResponse checkAccountDetailsAppearValid(
            final CheckAccountDetailsAppearValidRequest request) throws RequestNotValidException;

    /**
     * Unlike the other checks, this one takes flat fields (bank, branch, account type, number)
     * rather than a nested domain object.
     */
    CheckAccountNumberAppearsValidResponse checkAccountNumberAppearsValid(
            final CheckAccountNumberAppearsValidRequest request) throws RequestNotValidException;

    CheckAccountHolderAppearsValidResponse checkAccountHolderAppearsValid(
            final CheckAccountHolderAppearsValidRequest request) throws RequestNotValidException;

    CheckPersonAppearsValidResponse checkPersonAppearsValid(
            final CheckPersonAppearsValidRequest request) throws RequestNotValidException;

    CheckCompanyAppearsValidResponse checkCompanyAppearsValid(
            final CheckCompanyAppearsValidRequest request) throws RequestNotValidException;

    CheckPersonIdentificationAppearsValidResponse checkPersonIdentificationAppearsValid(
            final CheckPersonIdentificationAppearsValidRequest request) throws RequestNotValidException;

    CheckCompanyIdentificationAppearsValidResponse checkCompanyIdentificationAppearsValid(
            final CheckCompanyIdentificationAppearsValidRequest request) throws RequestNotValidException;

    CheckSouthAfricanIdNumberAppearsValidResponse checkSouthAfricanIdNumberAppearsValid(
            final CheckSouthAfricanIdNumberAppearsValidRequest request) throws RequestNotValidException;

    CheckSouthAfricanPassportNumberAppearsValidResponse checkSouthAfricanPassportNumberAppearsValid(
            final CheckSouthAfricanPassportNumberAppearsValidRequest request) throws RequestNotValidException;

    CheckSouthAfricanCompanyRegistrationNumberAppearsValidResponse checkSouthAfricanCompanyRegistrationNumberAppearsValid(
            final CheckSouthAfricanCompanyRegistrationNumberAppearsValidRequest request) throws RequestNotValidException;

    /**
     * No name is given, so JAXB derives the schema type name from the class name and places it in
     * the stated namespace.
     */
    @XmlType(namespace = "http://dortanex.com/banking/accounts/validation")
    class CheckAccountDetailsAppearValidRequest implements Serializable {

        @Valid
        @NotNull
        private AccountDetails accountDetails;

        @XmlElement
        public AccountDetails getAccountDetails() {
            return accountDetails;
        }

        /**
         * The parameter name differs from the field, so the plain assignment needs no "this.".
         */
        public void setAccountDetails(final AccountDetails bankAccountDetails) {
            accountDetails = bankAccountDetails;
        }
    }

    @XmlType(namespace = "http://dortanex.com/banking/accounts/validation")
    class CheckAccountDetailsAppearValidResponse implements Serializable {

        @NotNull
        private Boolean accountDetailsAppearValid;
        /**
         * Carries no constraint, so it may be null whatever the verdict is; nothing in this class
         * ties the two fields together.
         */
        private InvalidAccountDetailsReason invalidAccountDetailsReason;

        @XmlElement
        public Boolean getAccountDetailsAppearValid() {
            return accountDetailsAppearValid;
        }

        public void setAccountDetailsAppearValid(final Boolean accountDetailsAppearValid) {
            this.accountDetailsAppearValid = accountDetailsAppearValid;
        }

        public InvalidAccountDetailsReason getInvalidAccountDetailsReason() {
            return invalidAccountDetailsReason;
        }

        public void setInvalidAccountDetailsReason(final InvalidAccountDetailsReason invalidAccountDetailsReason) {
            this.invalidAccountDetailsReason = invalidAccountDetailsReason;
        }
    }

    /**
     * The five constants cover bank, branch, branch-to-bank, account number and holder failures,
     * and each carries a fixed readable text.
     */
    @XmlType(namespace = "http://dortanex.com/banking/accounts/validation")
    enum InvalidAccountDetailsReason {
        BANK_DOES_NOT_EXIST("Bank does not exist"),
        BRANCH_DOES_NOT_EXIST("Branch does not exist"),
        BRANCH_DOES_NOT_BELONG_TO_BANK("Branch does not belong to bank"),
        ACCOUNT_NUMBER_IS_INVALID("Account number is invalid"),
        ACCOUNT_HOLDER_IS_INVALID("Account holder is invalid");

        /**
         * Set once per constant in the constructor and never changed afterwards.
         */
        private final String reason;

        /**
         * Enum constructors are always private; the modifier is stated explicitly, but leaving it
         * out would change nothing.
         */
        private InvalidAccountDetailsReason(final String reason) {
            this.reason = reason;
        }

        @XmlElement
        public String getReason() {
            return reason;
        }
    }

    class CheckAccountNumberAppearsValidRequest implements Serializable {

        @NotNull
        private Long bankId;
        @NotNull
        private Long branchId;
        @NotNull
        private AccountType accountType;
        @NotEmpty
        @Size(max = 11)
        @Pattern(regexp = "[0-9]{11}")
        private String accountNumber;

        public Long getBankId() {
            return bankId;
        }

        public void setBankId(final Long bankId) {
            this.bankId = bankId;
        }

        public Long getBranchId() {
            return branchId;
        }

        public void setBranchId(final Long branchId) {
            this.branchId = branchId;
        }

        public AccountType getAccountType() {
            return accountType;
        }

        public void setAccountType(final AccountType accountType) {
            this.accountType = accountType;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(final String accountNumber) {
            this.accountNumber = accountNumber;
        }
    }

    /**
     * Holds only the verdict, with no field for a reason.
     */
    class CheckAccountNumberAppearsValidResponse implements Serializable {

        @NotNull
        private Boolean accountNumberAppearsValid;

        public Boolean getAccountNumberAppearsValid() {
            return accountNumberAppearsValid;
        }

        public void setAccountNumberAppearsValid(final Boolean accountNumberAppearsValid) {
            this.accountNumberAppearsValid = accountNumberAppearsValid;
        }
    }

    /**
     * Cascades into the AccountHolder's own constraints, in the same way the account-details
     * request cascades into AccountDetails.
     */
    class CheckAccountHolderAppearsValidRequest implements Serializable {

        @Valid
        @NotNull
        private AccountHolder accountHolder;

        public AccountHolder getAccountHolder() {
            return accountHolder;
        }

        public void setAccountHolder(final AccountHolder accountHolder) {
            this.accountHolder = accountHolder;
        }
    }

    class CheckAccountHolderAppearsValidResponse implements Serializable {

        @NotNull
        private Boolean accountHolderAppearsValid;

        public Boolean getAccountHolderAppearsValid() {
            return accountHolderAppearsValid;
        }

        public void setAccountHolderAppearsValid(final Boolean accountHolderAppearsValid) {
            this.accountHolderAppearsValid = accountHolderAppearsValid;
        }
    }

    /**
     * Validates a Person on its own, outside any account holder.
     */
    class CheckPersonAppearsValidRequest implements Serializable {

        @Valid
        @NotNull
        private Person person;

        public Person getPerson() {
            return person;
        }

        public void setPerson(final Person person) {
            this.person = person;
        }
    }

    class CheckPersonAppearsValidResponse implements Serializable {

        @NotNull
        private Boolean personAppearsValid;

        public Boolean getPersonAppearsValid() {
            return personAppearsValid;
        }

        public void setPersonAppearsValid(final Boolean personAppearsValid) {
            this.personAppearsValid = personAppearsValid;
        }
    }

    class CheckCompanyAppearsValidRequest implements Serializable {

        @Valid
        @NotNull
        private Company company;

        public Company getCompany() {
            return company;
        }

        public void setCompany(final Company company) {
            this.company = company;
        }
    }

    class CheckCompanyAppearsValidResponse implements Serializable {

        @NotNull
        private Boolean companyAppearsValid;

        public Boolean getCompanyAppearsValid() {
            return companyAppearsValid;
        }

        public void setCompanyAppearsValid(final Boolean companyAppearsValid) {
            this.companyAppearsValid = companyAppearsValid;
        }
    }

    class CheckPersonIdentificationAppearsValidRequest implements Serializable {

        @Valid
        @NotNull
        private PersonIdentification personIdentification;

        public PersonIdentification getPersonIdentification() {
            return personIdentification;
        }

        public void setPersonIdentification(final PersonIdentification personIdentification) {
            this.personIdentification = personIdentification;
        }
    }

    class CheckPersonIdentificationAppearsValidResponse implements Serializable {

        @NotNull
        private Boolean personIdentificationAppearsValid;

        public Boolean getPersonIdentificationAppearsValid() {
            return personIdentificationAppearsValid;
        }

        public void setPersonIdentificationAppearsValid(final Boolean personIdentificationAppearsValid) {
            this.personIdentificationAppearsValid = personIdentificationAppearsValid;
        }
    }

    /**
     * Company counterpart of the person-identification request.
     */
    class CheckCompanyIdentificationAppearsValidRequest implements Serializable {

        @Valid
        @NotNull
        private CompanyIdentification companyIdentification;

        public CompanyIdentification getCompanyIdentification() {
            return companyIdentification;
        }

        public void setCompanyIdentification(final CompanyIdentification companyIdentification) {
            this.companyIdentification = companyIdentification;
        }
    }

    class CheckCompanyIdentificationAppearsValidResponse implements Serializable {

        @NotNull
        private Boolean companyIdentificationAppearsValid;

        public Boolean getCompanyIdentificationAppearsValid() {
            return companyIdentificationAppearsValid;
        }

        public void setCompanyIdentificationAppearsValid(final Boolean companyIdentificationAppearsValid) {
            this.companyIdentificationAppearsValid = companyIdentificationAppearsValid;
        }
    }

    class CheckSouthAfricanIdNumberAppearsValidRequest implements Serializable {

        @Valid
        @NotNull
        private SouthAfricanIdNumber southAfricanIdNumber;

        public SouthAfricanIdNumber getSouthAfricanIdNumber() {
            return southAfricanIdNumber;
        }

        public void setSouthAfricanIdNumber(final SouthAfricanIdNumber southAfricanIdNumber) {
            this.southAfricanIdNumber = southAfricanIdNumber;
        }
    }

    class CheckSouthAfricanIdNumberAppearsValidResponse implements Serializable {

        @NotNull
        private Boolean southAfricanIdNumberAppearsValid;

        public Boolean getSouthAfricanIdNumberAppearsValid() {
            return southAfricanIdNumberAppearsValid;
        }

        public void setSouthAfricanIdNumberAppearsValid(final Boolean southAfricanIdNumberAppearsValid) {
            this.southAfricanIdNumberAppearsValid = southAfricanIdNumberAppearsValid;
        }
    }

    /**
     * Same structure as the ID-number request, but for a passport number.
     */
    class CheckSouthAfricanPassportNumberAppearsValidRequest implements Serializable {

        @Valid
        @NotNull
        private SouthAfricanPassportNumber southAfricanPassportNumber;

        public SouthAfricanPassportNumber getSouthAfricanPassportNumber() {
            return southAfricanPassportNumber;
        }

        public void setSouthAfricanPassportNumber(final SouthAfricanPassportNumber southAfricanPassportNumber) {
            this.southAfricanPassportNumber = southAfricanPassportNumber;
        }
    }

    class CheckSouthAfricanPassportNumberAppearsValidResponse implements Serializable {

        @NotNull
        private Boolean southAfricanPassportNumberAppearsValid;

        public Boolean getSouthAfricanPassportNumberAppearsValid() {
            return southAfricanPassportNumberAppearsValid;
        }

        public void setSouthAfricanPassportNumberAppearsValid(final Boolean southAfricanPassportNumberAppearsValid) {
            this.southAfricanPassportNumberAppearsValid = southAfricanPassportNumberAppearsValid;
        }
    }

    /**
     * Same structure again, for a company registration number.
     */
    class CheckSouthAfricanCompanyRegistrationNumberAppearsValidRequest implements Serializable {

        @Valid
        @NotNull
        private SouthAfricanCompanyRegistrationNumber southAfricanCompanyRegistrationNumber;

        public SouthAfricanCompanyRegistrationNumber getSouthAfricanCompanyRegistrationNumber() {
            return southAfricanCompanyRegistrationNumber;
        }

        public void setSouthAfricanCompanyRegistrationNumber(final SouthAfricanCompanyRegistrationNumber southAfricanCompanyRegistrationNumber) {
            this.southAfricanCompanyRegistrationNumber = southAfricanCompanyRegistrationNumber;
        }
    }

    /**
     * Last of the response beans; like the others, it is valid only when its Boolean verdict has
     * been set.
     */
    class CheckSouthAfricanCompanyRegistrationNumberAppearsValidResponse implements Serializable {

        @NotNull
        private Boolean southAfricanCompanyRegistrationNumberAppearsValid;

        public Boolean getSouthAfricanCompanyRegistrationNumberAppearsValid() {
            return southAfricanCompanyRegistrationNumberAppearsValid;
        }

        public void setSouthAfricanCompanyRegistrationNumberAppearsValid(final Boolean southAfricanCompanyRegistrationNumberAppearsValid) {
            this.southAfricanCompanyRegistrationNumberAppearsValid = southAfricanCompanyRegistrationNumberAppearsValid;
        }
    }

    /**
     * The XML type name and the fault name are the same, so the type of the SOAP fault detail
     * lines up with the declared fault.
     */
    @XmlType(name = "requestNotValidException", namespace = "http://dortanex.com/banking/accounts/validation")
    @WebFault(name = "requestNotValidException", targetNamespace = "http://dortanex.com/banking/accounts/validation")
    @ApplicationException(rollback = true)
    public class RequestNotValidException extends Exception {

        /**
         * Use when there is a readable explanation but no underlying exception.
         */
        public RequestNotValidException(final String message) {
            super(message);
        }

        /**
         * Keeps both a readable message and the underlying exception as its cause.
         */
        public RequestNotValidException(final String message,
                                        final Throwable cause) {
            super(message, cause);
        }

        /**
         * Per Throwable's constructor, the message becomes cause.toString(), or null if the cause
         * is null.
         */
        public RequestNotValidException(final Throwable cause) {
            super(cause);
        }
    }
}
