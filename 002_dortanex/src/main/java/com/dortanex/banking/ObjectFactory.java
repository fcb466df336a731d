/*
 * JAXB registry for the banking namespace. Its no-argument create methods let JAXB build the
 * request, response, fault and Bank types while reading XML. The overloads marked @XmlElementDecl
 * wrap a value in a JAXBElement tagged with one of three fixed QNames, so the value can be written
 * out as a top-level element.
 */
package com.dortanex.banking;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

	private static final QName _RetrieveAllBanksRequest_QNAME = new QName("http://dortanex.com/banking", "retrieveAllBanksRequest");
	private static final QName _RetrieveAllBanksResponse_QNAME = new QName("http://dortanex.com/banking",
			"retrieveAllBanksResponse");
	private static final QName _RequestNotValidException_QNAME = new QName("http://dortanex.com/banking",
			"requestNotValidException");

	public RetrieveAllBanksResponse createRetrieveAllBanksResponse() {
		return new RetrieveAllBanksResponse();
	}

	public RetrieveAllBanksRequest createRetrieveAllBanksRequest() {
		return new RetrieveAllBanksRequest();
	}

	public RequestNotValidException createRequestNotValidException() {
		return new RequestNotValidException();
	}

	public Bank createBank() {
		return new Bank();
	}

	@XmlElementDecl(namespace = "http://dortanex.com/banking", name = "retrieveAllBanksRequest")
	public JAXBElement<RetrieveAllBanksRequest> createRetrieveAllBanksRequest(RetrieveAllBanksRequest value) {
		// A null scope argument makes this a global element declaration rather than one local to
		// an enclosing type. The other two wrappers below follow the same rule.
		return new JAXBElement<>(_RetrieveAllBanksRequest_QNAME, RetrieveAllBanksRequest.class, null, value);
	}

	@XmlElementDecl(namespace = "http://dortanex.com/banking", name = "retrieveAllBanksResponse")
	public JAXBElement<RetrieveAllBanksResponse> createRetrieveAllBanksResponse(RetrieveAllBanksResponse value) {
		return new JAXBElement<>(_RetrieveAllBanksResponse_QNAME, RetrieveAllBanksResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://dortanex.com/banking", name = "requestNotValidException")
	public JAXBElement<RequestNotValidException> createRequestNotValidException(RequestNotValidException value) {
		return new JAXBElement<>(_RequestNotValidException_QNAME, RequestNotValidException.class, null, value);
	}

}
