/*
 * Connects payment instructions to the bank's file-based corporate payment exchange in both
 * directions. submitPaymentInstructions turns a request into one transaction file (a header, one
 * record per instruction, and a trailer with count, value and hash totals). It marks each matching
 * PaymentReceipt Pending with the record's unique reference and writes the file to the profile's
 * outgoing directory. receivePaymentReceipts scans the incoming directory and picks a handler by
 * the type letter in each file name. The handlers look receipts up by unique reference, update
 * their status, persist them and, for ACK and unpaids files, archive the file into a dated
 * subfolder. The injected profile supplies the test flag, client identifiers and both directory
 * names.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file;

import com.dortanex.banking.efts.Note;
import com.dortanex.banking.efts.PaymentInstruction;
import com.dortanex.banking.efts.PaymentReceipt;
import com.dortanex.banking.efts.PaymentStatus;
import com.dortanex.banking.efts.adapters.nedbank.cps.CorporatePaymentSystem;
import com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.IncomingFileNameFilter;
import com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.ack.ACKFile;
import com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.ack.ACKRecord;
import com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.nack.NACKFile;
import com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.unpaids.UnpaidTransaction;
import com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.unpaids.UnpaidsFile;
import com.dortanex.banking.efts.adapters.nedbank.cps.file.outgoing.transaction.TransactionFile;
import com.dortanex.banking.efts.adapters.nedbank.cps.file.outgoing.transaction.TransactionHeader;
import com.dortanex.banking.efts.adapters.nedbank.cps.file.outgoing.transaction.TransactionRecord;
import com.dortanex.banking.efts.adapters.nedbank.cps.file.outgoing.transaction.TransactionTrailer;
import com.dortanex.banking.efts.adapters.nedbank.cps.persistence.CPSRepository;
import com.dortanex.banking.efts.adapters.nedbank.cps.persistence.FileSequenceNumber;
import com.dortanex.banking.efts.adapters.nedbank.cps.persistence.TransactionSequenceNumber;
import com.dortanex.banking.efts.persistence.Repository;
import com.dortanex.banking.profiles.nedbank.CorporateClientProfile;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.Stateless;
import javax.enterprise.inject.Default;
import javax.inject.Inject;

/**
 * Container-managed stateless bean: per-call data lives in locals, and the fields below hold only
 * injected collaborators and constants.
 */
@Default
@Stateless
public class CorporatePaymentSystemBean implements CorporatePaymentSystem {

	private static final Logger LOGGER = Logger.getLogger(CorporatePaymentSystemBean.class.getName());

	/**
	 * Produces each outgoing file name together with its reserved file sequence number, both for
	 * new submissions and for resubmitted duplicates.
	 */
	@Inject
	private FileNameGenerator fileNameGenerator;

	/**
	 * Hands out the per-record transaction sequence numbers for a given date.
	 */
	@Inject
	private CPSRepository cpsRepository;

	/**
	 * Loads PaymentReceipts by instruction or by unique reference and persists their changes.
	 */
	@Inject
	private Repository repository;

	/**
	 * Supplies the test flag, client identifier, profile number, and the outgoing and incoming
	 * directory names.
	 */
	@Inject
	private CorporateClientProfile corporateClientProfile;

	/**
	 * The patterns differ only in the letter after the two client-identifier letters, matching the
	 * FileType letters N, A, D, O and R that FileType.buildFileName places there; instruction
	 * files, typed I, match none of them.
	 */
	private static final String REGEX_NACK = "[PQ]NGG00.CDPACK.[A-Z][A-Z][N][0][0-9][0-9].D0.SQ320";
	private static final String REGEX_ACK = "[PQ]NGG00.CDPACK.[A-Z][A-Z][A][0][0-9][0-9].D0.SQ320";
	private static final String REGEX_Duplicate = "[PQ]NGG00.CDPACK.[A-Z][A-Z][D][0][0-9][0-9].D0.SQ320";
	private static final String REGEX_Unpaids = "[PQ]NGG00.CDPACK.[A-Z][A-Z][O][0][0-9][0-9].D0.SQ320";
	private static final String REGEX_NAEDOS = "[PQ]NGG00.CDPACK.[A-Z][A-Z][R][0][0-9][0-9].D0.SQ320";

