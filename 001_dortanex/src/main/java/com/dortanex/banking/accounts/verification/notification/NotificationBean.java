/*
 * A stateless EJB that serves both the local and the remote view of the Notification contract. It
 * validates the request through the injected validation service, then takes the event's callback
 * details. When those are SOAP details, it builds a JAX-WS Service from their WSDL URL and service
 * name, gets a Callback port, wraps the same event in a Callback request and invokes it. Each
 * failure is mapped to one of the declared exceptions, and an empty response is returned only
 * after the callback returns normally.
 */
package com.dortanex.banking.accounts.verification.notification;

import com.dortanex.banking.accounts.verification.CallbackDetails;
import com.dortanex.banking.accounts.verification.SoapWebServiceCallbackDetails;
import com.dortanex.validation.Validation;
import com.dortanex.validation.ValidationLocal;

import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;
import javax.inject.Inject;
import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceException;

@Stateless
public class NotificationBean implements NotificationLocal, NotificationRemote {

    private static Logger logger = Logger.getLogger(NotificationBean.class.getName());

    /**
     * Container-injected context, used by getLocalInterface.
     */
    @Resource
    protected SessionContext sessionContext;

    @Inject
    private ValidationLocal validation;

    @Override
    public PublishAccountDetailsVerificationEventResponse publishAccountDetailsVerificationEvent(PublishAccountDetailsVerificationEventRequest publishAccountDetailsVerificationEventRequest) throws RequestNotValidException, CallbackTypeNotSupportedException, CallbackNotAccessibleException {
        // Runs first, so the event and its callback details are known to be non-null before the
        // getters below, and invalid input fails before any network call.
        validateObject(publishAccountDetailsVerificationEventRequest);
        AccountDetailsVerificationEvent accountDetailsVerificationEvent = publishAccountDetailsVerificationEventRequest.getAccountDetailsVerificationEvent();
        CallbackDetails callbackDetails = accountDetailsVerificationEvent.getCallbackDetails();
        SoapWebServiceCallbackDetails soapWebServiceCallbackDetails = null;
        // A CallbackDetails of any other subtype goes to the else branch and
        // CallbackTypeNotSupportedException.
        if (callbackDetails instanceof SoapWebServiceCallbackDetails) {
            soapWebServiceCallbackDetails = (SoapWebServiceCallbackDetails) callbackDetails;
            Callback callback = null;
            try {
                // Service.create reads the WSDL at the given URL, and the QName must name a
                // service declared there; an unreachable or mismatched WSDL raises
                // WebServiceException.
                Service service = Service.create(soapWebServiceCallbackDetails.getWsdlLocationUrl(), new QName(soapWebServiceCallbackDetails.getServiceNameNamespaceUri().toString(), soapWebServiceCallbackDetails.getServiceNameLocalPart()));
                callback = service.getPort(Callback.class);
                try {
                    Callback.HandleAccountDetailsVerificationEventRequest handleAccountDetailsVerificationEventRequest = new Callback.HandleAccountDetailsVerificationEventRequest();
                    handleAccountDetailsVerificationEventRequest.setAccountDetailsVerificationEvent(accountDetailsVerificationEvent);
                    // The returned response is empty and is discarded.
                    callback.handleAccountDetailsVerificationEvent(handleAccountDetailsVerificationEventRequest);
                } catch (Callback.RequestNotValidException e) {
                    // A fault from the callback becomes an unchecked exception, which the
                    // container treats as a system exception rather than as one of the declared
                    // ones.
                    throw new RuntimeException(e);
                }
            } catch (WebServiceException e) {
                // Covers service creation, port lookup and the invocation itself. The original
                // exception is not attached, only this message.
                throw new CallbackNotAccessibleException("The specified SOAP web service callback is not accessible.");
            }
        } else {
            throw new CallbackTypeNotSupportedException("Only SOAP web service callbacks are currently supported.");
        }
        return new PublishAccountDetailsVerificationEventResponse();
    }

    /**
     * Turns an invalid verdict into RequestNotValidException, using the validation service's
     * message. The validation service's own request-level exception becomes a RuntimeException.
     */
    private void validateObject(Object object) throws RequestNotValidException {
        try {
            Validation.ValidateObjectRequest validateObjectRequest = new Validation.ValidateObjectRequest();
            validateObjectRequest.setObject(object);
            Validation.ValidateObjectResponse validateObjectResponse = validation.validateObject(validateObjectRequest);
            if (!validateObjectResponse.getValidObject()) {
                throw new RequestNotValidException(validateObjectResponse.getMessage());
            }
        } catch (com.dortanex.validation.Validation.RequestNotValidException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the container's proxy for the local view, so calls made through it pass through the
     * container rather than going directly to this instance.
     */
    private NotificationLocal getLocalInterface() {
        return sessionContext.getBusinessObject(NotificationLocal.class);
    }

}
