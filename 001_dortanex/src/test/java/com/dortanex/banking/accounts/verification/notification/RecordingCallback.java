/*
 * Stands in for a client's SOAP Callback endpoint in tests and records every event the server
 * delivers to it. publish() finds a free loopback port and publishes a new instance there on a CXF
 * bus created for it. It then puts back the thread's earlier default bus. details() builds the
 * SoapWebServiceCallbackDetails a server needs to reach that address. The handler only appends to
 * events, which the test reads after the call under test returns.
 */
package com.dortanex.banking.accounts.verification.notification;

import com.dortanex.banking.accounts.verification.SoapWebServiceCallbackDetails;

import java.net.ServerSocket;
import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.cxf.Bus;
import org.apache.cxf.BusFactory;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

/**
 * The client's side of a verification: a Callback endpoint on 127.0.0.1 that keeps the events it receives.
 */
@WebService(endpointInterface = "com.dortanex.banking.accounts.verification.notification.Callback", serviceName = "Callback",
		targetNamespace = "http://dortanex.com/banking/accounts/verification/notification/soap")
public class RecordingCallback implements Callback {

	/**
	 * A copy-on-write list, so events the endpoint's serving threads add can be read by the test
	 * thread without extra locking.
	 */
	public final List<Notification.AccountDetailsVerificationEvent> events = new CopyOnWriteArrayList<Notification.AccountDetailsVerificationEvent>();

	private String address;

	public static RecordingCallback publish() throws Exception {
		RecordingCallback callback = new RecordingCallback();
		// Port 0 lets the system pick a free port; the socket is closed before publishing so the
		// endpoint can bind that port itself.
		try (ServerSocket socket = new ServerSocket(0)) {
			callback.address = "http://127.0.0.1:" + socket.getLocalPort() + "/callback";
		}
		// A bus of its own, with CXF's Jetty transport: the container's bus serves only the container's port.
		Bus containerBus = BusFactory.getThreadDefaultBus(false);
		BusFactory.setThreadDefaultBus(BusFactory.newInstance().createBus());
		try {
			Endpoint.publish(callback.address, callback);
		} finally {
			// Runs even when publishing fails; containerBus may be null, because the false
			// argument creates no bus when the thread has none.
			BusFactory.setThreadDefaultBus(containerBus);
		}
		return callback;
	}

	/** The details under which the server finds this endpoint. */
	public SoapWebServiceCallbackDetails details() throws Exception {
		SoapWebServiceCallbackDetails details = new SoapWebServiceCallbackDetails();
		// The WSDL is fetched from the endpoint address with "?wsdl" appended.
		details.setWsdlLocationUrl(new URL(address + "?wsdl"));
		// The namespace and local part must equal the targetNamespace and serviceName of the
		// @WebService annotation, or the service is not found in the WSDL.
		details.setServiceNameNamespaceUri(URI.create("http://dortanex.com/banking/accounts/verification/notification/soap"));
		details.setServiceNameLocalPart("Callback");
		return details;
	}

	@Override
	public HandleAccountDetailsVerificationEventResponse handleAccountDetailsVerificationEvent(
			HandleAccountDetailsVerificationEventRequest request) {
		// Keeps the event and answers with an empty response.
		events.add(request.getAccountDetailsVerificationEvent());
		return new HandleAccountDetailsVerificationEventResponse();
	}
}