	/*
	 * (non-Javadoc)
	 * @see com.dortanex.banking.efts.adapters.nedbank.cps.
	 * CorporatePaymentSystem
	 * #submitPaymentInstructions(com.dortanex.banking.efts.adapters
	 * .nedbank.cps
	 * .CorporatePaymentSystem.SubmitCPSInstructionsRequest)
	 */
	@SuppressWarnings("null")
	@Override
	public SubmitCPSInstructionsResponse submitPaymentInstructions(SubmitCPSInstructionsRequest request) {

		// Stays empty when the request has no instructions, in which case no file is written and
		// an empty response is returned.
		List<PaymentReceipt> paymentReceipts = new ArrayList<PaymentReceipt>();

		if (!request.getPaymentInstructions().isEmpty()) {
			// One Date is reused for the file name, the header, every record and every transaction
			// sequence number, so all parts of the file agree on the day.
			boolean isTest = getCorporateClientProfile().isEftsTest();
			String clientIdentifier = getCorporateClientProfile().getClientIdentifier();
			long clientProfileNumber = getCorporateClientProfile().getClientProfileNumber();
			Date date = new Date();
			try {
				// Reserves the next file sequence number; a failure here arrives as
				// InvalidFileNameException and is rethrown below as IllegalStateException.
				FileNameGenerator.CreateTransactionInstructionFileNameResponse createTransactionInstructionFileNameResponse = getFileNameGenerator().createTransactionInstructionFileName(new FileNameGenerator.CreateTransactionInstructionFileNameRequest(isTest, clientIdentifier, date));
				// FileName : (P|Q)NGG00.CDPACK.??I0nn.D0.SQ320
				FileSequenceNumber fileSequenceNumber = createTransactionInstructionFileNameResponse.getFileSequenceNumber();
				// The header's nominated account comes from the first instruction only and also
				// serves as the charges account; Long.valueOf throws NumberFormatException if the
				// number is not plain digits.
				long nominatedAccountNumber = Long.valueOf(request.getPaymentInstructions().get(0).getNominatedAccount().getNumber());
				long chargesAccountNumber = nominatedAccountNumber;
				// TODO: Are we sure about chargesAccountNumber ? Should this not
				// be another account?
				String statementNarrative = createTransactionInstructionFileNameResponse.getFileName();

				TransactionFile instructionFile = new TransactionFile();
				instructionFile.setFileName(createTransactionInstructionFileNameResponse.getFileName());
				instructionFile.setTransactionHeader(TransactionHeader.getInstance(clientProfileNumber, date, createTransactionInstructionFileNameResponse.getFileSequenceNumber().getSequenceNumber(), nominatedAccountNumber, chargesAccountNumber, statementNarrative));

				// Both totals are in cents and grow only for records actually added, so they agree
				// with the trailer's record count.
				long totalValue = 0;
				long hashTotal = 0;

				TransactionRecord instructionRecord;
				PaymentReceipt paymentReceipt;
				List<PaymentInstruction> paymentInstructions = request.getPaymentInstructions();
				for (PaymentInstruction paymentInstruction : paymentInstructions) {
					long destinationAccountNumber = Long.valueOf(paymentInstruction.getBeneficiaryAccount().getNumber());
					// Converts to cents with half-up rounding; for example, 12.50 becomes 1250.
					long amount = Math.round(paymentInstruction.getAmount().getAmount() * 100);

					try {
						// If no sequence number can be issued, the catch below only prints the
						// trace, so this instruction gets no record, no receipt update and no
						// share in the totals.
						TransactionSequenceNumber transactionSequenceNumber = getCPSRepository().nextTransactionSequenceNumber(date);
						instructionRecord = TransactionRecord.getInstance(clientProfileNumber, date, fileSequenceNumber.getSequenceNumber(), transactionSequenceNumber.getSequenceNumber(), paymentInstruction);

						instructionFile.add(instructionRecord);
						totalValue = totalValue + amount;
						// Each record adds its amount plus its destination account; for example,
						// 1250 cents to account 1234567 adds 1235817.
						hashTotal = hashTotal + amount + destinationAccountNumber;

						// The receipt is marked Pending with a note holding the record text; the
						// unique reference stored on it is the key that ACK and unpaids handling
						// later use to find it again.
						paymentReceipt = getRepository().findPaymentReceiptFor(paymentInstruction);
						paymentReceipt.setPaymentInstructionStatus(PaymentStatus.Pending);
						paymentReceipt.addNote(new Note(new Date(), System.getProperty("user.name"), "InstructionRecord [" + instructionRecord.toString() + "]"));

						paymentReceipt.setUniqueReference(instructionRecord.getUniqueReference());

						getRepository().persist(paymentReceipt);

						paymentReceipts.add(paymentReceipt);

					} catch (InvalidSequenceNumberException e) {
						e.printStackTrace();
					}
				}

				// Counted from the file rather than the request, so skipped instructions are left
				// out.
				int totalNumberOfTransactions = instructionFile.getTransactionRecords().size();
				instructionFile.setTransactionTrailer(TransactionTrailer.getInstance(totalNumberOfTransactions, totalValue, hashTotal));

				// Written last, once header, records and trailer are all set; the receipts above
				// are already persisted as Pending before the write is attempted.
				submitTransactionFile(instructionFile);

			} catch (InvalidFileNameException e) {
				e.printStackTrace();
				throw new IllegalStateException(e);
			}
		}

		// Holds only receipts whose records made it into the file.
		return new SubmitCPSInstructionsResponse(paymentReceipts);
	}

