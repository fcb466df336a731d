package com.dortanex.banking.efts;

import com.dortanex.banking.efts.persistence.Repository;
import com.dortanex.banking.efts.services.PaymentService;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.bind.JAXB;

/**
 * What the payment tests share: payment requests as a SOAP client sends them, the instructions they become, and files.
 */
final class Payments {

	/**
	 * Holds only static helpers, so it is never instantiated.
	 */
	private Payments() {
	}

	/** A request for 150.25 from the client's account at Nedbank into an account at Absa, as a SOAP client sends it. */
	static PaymentService.PaymentRequest request(String nominatedBranchCode, boolean payNow) {
		// 150.25 is the amount the tests check against, e.g. 000000015025 cents in a transaction
		// record.
		return request(nominatedBranchCode, payNow, "150.25");
	}

	/** The same request for another amount. */
	static PaymentService.PaymentRequest request(String nominatedBranchCode, boolean payNow, String amount) {
		// Unmarshalled from XML so the request is built just as a SOAP client would send it. The
		// bank names say "ignored" and the tests check nothing about them.
		return JAXB.unmarshal(new StringReader("<paymentRequest>"
				+ "<beneficiaryReference>INV42</beneficiaryReference><amount>" + amount + "</amount><currency>ZAR</currency>"
				+ "<paymentDate>2026-12-11T00:00:00</paymentDate>"
				+ "<nominatedAccountNumber>10012345678</nominatedAccountNumber>"
				+ "<nominatedAccountBranchCode>" + nominatedBranchCode + "</nominatedAccountBranchCode>"
				+ "<nominatedAccountBankName>ignored</nominatedAccountBankName><nominatedAccountName>Dortanex</nominatedAccountName>"
				+ "<nominatedBankAccountType>Current</nominatedBankAccountType>"
				+ "<beneficiaryAccountNumber>40512345678</beneficiaryAccountNumber>"
				+ "<beneficiaryAccountBranchCode>632005</beneficiaryAccountBranchCode>"
				+ "<beneficiaryAccountBankName>ignored</beneficiaryAccountBankName><beneficiaryAccountName>Supplier</beneficiaryAccountName>"
				+ "<beneficiaryBankAccountType>Savings</beneficiaryBankAccountType>"
				+ "<payNow>" + payNow + "</payNow></paymentRequest>"), PaymentService.PaymentRequest.class);
	}

	/** The scheduled instructions with the identifiers given. */
	static List<PaymentInstruction> scheduled(Repository repository, long... ids) {
		List<PaymentInstruction> instructions = new ArrayList<PaymentInstruction>();
		for (long id : ids) {
			// The outer loop keeps the result in the order of the ids given. An id that is not
			// Scheduled is dropped, so the list may be shorter than the ids.
			for (PaymentInstruction instruction : repository.findAllPaymentInstructionsByPaymentStatus(PaymentStatus.Scheduled)) {
				if (instruction.getId() == id) {
					instructions.add(instruction);
				}
			}
		}
		return instructions;
	}

	static List<String> lines(File file) throws Exception {
		return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
	}

	/** The timers look at the incoming files at the start of each minute: keep clear of them. */
	static void awayFromTheMinute() throws InterruptedException {
		int second = Calendar.getInstance().get(Calendar.SECOND);
		// From second 56 a 6-second sleep ends at second 2 of the next minute, and from second 1
		// it ends at second 7.
		if (second > 55 || second < 2) {
			Thread.sleep(6000);
		}
	}
}
