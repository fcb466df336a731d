/*
 * Tests the Absa payment provider adapter, which writes transmission files to the directory named
 * by the system property efts.absa.transmission_directory. setUp points that property at a
 * temporary folder. Each test routes instructions through PaymentService with pay-now off, loads
 * them with Payments.scheduled and hands them straight to the adapter. The first test checks the
 * layout of the single file written. The second test points the property at a regular file so that
 * writing fails.
 */
package com.dortanex.banking.efts;

import static com.dortanex.banking.efts.Payments.lines;
import static com.dortanex.banking.efts.Payments.request;
import static com.dortanex.banking.efts.Payments.scheduled;
import static org.junit.Assert.assertEquals;

import com.dortanex.EmbeddedContainer;
import com.dortanex.TestData;
import com.dortanex.banking.BankingLocal;
import com.dortanex.banking.efts.persistence.Repository;
import com.dortanex.banking.efts.services.PaymentService;

import java.io.File;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.EJBException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AbsaPaymentProviderAdapterTest {

	@Rule
	public TemporaryFolder transmissions = new TemporaryFolder();

	@EJB
	private BankingLocal banking;

	@EJB
	private PaymentService paymentService;

	@EJB(beanName = "AbsaPaymentProviderAdapter")
	private PaymentProvider absa;

	@EJB
	private Repository repository;

	@Before
	public void setUp() throws Exception {
		EmbeddedContainer.inject(this);
		TestData.holdBanks(banking);
		// System properties stay set for the whole JVM, so the directory is set again before each
		// test; the failure test changes it.
		System.setProperty("efts.absa.transmission_directory", transmissions.getRoot().getPath());
	}

	@Test
	public void instructionsGoOutInATransmissionFile() throws Exception {
		// Paid from an account at Absa: the Nedbank provider's timers leave them alone.
		long first = paymentService.routePaymentInstruction(request(TestData.ABSA_BRANCH, false)).getPaymentInstructionIdentifier();
		long second = paymentService.routePaymentInstruction(request(TestData.ABSA_BRANCH, false)).getPaymentInstructionIdentifier();

		List<PaymentReceipt> receipts = absa.processPaymentInstructions(
				new PaymentProvider.ProcessPaymentInstructionsRequest(scheduled(repository, first, second))).getPaymentReceipts();

		assertEquals(2, receipts.size());
		for (PaymentReceipt receipt : receipts) {
			assertEquals(PaymentStatus.Pending, receipt.getPaymentStatus());
		}
		File[] files = transmissions.getRoot().listFiles();
		assertEquals(1, files.length);
		List<String> lines = lines(files[0]);
		// Seven records: transmission header "000T", user header "020T04", two credit records, a
		// contra "020T12", user trailer "020T92" and transmission trailer "999T".
		assertEquals(7, lines.size());
		assertEquals("000T", lines.get(0).substring(0, 4));
		assertEquals("020T04", lines.get(1).substring(0, 6));
		// subList(2, 4) is the two credit records, the third and fourth lines.
		for (String record : lines.subList(2, 4)) {
			assertEquals("020T10" + "632005" + "10012345678", record.substring(0, 23));
			assertEquals("632005" + "40512345678", record.substring(33, 50));
		}
		// The contra record debits the nominated account with the total of the credits.
		assertEquals("020T12" + "632005" + "10012345678" + "1234" + "000000" + "632005" + "10012345678", lines.get(4).substring(0, 50));
		// The total 300.50 is the sum of the two credits of 150.25 each.
		assertEquals(300.50, Double.parseDouble(lines.get(4).substring(51, 62)), 0);
		assertEquals("020T92", lines.get(5).substring(0, 6));
		assertEquals("000000" + "000002" + "000001", lines.get(5).substring(34, 52));
		// The total 300.50 appears twice in the user trailer, padded to 12 characters each time.
		assertEquals("000000300.50" + "000000300.50" + "091037037034", lines.get(5).substring(52, 88));
		assertEquals("999T", lines.get(6).substring(0, 4));
	}

	@Test(expected = EJBException.class)
	public void aTransmissionThatCannotBeWrittenFails() throws Exception {
		long id = paymentService.routePaymentInstruction(request(TestData.ABSA_BRANCH, false)).getPaymentInstructionIdentifier();
		// newFile creates an empty regular file; using it as the directory makes the write fail,
		// and the container raises that failure as an EJBException.
		System.setProperty("efts.absa.transmission_directory", transmissions.newFile().getPath());

		absa.processPaymentInstructions(new PaymentProvider.ProcessPaymentInstructionsRequest(scheduled(repository, id)));
	}
}
