/*
 * Runs the client library's SOAP ports against a running server. holdBanks builds the three ports
 * once from a base URL in a system property, makes one call so the server creates its tables, then
 * writes two banks and their branches straight into the server's database over JDBC. The tests
 * list banks, check account details, expect refusal for a bank that was not seeded, and run a
 * whole verification: submit with a callback endpoint published in this JVM, drop a reply file
 * into the server's incoming directory, then poll the callback's recorded events for up to 150
 * seconds. Every test relies on the seeded rows and the shared static ports.
 */
package com.dortanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dortanex.banking.Bank;
import com.dortanex.banking.RetrieveAllBanksRequest;
import com.dortanex.banking.accounts.AccountDetails;
import com.dortanex.banking.accounts.AccountHolder;
import com.dortanex.banking.accounts.AccountType;
import com.dortanex.banking.accounts.Company;
import com.dortanex.banking.accounts.Person;
import com.dortanex.banking.accounts.SouthAfricanCompanyRegistrationNumber;
import com.dortanex.banking.accounts.SouthAfricanIdNumber;
import com.dortanex.banking.accounts.validation.CheckAccountDetailsAppearValidRequest;
import com.dortanex.banking.accounts.validation.CheckAccountDetailsAppearValidResponse;
import com.dortanex.banking.accounts.validation.InvalidAccountDetailsReason;
import com.dortanex.banking.accounts.validation.soap.Validation;
import com.dortanex.banking.accounts.validation.soap.Validation_Service;
import com.dortanex.banking.accounts.verification.SoapWebServiceCallbackDetails;
import com.dortanex.banking.accounts.verification.SubmitAccountDetailsForVerificationRequest;
import com.dortanex.banking.accounts.verification.notification.AccountDetailsVerificationEvent;
import com.dortanex.banking.accounts.verification.notification.AccountDetailsVerificationSucceededEvent;
import com.dortanex.banking.accounts.verification.notification.HandleAccountDetailsVerificationEventRequest;
import com.dortanex.banking.accounts.verification.notification.HandleAccountDetailsVerificationEventResponse;
import com.dortanex.banking.accounts.verification.notification.soap.Callback;
import com.dortanex.banking.accounts.verification.soap.AccountDetailsDoNotAppearValidException;
import com.dortanex.banking.accounts.verification.soap.Verification;
import com.dortanex.banking.accounts.verification.soap.Verification_Service;
import com.dortanex.banking.soap.Banking;
import com.dortanex.banking.soap.Banking_Service;

import java.io.File;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The library's ports against the server's WAR running in TomEE (started by tomee-maven-plugin around this test).
 */
public class ClientLibraryIT {

	/**
	 * Base URL of the server's web services; if the property is missing, the URLs built from it
	 * have no protocol and new URL throws.
	 */
	private static final String WEBSERVICES = System.getProperty("dortanex.webservices");

	/**
	 * The ports are static, set once in holdBanks and shared by all tests.
	 */
	private static Banking banking;

	private static Validation validation;

	private static Verification verification;

	@BeforeClass
	public static void holdBanks() throws Exception {
		banking = new Banking_Service(new URL(WEBSERVICES + "/Banking?wsdl")).getBankingPort();
		validation = new Validation_Service(new URL(WEBSERVICES + "/Validation?wsdl")).getValidationPort();
		verification = new Verification_Service(new URL(WEBSERVICES + "/Verification?wsdl")).getVerificationPort();
		// The first call makes the server build its schema; then the banks go straight into its database.
		banking.retrieveAllBanks(new RetrieveAllBanksRequest());
		// The JDBC URL comes from a system property; the user is "sa" with an empty password.
		try (Connection connection = DriverManager.getConnection(System.getProperty("dortanex.database"), "sa", "");
				Statement statement = connection.createStatement()) {
			// Rows with ids of 9000 or more are removed first so a rerun against the same database
			// does not insert duplicate ids; branches go before banks so no branch is left naming
			// a removed bank.
			statement.executeUpdate("DELETE FROM branch WHERE id >= 9000");
			statement.executeUpdate("DELETE FROM bank WHERE id >= 9000");
			statement.executeUpdate("INSERT INTO bank (id, name, uri) VALUES (9001, 'Nedbank', 'https://www.nedbank.co.za')");
			statement.executeUpdate("INSERT INTO bank (id, name, uri) VALUES (9002, 'Absa', 'https://www.absa.co.za')");
			// Branch 198765 belongs to bank 9001 and 632005 to bank 9002; the validation test
			// depends on this pairing.
			statement.executeUpdate("INSERT INTO branch (id, code, name, BANK_ID) VALUES (9101, '198765', 'Sandton', 9001)");
			statement.executeUpdate("INSERT INTO branch (id, code, name, BANK_ID) VALUES (9102, '632005', 'Absa Electronic Settlement', 9002)");
		}
	}

