/*
 * Submits account details through VerificationLocal and reads them back. A fitting submission is
 * stored under the returned reference with status PENDING, its holder and its callback details,
 * and shows in the pending list. Details at a bank that is not held are refused with an exception.
 * The callback details come from RecordingCallback.
 */
package com.dortanex.banking.accounts.verification;

import static com.dortanex.TestData.NEDBANK;
import static com.dortanex.TestData.NEDBANK_BRANCH;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dortanex.EmbeddedContainer;
import com.dortanex.TestData;
import com.dortanex.banking.BankingLocal;
import com.dortanex.banking.accounts.Company;
import com.dortanex.banking.accounts.verification.notification.RecordingCallback;

import javax.ejb.EJB;

import org.junit.Before;
import org.junit.Test;

public class VerificationBeanTest {

	@EJB
	private BankingLocal banking;

	@EJB
	private VerificationLocal verification;

	@Before
	public void setUp() throws Exception {
		EmbeddedContainer.inject(this);
		TestData.holdBanks(banking);
	}

	@Test
	public void aSubmissionIsStoredAsPendingAndFoundAgain() throws Exception {
		Verification.SubmitAccountDetailsForVerificationRequest request = new Verification.SubmitAccountDetailsForVerificationRequest();
		request.setAccountDetails(TestData.accountDetails(NEDBANK, NEDBANK_BRANCH, TestData.company()));
		request.setCallbackDetails(RecordingCallback.publish().details());

		// The reference is the only key the test keeps, and every later lookup goes through it.
		String reference = verification.submitAccountDetailsForVerification(request).getReference();

		Verification.RetrieveAccountDetailsVerificationWithReferenceRequest byReference = new Verification.RetrieveAccountDetailsVerificationWithReferenceRequest();
		byReference.setReference(reference);
		AccountDetailsVerification stored = verification.retrieveAccountDetailsVerificationWithReference(byReference).getAccountDetailsVerification();
		assertEquals(VerificationStatus.PENDING, stored.getCurrentAccountDetailsVerificationStatus().getVerificationStatus());
		// The holder and callback details come back as their concrete types, so the casts show
		// what was stored.
		assertEquals("Dortanex Trading", ((Company) stored.getAccountDetails().getAccountHolder()).getName());
		assertEquals("Callback", ((SoapWebServiceCallbackDetails) stored.getCallbackDetails()).getServiceNameLocalPart());
		// setUp clears only banks and branches, so the pending list may also hold submissions from
		// other tests; the loop only asks whether this reference is among them.
		boolean pending = false;
		for (AccountDetailsVerification each : verification.retrievePendingAccountDetailsVerifications(
				new Verification.RetrievePendingAccountDetailsVerificationsRequest()).getAccountDetailsVerifications()) {
			pending |= reference.equals(each.getReference());
		}
		assertTrue(pending);
	}

	@Test
	public void detailsThatDoNotAppearValidAreRefusedWithTheReason() throws Exception {
		Verification.SubmitAccountDetailsForVerificationRequest request = new Verification.SubmitAccountDetailsForVerificationRequest();
		// The bank URI is not one that holdBanks stores, while the branch is. Unlike the
		// validation bean, submission answers with an exception whose message names the reason.
		request.setAccountDetails(TestData.accountDetails("https://www.capitecbank.co.za", NEDBANK_BRANCH, TestData.person()));
		request.setCallbackDetails(RecordingCallback.publish().details());
		try {
			verification.submitAccountDetailsForVerification(request);
			fail();
		} catch (Verification.AccountDetailsDoNotAppearValidException expected) {
			assertEquals("Bank does not exist", expected.getMessage());
		}
	}
}
