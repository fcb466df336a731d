package com.dortanex.banking.accounts.verification.notification;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.dortanex.banking.accounts.verification.notification package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * JAXB finds this class through XmlRegistry when a context is created for the package. Each
	 * QName must match the namespace and name in the XmlElementDecl of its factory method below.
	 * These are the names root elements are written with.
	 */
	private final static QName _HandleAccountDetailsVerificationEventResponse_QNAME = new QName(
			"http://dortanex.com/banking/accounts/verification/notification",
			"handleAccountDetailsVerificationEventResponse");
	private final static QName _HandleAccountDetailsVerificationEventRequest_QNAME = new QName(
			"http://dortanex.com/banking/accounts/verification/notification",
			"handleAccountDetailsVerificationEventRequest");
	/**
	 * RequestNotValidException is also bound as a root element, so it can be marshalled as a
	 * document of its own.
	 */
	private final static QName _RequestNotValidException_QNAME = new QName(
			"http://dortanex.com/banking/accounts/verification/notification", "requestNotValidException");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema
	 * derived classes for package:
	 * com.dortanex.banking.accounts.verification.notification
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link HandleAccountDetailsVerificationEventRequest }
	 * 
	 * @return 
	 * 	an instance of HandleAccountDetailsVerificationEventRequest
	 *
	 */
	public HandleAccountDetailsVerificationEventRequest createHandleAccountDetailsVerificationEventRequest() {
		// The no-argument create methods return empty objects, and every required field stays null
		// until set.
		return new HandleAccountDetailsVerificationEventRequest();
	}

	/**
	 * Create an instance of {@link HandleAccountDetailsVerificationEventResponse }
	 * 
	 * @return 
	 * 	an instance of HandleAccountDetailsVerificationEventResponse
	 *
	 */
	public HandleAccountDetailsVerificationEventResponse createHandleAccountDetailsVerificationEventResponse() {
		return new HandleAccountDetailsVerificationEventResponse();
	}

	/**
	 * Create an instance of {@link RequestNotValidException }
	 * 
	 * @return 
	 * 	an instance of RequestNotValidException
	 *
	 */
	public RequestNotValidException createRequestNotValidException() {
		return new RequestNotValidException();
	}

	/**
	 * Create an instance of {@link AccountDetailsVerificationSucceededEvent }
	 * 
	 * @return 
	 * 	an instance of AccountDetailsVerificationSucceededEvent
	 *
	 */
	public AccountDetailsVerificationSucceededEvent createAccountDetailsVerificationSucceededEvent() {
		// There is no create method for the abstract base event, since it cannot be instantiated.
		// Callers pick one of the five concrete events.
		return new AccountDetailsVerificationSucceededEvent();
	}

	/**
	 * Create an instance of {@link AccountDetailsVerificationFailedEvent }
	 * 
	 * @return
	 * 	an instance of AccountDetailsVerificationFailedEvent
	 *	
	 */
	public AccountDetailsVerificationFailedEvent createAccountDetailsVerificationFailedEvent() {
		return new AccountDetailsVerificationFailedEvent();
	}

	/**
	 * Create an instance of {@link AccountDetailsFailedPreValidationEvent }
	 * 
	 * @return
	 * 	an instance of AccountDetailsFailedPreValidationEvent
	 *
	 */
	public AccountDetailsFailedPreValidationEvent createAccountDetailsFailedPreValidationEvent() {
		return new AccountDetailsFailedPreValidationEvent();
	}

	/**
	 * Create an instance of {@link AccountDetailsSubmittedForVerificationEvent }
	 * 
	 * @return 
	 * 	an instance of AccountDetailsSubmittedForVerificationEvent
	 *
	 */
	public AccountDetailsSubmittedForVerificationEvent createAccountDetailsSubmittedForVerificationEvent() {
		return new AccountDetailsSubmittedForVerificationEvent();
	}

	/**
	 * Create an instance of {@link AccountDetailsNotEligibleForVerificationEvent }
	 * 
	 * @return 
	 * 	an instance of AccountDetailsNotEligibleForVerificationEvent
	 *
	 */
	public AccountDetailsNotEligibleForVerificationEvent createAccountDetailsNotEligibleForVerificationEvent() {
		return new AccountDetailsNotEligibleForVerificationEvent();
	}

	/**
	 * Create an instance of
	 * {@link JAXBElement }{@code <}{@link HandleAccountDetailsVerificationEventResponse }{@code >}}
	 * 
	 * @param value
	 *            Java instance representing xml element's value.
	 * @return the new instance of {@link JAXBElement }{@code <}{@link HandleAccountDetailsVerificationEventResponse
	 *         }{@code >}}
	 */
	@XmlElementDecl(namespace = "http://dortanex.com/banking/accounts/verification/notification", name = "handleAccountDetailsVerificationEventResponse")
	public JAXBElement<HandleAccountDetailsVerificationEventResponse> createHandleAccountDetailsVerificationEventResponse(
			HandleAccountDetailsVerificationEventResponse value) {
		// The request and response types have no XmlRootElement, so they must be wrapped in a
		// JAXBElement like this to be marshalled at the top level. Passing null as the scope
		// declares a global element.
		return new JAXBElement<HandleAccountDetailsVerificationEventResponse>(
				_HandleAccountDetailsVerificationEventResponse_QNAME,
				HandleAccountDetailsVerificationEventResponse.class, null, value);
	}

	/**
	 * Create an instance of
	 * {@link JAXBElement }{@code <}{@link HandleAccountDetailsVerificationEventRequest }{@code >}}
	 * 
	 * @param value
	 *            Java instance representing xml element's value.
	 * @return the new instance of {@link JAXBElement }{@code <}{@link HandleAccountDetailsVerificationEventRequest }{@code >}}
	 */
	@XmlElementDecl(namespace = "http://dortanex.com/banking/accounts/verification/notification", name = "handleAccountDetailsVerificationEventRequest")
	public JAXBElement<HandleAccountDetailsVerificationEventRequest> createHandleAccountDetailsVerificationEventRequest(
			HandleAccountDetailsVerificationEventRequest value) {
		// Unmarshalling a handleAccountDetailsVerificationEventRequest document yields a
		// JAXBElement of this kind, and getValue reaches the request object.
		return new JAXBElement<HandleAccountDetailsVerificationEventRequest>(
				_HandleAccountDetailsVerificationEventRequest_QNAME,
				HandleAccountDetailsVerificationEventRequest.class, null, value);
	}

	/**
	 * Create an instance of
	 * {@link JAXBElement }{@code <}{@link RequestNotValidException }{@code >}}
	 * 
	 * @param value
	 *            Java instance representing xml element's value.
	 * @return the new instance of {@link JAXBElement }{@code <}{@link RequestNotValidException }{@code >}}
	 */
	@XmlElementDecl(namespace = "http://dortanex.com/banking/accounts/verification/notification", name = "requestNotValidException")
	public JAXBElement<RequestNotValidException> createRequestNotValidException(RequestNotValidException value) {
		// Uses the same global-scope wrapping as above, and the value is passed through without a
		// null check.
		return new JAXBElement<RequestNotValidException>(_RequestNotValidException_QNAME,
				RequestNotValidException.class, null, value);
	}

}