	@Test
	public void theServersBanksAreListed() throws Exception {
		Map<String, String> namesByUri = new HashMap<String, String>();
		// Keyed by URI so any other banks the server holds, and the order of the list, do not
		// affect the assertions.
		for (Bank bank : banking.retrieveAllBanks(new RetrieveAllBanksRequest()).getBanks()) {
			namesByUri.put(bank.getUri(), bank.getName());
		}
		assertEquals("Nedbank", namesByUri.get("https://www.nedbank.co.za"));
		assertEquals("Absa", namesByUri.get("https://www.absa.co.za"));
	}

	@Test
	public void accountDetailsOfAPersonAndOfACompanyAreChecked() throws Exception {
		CheckAccountDetailsAppearValidRequest request = new CheckAccountDetailsAppearValidRequest();
		request.setAccountDetails(accountDetails("https://www.nedbank.co.za", "198765", person()));
		CheckAccountDetailsAppearValidResponse response = validation.checkAccountDetailsAppearValid(request);
		assertTrue(response.isAccountDetailsAppearValid());

		// Branch 632005 was seeded under the other bank, so the same holder details now fail with
		// BRANCH_DOES_NOT_BELONG_TO_BANK.
		request.setAccountDetails(accountDetails("https://www.nedbank.co.za", "632005", company()));
		response = validation.checkAccountDetailsAppearValid(request);
		assertFalse(response.isAccountDetailsAppearValid());
		assertEquals(InvalidAccountDetailsReason.BRANCH_DOES_NOT_BELONG_TO_BANK, response.getInvalidAccountDetailsReason());
	}

	@Test
	public void detailsOfAnUnknownBankAreRefused() throws Exception {
		try {
			// This bank URI was never seeded, so submission must throw; a callback is still
			// published because the request needs its details.
			submit(accountDetails("https://www.capitecbank.co.za", "198765", person()), RecordingCallback.publish());
			fail();
		} catch (AccountDetailsDoNotAppearValidException expected) {
			assertEquals("Bank does not exist", expected.getMessage());
		}
	}

	@Test
	public void theCallbackReceivesTheVerificationsEvents() throws Exception {
		RecordingCallback callback = RecordingCallback.publish();
		String reference = submit(accountDetails("https://www.nedbank.co.za", "198765", company()), callback);
		assertNotNull(reference);

		placeBankToClientFile(reference);

		// Polls once a second; events arrive on the endpoint's threads, which is why events is a
		// CopyOnWriteArrayList that can be iterated while one is added.
		long deadline = System.currentTimeMillis() + 150000;
		AccountDetailsVerificationSucceededEvent succeeded = null;
		while (succeeded == null && System.currentTimeMillis() < deadline) {
			Thread.sleep(1000);
			for (AccountDetailsVerificationEvent event : callback.events) {
				// Only the event carrying this submission's reference counts.
				if (event instanceof AccountDetailsVerificationSucceededEvent && reference.equals(event.getReference())) {
					succeeded = (AccountDetailsVerificationSucceededEvent) event;
				}
			}
		}
		assertNotNull("no event within 150 seconds", succeeded);
		assertEquals("Verification succeeded.", succeeded.getDescription());
		// The registration number sent with the company comes back inside the event's account
		// details.
		assertEquals("201201234507", ((SouthAfricanCompanyRegistrationNumber) ((Company) succeeded.getAccountDetails()
				.getAccountHolder()).getCompanyIdentification()).getNumber());
	}

	private static String submit(AccountDetails accountDetails, RecordingCallback callback) throws Exception {
		SubmitAccountDetailsForVerificationRequest request = new SubmitAccountDetailsForVerificationRequest();
		request.setAccountDetails(accountDetails);
		// The callback details tell the server where to send the verification's events.
		request.setCallbackDetails(callback.details);
		return verification.submitAccountDetailsForVerification(request).getReference();
	}