	/*
	 * (non-Javadoc)
	 * @see com.dortanex.banking.efts.adapters.nedbank.cps.
	 * CorporatePaymentSystem
	 * #receivePaymentReceipts(com.dortanex.banking.efts.adapters
	 * .nedbank.cps
	 * .CorporatePaymentSystem.ReceiveCPSReceiptsRequest)
	 */
	@Override
	public ReceiveCPSReceiptsResponse receivePaymentReceipts(ReceiveCPSReceiptsRequest receiveCPSReceiptsRequest) {
		// Only names accepted by IncomingFileNameFilter are listed, and they are relative to the
		// directory.
		String directoryName = getCorporateClientProfile().getIncomingDirectoryName();
		File directory = new File(directoryName);
		String[] incomingFiles = directory.list(new IncomingFileNameFilter());
		ArrayList<PaymentReceipt> paymentReceipts = new ArrayList<PaymentReceipt>();

		// list() returns null when the directory does not exist or cannot be read
		if (incomingFiles == null) {
			return new ReceiveCPSReceiptsResponse(paymentReceipts);
		}

		String incomingFile;
		for (int i = 0; i < incomingFiles.length; i++) {
			incomingFile = incomingFiles[i];

			// The first matching pattern wins; names matching none are skipped and left in place.
			// Order follows File.list, which guarantees none. An R-type name reaches
			// processNAEDOSFile, which throws and ends the whole call, so receipts gathered so far
			// are not returned.
			if (incomingFile.matches(REGEX_NACK)) {
				paymentReceipts.addAll(processNACKFile(new File(directory, incomingFile)));

			} else if (incomingFile.matches(REGEX_ACK)) {
				paymentReceipts.addAll(processACKFile(new File(directory, incomingFile)));

			} else if (incomingFile.matches(REGEX_Duplicate)) {
				paymentReceipts.addAll(processDuplicateFile(new File(directory, incomingFile)));

			} else if (incomingFile.matches(REGEX_Unpaids)) {
				paymentReceipts.addAll(processUnpaidsFile(new File(directory, incomingFile)));

			} else if (incomingFile.matches(REGEX_NAEDOS)) {
				paymentReceipts.addAll(processNAEDOSFile(new File(directory, incomingFile)));
			}

		}

		return new ReceiveCPSReceiptsResponse(paymentReceipts);
	}

