/*
 * Declares the verification service: one call submits account details with callback details and
 * returns a reference, one pair stores and updates a whole verification entity, and two reads
 * fetch a verification by reference or the pending ones. Each operation takes and returns its own
 * wrapper object, and failures come back as the checked exceptions nested here. The constraint
 * annotations on the wrappers take effect only when a Bean Validation validator is run over them.
 * Only the submit request and response carry JAXB type mappings, and only the first two exceptions
 * carry web-fault mappings.
 */
package com.dortanex.banking.accounts.verification;

import com.dortanex.banking.accounts.AccountDetails;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.ejb.ApplicationException;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.ws.WebFault;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * Provides the ability for the caller to validate {@link AccountDetails} provided by the caller.
 * 
 */
public interface Verification {

    /**
     * Returns a response whose reference must be non-empty; besides an invalid request it can
     * report account details that do not appear valid, and both exceptions mark the container
     * transaction for rollback.
     */
    SubmitAccountDetailsForVerificationResponse submitAccountDetailsForVerification(
            SubmitAccountDetailsForVerificationRequest submitAccountDetailsForVerificationRequest)
            throws RequestNotValidException, AccountDetailsDoNotAppearValidException;

    /**
     * Besides an invalid request, can fail with AccountDetailsVerificationAlreadyExistsException;
     * the response must carry a non-null verification.
     */
    PersistAccountDetailsVerificationResponse persistAccountDetailsVerification(
            PersistAccountDetailsVerificationRequest persistAccountDetailsVerificationRequest)
            throws RequestNotValidException, AccountDetailsVerificationAlreadyExistsException;

    /**
     * Shaped like persist, but fails with AccountDetailsVerificationDoesNotExistException instead
     * and likewise returns a required verification.
     */
    UpdateAccountDetailsVerificationResponse updateAccountDetailsVerification(
            UpdateAccountDetailsVerificationRequest updateAccountDetailsVerificationRequest)
            throws RequestNotValidException, AccountDetailsVerificationDoesNotExistException;

    RetrieveAccountDetailsVerificationWithReferenceResponse retrieveAccountDetailsVerificationWithReference(
            RetrieveAccountDetailsVerificationWithReferenceRequest retrieveAccountDetailsVerificationRequest)
            throws RequestNotValidException;

    /**
     * Its request type has no fields, so every call carries the same input.
     */
    RetrievePendingAccountDetailsVerificationsResponse retrievePendingAccountDetailsVerifications(
            RetrievePendingAccountDetailsVerificationsRequest retrievePendingAccountDetailsVerificationsRequest)
            throws RequestNotValidException;

    @XmlType(namespace = "http://dortanex.com/banking/accounts/verification")
    public static class SubmitAccountDetailsForVerificationRequest implements Serializable {

        @Valid
        @NotNull
        private AccountDetails accountDetails;

        @Valid
        @NotNull
        private CallbackDetails callbackDetails;

        public SubmitAccountDetailsForVerificationRequest() {
            // Default constructor.
        }

        @XmlElement(required = true, nillable = false)
        public AccountDetails getAccountDetails() {
            return accountDetails;
        }

        public void setAccountDetails(AccountDetails accountDetails) {
            this.accountDetails = accountDetails;
        }

        @XmlElement(required = true, nillable = false)
        public CallbackDetails getCallbackDetails() {
            return callbackDetails;
        }

        public void setCallbackDetails(CallbackDetails callbackDetails) {
            this.callbackDetails = callbackDetails;
        }

    }

    @XmlType(namespace = "http://dortanex.com/banking/accounts/verification")
    public static class SubmitAccountDetailsForVerificationResponse implements Serializable {

        @NotEmpty
        private String reference;

        public SubmitAccountDetailsForVerificationResponse() {
            // Default constructor.
        }

        @XmlElement(required = true, nillable = false)
        public String getReference() {
            return reference;
        }

        public void setReference(String reference) {
            this.reference = reference;
        }

    }

    public static class PersistAccountDetailsVerificationRequest implements Serializable {

        @Valid
        @NotNull
        private AccountDetailsVerification accountDetailsVerification;

        public PersistAccountDetailsVerificationRequest() {
            // Default constructor.
        }

        public AccountDetailsVerification getAccountDetailsVerification() {
            return accountDetailsVerification;
        }

        public void setAccountDetailsVerification(AccountDetailsVerification accountDetailsVerification) {
            this.accountDetailsVerification = accountDetailsVerification;
        }

    }

    public static class PersistAccountDetailsVerificationResponse implements Serializable {

        @NotNull
        private AccountDetailsVerification accountDetailsVerification;

        public PersistAccountDetailsVerificationResponse() {
            // Default constructor.
        }

        public AccountDetailsVerification getAccountDetailsVerification() {
            return accountDetailsVerification;
        }

        public void setAccountDetailsVerification(AccountDetailsVerification accountDetailsVerification) {
            this.accountDetailsVerification = accountDetailsVerification;
        }

    }

    /**
     * Same shape and constraints as PersistAccountDetailsVerificationRequest.
     */
    public static class UpdateAccountDetailsVerificationRequest implements Serializable {