	/** Nedbank's answer for the verification: the account exists, is open and matches. */
	private static void placeBankToClientFile(String reference) throws Exception {
		// Dates are formatted at the moment of the call, so the header carries today's date and
		// the current timestamp.
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		// Each record is exactly 200 characters: header 2+8+4+23+10+5+2+14+132, detail
		// 2+7+6+23+2+25+3+5+30+10+20+12+2+10+2+41, trailer 2+7+191; pad never cuts, so a reference
		// over 20 characters would lengthen the detail.
		String header = "01" + today + "0001" + pad("", 23).replace(' ', '0') + "0000012345" + "00000" + "01"
				+ new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + pad("", 132);
		// The detail repeats the branch, account number, registration number and company name that
		// were submitted, and places the reference in its 20-character field.
		String detail = "20" + "0000001" + "198765" + pad("10012345678", 23) + "01" + pad("201201234507", 25) + "SBR" + pad("", 5)
				+ pad("Dortanex Trading", 30) + "0000000000" + pad(reference, 20) + pad("", 12) + "00" + "YYYYYNYYYU" + "NB" + pad("", 41);
		String trailer = "94" + "0000001" + pad("", 191);
		File incoming = new File(System.getProperty("dortanex.incoming"));
		incoming.mkdirs();
		// Written beside the incoming directory first and then moved in, so the file appears there
		// only once complete.
		File file = new File(incoming.getParentFile(), "QNGG00.CDPACK.DXRA01.D0.SQ230");
		// Each record ends with CRLF, and the text is encoded as US-ASCII.
		Files.write(file.toPath(), (header + "\r\n" + detail + "\r\n" + trailer + "\r\n").getBytes(StandardCharsets.US_ASCII));
		// Without REPLACE_EXISTING, Files.move throws if a file of the same name is still in the
		// incoming directory.
		Files.move(file.toPath(), new File(incoming, file.getName()).toPath());
	}

	/**
	 * Account number and type are the same in every call; only bank, branch and holder vary
	 * between tests.
	 */
	private static AccountDetails accountDetails(String bankUri, String branchCode, AccountHolder holder) {
		AccountDetails accountDetails = new AccountDetails();
		accountDetails.setBankUri(bankUri);
		accountDetails.setBranchCode(branchCode);
		accountDetails.setAccountNumber("10012345678");
		accountDetails.setAccountType(AccountType.CURRENT);
		accountDetails.setAccountHolder(holder);
		return accountDetails;
	}

	private static Person person() {
		SouthAfricanIdNumber idNumber = new SouthAfricanIdNumber();
		idNumber.setNumber("8001015009087");
		Person person = new Person();
		person.setFirstName("Thandi");
		person.setInitials("T");
		person.setSurname("Mokoena");
		person.setPersonIdentification(idNumber);
		return person;
	}

	private static Company company() {
		SouthAfricanCompanyRegistrationNumber registrationNumber = new SouthAfricanCompanyRegistrationNumber();
		registrationNumber.setNumber("201201234507");
		Company company = new Company();
		company.setName("Dortanex Trading");
		company.setCompanyIdentification(registrationNumber);
		return company;
	}

	/**
	 * Left-justifies: a shorter value is filled with spaces up to length, a longer one is kept
	 * whole.
	 */
	private static String pad(String value, int length) {
		return String.format("%-" + length + "s", value);
	}

	/** The client's side: a Callback endpoint on 127.0.0.1, published with this library's Callback interface. */
	@WebService(endpointInterface = "com.dortanex.banking.accounts.verification.notification.soap.Callback", serviceName = "Callback",
			targetNamespace = "http://dortanex.com/banking/accounts/verification/notification/soap")
	public static class RecordingCallback implements Callback {

		final List<AccountDetailsVerificationEvent> events = new CopyOnWriteArrayList<AccountDetailsVerificationEvent>();

		/**
		 * Filled in by publish with this endpoint's WSDL URL and service name.
		 */
		final SoapWebServiceCallbackDetails details = new SoapWebServiceCallbackDetails();

		static RecordingCallback publish() throws Exception {
			RecordingCallback callback = new RecordingCallback();
			String address;
			// Port 0 makes the system choose a free port; the socket is closed so the endpoint can
			// bind that port.
			try (ServerSocket socket = new ServerSocket(0)) {
				address = "http://127.0.0.1:" + socket.getLocalPort() + "/callback";
			}
			// Endpoint.publish starts an HTTP server for the callback inside this JVM.
			Endpoint.publish(address, callback);
			callback.details.setWsdlLocationUrl(address + "?wsdl");
			// Namespace and local part match the targetNamespace and serviceName of the
			// @WebService annotation above.
			callback.details.setServiceNameNamespaceUri("http://dortanex.com/banking/accounts/verification/notification/soap");
			callback.details.setServiceNameLocalPart("Callback");
			return callback;
		}

		@Override
		public HandleAccountDetailsVerificationEventResponse handleAccountDetailsVerificationEvent(
				HandleAccountDetailsVerificationEventRequest request) {
			// Each event is recorded for the polling test and an empty response is returned.
			events.add(request.getAccountDetailsVerificationEvent());
			return new HandleAccountDetailsVerificationEventResponse();
		}
	}
}
