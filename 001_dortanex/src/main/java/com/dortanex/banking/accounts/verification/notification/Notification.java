/*
 * Defines the business contract for publishing an account-details verification event, together
 * with the data types carried through it. A request wraps one event. The event is an abstract base
 * holding account details, a reference, callback details, an occurrence time and an optional
 * description, and five concrete subtypes name the outcome stage; only the success subtype adds
 * per-check Response fields. NotificationBean reuses the same event object as the payload of the
 * outgoing Callback request, so this JAXB mapping is what the callback receives. Three checked
 * exceptions, each marking the transaction for rollback, report invalid input, an unsupported
 * callback kind and an unreachable callback.
 */
package com.dortanex.banking.accounts.verification.notification;

import com.dortanex.banking.accounts.AccountDetails;
import com.dortanex.banking.accounts.verification.CallbackDetails;
import com.dortanex.banking.accounts.verification.Response;

import java.io.Serializable;
import java.util.Date;

import javax.ejb.ApplicationException;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

public interface Notification {

    /**
     * Implementations validate the request first, then deliver the event to the callback described
     * inside it, and return an empty response.
     */
    public PublishAccountDetailsVerificationEventResponse publishAccountDetailsVerificationEvent(
            PublishAccountDetailsVerificationEventRequest publishAccountDetailsVerificationEventRequest
    ) throws RequestNotValidException, CallbackTypeNotSupportedException, CallbackNotAccessibleException;

    /**
     * Uses the same element namespace as the Callback message types, so the event maps identically
     * on both sides.
     */
    @XmlType(namespace = "http://dortanex.com/banking/accounts/verification/notification")
    public static class PublishAccountDetailsVerificationEventRequest implements Serializable {
        /**
         * Validation fails when the event is absent, and it also checks every constraint declared
         * inside the event.
         */
        @Valid
        @NotNull
        private AccountDetailsVerificationEvent accountDetailsVerificationEvent;

        @XmlElement(required = true, nillable = false)
        public AccountDetailsVerificationEvent getAccountDetailsVerificationEvent() {
            return accountDetailsVerificationEvent;
        }

        public void setAccountDetailsVerificationEvent(AccountDetailsVerificationEvent accountDetailsVerificationEvent) {
            this.accountDetailsVerificationEvent = accountDetailsVerificationEvent;
        }
    }

    /**
     * Carries no data; a caller learns of success only because no exception was thrown.
     */
    @XmlType(namespace = "http://dortanex.com/banking/accounts/verification/notification")
    public static class PublishAccountDetailsVerificationEventResponse implements Serializable {}

    @XmlSeeAlso({AccountDetailsSubmittedForVerificationEvent.class, AccountDetailsNotEligibleForVerificationEvent.class, AccountDetailsFailedPreValidationEvent.class,
            AccountDetailsVerificationFailedEvent.class, AccountDetailsVerificationSucceededEvent.class})
    @XmlType(namespace = "http://dortanex.com/banking/accounts/verification/notification")
    public static abstract class AccountDetailsVerificationEvent implements Serializable {
        // Required, with the validation cascading into the AccountDetails constraints.
        @Valid
        @NotNull
        private AccountDetails accountDetails;
        // Required but not checked for content, so an empty string passes.
        @NotNull
        private String reference;
        // Required and cascaded. Its runtime type later decides delivery in NotificationBean,
        // which accepts only SoapWebServiceCallbackDetails.
        @Valid
        @NotNull
        private CallbackDetails callbackDetails;
        // Defaults to the construction time, so @NotNull holds unless a caller or the unmarshaller
        // sets null explicitly.
        @NotNull
        private Date occuredAt = new Date();
        // Optional: it carries no constraint, and its getter's @XmlElement is not marked required.
        private String description;

        // This and the next three getters are marked required and non-nillable; each mirrors its
        // field's @NotNull.
        @XmlElement(required = true, nillable = false)
        public AccountDetails getAccountDetails() {
            return accountDetails;
        }

        public void setAccountDetails(AccountDetails accountDetails) {
            this.accountDetails = accountDetails;
        }

        @XmlElement(required = true, nillable = false)
        public String getReference() {
            return reference;
        }

        public void setReference(String reference) {
            this.reference = reference;
        }

        @XmlElement(required = true, nillable = false)
        public CallbackDetails getCallbackDetails() {
            return callbackDetails;
        }

        public void setCallbackDetails(CallbackDetails callbackDetails) {
            this.callbackDetails = callbackDetails;
        }

        @XmlElement(required = true, nillable = false)
        public Date getOccuredAt() {
            return occuredAt;
        }

        // Accepts null, but a null value then fails validation.
        public void setOccuredAt(Date occuredAt) {
            this.occuredAt = occuredAt;
        }

        // A plain @XmlElement, so the element may be omitted.
        @XmlElement
        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * This subtype and the next three add no fields; the class alone tells the receiver which
     * stage the event reports.
     */
    @XmlType(namespace = "http://dortanex.com/banking/accounts/verification/notification")
    public static class AccountDetailsSubmittedForVerificationEvent extends AccountDetailsVerificationEvent {}

