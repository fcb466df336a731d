/*
 * Tests the Nedbank payment provider adapter. Pay-now instructions are written at once to a
 * transaction file in outgoing, while scheduled ones are batched by processPaymentInstructions.
 * processPaymentReceipts reads ack, unpaid, duplicate and nack files placed in incoming and
 * archives each under incoming/TODAY. The helpers build incoming files from records the adapter
 * itself wrote, so references and headers match real payments. setUp and place both call
 * awayFromTheMinute before the adapter can see a new incoming file.
 */
package com.dortanex.banking.efts;

import static com.dortanex.TestData.pad;
import static com.dortanex.banking.efts.Payments.awayFromTheMinute;
import static com.dortanex.banking.efts.Payments.lines;
import static com.dortanex.banking.efts.Payments.request;
import static com.dortanex.banking.efts.Payments.scheduled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dortanex.EmbeddedContainer;
import com.dortanex.TestData;
import com.dortanex.banking.BankingLocal;
import com.dortanex.banking.efts.persistence.Repository;
import com.dortanex.banking.efts.services.PaymentService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.EJBException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NedbankPaymentsTest {

	private static final String TODAY = new SimpleDateFormat("yyyyMMdd").format(new Date());

	@Rule
	public TemporaryFolder root = new TemporaryFolder();

	@EJB
	private BankingLocal banking;

	@EJB
	private PaymentService paymentService;

	@EJB(beanName = "NedbankPaymentProviderAdapter")
	private PaymentProvider nedbank;

	@EJB
	private Repository repository;

	private File outgoing;

	private File incoming;

	@Before
	public void setUp() throws Exception {
		EmbeddedContainer.inject(this);
		TestData.holdBanks(banking);
		TestData.holdNedbankProfile(root.getRoot());
		outgoing = new File(root.getRoot(), "outgoing");
		incoming = new File(root.getRoot(), "incoming");
		awayFromTheMinute();
	}

	@Test
	public void aPaymentToPayNowGoesOutInATransactionFile() throws Exception {
		PaymentService.PaymentResponse response = paymentService.routePaymentInstruction(request(TestData.NEDBANK_BRANCH, true));

		assertEquals(PaymentStatus.Pending, response.getPaymentStatus());
		// The first note records the routing request; the last holds the written record, which
		// begins "InstructionRecord [02".
		assertTrue(response.getNotes().get(0).contains("Submitted for payment routing"));
		assertTrue(response.getNotes().get(response.getNotes().size() - 1).contains("InstructionRecord [02"));
		File[] files = outgoing.listFiles();
		assertEquals(1, files.length);
		// The name carries "DXI0", a two-digit file number and ".SQ320.txt".
		assertTrue(files[0].getName().matches("QNGG00\\.CDPACK\\.DXI0[0-9]{2}\\.D0\\.SQ320\\.txt"));
		List<String> lines = lines(files[0]);
		assertEquals(3, lines.size());
		assertEquals("02", lines.get(1).substring(0, 2));
		// The unique reference is TODAY, at characters 28 to 36, followed by the ten digits at 42
		// to 52. Those 18 digits fit in a Long, and they must find this payment's receipt.
		assertEquals(response.getPaymentReceiptIdentifier(), repository.findPaymentReceiptByUniqueReference(
				Long.valueOf(lines.get(1).substring(28, 36) + lines.get(1).substring(42, 52))).getId().longValue());
	}

	@Test
	public void amountsGoOutInWholeCents() throws Exception {
		paymentService.routePaymentInstruction(request(TestData.NEDBANK_BRANCH, true, "19.99"));

		List<String> lines = lines(outgoing.listFiles()[0]);
		// 19.99 goes out as 1999 cents, zero-padded to 12 digits in the record and to 18 in the
		// trailer.
		assertEquals("000000001999", lines.get(1).substring(74, 86));
		assertEquals("000000000000001999", lines.get(2).substring(10, 28));
	}

	@Test(expected = EJBException.class)
	public void aPaymentThatCannotBeWrittenFails() throws Exception {
		// Sets the outgoing directory to the name of a new regular file, so writing the
		// transaction file fails and the container raises an EJBException.
		System.setProperty("nedbank.outgoing_directory", root.newFile().getName());

		paymentService.routePaymentInstruction(request(TestData.NEDBANK_BRANCH, true));
	}

	@Test
	public void scheduledPaymentsGoOutTogetherInATransactionFile() throws Exception {
		PaymentService.PaymentResponse first = paymentService.routePaymentInstruction(request(TestData.NEDBANK_BRANCH, false));
		PaymentService.PaymentResponse second = paymentService.routePaymentInstruction(request(TestData.NEDBANK_BRANCH, false));
		// With pay-now off, routing only schedules the payment, so nothing is written until
		// processPaymentInstructions runs.
		assertEquals(PaymentStatus.Scheduled, first.getPaymentStatus());
		assertTrue(first.getNotes().get(first.getNotes().size() - 1).contains("Scheduled for submission to Nedbank"));
		assertEquals(0, outgoing.listFiles().length);

		List<PaymentReceipt> receipts = nedbank.processPaymentInstructions(new PaymentProvider.ProcessPaymentInstructionsRequest(
				scheduled(repository, first.getPaymentInstructionIdentifier(), second.getPaymentInstructionIdentifier()))).getPaymentReceipts();

		assertEquals(2, receipts.size());
		for (PaymentReceipt receipt : receipts) {
			assertEquals(PaymentStatus.Pending, receipt.getPaymentStatus());
			assertEquals(receipt.getId(), repository.findPaymentReceiptByUniqueReference(receipt.getUniqueReference()).getId());
		}
		List<String> lines = lines(outgoing.listFiles()[0]);
		assertEquals(4, lines.size());
		String header = lines.get(0);
		// Header: "01", profile 12345 padded to 10 digits twice, then TODAY; characters 30 to 36
		// hold the file sequence, which the duplicate test reads.
		assertEquals("01" + "0000012345" + "0000012345" + TODAY, header.substring(0, 30));
		// The nominated account 10012345678 padded to 16 digits, twice, each time after "01".
		assertEquals("01" + "0000010012345678" + "0000010012345678", header.substring(36, 70));
		for (String record : lines.subList(1, 3)) {
			assertEquals("02" + "0000010012345678" + "0000012345" + TODAY, record.substring(0, 36));
			// Each record carries the amount 150.25 as 15025 cents, padded to 12 digits, followed
			// by 20261211 and INV42.
			assertEquals("632005" + "0000040512345678" + "000000015025" + "20261211" + "INV42", record.substring(52, 99));
			assertEquals("01", record.substring(176, 178));
		}
		// Trailer: "03", a count of 2 in 8 digits, and 30050 cents (2 × 15025) padded to 18
		// digits.
		assertEquals("03" + "00000002" + "000000000000030050", lines.get(3).substring(0, 28));
	}

	@Test
	public void anAckFileMakesPaymentsSuccessfulOrFailed() throws Exception {
		String accepted = transactionRecordOfAPaymentToPayNow();
		String rejected = transactionRecordOfAPaymentToPayNow();
		place("QNGG00.CDPACK.DXA001.D0.SQ320", transactionHeader(),
				accepted.substring(0, 212) + "ACCEPTED" + pad("", 98),
				rejected.substring(0, 212) + "REJECTED" + pad("Account closed", 98),
				"03" + "00000001" + zeros(18) + "00000001" + zeros(18) + "00000002" + zeros(18) + "ACCEPTED" + pad("", 30),
				securityRecord());

		List<PaymentReceipt> receipts = nedbank.processPaymentReceipts(new PaymentProvider.ProcessPaymentReceiptsRequest()).getPaymentReceipts();

		assertEquals(2, receipts.size());
		// Receipts come back in the order of the records in the file: accepted first, rejected
		// second.
		assertEquals(PaymentStatus.Successful, receipts.get(0).getPaymentStatus());
		assertEquals(PaymentStatus.Failed, receipts.get(1).getPaymentStatus());
		List<Note> notes = receipts.get(1).getNotes();
		assertEquals("REJECTION Reason: Account closed", notes.get(notes.size() - 1).getDescription());
		assertTrue(new File(incoming, TODAY + "/QNGG00.CDPACK.DXA001.D0.SQ320").exists());
	}

	@Test
	public void anUnpaidsFileMakesPaymentsFailedOrRedirected() throws Exception {
		String unpaid = transactionRecordOfAPaymentToPayNow();
		String redirected = transactionRecordOfAPaymentToPayNow();
		// The unpaids file takes only the first 38 characters of a transaction header.
		place("QNGG00.CDPACK.DXO001.D0.SQ320", transactionHeader().substring(0, 38),
				unpaidTransaction(1, unpaid, "ACCOUNT CLOSED"),
				unpaidTransaction(3, redirected, "REDIRECTED TO NEW ACCOUNT"),
				"03" + "00000002" + zeros(18) + pad("", 256),
				securityRecord());

		List<PaymentReceipt> receipts = nedbank.processPaymentReceipts(new PaymentProvider.ProcessPaymentReceiptsRequest()).getPaymentReceipts();

		assertEquals(2, receipts.size());
		assertEquals(PaymentStatus.Failed, receipts.get(0).getPaymentStatus());
		Note note = receipts.get(0).getNotes().get(receipts.get(0).getNotes().size() - 1);
		assertEquals("ACCOUNT CLOSED", note.getDescription());
		// "016" in the unpaid record comes back as the note's rejecting bank code.
		assertTrue(note.toString().contains("rejecting_bank_code=016"));
		assertEquals(PaymentStatus.Redirected, receipts.get(1).getPaymentStatus());
		assertTrue(new File(incoming, TODAY + "/QNGG00.CDPACK.DXO001.D0.SQ320").exists());
	}

	@Test
	public void aDuplicateNoticeSendsTheTransactionsAgainUnderANewName() throws Exception {
		transactionRecordOfAPaymentToPayNow();
		File original = outgoing.listFiles()[0];
		List<String> originalLines = lines(original);
		// The adapter's own transaction file is placed back unchanged as a duplicate notice.
		place("QNGG00.CDPACK.DXD001.D0.SQ320", originalLines.toArray());

		nedbank.processPaymentReceipts(new PaymentProvider.ProcessPaymentReceiptsRequest());

		assertEquals(2, outgoing.listFiles().length);
		// listFiles gives no order, so the resent file is whichever one is not the original.
		File resent = outgoing.listFiles()[0].equals(original) ? outgoing.listFiles()[1] : outgoing.listFiles()[0];
		// Characters 18 to 20 of the name are the two-digit file number, so a file with 01 there
		// is resent with 02.
		int originalNumber = Integer.parseInt(original.getName().substring(18, 20));
		assertEquals(originalNumber + 1, Integer.parseInt(resent.getName().substring(18, 20)));
		List<String> resentLines = lines(resent);
		assertEquals(originalLines.get(0).substring(0, 30), resentLines.get(0).substring(0, 30));
		// The resent header keeps its first 30 characters but takes the new file number at
		// characters 30 to 36.
		assertEquals(originalNumber + 1, Integer.parseInt(resentLines.get(0).substring(30, 36)));
		assertEquals(originalLines.subList(1, 3), resentLines.subList(1, 3));
		assertTrue(new File(incoming, TODAY + "/QNGG00.CDPACK.DXD001.D0.SQ320").exists());
	}

	@Test
	public void aNackFileIsRead() throws Exception {
		String record = transactionRecordOfAPaymentToPayNow();
		place("QNGG00.CDPACK.DXN001.D0.SQ320", transactionHeader(), record.substring(0, 212) + "REJECTED" + pad("Hash total incorrect", 98),
				"03" + "00000001" + zeros(18) + "00000000" + zeros(18) + "00000001" + zeros(18) + "REJECTED" + pad("", 30),
				securityRecord());

		// The test checks only that a nack file produces no receipts.
		assertTrue(nedbank.processPaymentReceipts(new PaymentProvider.ProcessPaymentReceiptsRequest()).getPaymentReceipts().isEmpty());
	}

	/** Routes a payment to pay now and answers the record that its transaction file holds. */
	private String transactionRecordOfAPaymentToPayNow() throws Exception {
		paymentService.routePaymentInstruction(request(TestData.NEDBANK_BRANCH, true));
		// File numbers are zero-padded to two digits, so the greatest name in string order is the
		// latest file.
		File newest = null;
		for (File file : outgoing.listFiles()) {
			if (newest == null || file.getName().compareTo(newest.getName()) > 0) {
				newest = file;
			}
		}
		return lines(newest).get(1);
	}

	private String transactionHeader() throws Exception {
		return lines(outgoing.listFiles()[0]).get(0);
	}

	private static String unpaidTransaction(int recordType, String transactionRecord, String reason) {
		// Characters 18 to 52 of a transaction record hold TODAY and the digits of the payment's
		// unique reference, so the unpaid record names the same payment.
		String paymentReference = transactionRecord.substring(18, 52);
		// recordType is padded to two digits, giving "01" or "03".
		return "02" + String.format("%02d", recordType) + paymentReference + "12345678" + "016" + "632005" + "470010"
				+ "0000040598765432" + "1" + pad(recordType == 1 ? "UNPAID" : "REDIRECT", 8) + pad(reason, 100) + pad("INV42", 30)
				+ "0" + "0" + "1" + "000000015025" + "261211" + "88" + "0" + "12" + pad("Supplier", 30) + "000002" + "01" + "261214";
	}

	private static String securityRecord() {
		// "04" followed by 256 'F' characters.
		return "04" + pad("", 256).replace(' ', 'F');
	}

	private void place(String name, Object... lines) throws Exception {
		StringBuilder content = new StringBuilder();
		for (Object line : lines) {
			content.append(line).append("\r\n");
		}
		File file = new File(root.getRoot(), name);
		Files.write(file.toPath(), content.toString().getBytes(StandardCharsets.UTF_8));
		awayFromTheMinute();
		Files.move(file.toPath(), new File(incoming, name).toPath());
	}

	private static String zeros(int count) {
		// zeros(18) gives eighteen '0' characters, used for the empty amount fields in trailers.
		return pad("", count).replace(' ', '0');
	}
}
