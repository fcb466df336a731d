/*
 * Checks how the notification bean publishes account details verification events to a client's
 * callback. Each test goes through publish, which always sends the same submitted-for-verification
 * event for a Nedbank account under reference "42". Only the callback details change from test to
 * test. A live RecordingCallback receives the event, an anonymous CallbackDetails is refused as
 * unsupported, and SOAP details aimed at a closed port are reported as not accessible. setUp must
 * inject the bean before each test, since every test calls it.
 */
package com.dortanex.banking.accounts.verification.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dortanex.EmbeddedContainer;
import com.dortanex.TestData;
import com.dortanex.banking.accounts.verification.CallbackDetails;
import com.dortanex.banking.accounts.verification.SoapWebServiceCallbackDetails;

import java.net.URL;

import javax.ejb.EJB;

import org.junit.Before;
import org.junit.Test;

public class NotificationBeanTest {

	@EJB
	private NotificationLocal notification;

	@Before
	public void setUp() throws Exception {
		// Fills the @EJB field from the embedded container; without this, notification stays null
		// and publish fails with a NullPointerException.
		EmbeddedContainer.inject(this);
	}

	@Test
	public void theEventIsDeliveredToTheClientsCallback() throws Exception {
		RecordingCallback callback = RecordingCallback.publish();

		publish(callback.details());

		// The count is read as soon as publish returns, so the test expects delivery to the
		// callback to be finished by then.
		assertEquals(1, callback.events.size());
		Notification.AccountDetailsVerificationEvent event = callback.events.get(0);
		assertTrue(event instanceof Notification.AccountDetailsSubmittedForVerificationEvent);
		assertEquals("42", event.getReference());
		assertEquals("Submitted.", event.getDescription());
		assertEquals(TestData.NEDBANK_BRANCH, event.getAccountDetails().getBranchCode());
	}

	@Test
	public void onlySoapCallbacksAreSupported() throws Exception {
		try {
			// An anonymous subclass is not a SoapWebServiceCallbackDetails, so the bean must
			// refuse it with CallbackTypeNotSupportedException.
			publish(new CallbackDetails() {
			});
			fail();
		} catch (Notification.CallbackTypeNotSupportedException expected) {
		}
	}

	@Test
	public void anUnreachableCallbackIsReported() throws Exception {
		SoapWebServiceCallbackDetails details = RecordingCallback.publish().details();
		// Keeps the published callback's service name but moves its WSDL to port 1 on loopback,
		// where the test expects no listener, so the bean cannot reach the callback.
		details.setWsdlLocationUrl(new URL("http://127.0.0.1:1/callback?wsdl"));
		try {
			publish(details);
			fail();
		} catch (Notification.CallbackNotAccessibleException expected) {
		}
	}

	/**
	 * The fixed reference, description and branch set here are the values the first test checks on
	 * the delivered event.
	 */
	private void publish(CallbackDetails callbackDetails) throws Exception {
		Notification.AccountDetailsVerificationEvent event = new Notification.AccountDetailsSubmittedForVerificationEvent();
		event.setAccountDetails(TestData.accountDetails(TestData.NEDBANK, TestData.NEDBANK_BRANCH, TestData.person()));
		event.setReference("42");
		event.setCallbackDetails(callbackDetails);
		event.setDescription("Submitted.");
		Notification.PublishAccountDetailsVerificationEventRequest request = new Notification.PublishAccountDetailsVerificationEventRequest();
		request.setAccountDetailsVerificationEvent(event);
		notification.publishAccountDetailsVerificationEvent(request);
	}
}