    @XmlType(namespace = "http://dortanex.com/banking/accounts/verification/notification")
    public static class AccountDetailsNotEligibleForVerificationEvent extends AccountDetailsVerificationEvent {}

    @XmlType(namespace = "http://dortanex.com/banking/accounts/verification/notification")
    public static class AccountDetailsFailedPreValidationEvent extends AccountDetailsVerificationEvent {}

    @XmlType(namespace = "http://dortanex.com/banking/accounts/verification/notification")
    public static class AccountDetailsVerificationFailedEvent extends AccountDetailsVerificationEvent {}

    /**
     * The only subtype that reports individual check results.
     */
    @XmlType(namespace = "http://dortanex.com/banking/accounts/verification/notification")
    public static class AccountDetailsVerificationSucceededEvent extends AccountDetailsVerificationEvent {
        private Response accountExists;
        private Response accountOpen;
        private Response accountOpenForAtLeastThreeMonths;
        private Response accountDormant;
        private Response accountAcceptsDebits;
        private Response accountAcceptsCredits;
        private Response personInitialsMatches;
        private Response personSurnameMatches;
        private Response personIdentificationMatches;
        private Response companyNameMatches;
        private Response companyIdentificationMatches;
        private Response taxReferenceNumberMatches;

        @XmlElement
        public Response getAccountExists() {
            return accountExists;
        }

        public void setAccountExists(Response accountExists) {
            this.accountExists = accountExists;
        }

        @XmlElement
        public Response getAccountOpen() {
            return accountOpen;
        }

        public void setAccountOpen(Response accountOpen) {
            this.accountOpen = accountOpen;
        }

        @XmlElement
        public Response getAccountOpenForAtLeastThreeMonths() {
            return accountOpenForAtLeastThreeMonths;
        }

        public void setAccountOpenForAtLeastThreeMonths(Response accountOpenForAtLeastThreeMonths) {
            this.accountOpenForAtLeastThreeMonths = accountOpenForAtLeastThreeMonths;
        }

        @XmlElement
        public Response getAccountDormant() {
            return accountDormant;
        }

        public void setAccountDormant(Response accountDormant) {
            this.accountDormant = accountDormant;
        }

        @XmlElement
        public Response getAccountAcceptsDebits() {
            return accountAcceptsDebits;
        }

        public void setAccountAcceptsDebits(Response accountAcceptsDebits) {
            this.accountAcceptsDebits = accountAcceptsDebits;
        }

        @XmlElement
        public Response getAccountAcceptsCredits() {
            return accountAcceptsCredits;
        }

        public void setAccountAcceptsCredits(Response accountAcceptsCredits) {
            this.accountAcceptsCredits = accountAcceptsCredits;
        }

        @XmlElement
        public Response getPersonInitialsMatches() {
            return personInitialsMatches;
        }

        public void setPersonInitialsMatches(Response personInitialsMatches) {
            this.personInitialsMatches = personInitialsMatches;
        }

        @XmlElement
        public Response getPersonSurnameMatches() {
            return personSurnameMatches;
        }

        public void setPersonSurnameMatches(Response personSurnameMatches) {
            this.personSurnameMatches = personSurnameMatches;
        }

        @XmlElement
        public Response getPersonIdentificationMatches() {
            return personIdentificationMatches;
        }

        public void setPersonIdentificationMatches(Response personIdentificationMatches) {
            this.personIdentificationMatches = personIdentificationMatches;
        }

        @XmlElement
        public Response getCompanyNameMatches() {
            return companyNameMatches;
        }

        public void setCompanyNameMatches(Response companyNameMatches) {
            this.companyNameMatches = companyNameMatches;
        }

        @XmlElement
        public Response getCompanyIdentificationMatches() {
            return companyIdentificationMatches;
        }

        public void setCompanyIdentificationMatches(Response companyIdentificationMatches) {
            this.companyIdentificationMatches = companyIdentificationMatches;
        }

        @XmlElement
        public Response getTaxReferenceNumberMatches() {
            return taxReferenceNumberMatches;
        }

        public void setTaxReferenceNumberMatches(Response taxReferenceNumberMatches) {
            this.taxReferenceNumberMatches = taxReferenceNumberMatches;
        }
    }

    @ApplicationException(rollback = true)
    public static class RequestNotValidException extends Exception {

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

    /**
     * Thrown when the event's callback details are of a kind that has no delivery path.
     */
    @ApplicationException(rollback = true)
    public static class CallbackTypeNotSupportedException extends Exception {

        public CallbackTypeNotSupportedException(String message) {
            super(message);
        }

        public CallbackTypeNotSupportedException(String message, Throwable cause) {
            super(message, cause);
        }

        public CallbackTypeNotSupportedException(Throwable cause) {
            super(cause);
        }

    }

    /**
     * Thrown when building the JAX-WS service or invoking the callback fails with a
     * WebServiceException.
     */
    @ApplicationException(rollback = true)
    public static class CallbackNotAccessibleException extends Exception {

        public CallbackNotAccessibleException(String message) {
            super(message);
        }

        public CallbackNotAccessibleException(String message, Throwable cause) {
            super(message, cause);
        }

        public CallbackNotAccessibleException(Throwable cause) {
            super(cause);
        }

    }

}
