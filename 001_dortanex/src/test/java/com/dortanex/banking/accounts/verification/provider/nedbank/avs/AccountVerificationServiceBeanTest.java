/*
 * Tests the Nedbank AVS service bean end to end in an embedded container. It covers file name
 * generation from a daily sequence, writing the client-to-bank file, and processing incoming
 * acknowledgement and bank-to-client files. setUp injects the beans and holds bank data and a
 * Nedbank profile against a temporary root; the service writes under root/outgoing and reads under
 * root/incoming. setUp then publishes a fresh RecordingCallback and calls startTheDay, so each
 * test starts at sequence 1 with only its own verifications pending. Tests submit verifications
 * with the callback's details, drive the service, then read the status back by reference and
 * inspect the events the callback received.
 */
package com.dortanex.banking.accounts.verification.provider.nedbank.avs;

import static com.dortanex.TestData.ABSA;
import static com.dortanex.TestData.ABSA_BRANCH;
import static com.dortanex.TestData.NEDBANK;
import static com.dortanex.TestData.NEDBANK_BRANCH;
import static com.dortanex.TestData.pad;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dortanex.EmbeddedContainer;
import com.dortanex.TestData;
import com.dortanex.banking.BankingLocal;
import com.dortanex.banking.accounts.AccountHolder;
import com.dortanex.banking.accounts.verification.AccountDetailsVerification;
import com.dortanex.banking.accounts.verification.AccountDetailsVerificationStatus;
import com.dortanex.banking.accounts.verification.Response;
import com.dortanex.banking.accounts.verification.Verification;
import com.dortanex.banking.accounts.verification.VerificationLocal;
import com.dortanex.banking.accounts.verification.VerificationStatus;
import com.dortanex.banking.accounts.verification.notification.Notification;
import com.dortanex.banking.accounts.verification.notification.RecordingCallback;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.CommunicationType;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.acknack.AckNackDetail;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.acknack.AckNackHeader;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.acknack.AckNackTrailer;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.acknack.DetailErrorCode;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.acknack.HeaderErrorCode;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.banktoclient.BankToClientDetail;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.banktoclient.BankToClientHeader;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.banktoclient.BankToClientTrailer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import javax.ejb.EJB;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AccountVerificationServiceBeanTest {

	/**
	 * The date expected in references and archive paths, formatted once when the class loads, as
	 * yyyyMMdd.
	 */
	private static final String TODAY = new SimpleDateFormat("yyyyMMdd").format(new Date());

	@Rule
	public TemporaryFolder root = new TemporaryFolder();

	@EJB
	private BankingLocal banking;

	@EJB
	private VerificationLocal verification;

	@EJB
	private AccountVerificationServiceLocal service;

	private RecordingCallback callback;

	private File outgoing;

	private File incoming;

	@Before
	public void setUp() throws Exception {
		EmbeddedContainer.inject(this);
		TestData.holdBanks(banking);
		// Only the profile's root is given; the tests expect the service's outgoing and incoming
		// folders directly beneath it.
		TestData.holdNedbankProfile(root.getRoot());
		outgoing = new File(root.getRoot(), "outgoing");
		incoming = new File(root.getRoot(), "incoming");
		// A new callback per test, so its events hold only this test's notifications.
		callback = RecordingCallback.publish();
		startTheDay();
	}

	@Test
	public void fileNamesFollowTheDaysSequenceUpToItsLimit() throws Exception {
		// After startTheDay the counter restarts, so the first two names carry 01 and 02 in the
		// two digits before ".D0".
		assertEquals("QNGG00.CDPACK.DXIA01.D0.SQ200", generateFileName());
		assertEquals("QNGG00.CDPACK.DXIA02.D0.SQ200", generateFileName());

		NextFileSequenceNumber next = retrieveNextFileSequenceNumber();
		// Jumping to 99: that name carries 99 and the stored next number becomes 100, which no
		// two-digit slot holds, so the next call must raise DailyFileLimitExceededException.
		next.setNextSequenceNumber(99);
		updateNextFileSequenceNumber(next);
		assertEquals("QNGG00.CDPACK.DXIA99.D0.SQ200", generateFileName());
		assertEquals(Integer.valueOf(100), retrieveNextFileSequenceNumber().getNextSequenceNumber());
		try {
			generateFileName();
			fail();
		} catch (AccountVerificationService.DailyFileLimitExceededException expected) {
		}
	}

	@Test
	public void pendingVerificationsGoOutInAClientToBankFile() throws Exception {
		// One verification Nedbank AVS can send and one held at Absa, which it must refuse.
		String eligible = submit(NEDBANK, NEDBANK_BRANCH, TestData.person());
		String notEligible = submit(ABSA, ABSA_BRANCH, TestData.company());

		service.submitClientToBankFile(new AccountVerificationService.SubmitClientToBankFileRequest());

		AccountDetailsVerificationStatus submitted = statusOf(eligible);
		assertEquals(VerificationStatus.SUBMITTED, submitted.getVerificationStatus());
		// The reference is TODAY followed by the file sequence number, which is 1 because
		// startTheDay reset the counter.
		assertEquals(TODAY + "1", submitted.getReference());
		File file = new File(outgoing, "QNGG00.CDPACK.DXIA01.D0.SQ200.txt");
		List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
		// Header, one detail and trailer: only the Nedbank verification enters the file.
		assertEquals(3, lines.size());
		// A detail line carries the verification reference in characters 113 to 133 and the
		// holder's identity number in 40 to 65, both space-padded.
		assertEquals(eligible, lines.get(1).substring(113, 133).trim());
		assertEquals("8001015009087", lines.get(1).substring(40, 65).trim());

		AccountDetailsVerificationStatus refused = statusOf(notEligible);
		assertEquals(VerificationStatus.NOT_ELIGIBLE, refused.getVerificationStatus());
		assertEquals("Nedbank AVS does not support the verification of account details held at 'Absa'.", refused.getDescription());

		assertEquals(2, callback.events.size());
		// The order of delivery is not assumed, so each event is matched to its verification by
		// reference.
		for (Notification.AccountDetailsVerificationEvent event : callback.events) {
			if (event.getReference().equals(eligible)) {
				assertTrue(event instanceof Notification.AccountDetailsSubmittedForVerificationEvent);
			} else {
				assertTrue(event instanceof Notification.AccountDetailsNotEligibleForVerificationEvent);
			}
		}
	}

	@Test
	public void theClientToBankFileHoldsAPersonAndACompany() throws Exception {
		AccountDetailsVerification person = new AccountDetailsVerification();
		person.setReference("701");
		person.setAccountDetails(TestData.accountDetails(NEDBANK, NEDBANK_BRANCH, TestData.person()));
		AccountDetailsVerification company = new AccountDetailsVerification();
		company.setReference("702");
		company.setAccountDetails(TestData.accountDetails(NEDBANK, NEDBANK_BRANCH, TestData.company()));
		AccountVerificationService.CreateClientToBankFileRequest request = new AccountVerificationService.CreateClientToBankFileRequest();
		request.setFileName("QNGG00.CDPACK.DXIA07.D0.SQ200");
		request.setSequenceNumber(7);
		request.setProfileNumber(12345L);
		// A HashSet gives no order, so which verification becomes detail record 1 is not fixed and
		// the loop below matches lines by reference.
		request.setAccountDetailsVerifications(new HashSet<AccountDetailsVerification>(Arrays.asList(person, company)));

		// Records end in CRLF, so splitting on it yields one string per record.
		String[] lines = service.createClientToBankFile(request).getClientToBankFile().toString().split("\r\n");

		assertEquals(4, lines.length);
		// Header of 200 characters: "01", TODAY, sequence 7 as "0007", "A", 23 zeros, profile
		// 12345 padded to 10 digits, "00000", "01", then 145 spaces (2+8+4+1+23+10+5+2+145 = 200).
		assertEquals("01" + TODAY + "0007A" + repeat('0', 23) + "0000012345" + "00000" + "01" + repeat(' ', 145), lines[0]);
		for (int i = 1; i <= 2; i++) {
			String line = lines[i];
			assertEquals(200, line.length());
			// The first 40 characters: "10", the record number i in 7 digits, 198765, the account
			// number padded to 23, and "01".
			assertEquals("10" + "000000" + i + "198765" + pad("10012345678", 23) + "01", line.substring(0, 40));
			if (line.substring(113, 133).trim().equals("701")) {
				// Characters 40 to 103 are an identifier padded to 25, a three-letter type,
				// initials padded to 5 and a name padded to 30. The company has no initials, so
				// its slot is five spaces.
				assertEquals(pad("8001015009087", 25) + "SID" + pad("T", 5) + pad("Mokoena", 30), line.substring(40, 103));
			} else {
				assertEquals("702", line.substring(113, 133).trim());
				assertEquals(pad("201201234507", 25) + "SBR" + pad("", 5) + pad("Dortanex Trading", 30), line.substring(40, 103));
			}
		}
		// Trailer of 200 characters: "94", the detail count 2 in 7 digits, then 191 spaces.
		assertEquals("94" + "0000002" + repeat(' ', 191), lines[3]);
	}

	@Test
	public void aNotAcknowledgedFileWithAHeaderErrorFailsTheVerificationsItNames() throws Exception {
		String reference = submit(NEDBANK, NEDBANK_BRANCH, TestData.person());
		// The detail is marked accepted, yet a NOT_ACKNOWLEDGED header with a header error is
		// expected to fail every verification the file names.
		place("QNGG00.CDPACK.DXNA01.D0.SQ200",
				AckNackHeader.getInstance(
						com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.acknack.RecordIndicator.HEADER_RECORD,
						new Date(), 1, CommunicationType.NOT_ACKNOWLEDGED, 12345L, HeaderErrorCode.INVALID_PROFILE_NUMBER, "Invalid profile number"),
				ackNackDetail(com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.acknack.RecordIndicator.ACCEPTED_DETAIL_RECORD, reference, null),
				ackNackTrailer());

		service.processIncomingFiles(new AccountVerificationService.ProcessIncomingFilesRequest());

		// After processing, the file must sit under incoming/archive/TODAY, and no file matching
		// IncomingFileNameFilter may stay in incoming.
		assertTrue(new File(incoming, "archive/" + TODAY + "/QNGG00.CDPACK.DXNA01.D0.SQ200").exists());
		assertEquals(0, incoming.listFiles(new IncomingFileNameFilter()).length);
		AccountDetailsVerificationStatus status = statusOf(reference);
		assertEquals(VerificationStatus.VERIFICATION_FAILED, status.getVerificationStatus());
		assertEquals("Error in 'ClientToBank' file header record. Invalid profile number.", status.getDescription());
		// No client-to-bank file was sent in this test, yet the failed status carries TODAY
		// followed by 1, the same form as a submitted file's reference.
		assertEquals(TODAY + "1", status.getReference());
		assertTrue(callback.events.get(0) instanceof Notification.AccountDetailsVerificationFailedEvent);
	}

	@Test
	public void anAcknowledgedFileFailsOnlyItsRejectedDetails() throws Exception {
		String accepted = submit(NEDBANK, NEDBANK_BRANCH, TestData.person());
		String rejected = submit(NEDBANK, NEDBANK_BRANCH, TestData.company());
		place("QNGG00.CDPACK.DXAA01.D0.SQ200",
				AckNackHeader.getInstance(
						com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.acknack.RecordIndicator.HEADER_RECORD,
						new Date(), 1, CommunicationType.ACKNOWLEDGED, 12345L, null, null),
				ackNackDetail(com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.acknack.RecordIndicator.ACCEPTED_DETAIL_RECORD, accepted, null),
				ackNackDetail(com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.acknack.RecordIndicator.REJECTED_DETAIL_RECORD, rejected,
						DetailErrorCode.INVALID_ACCOUNT_NUMBER),
				ackNackTrailer());

		service.processIncomingFiles(new AccountVerificationService.ProcessIncomingFilesRequest());

		// Under an acknowledged header, an accepted detail leaves its verification pending and
		// sends no event.
		assertEquals(VerificationStatus.PENDING, statusOf(accepted).getVerificationStatus());
		AccountDetailsVerificationStatus status = statusOf(rejected);
		assertEquals(VerificationStatus.VERIFICATION_FAILED, status.getVerificationStatus());
		// The description joins the detail-record prefix with the DetailErrorCode's own
		// description, which ackNackDetail also wrote into the record.
		assertEquals("Error in 'ClientToBank' file detail record. Invalid Account number", status.getDescription());
		assertEquals(1, callback.events.size());
		assertEquals(rejected, callback.events.get(0).getReference());
	}

	@Test
	public void aBankToClientFileRecordsTheBanksAnswers() throws Exception {
		String succeeded = submit(NEDBANK, NEDBANK_BRANCH, TestData.person());
		String preverificationFailed = submit(NEDBANK, NEDBANK_BRANCH, TestData.company());
		place("QNGG00.CDPACK.DXRA01.D0.SQ230",
				BankToClientHeader.getInstance(
						com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.banktoclient.RecordIndicator.HEADER_RECORD,
						new Date(), 1, 12345L, new Date()),
				bankToClientDetail(succeeded, Response.Y, Response.N),
				bankToClientDetail(preverificationFailed, Response.F, Response.F),
				BankToClientTrailer.getInstance(
						com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.banktoclient.RecordIndicator.TRAILER_RECORD, 2));

		service.processIncomingFiles(new AccountVerificationService.ProcessIncomingFilesRequest());

		AccountDetailsVerification verified = verificationOf(succeeded);
		assertEquals(VerificationStatus.VERIFICATION_SUCCEEDED, verified.getCurrentAccountDetailsVerificationStatus().getVerificationStatus());
		assertEquals(Response.Y, verified.getAccountExists());
		// Each Response on the verification comes from the matching answer in the record: N for
		// initials, Y for the rest.
		assertEquals(Response.N, verified.getPersonInitialsMatches());
		assertEquals(Response.Y, verified.getPersonIdentificationMatches());
		assertEquals(VerificationStatus.PREVERIFICATION_FAILED,
				verificationOf(preverificationFailed).getCurrentAccountDetailsVerificationStatus().getVerificationStatus());

		assertEquals(2, callback.events.size());
		for (Notification.AccountDetailsVerificationEvent event : callback.events) {
			if (event.getReference().equals(succeeded)) {
				Notification.AccountDetailsVerificationSucceededEvent success = (Notification.AccountDetailsVerificationSucceededEvent) event;
				assertEquals(Response.N, success.getPersonInitialsMatches());
				assertEquals(Response.Y, success.getPersonSurnameMatches());
				assertEquals(Response.Y, success.getPersonIdentificationMatches());
				assertEquals(Response.Y, success.getAccountOpen());
			} else {
				assertTrue(event instanceof Notification.AccountDetailsFailedPreValidationEvent);
			}
		}
	}

	private String submit(String bankUri, String branchCode, AccountHolder holder) throws Exception {
		Verification.SubmitAccountDetailsForVerificationRequest request = new Verification.SubmitAccountDetailsForVerificationRequest();
		request.setAccountDetails(TestData.accountDetails(bankUri, branchCode, holder));
		// The callback details come from this test's callback, so every event for the verification
		// lands in callback.events.
		request.setCallbackDetails(callback.details());
		// Answers the reference the verification bean assigned, which the tests use to read status
		// back.
		return verification.submitAccountDetailsForVerification(request).getReference();
	}

	private AccountDetailsVerification verificationOf(String reference) throws Exception {
		Verification.RetrieveAccountDetailsVerificationWithReferenceRequest request = new Verification.RetrieveAccountDetailsVerificationWithReferenceRequest();
		request.setReference(reference);
		return verification.retrieveAccountDetailsVerificationWithReference(request).getAccountDetailsVerification();
	}

	private AccountDetailsVerificationStatus statusOf(String reference) throws Exception {
		return verificationOf(reference).getCurrentAccountDetailsVerificationStatus();
	}

	/** The last file sequence number was taken yesterday, and no verification is pending but the test's own. */
	private void startTheDay() throws Exception {
		// Generating a name first means a sequence record is held before it is read back below.
		generateFileName();
		NextFileSequenceNumber next = retrieveNextFileSequenceNumber();
		// Two days back is 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms, so the next name generation
		// treats the counter as taken on an earlier day and starts again at 01.
		next.setLastModified(new Date(System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L));
		updateNextFileSequenceNumber(next);
		// Every verification still pending from earlier tests is closed here, so
		// submitClientToBankFile sends only this test's submissions.
		for (AccountDetailsVerification pending : verification.retrievePendingAccountDetailsVerifications(
				new Verification.RetrievePendingAccountDetailsVerificationsRequest()).getAccountDetailsVerifications()) {
			AccountDetailsVerificationStatus status = new AccountDetailsVerificationStatus();
			status.setVerificationStatus(VerificationStatus.NOT_ELIGIBLE);
			status.setEffectiveFrom(new Date());
			// The old status is ended, the new one set as current and added to the history, so the
			// current status and the history agree.
			pending.getCurrentAccountDetailsVerificationStatus().setEffectiveTo(new Date());
			pending.setCurrentAccountDetailsVerificationStatus(status);
			pending.getAccountDetailsVerificationStatuses().add(status);
			Verification.UpdateAccountDetailsVerificationRequest request = new Verification.UpdateAccountDetailsVerificationRequest();
			request.setAccountDetailsVerification(pending);
			verification.updateAccountDetailsVerification(request);
		}
	}

	private String generateFileName() throws Exception {
		AccountVerificationService.GenerateClientToBankFileNameRequest request = new AccountVerificationService.GenerateClientToBankFileNameRequest();
		// The client identifier and test-file flag shape the names the tests expect, which begin
		// "QNGG00.CDPACK.DX" and end ".D0.SQ200".
		request.setClientIdentifier("DX");
		request.setTestFile(true);
		return service.generateClientToBankFileName(request).getFileName();
	}

	private NextFileSequenceNumber retrieveNextFileSequenceNumber() throws Exception {
		return service.retrieveNextFileSequenceNumber(new AccountVerificationService.RetrieveNextFileSequenceNumberRequest()).getNextFileSequenceNumber();
	}

	private void updateNextFileSequenceNumber(NextFileSequenceNumber next) throws Exception {
		AccountVerificationService.UpdateNextFileSequenceNumberRequest request = new AccountVerificationService.UpdateNextFileSequenceNumberRequest();
		request.setNextFileSequenceNumber(next);
		service.updateNextFileSequenceNumber(request);
	}

	private void place(String name, Object... records) throws Exception {
		StringBuilder content = new StringBuilder();
		for (Object record : records) {
			// Each record's toString is one line, ended with CRLF like the files the service
			// writes.
			content.append(record).append("\r\n");
		}
		File file = new File(root.getRoot(), name);
		Files.write(file.toPath(), content.toString().getBytes(StandardCharsets.UTF_8));
		// Written beside incoming and then moved in, so the file appears in incoming only once it
		// is complete.
		Files.move(file.toPath(), new File(incoming, name).toPath());
	}

	private static AckNackDetail ackNackDetail(
			com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.acknack.RecordIndicator recordIndicator, String reference,
			DetailErrorCode errorCode) {
		// Record number 1, 198765 and account 10012345678 match the outgoing detail; the error
		// description comes from the code when one is given and stays null for an accepted detail.
		return AckNackDetail.getInstance(recordIndicator, 1, 198765, "10012345678", null, null, null, null, null, null, reference, null, errorCode,
				errorCode == null ? null : errorCode.getDescription());
	}

	private static AckNackTrailer ackNackTrailer() {
		// A trailer record with count 1 and no totals.
		return AckNackTrailer.getInstance(com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.acknack.RecordIndicator.TRAILER_RECORD,
				1L, null, null, 0, null, 0);
	}

	private static BankToClientDetail bankToClientDetail(String reference, Response accountFound, Response initialsMatch) {
		// Only the reference, account-found and initials answers vary; the other answers are fixed
		// at Y, N or U.
		return BankToClientDetail.getInstance(
				com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.banktoclient.RecordIndicator.DETAIL_RECORD, 1, 198765,
				"10012345678", null, null, null, null, null, null, reference, null, null, accountFound, Response.Y, initialsMatch, Response.Y, Response.Y,
				Response.N, Response.Y, Response.Y, Response.Y, Response.U, "NB");
	}

	private static String repeat(char character, int count) {
		// The new array holds count '\0' characters, each replaced by character; repeat('0', 3)
		// gives "000", and a count of 0 gives "".
		return new String(new char[count]).replace('\0', character);
	}
}