	/**
	 * Writes the file's text to the outgoing directory as the file name plus .txt, creating the
	 * directory if needed. The result of createNewFile is ignored, and FileWriter truncates any
	 * existing file of that name. Any IOException, including one on close, is logged and rethrown
	 * as UncheckedIOException.
	 */
	private void submitTransactionFile(TransactionFile transactionFile) {

		String filePath = null;
		FileWriter fileWriter = null;

		try {

			String directoryName = getCorporateClientProfile().getOutgoingDirectoryName();
			File directory = new File(directoryName);
			directory.mkdirs();
			// The leading separator does not move the file out of the directory, because new
			// File(directory, fileName) still resolves under it; filePath is used only in log
			// messages.
			String fileName = System.getProperty("file.separator") + transactionFile.getFileName() + ".txt";
			filePath = directory + fileName;
			File file = new File(directory, fileName);
			file.createNewFile();
			fileWriter = new FileWriter(file);
			fileWriter.write(transactionFile.toString());
			getLogger().log(Level.INFO, "Wrote " + fileName + " to " + directoryName + " at " + new Date());
		} catch (IOException e) {

			getLogger().log(Level.SEVERE, "Could not createNewFile() for " + filePath, e);
			throw new UncheckedIOException(e);

		} finally {

			// Closing runs whether or not writing succeeded; an exception thrown here replaces any
			// exception already leaving the try block.
			try {
				if (fileWriter != null) {
					fileWriter.close();
				}
			} catch (IOException e) {
				getLogger().log(Level.WARNING, "IOException thrown while attempting to close FileWriter instance:" + filePath, e);
				throw new UncheckedIOException(e);
			}

		}

	}

	/**
	 * Any incoming R-type file ends receivePaymentReceipts with this exception, and the file stays
	 * in the incoming directory.
	 */
	private List<PaymentReceipt> processNAEDOSFile(File file) {

		throw new UnsupportedOperationException("NAEDOS file not supported: " + file.getAbsolutePath());
	}

