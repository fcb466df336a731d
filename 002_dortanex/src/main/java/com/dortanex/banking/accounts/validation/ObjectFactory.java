package com.dortanex.banking.accounts.validation;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the com.dortanex.banking.accounts.validation package.
 * <p>
 * An ObjectFactory allows you to programmatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _CheckAccountDetailsAppearValidResponse_QNAME = new QName("http://dortanex.com/banking/accounts/validation", "checkAccountDetailsAppearValidResponse");
	private final static QName _CheckAccountDetailsAppearValidRequest_QNAME = new QName("http://dortanex.com/banking/accounts/validation", "checkAccountDetailsAppearValidRequest");
	private final static QName _RequestNotValidException_QNAME = new QName("http://dortanex.com/banking/accounts/validation", "requestNotValidException");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.dortanex.banking.accounts.validation
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link CheckAccountDetailsAppearValidRequest }
	 * 
	 */
	public CheckAccountDetailsAppearValidRequest createCheckAccountDetailsAppearValidRequest() {
		// Returns an empty request; accountDetails stays null until it is set.
		return new CheckAccountDetailsAppearValidRequest();
	}

	/**
	 * Create an instance of {@link CheckAccountDetailsAppearValidResponse }
	 * 
	 */
	public CheckAccountDetailsAppearValidResponse createCheckAccountDetailsAppearValidResponse() {
		return new CheckAccountDetailsAppearValidResponse();
	}

	/**
	 * Create an instance of {@link RequestNotValidException }
	 * 
	 */
	public RequestNotValidException createRequestNotValidException() {
		// The fault bean has no fields, so an instance carries nothing beyond its element name.
		return new RequestNotValidException();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CheckAccountDetailsAppearValidResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://dortanex.com/banking/accounts/validation", name = "checkAccountDetailsAppearValidResponse")
	public JAXBElement<CheckAccountDetailsAppearValidResponse> createCheckAccountDetailsAppearValidResponse(CheckAccountDetailsAppearValidResponse value) {
		// Wraps the response as a top-level element. The null scope marks a global declaration,
		// which lets it be marshalled on its own although the class has no @XmlRootElement.
		return new JAXBElement<CheckAccountDetailsAppearValidResponse>(_CheckAccountDetailsAppearValidResponse_QNAME, CheckAccountDetailsAppearValidResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CheckAccountDetailsAppearValidRequest }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://dortanex.com/banking/accounts/validation", name = "checkAccountDetailsAppearValidRequest")
	public JAXBElement<CheckAccountDetailsAppearValidRequest> createCheckAccountDetailsAppearValidRequest(CheckAccountDetailsAppearValidRequest value) {
		// The request is wrapped the same way, which it needs in order to be marshalled as a
		// standalone element.
		return new JAXBElement<CheckAccountDetailsAppearValidRequest>(_CheckAccountDetailsAppearValidRequest_QNAME, CheckAccountDetailsAppearValidRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RequestNotValidException }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://dortanex.com/banking/accounts/validation", name = "requestNotValidException")
	public JAXBElement<RequestNotValidException> createRequestNotValidException(RequestNotValidException value) {
		return new JAXBElement<RequestNotValidException>(_RequestNotValidException_QNAME, RequestNotValidException.class, null, value);
	}

}