        @Valid
        @NotNull
        private AccountDetailsVerification accountDetailsVerification;

        public UpdateAccountDetailsVerificationRequest() {
            // Default constructor.
        }

        public AccountDetailsVerification getAccountDetailsVerification() {
            return accountDetailsVerification;
        }

        public void setAccountDetailsVerification(AccountDetailsVerification accountDetailsVerification) {
            this.accountDetailsVerification = accountDetailsVerification;
        }
    }

    public static class UpdateAccountDetailsVerificationResponse implements Serializable {

        @NotNull
        private AccountDetailsVerification accountDetailsVerification;

        public UpdateAccountDetailsVerificationResponse() {
            // Default constructor.
        }

        public AccountDetailsVerification getAccountDetailsVerification() {
            return accountDetailsVerification;
        }

        public void setAccountDetailsVerification(AccountDetailsVerification accountDetailsVerification) {
            this.accountDetailsVerification = accountDetailsVerification;
        }

    }

    public static class RetrieveAccountDetailsVerificationWithReferenceRequest implements Serializable {

        @NotEmpty
        private String reference;

        public RetrieveAccountDetailsVerificationWithReferenceRequest() {
            // Default constructor.
        }

        public String getReference() {
            return reference;
        }

        public void setReference(String reference) {
            this.reference = reference;
        }

    }

    public static class RetrieveAccountDetailsVerificationWithReferenceResponse implements Serializable {

        private AccountDetailsVerification accountDetailsVerification;

        public RetrieveAccountDetailsVerificationWithReferenceResponse() {
            // Default constructor.
        }

        public AccountDetailsVerification getAccountDetailsVerification() {
            return accountDetailsVerification;
        }

        public void setAccountDetailsVerification(AccountDetailsVerification accountDetailsVerification) {
            this.accountDetailsVerification = accountDetailsVerification;
        }

    }

    public static class RetrievePendingAccountDetailsVerificationsRequest implements Serializable {

        public RetrievePendingAccountDetailsVerificationsRequest() {
            // Default constructor.
        }

    }

    public static class RetrievePendingAccountDetailsVerificationsResponse implements Serializable {

        /**
         * Starts as an empty set, so the getter returns non-null unless
         * setAccountDetailsVerifications was given null.
         */
        private Set<AccountDetailsVerification> accountDetailsVerifications = new HashSet<AccountDetailsVerification>();

        public RetrievePendingAccountDetailsVerificationsResponse() {
            // Default constructor.
        }

        public Set<AccountDetailsVerification> getAccountDetailsVerifications() {
            return accountDetailsVerifications;
        }

        public void setAccountDetailsVerifications(Set<AccountDetailsVerification> accountDetailsVerifications) {
            this.accountDetailsVerifications = accountDetailsVerifications;
        }
    }

    // =======================
    // ========== FAULT ============
    // =======================

    @WebFault(name = "requestNotValidException", targetNamespace = "http://dortanex.com/banking/accounts/verification")
    @XmlType(name = "requestNotValidException", namespace = "http://dortanex.com/banking/accounts/verification")
    @ApplicationException(rollback = true)
    public static class RequestNotValidException extends Exception {

        /**
         * The three constructors mirror Exception's message, message-and-cause and cause forms,
         * and each exception below repeats the same set.
         */
        public RequestNotValidException(String message) {
            super(message);
        }

        public RequestNotValidException(String message, Throwable cause) {
            super(message, cause);
        }

        public RequestNotValidException(Throwable cause) {
            super(cause);
        }

    }

    @WebFault(name = "accountDetailsDoNotAppearValidException", targetNamespace = "http://dortanex.com/banking/accounts/verification")
    @XmlType(name = "accountDetailsDoNotAppearValidException", namespace = "http://dortanex.com/banking/accounts/verification")
    @ApplicationException(rollback = true)
    public static class AccountDetailsDoNotAppearValidException extends Exception {

        public AccountDetailsDoNotAppearValidException(String message) {
            super(message);
        }

        public AccountDetailsDoNotAppearValidException(String message, Throwable cause) {
            super(message, cause);
        }

        public AccountDetailsDoNotAppearValidException(Throwable cause) {
            super(cause);
        }

    }

    @ApplicationException(rollback = true)
    public static class AccountDetailsVerificationAlreadyExistsException extends Exception {

        public AccountDetailsVerificationAlreadyExistsException(String message) {
            super(message);
        }

        public AccountDetailsVerificationAlreadyExistsException(String message, Throwable cause) {
            super(message, cause);
        }

        public AccountDetailsVerificationAlreadyExistsException(Throwable cause) {
            super(cause);
        }

    }

    @ApplicationException(rollback = true)
    public static class AccountDetailsVerificationDoesNotExistException extends Exception {

        public AccountDetailsVerificationDoesNotExistException(String message) {
            super(message);
        }

        public AccountDetailsVerificationDoesNotExistException(String message, Throwable cause) {
            super(message, cause);
        }

        public AccountDetailsVerificationDoesNotExistException(Throwable cause) {
            super(cause);
        }

    }

}