	/**
	 * Four lists from the parsed file are applied in turn: unpaids, homebacks and iVeris set
	 * Failed, and redirects set Redirected. Each receipt gets a note with the reason and the
	 * transaction's properties. The file is archived only after all four loops, so if any step
	 * throws part-way, earlier receipts are already saved and the file stays to be read again on
	 * the next call.
	 */
	private List<PaymentReceipt> processUnpaidsFile(File file) {
		ArrayList<PaymentReceipt> paymentReceipts = new ArrayList<PaymentReceipt>();

		// Find all the records in the Unpaids file
		// For each record found set the PaymentStatus and add a note

		//
		// TODO: Make this atomic (JTA), or better yet, what are
		// we going to do
		// in case something goes wrong?Admin must be notified of such a
		// situation and the users too
		// since their balances will reflect this discrepency.

		UnpaidsFile unpaidsFile = UnpaidsFile.parseFile(file);

		// Handle Unpaids
		List<UnpaidTransaction> unpaidTransactions = unpaidsFile.getUnpaids();
		for (UnpaidTransaction unpaidTransaction : unpaidTransactions) {
			PaymentReceipt paymentReceipt = getRepository().findPaymentReceiptByUniqueReference(unpaidTransaction.getUniqueReference());
			paymentReceipt.setPaymentInstructionStatus(PaymentStatus.Failed);

			Note note = new Note(new Date(), System.getProperty("user.name"), unpaidTransaction.getReason());
			note.addProperties(unpaidTransaction.getProperties());
			paymentReceipt.addNote(note);
			getRepository().persist(paymentReceipt);
			paymentReceipts.add(paymentReceipt);
		}

		// Handle Redirects
		List<UnpaidTransaction> redirectedTransactions = unpaidsFile.getRedirects();
		for (UnpaidTransaction redirectedTransaction : redirectedTransactions) {
			PaymentReceipt paymentReceipt = getRepository().findPaymentReceiptByUniqueReference(redirectedTransaction.getUniqueReference());
			paymentReceipt.setPaymentInstructionStatus(PaymentStatus.Redirected);

			Note note = new Note(new Date(), System.getProperty("user.name"), redirectedTransaction.getReason());
			note.addProperties(redirectedTransaction.getProperties());
			paymentReceipt.addNote(note);
			getRepository().persist(paymentReceipt);
			paymentReceipts.add(paymentReceipt);
		}

		// Handle Homebacks
		List<UnpaidTransaction> homebackTransactions = unpaidsFile.getHomebacks();
		for (UnpaidTransaction homebackTransaction : homebackTransactions) {
			PaymentReceipt paymentReceipt = getRepository().findPaymentReceiptByUniqueReference(homebackTransaction.getUniqueReference());
			paymentReceipt.setPaymentInstructionStatus(PaymentStatus.Failed);

			Note note = new Note(new Date(), System.getProperty("user.name"), homebackTransaction.getReason());
			note.addProperties(homebackTransaction.getProperties());
			paymentReceipt.addNote(note);
			getRepository().persist(paymentReceipt);
			paymentReceipts.add(paymentReceipt);
		}

		// Handle iVeris

		List<UnpaidTransaction> iVeriTransactions = unpaidsFile.getIVeris();
		for (UnpaidTransaction iVeriTransaction : iVeriTransactions) {
			PaymentReceipt paymentReceipt = getRepository().findPaymentReceiptByUniqueReference(iVeriTransaction.getUniqueReference());
			paymentReceipt.setPaymentInstructionStatus(PaymentStatus.Failed);

			Note note = new Note(new Date(), System.getProperty("user.name"), iVeriTransaction.getReason());
			note.addProperties(iVeriTransaction.getProperties());
			paymentReceipt.addNote(note);
			getRepository().persist(paymentReceipt);
			paymentReceipts.add(paymentReceipt);
		}

		moveFile(file);

		return paymentReceipts;
	}

	/**
	 * Archives into a subfolder of the file's own directory, named by today's date in yyyyMMdd
	 * form, so each day's processed files are grouped. A failed rename is only logged, which
	 * leaves the file where it was to be listed again next time.
	 */
	private void moveFile(File file) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		File directory = new File(file.getParentFile(), sdf.format(new Date()));
		if (!directory.exists()) {
			directory.mkdirs();
		}

