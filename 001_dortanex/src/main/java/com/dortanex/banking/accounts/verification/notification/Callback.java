/*
 * Declares the SOAP contract that a receiving party implements to accept account-details
 * verification events; NotificationBean builds a JAX-WS port from this interface and calls its
 * single operation. With the bare parameter style, the request wrapper is itself the one message
 * part. The request carries one event, which must be present and is validated in depth. The
 * response is empty, so a normal return signals acceptance, and a rejection arrives as the
 * declared fault.
 */
package com.dortanex.banking.accounts.verification.notification;

import java.io.Serializable;

import javax.ejb.ApplicationException;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.ws.WebFault;

/**
 * The port type lives in the namespace ending in "/soap", while message elements and types use the
 * namespace without that suffix; a callback's WSDL has to use the same names for getPort to bind
 * to it.
 */
@WebService(name = "Callback", targetNamespace = "http://dortanex.com/banking/accounts/verification/notification/soap")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface Callback {

    /**
     * The caller ignores the returned object, so only the absence of a fault matters.
     */
    @WebResult(name = "handleAccountDetailsVerificationEventResponse", targetNamespace = "http://dortanex.com/banking/accounts/verification/notification",
            partName = "handleAccountDetailsVerificationEventResponse")
    @WebMethod
    public HandleAccountDetailsVerificationEventResponse handleAccountDetailsVerificationEvent(
        @WebParam(name = "handleAccountDetailsVerificationEventRequest", targetNamespace = "http://dortanex.com/banking/accounts/verification/notification",
                partName = "handleAccountDetailsVerificationEventRequest") HandleAccountDetailsVerificationEventRequest handleAccountDetailsVerificationEventRequest
    ) throws RequestNotValidException;

    @XmlType(namespace = "http://dortanex.com/banking/accounts/verification/notification")
    public static class HandleAccountDetailsVerificationEventRequest implements Serializable {
        @Valid
        @NotNull
        private Notification.AccountDetailsVerificationEvent accountDetailsVerificationEvent;

        /**
         * Marked required and non-nillable, so the schema demands the element and forbids an
         * explicit nil.
         */
        @XmlElement(required = true, nillable = false)
        public Notification.AccountDetailsVerificationEvent getAccountDetailsVerificationEvent() {
            return accountDetailsVerificationEvent;
        }

        public void setAccountDetailsVerificationEvent(Notification.AccountDetailsVerificationEvent accountDetailsVerificationEvent) {
            this.accountDetailsVerificationEvent = accountDetailsVerificationEvent;
        }
    }

    @XmlType(namespace = "http://dortanex.com/banking/accounts/verification/notification")
    public static class HandleAccountDetailsVerificationEventResponse implements Serializable {}

    @XmlType(name = "requestNotValidException", namespace = "http://dortanex.com/banking/accounts/verification/notification")
    @WebFault(name = "requestNotValidException", targetNamespace = "http://dortanex.com/banking/accounts/verification/notification")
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

}