		if (!file.renameTo(new File(directory, file.getName()))) {
			LOGGER.log(Level.SEVERE, "Failed to move " + file.getName() + " to directory : " + file.getParentFile().getName());
		}
	}

	/**
	 * Resubmits a file reported as duplicate. The parsed transaction file keeps its test flag and
	 * client identifier but gets a fresh name and file sequence number before it is written out
	 * again and archived. The method always returns an empty list, because no receipt is changed
	 * here.
	 */
	private List<PaymentReceipt> processDuplicateFile(File file) {
		ArrayList<PaymentReceipt> paymentReceipts = new ArrayList<PaymentReceipt>();

		// The same file can't be resent with the same sequence number,
		// so a new file name and sequence number are assigned.
		TransactionFile transactionFile = TransactionFile.parseFile(file);

		boolean isTest = transactionFile.isTest();
		String clientIdentifier = transactionFile.getClientIdentifier();
		Date date = new Date();
		try {
			FileNameGenerator.CreateTransactionInstructionFileNameResponse createTransactionInstructionFileNameResponse = getFileNameGenerator().createTransactionInstructionFileName(new FileNameGenerator.CreateTransactionInstructionFileNameRequest(isTest, clientIdentifier, date));
			// FileName : (P|Q)NGG00.CDPACK.??I0nn.D0.SQ320
			FileSequenceNumber fileSequenceNumber = createTransactionInstructionFileNameResponse.getFileSequenceNumber();

			transactionFile.setFileName(createTransactionInstructionFileNameResponse.getFileName());
			transactionFile.setFileSequenceInfo(date, fileSequenceNumber.getSequenceNumber());
			submitTransactionFile(transactionFile);

			// Reached only after a successful write; if no name can be issued, the error is logged
			// and the file stays in the incoming directory.
			moveFile(file);
		} catch (InvalidFileNameException e) {
			LOGGER.log(Level.SEVERE, e.getMessage(), e);
		}

		return paymentReceipts;
	}

	/**
	 * Sets Successful for accepted records, and Failed with a rejection note for rejected ones.
	 * Every record's receipt is persisted and returned, including records with neither flag, which
	 * keep their status and are only logged.
	 */
	private List<PaymentReceipt> processACKFile(File file) {
		// Parse the ACK file that was unzipped before calling this method
		ArrayList<PaymentReceipt> paymentReceipts = new ArrayList<PaymentReceipt>();
		ACKFile ackFile = ACKFile.parseFile(file);

		// For each record, find success or fail and persist change in status to
		// PaymentReceipt
		PaymentReceipt paymentReceipt;
		List<ACKRecord> ackRecords = ackFile.getACKRecords();
		for (ACKRecord ackRecord : ackRecords) {
			paymentReceipt = getRepository().findPaymentReceiptByUniqueReference(ackRecord.getUniqueReference());

			if (ackRecord.isACCEPTED()) {
				paymentReceipt.setPaymentInstructionStatus(PaymentStatus.Successful);
			}

			// Checked after acceptance, so a record flagged both ways ends Failed.
			if (ackRecord.isREJECTED()) {
				// Set status and add note for status failed
				paymentReceipt.setPaymentInstructionStatus(PaymentStatus.Failed);
				Note note = new Note(new Date(), System.getProperty("user.name"), "REJECTION Reason: " + ackRecord.getRejectionReason());
				paymentReceipt.addNote(note);
			}

			if (!ackRecord.isACCEPTED() && !ackRecord.isREJECTED()) {
				getLogger().log(Level.SEVERE, "Invalid transaction status on ACK record.", ackRecord);
			}

			getRepository().persist(paymentReceipt);
			paymentReceipts.add(paymentReceipt);
		}

		// Archive the file.
		moveFile(file);

		return paymentReceipts;
	}

	/**
	 * Leaves the file in the incoming directory without moving it, so it is matched and parsed
	 * again on every call.
	 */
	private List<PaymentReceipt> processNACKFile(File file) {
		// The file is only parsed; no receipts are produced from it.
		ArrayList<PaymentReceipt> paymentReceipts = new ArrayList<PaymentReceipt>();

		// The parse result is discarded.
		NACKFile.parseFile(file);

		return paymentReceipts;
	}

	/**
	 * Getter for corporateClientProfile
	 * 
	 * @return corporateClientProfile
	 */
	private CorporateClientProfile getCorporateClientProfile() {
		return corporateClientProfile;
	}

	/**
	 * Getter for fileNameGenerator
	 * 
	 * @return fileNameGenerator
	 */
	private FileNameGenerator getFileNameGenerator() {
		return fileNameGenerator;
	}

	/**
	 * Getter for CPSRepository
	 * 
	 * @return CPSRepository
	 */
	private CPSRepository getCPSRepository() {
		return cpsRepository;
	}

	/**
	 * Getter for repository
	 * 
	 * @return repository
	 */
	private Repository getRepository() {
		return repository;
	}

	/**
	 * Getter for logger
	 * 
	 * @return logger
	 */
	private Logger getLogger() {
		return LOGGER;
	}

}
