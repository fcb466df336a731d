/*
 * Runs a file-based bank account verification exchange. Pending account details verifications are
 * batched into an outgoing client-to-bank file, and the bank's acknowledgement, rejection and
 * result files are later applied back to those verifications. submitClientToBankFile drives the
 * outgoing path: fetch the pending entries, drop and report the ineligible ones, reserve a daily
 * sequence number, build the file model, write it to the outgoing directory, then mark each entry
 * submitted. processIncomingFiles drives the incoming path: each listed file is archived first,
 * then routed by its name to one of three processors that parse it and update verifications. Both
 * paths share one persisted sequence-number record and a reference built from request date and
 * file number; each status change is persisted and then announced through the notification
 * service.
 */
package com.dortanex.banking.accounts.verification.provider.nedbank.avs;

import com.dortanex.banking.Bank;
import com.dortanex.banking.Banking;
import com.dortanex.banking.BankingLocal;
import com.dortanex.banking.accounts.AccountDetails;
import com.dortanex.banking.accounts.AccountType;
import com.dortanex.banking.accounts.Company;
import com.dortanex.banking.accounts.Person;
import com.dortanex.banking.accounts.SouthAfricanCompanyRegistrationNumber;
import com.dortanex.banking.accounts.SouthAfricanIdNumber;
import com.dortanex.banking.accounts.SouthAfricanPassportNumber;
import com.dortanex.banking.accounts.verification.AccountDetailsVerification;
import com.dortanex.banking.accounts.verification.AccountDetailsVerificationStatus;
import com.dortanex.banking.accounts.verification.Response;
import com.dortanex.banking.accounts.verification.Verification;
import com.dortanex.banking.accounts.verification.VerificationLocal;
import com.dortanex.banking.accounts.verification.VerificationStatus;
import com.dortanex.banking.accounts.verification.notification.Notification;
import com.dortanex.banking.accounts.verification.notification.NotificationLocal;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.CommunicationType;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.IdType;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.acknack.AckNackDetail;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.acknack.AckNackFile;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.acknack.AckNackHeader;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.acknack.AckNackTrailer;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.banktoclient.BankToClientDetail;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.banktoclient.BankToClientFile;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.banktoclient.BankToClientHeader;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.outgoing.clienttobank.ClientToBankDetail;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.outgoing.clienttobank.ClientToBankFile;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.outgoing.clienttobank.ClientToBankHeader;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.outgoing.clienttobank.ClientToBankTrailer;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.outgoing.clienttobank.RecordIndicator;
import com.dortanex.banking.profiles.nedbank.CorporateClientProfile;
import com.dortanex.persistence.Persistence;
import com.dortanex.persistence.PersistenceLocal;
import com.dortanex.validation.Validation;
import com.dortanex.validation.ValidationLocal;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.ejb.ConcurrencyManagement;
import javax.ejb.ConcurrencyManagementType;
import javax.ejb.SessionContext;
import javax.ejb.Singleton;
import javax.inject.Inject;

@ConcurrencyManagement(ConcurrencyManagementType.CONTAINER)
@Singleton
public class AccountVerificationServiceBean implements AccountVerificationServiceLocal, AccountVerificationServiceRemote {

	/**
	 * Shared by every call; it logs empty runs, written file names, the start of each incoming
	 * file's processing and archive failures.
	 */
	private static Logger logger = Logger.getLogger(AccountVerificationServiceBean.class.getName());

	/**
	 * Used only by getLocalInterface to obtain the container proxy of this bean.
	 */
	@Resource
	protected SessionContext sessionContext;

	/**
	 * Decides whether each incoming request object is valid; validateObject turns a negative
	 * answer into RequestNotValidException.
	 */
	@Inject
	private ValidationLocal objectValidation;

	/**
	 * Source and sink of account details verifications: the pending list, lookup by reference, and
	 * persistence of each updated verification.
	 */
	@Inject
	private VerificationLocal verification;

	/**
	 * Stores and loads the single NextFileSequenceNumber entity that drives daily file numbering.
	 */
	@Inject
	private PersistenceLocal persistence;
	
	/**
	 * Consulted only to fetch a bank's name for the description written on a verification that is
	 * not eligible.
	 */
	@Inject
	private BankingLocal banking;
	
	/**
	 * Receives one event per status change so that the callback details stored on each
	 * verification can be used.
	 */
	@Inject
	private NotificationLocal notification;
	
	/**
	 * Supplies the run's settings: client identifier, test flag, profile number, outgoing and
	 * incoming directory names, and the set of participating bank URIs.
	 */
	@Inject
	private CorporateClientProfile corporateClientProfile;

	/**
	 * Performs one outgoing run end to end. Each stage is called through the local interface and
	 * checked exceptions of the stages become RuntimeExceptions, except
	 * DailyFileLimitExceededException, which reaches the caller. Statuses are set to SUBMITTED
	 * only after the file has been written, so a failure in writing leaves the entries at their
	 * earlier status; by then the sequence counter has already been advanced.
	 */
	@Override
	public SubmitClientToBankFileResponse submitClientToBankFile(SubmitClientToBankFileRequest submitClientToBankFileRequest) throws RequestNotValidException, DailyFileLimitExceededException {

		// Rejects an invalid request before any verification is read or the counter is touched.
		validateObject(submitClientToBankFileRequest);

		Set<AccountDetailsVerification> accountDetailsVerifications = new HashSet<AccountDetailsVerification>();
		
		// Retrieve the account details verifications pending verifications...

		try {
			// The request carries no fields; the verification service alone decides which entries
			// count as pending.
			Verification.RetrievePendingAccountDetailsVerificationsRequest retrievePendingAccountDetailsVerificationsRequest = new Verification.RetrievePendingAccountDetailsVerificationsRequest();
			accountDetailsVerifications = verification.retrievePendingAccountDetailsVerifications(retrievePendingAccountDetailsVerificationsRequest)
					.getAccountDetailsVerifications();
		} catch (com.dortanex.banking.accounts.verification.Verification.RequestNotValidException rnve) {
			throw new RuntimeException(rnve);
		}

		// Returning early here means no file name is generated, so no sequence number is used up
		// on an empty run.
		if (accountDetailsVerifications.size() == 0) {
			logger.info("No account details need to be submitted for verification.");
			return new SubmitClientToBankFileResponse();
		}

		// Remove entries not eligible for verification...

		try {
			// Ineligible entries are marked NOT_ELIGIBLE and announced inside this call; only the
			// eligible ones come back.
			EliminateAccountDetailsVerificationsNotEligibleForSubmissionRequest eliminateAccountDetailsVerificationsNotEligibleForSubmissionRequest = new EliminateAccountDetailsVerificationsNotEligibleForSubmissionRequest();
			eliminateAccountDetailsVerificationsNotEligibleForSubmissionRequest.setAccountDetailsVerifications(accountDetailsVerifications);
			accountDetailsVerifications = getLocalInterface()
					.eliminateAccountDetailsVerificationsNotEligibleForSubmission(eliminateAccountDetailsVerificationsNotEligibleForSubmissionRequest)
					.getAccountDetailsVerifications();
		} catch (AccountVerificationService.RequestNotValidException rnve) {
			throw new RuntimeException(rnve);
		}

		// A second early return, for when every pending entry was ineligible; again no sequence
		// number is consumed.
		if (accountDetailsVerifications.size() == 0) {
			logger.info("No account details need to be submitted for verification (after elimination).");
			return new SubmitClientToBankFileResponse();
		}

		// Generate the file name for the new file...

		GenerateClientToBankFileNameResponse generateClientToBankFileNameResponse = null;

		try {
			// The test flag selects the file name's leading letter, and the returned sequence
			// number becomes the header's file number.
			GenerateClientToBankFileNameRequest generateClientToBankFileNameRequest = new GenerateClientToBankFileNameRequest();
			generateClientToBankFileNameRequest.setClientIdentifier(corporateClientProfile.getClientIdentifier());
			generateClientToBankFileNameRequest.setTestFile(corporateClientProfile.isAccountVerificationTest());
			generateClientToBankFileNameResponse = getLocalInterface().generateClientToBankFileName(generateClientToBankFileNameRequest);
		} catch (RequestNotValidException rnve) {
			throw new RuntimeException(rnve);
		} catch (DailyFileLimitExceededException dfle) {
			throw dfle;
		}

		// Create the file representation of the new file...

		ClientToBankFile clientToBankFile = null;

		try {
			// The sequence number from the name step is carried into the header so that the file
			// name and the header file number agree.
			CreateClientToBankFileRequest createClientToBankFileRequest = new CreateClientToBankFileRequest();
			createClientToBankFileRequest.setFileName(generateClientToBankFileNameResponse.getFileName());
			createClientToBankFileRequest.setSequenceNumber(generateClientToBankFileNameResponse.getSequenceNumber());
			createClientToBankFileRequest.setProfileNumber(corporateClientProfile.getClientProfileNumber());
			createClientToBankFileRequest.setAccountDetailsVerifications(accountDetailsVerifications);
			clientToBankFile = getLocalInterface().createClientToBankFile(createClientToBankFileRequest).getClientToBankFile();
		} catch (RequestNotValidException rnve) {
			throw new RuntimeException(rnve);
		}

		// Create the physical file and put it in the support location ready for collection ...

		try {
			// The directory name comes from the profile on every run; a missing directory turns
			// into a RuntimeException.
			WriteClientToBankFileToOutputDirectoryRequest writeClientToBankFileToOutputDirectoryRequest = new WriteClientToBankFileToOutputDirectoryRequest();
			writeClientToBankFileToOutputDirectoryRequest.setClientToBankFile(clientToBankFile);
			writeClientToBankFileToOutputDirectoryRequest.setDirectory(new File(corporateClientProfile.getOutgoingDirectoryName()));
			getLocalInterface().writeClientToBankFileToOutputDirectory(writeClientToBankFileToOutputDirectoryRequest);
		} catch (RequestNotValidException rnve) {
			throw new RuntimeException(rnve);
		} catch (DirectoryDoesNotExistException ddnee) {
			throw new RuntimeException(ddnee);
		}

		// Update the account details verification to reflect that they have been
		// submitted...
		// Create reference to associate the verification to...

		String reference = createClientToBankFileReference(clientToBankFile.getClientToBankHeader().getDateOfRequest(), clientToBankFile.getClientToBankHeader()
				.getFileNumber());

		// The reference is the header's request date as yyyyMMdd followed by the unpadded file
		// number, the same form the incoming processors build from their file headers, which ties
		// later results back to this submission. The loop variable is reassigned so the event is
		// built from the persisted verification that the status update returns.
		for (AccountDetailsVerification accountDetailsVerification : accountDetailsVerifications) {
			accountDetailsVerification = updateAccountDetailsVerificationStatus(accountDetailsVerification, VerificationStatus.SUBMITTED,
					"Submitted on 'ClientToBank' file '" + clientToBankFile.getFileName() + "'.", reference);
			publishAccountDetailsSubmittedForVerificationEvent(accountDetailsVerification);
		}

		return new SubmitClientToBankFileResponse();
	}

	/**
	 * Splits the given verifications by whether their account's bank URI is in the profile's
	 * participating set. Ineligible entries get status NOT_ELIGIBLE with a description naming the
	 * bank and a null reference, are persisted and announced here, and are left out of the
	 * response. The result is a new HashSet, so the caller's collection is not changed. For
	 * example, three entries of which one is held at a bank outside the set return a set of two,
	 * after one not-eligible event.
	 */
	@Override
	public EliminateAccountDetailsVerificationsNotEligibleForSubmissionResponse eliminateAccountDetailsVerificationsNotEligibleForSubmission(EliminateAccountDetailsVerificationsNotEligibleForSubmissionRequest eliminateAccountDetailsVerificationsNotEligibleForSubmissionRequest)
			throws RequestNotValidException {

		validateObject(eliminateAccountDetailsVerificationsNotEligibleForSubmissionRequest);

		Collection<AccountDetailsVerification> accountDetailsVerifications = eliminateAccountDetailsVerificationsNotEligibleForSubmissionRequest
				.getAccountDetailsVerifications();
		Set<AccountDetailsVerification> eligibleAccountDetailsVerifications = new HashSet<AccountDetailsVerification>();
		// Membership uses URI equality, so the account's bank URI must match a profile URI exactly
		// as a URI value.
		Set<URI> participatingBankUris = corporateClientProfile.getAccountVerificationParticipatingBankUris();
		
		for(URI uri : participatingBankUris)
			System.out.println("PARTICIPATING BANK URI" + uri);

		for (AccountDetailsVerification accountDetailsVerification : accountDetailsVerifications) {

			AccountDetails accountDetails = accountDetailsVerification.getAccountDetails();

			// Check that the bank matches a URI specified by the 'CorporateClientProfile'...

			if (!participatingBankUris.contains(accountDetails.getBankUri())) {
				// The bank is looked up only to put its name in the description; a null bank from
				// the lookup would fail on getName.
				Bank bank = null;
				try {
					Banking.RetrieveBankWithUriRequest retrieveBankWithUriRequest = new Banking.RetrieveBankWithUriRequest();
					retrieveBankWithUriRequest.setUri(accountDetails.getBankUri());
					bank = banking.retrieveBankWithUri(retrieveBankWithUriRequest).getBank();
				} catch (Banking.RequestNotValidException rnve) {
					throw new RuntimeException(rnve);
				}
				// No file exists for an ineligible entry, so the status reference is null.
				accountDetailsVerification = updateAccountDetailsVerificationStatus(accountDetailsVerification, VerificationStatus.NOT_ELIGIBLE, "Nedbank AVS does not support the verification of account details held at '" + bank.getName() + "'.", null);
				publishAccountDetailsNotEligibleForVerificationEvent(accountDetailsVerification);
			} else {
				// Eligible entries are collected unchanged; their status is set later, once the
				// file has been written.
				eligibleAccountDetailsVerifications.add(accountDetailsVerification);
			}
		}

		EliminateAccountDetailsVerificationsNotEligibleForSubmissionResponse eliminateAccountDetailsVerificationsNotEligibleForSubmissionResponse = new EliminateAccountDetailsVerificationsNotEligibleForSubmissionResponse();
		eliminateAccountDetailsVerificationsNotEligibleForSubmissionResponse.setAccountDetailsVerifications(eligibleAccountDetailsVerifications);
		return eliminateAccountDetailsVerificationsNotEligibleForSubmissionResponse;
	}

	/**
	 * Reserves the next sequence number for today and builds the outgoing file name. The persisted
	 * record holds the number the next file will use and when it was last changed. A record
	 * changed before today's midnight restarts numbering at 1; otherwise its stored number is used
	 * and checked against the limit. Either way the record is advanced before the name is
	 * returned, so two calls never get the same number on one day. Names take the form Q or P,
	 * then NGG00.CDPACK., two upper-cased client letters, IA, a two-digit number and .D0.SQ200.
	 */
	@Override
	public GenerateClientToBankFileNameResponse generateClientToBankFileName(GenerateClientToBankFileNameRequest generateClientToBankFileNameRequest) throws RequestNotValidException,
			DailyFileLimitExceededException {

		validateObject(generateClientToBankFileNameRequest);

		NextFileSequenceNumber nextFileSequenceNumber = null;
		try {
			RetrieveNextFileSequenceNumberRequest retrieveNextFileSequenceNumberRequest = new RetrieveNextFileSequenceNumberRequest();
			nextFileSequenceNumber = getLocalInterface().retrieveNextFileSequenceNumber(retrieveNextFileSequenceNumberRequest).getNextFileSequenceNumber();
		} catch (RequestNotValidException rnve) {
			throw new RuntimeException(rnve);
		}

		// On the very first run no record exists, so one is created with next number 1 and a
		// last-modified time of now; since now is not before midnight, this same call then takes
		// number 1 and stores 2.
		if (nextFileSequenceNumber == null) {
			try {
				PersistNextFileSequenceNumberRequest persistNextFileSequenceNumberRequest = new PersistNextFileSequenceNumberRequest();
				nextFileSequenceNumber = new NextFileSequenceNumber();
				nextFileSequenceNumber.setNextSequenceNumber(1);
				nextFileSequenceNumber.setLastModified(new Date());
				persistNextFileSequenceNumberRequest.setNextFileSequenceNumber(nextFileSequenceNumber);
				nextFileSequenceNumber = getLocalInterface().persistNextFileSequenceNumber(persistNextFileSequenceNumberRequest).getNextFileSequenceNumber();
			} catch (RequestNotValidException rnve) {
				throw new RuntimeException(rnve);
			}
			catch (NextFileSequenceNumberAlreadyExistsException fsneae) {
				throw new RuntimeException(fsneae);
			}
		}

		// Get the start of the day...

		Calendar calendar = new GregorianCalendar();
		// Builds today's local midnight by setting hour, minute, second and millisecond to their
		// smallest values, using the default time zone of the JVM.
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
		calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
		calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
		calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));
		Date earliestTimeOfTheDay = calendar.getTime();

		// Increment the file sequence number, with a maximum of 99 files per
		// day...

		int sequenceNumber = 0;
		// A record last changed on an earlier day resets the count: this file gets 1 and the
		// stored next number becomes 2, whatever value was stored before.
		if (nextFileSequenceNumber.getLastModified().before(earliestTimeOfTheDay)) {
			sequenceNumber = 1;
			try {
				UpdateNextFileSequenceNumberRequest updateNextFileSequenceNumberRequest = new UpdateNextFileSequenceNumberRequest();
				// The stored value is always one ahead of the number just handed out.
				nextFileSequenceNumber.setNextSequenceNumber(2); // Reflects the
																	// state of
																	// the file
																	// number
																	// after
																	// this file
																	// has been
																	// created.
				nextFileSequenceNumber.setLastModified(new Date());
				updateNextFileSequenceNumberRequest.setNextFileSequenceNumber(nextFileSequenceNumber);
				getLocalInterface().updateNextFileSequenceNumber(updateNextFileSequenceNumberRequest);
			} catch (RequestNotValidException rnve) {
				throw new RuntimeException(rnve);
			}
			catch (NextFileSequenceNumberDoesNotExistException fsndnee) {
				throw new RuntimeException(fsndnee);
			}
		} else {
			// The stored next number reaches 100 only after 99 has been handed out, so at most 99
			// files per day; for example stored 99 gives file 99 and stores 100, and the next
			// same-day call throws.
			if (nextFileSequenceNumber.getNextSequenceNumber() >= 100) {
				throw new DailyFileLimitExceededException("Daily file limit exceeded");
			} else {
				// Same-day case: for example a stored next number of 7 gives this file 7 and
				// stores 8 with a fresh last-modified time.
				sequenceNumber = nextFileSequenceNumber.getNextSequenceNumber().intValue();
				try {
					UpdateNextFileSequenceNumberRequest updateNextFileSequenceNumberRequest = new UpdateNextFileSequenceNumberRequest();
					nextFileSequenceNumber.setNextSequenceNumber(sequenceNumber + 1); // Reflects the
																		// state of
																		// the file
																		// number
																		// after
																		// this file
																		// has been
																		// created.
					nextFileSequenceNumber.setLastModified(new Date());
					updateNextFileSequenceNumberRequest.setNextFileSequenceNumber(nextFileSequenceNumber);
					
					getLocalInterface().updateNextFileSequenceNumber(updateNextFileSequenceNumberRequest);
				} catch (RequestNotValidException rnve) {
					throw new RuntimeException(rnve);
				}
				catch (NextFileSequenceNumberDoesNotExistException fsndnee) {
					throw new RuntimeException(fsndnee);
				}
			}
		}

		// Generate the file name...

		String sequenceNumberAsString = null;
		// Pads single digits to two characters, so 7 becomes "07" and 12 stays "12"; the range 1
		// to 99 always fits in two digits.
		if (sequenceNumber < 10)
			sequenceNumberAsString = "0" + Integer.toString(sequenceNumber);
		else
			sequenceNumberAsString = Integer.toString(sequenceNumber);

		// The client identifier must have at least two characters or substring throws. Traced
		// example: a test file for identifier "ab" with number 7 gives
		// "QNGG00.CDPACK.ABIA07.D0.SQ200".
		String fileName = (generateClientToBankFileNameRequest.getTestFile() ? "Q" : "P") + "NGG00.CDPACK." + generateClientToBankFileNameRequest.getClientIdentifier().substring(0, 2).toUpperCase()
				+ "IA" + sequenceNumberAsString + ".D0.SQ200";

		GenerateClientToBankFileNameResponse generateClientToBankFileNameResponse = new GenerateClientToBankFileNameResponse();
		generateClientToBankFileNameResponse.setFileName(fileName);
		generateClientToBankFileNameResponse.setSequenceNumber(sequenceNumber);

		return generateClientToBankFileNameResponse;
	}

	/**
	 * Stores a new sequence-number record and returns the instance the persistence service hands
	 * back, which callers must use afterwards. A record that already exists is reported as
	 * NextFileSequenceNumberAlreadyExistsException.
	 */
	@Override
	public PersistNextFileSequenceNumberResponse persistNextFileSequenceNumber(PersistNextFileSequenceNumberRequest persistNextFileSequenceNumberRequest) throws RequestNotValidException,
			NextFileSequenceNumberAlreadyExistsException {

		validateObject(persistNextFileSequenceNumberRequest);

		NextFileSequenceNumber nextFileSequenceNumber = persistNextFileSequenceNumberRequest.getNextFileSequenceNumber();

		try {
			Persistence.PersistEntityRequest persistEntityRequest = new Persistence.PersistEntityRequest();
			persistEntityRequest.setEntity(nextFileSequenceNumber);
			// The returned entity replaces the local reference, since the persisted instance may
			// differ from the one passed in.
			nextFileSequenceNumber = (NextFileSequenceNumber) persistence.persistEntity(persistEntityRequest).getEntity();
		} catch (com.dortanex.persistence.Persistence.RequestNotValidException rnve) {
			throw new RuntimeException(rnve);
		}
		catch (Persistence.EntityAlreadyExistsException eaee) {
			throw new NextFileSequenceNumberAlreadyExistsException(eaee);
		}

		PersistNextFileSequenceNumberResponse persistNextFileSequenceNumberResponse = new PersistNextFileSequenceNumberResponse();
		persistNextFileSequenceNumberResponse.setNextFileSequenceNumber(nextFileSequenceNumber);
		return persistNextFileSequenceNumberResponse;
	}

	/**
	 * Writes changes to the existing sequence-number record and returns the stored result. A
	 * record the persistence service does not hold is reported as
	 * NextFileSequenceNumberDoesNotExistException.
	 */
	@Override
	public UpdateNextFileSequenceNumberResponse updateNextFileSequenceNumber(UpdateNextFileSequenceNumberRequest updateNextFileSequenceNumberRequest) throws RequestNotValidException,
			NextFileSequenceNumberDoesNotExistException {

		validateObject(updateNextFileSequenceNumberRequest);

		NextFileSequenceNumber nextFileSequenceNumber = updateNextFileSequenceNumberRequest.getNextFileSequenceNumber();

		try {
			Persistence.UpdateEntityRequest updateEntityRequest = new Persistence.UpdateEntityRequest();
			updateEntityRequest.setEntity(nextFileSequenceNumber);
			nextFileSequenceNumber = (NextFileSequenceNumber) persistence.updateEntity(updateEntityRequest).getEntity();
		} catch (com.dortanex.persistence.Persistence.RequestNotValidException rnve) {
			throw new RuntimeException(rnve);
		}
		catch (Persistence.EntityDoesNotExistException eaee) {
			throw new NextFileSequenceNumberDoesNotExistException(eaee);
		}

		UpdateNextFileSequenceNumberResponse updateNextFileSequenceNumberResponse = new UpdateNextFileSequenceNumberResponse();
		updateNextFileSequenceNumberResponse.setNextFileSequenceNumber(nextFileSequenceNumber);
		return updateNextFileSequenceNumberResponse;
	}

	/**
	 * Loads every NextFileSequenceNumber entity and enforces that there is at most one. Zero
	 * entities leave the response's number null, which generateClientToBankFileName takes as the
	 * signal to create the first record; two or more raise a RuntimeException.
	 */
	@Override
	public RetrieveNextFileSequenceNumberResponse retrieveNextFileSequenceNumber(RetrieveNextFileSequenceNumberRequest retrieveNextFileSequenceNumberRequest)
			throws RequestNotValidException {

		validateObject(retrieveNextFileSequenceNumberRequest);

		Persistence.RetrieveAllEntitiesOfTypeRequest retrieveAllEntitiesOfTypeRequest = new Persistence.RetrieveAllEntitiesOfTypeRequest();
		retrieveAllEntitiesOfTypeRequest.setEntityType(NextFileSequenceNumber.class);

		NextFileSequenceNumber nextFileSequenceNumber = null;

		try {
			@SuppressWarnings("unchecked")
			Collection<NextFileSequenceNumber> nextFileSequenceNumbers = (Collection<NextFileSequenceNumber>) persistence.retrieveAllEntitiesOfType(retrieveAllEntitiesOfTypeRequest)
					.getEntities();
			// More than one record would make the numbering ambiguous, so it is treated as a
			// broken state rather than picking one.
			if (nextFileSequenceNumbers.size() > 1)
				throw new RuntimeException("There should not be more than one next file sequence number.");
			if (nextFileSequenceNumbers.size() == 1)
				nextFileSequenceNumber = nextFileSequenceNumbers.iterator().next();
		} catch (com.dortanex.persistence.Persistence.RequestNotValidException rnve) {
			throw new RuntimeException(rnve);
		}

		RetrieveNextFileSequenceNumberResponse retrieveNextFileSequenceNumberResponse = new RetrieveNextFileSequenceNumberResponse();
		retrieveNextFileSequenceNumberResponse.setNextFileSequenceNumber(nextFileSequenceNumber);
		return retrieveNextFileSequenceNumberResponse;
	}

	/**
	 * Builds the in-memory client-to-bank file: one header, one detail record per verification and
	 * a trailer holding the count. Detail records are numbered from 1 in the iteration order of
	 * the given collection. Each holder must be a Person with a South African ID or passport
	 * number, or a Company with a South African registration number; any other holder or
	 * identification throws a RuntimeException, and no partly built file is returned.
	 */
	@Override
	public CreateClientToBankFileResponse createClientToBankFile(CreateClientToBankFileRequest createClientToBankFileRequest) throws RequestNotValidException {

		validateObject(createClientToBankFileRequest);

		ClientToBankFile clientToBankFile = new ClientToBankFile();

		clientToBankFile.setFileName(createClientToBankFileRequest.getFileName());
		// The header is stamped with the current time as its request date and with the reserved
		// sequence number as its file number, and is marked ACKNOWLEDGED.
		clientToBankFile.setClientToBankHeader(ClientToBankHeader.getInstance(RecordIndicator.HEADER_RECORD, new Date(), createClientToBankFileRequest.getSequenceNumber(),
				CommunicationType.ACKNOWLEDGED, createClientToBankFileRequest.getProfileNumber()));

		Integer detailRecordCount = 0;
		for (AccountDetailsVerification accountDetailsVerification : createClientToBankFileRequest.getAccountDetailsVerifications()) {

			// The counter serves as both the detail sequence number and, after the loop, the
			// trailer count; three verifications give details 1, 2 and 3 and a trailer count of 3.
			detailRecordCount++;

			AccountDetails accountDetails = accountDetailsVerification.getAccountDetails();

			Integer sequenceNumber = detailRecordCount;
			// The branch code must be all digits or Integer.valueOf throws NumberFormatException.
			Integer branchNumber = Integer.valueOf(accountDetails.getBranchCode());
			String accountNumber = accountDetails.getAccountNumber();
			AccountType accountType = accountDetails.getAccountType();

			String idNumber = null;
			IdType idType = null;
			String initials = null;
			String surname = null;

			if (accountDetails.getAccountHolder() instanceof Person) {
				Person person = (Person) accountDetails.getAccountHolder();
				// Dots are removed from initials, so "J.P." is sent as "JP"; null initials stay
				// null.
				if (person.getInitials() != null)
					initials = person.getInitials().replace(".", "");
				surname = person.getSurname();
				// The identification's class alone chooses the ID type sent to the bank.
				if (person.getPersonIdentification() instanceof SouthAfricanIdNumber) {
					SouthAfricanIdNumber southAfricanIdNumber = (SouthAfricanIdNumber) person.getPersonIdentification();
					idNumber = southAfricanIdNumber.getNumber();
					idType = IdType.SOUTH_AFRICAN_ID_NUMBER;
				} else if (person.getPersonIdentification() instanceof SouthAfricanPassportNumber) {
					SouthAfricanPassportNumber southAfricanPassportNumber = (SouthAfricanPassportNumber) person.getPersonIdentification();
					idNumber = southAfricanPassportNumber.getNumber();
					idType = IdType.SOUTH_AFRICAN_PASSPORT;
				} else {
					throw new RuntimeException("Invalid person identification specified: " + person.getPersonIdentification().getClass().getSimpleName() + ".");
				}
			} else if (accountDetails.getAccountHolder() instanceof Company) {
				// A company has no initials; its name goes in the surname field, which is why the
				// bank's surname match is read back as the company name match.
				Company company = (Company) accountDetails.getAccountHolder();
				surname = company.getName();
				if (company.getCompanyIdentification() instanceof SouthAfricanCompanyRegistrationNumber) {
					SouthAfricanCompanyRegistrationNumber southAfricanCompanyRegistrationNumber = (SouthAfricanCompanyRegistrationNumber) company.getCompanyIdentification();
					idNumber = southAfricanCompanyRegistrationNumber.getNumber();
					idType = IdType.SOUTH_AFRICAN_BUSINESS_REGISTRATION;
				} else {
					throw new RuntimeException("Invalid company identification specified: " + company.getCompanyIdentification().getClass().getSimpleName() + ".");
				}
			} else {
				throw new RuntimeException("Invalid account holder specified: " + accountDetailsVerification.getAccountDetails().getAccountHolder().getClass().getSimpleName()
						+ ".");
			}

			Long taxReferenceNumber = null;
			// A null or empty tax reference is sent as null; any other value must parse as a long
			// or Long.valueOf throws.
			if (accountDetails.getAccountHolder().getTaxReferenceNumber() != null && !accountDetails.getAccountHolder().getTaxReferenceNumber().isEmpty())
				taxReferenceNumber = Long.valueOf(accountDetailsVerification.getAccountDetails().getAccountHolder().getTaxReferenceNumber());

			// The verification's own reference travels as the client user reference; the incoming
			// processors use it to find this verification again.
			String clientUserReference = accountDetailsVerification.getReference();

			ClientToBankDetail clientToBankDetail = ClientToBankDetail.getInstance(RecordIndicator.DETAIL_RECORD, sequenceNumber, branchNumber, accountNumber, accountType, idNumber, idType,
					initials, surname, taxReferenceNumber, clientUserReference, null);

			clientToBankFile.getClientToBankDetails().add(clientToBankDetail);
		}

		// The trailer count equals the number of detail records added, zero for an empty
		// collection.
		clientToBankFile.setClientToBankTrailer(ClientToBankTrailer.getInstance(RecordIndicator.TRAILER_RECORD, detailRecordCount));

		CreateClientToBankFileResponse createClientToBankFileResponse = new CreateClientToBankFileResponse();
		createClientToBankFileResponse.setClientToBankFile(clientToBankFile);
		return createClientToBankFileResponse;
	}

	/**
	 * Writes the file model's toString text into the given directory as the file name plus ".txt".
	 * The directory must already exist; it is not created here. FileWriter uses the platform
	 * default charset and truncates an existing file of the same name.
	 */
	@Override
	public WriteClientToBankFileToOutputDirectoryResponse writeClientToBankFileToOutputDirectory(WriteClientToBankFileToOutputDirectoryRequest writeClientToBankFileToOutputDirectoryRequest)
			throws RequestNotValidException, DirectoryDoesNotExistException {

		validateObject(writeClientToBankFileToOutputDirectoryRequest);

		// Existence is checked before any file is opened, so a missing directory gives the checked
		// DirectoryDoesNotExistException and not an IOException.
		File directory = writeClientToBankFileToOutputDirectoryRequest.getDirectory();
		if (!directory.exists())
			throw new DirectoryDoesNotExistException("The specified directory '" + directory.getAbsolutePath() + "' does not exist.");

		// Create the file...

		ClientToBankFile clientToBankFile = writeClientToBankFileToOutputDirectoryRequest.getClientToBankFile();
		// The name starts with the file separator and is then resolved against the directory by
		// the File constructor.
		String fileName = System.getProperty("file.separator") + clientToBankFile.getFileName() + ".txt";
		FileWriter fileWriter = null;
		File file = new File(directory, fileName);

		try {
			// The result of createNewFile is not used; the FileWriter that follows creates or
			// truncates the file in either case.
			file.createNewFile();
			fileWriter = new FileWriter(file);
			fileWriter.write(clientToBankFile.toString());
			logger.info("Wrote " + fileName + " to " + directory.getAbsolutePath() + " at " + new Date());
		} catch (IOException ioe) {
			throw new RuntimeException(ioe);
		} finally {
			try {
				if (fileWriter != null)
					fileWriter.close();
			} catch (IOException ioe) {
				// Closing writes what the writer still holds: a failure means the file is incomplete.
				throw new RuntimeException(ioe);
			}
		}
		return new WriteClientToBankFileToOutputDirectoryResponse();
	}
	
	/**
	 * Processes each file in the profile's incoming directory that IncomingFileNameFilter accepts.
	 * Each file is moved into the dated archive folder before it is read, so a later run does not
	 * list it again even if processing fails. The archived file is then dispatched by name: an N
	 * in the fifth position of the third dot-separated part means not-acknowledged, an A there
	 * means acknowledged, and an R with an SQ230 ending means bank-to-client. Any failure stops
	 * the loop, leaving later files in place for the next run.
	 */
	@Override
	public ProcessIncomingFilesResponse processIncomingFiles(ProcessIncomingFilesRequest processIncomingFilesRequest) throws RequestNotValidException, DirectoryDoesNotExistException {

		validateObject(processIncomingFilesRequest);

		// Ensure the directory exists before iterating over it to extract the incoming files...
		
		File directory = new File(corporateClientProfile.getIncomingDirectoryName());
		if (!directory.exists())
			throw new DirectoryDoesNotExistException("The specified directory '" + directory.getAbsolutePath() + "' does not exist.");

		// Extract the file and process them accordingly...
		
		File[] incomingFiles = directory.listFiles(new IncomingFileNameFilter());
		
		// An empty listing returns at once and logs that there is nothing to process.
		if(incomingFiles.length == 0) {
			logger.info("No incoming files need to be processed.");
			return new ProcessIncomingFilesResponse();		
		}

		// The order of the files follows the order in which listFiles returns them.
		for (File incomingFile : incomingFiles) {

			System.out.println("IN COMING = " + incomingFile);
			
			// Archive the incoming file so that it is not retrieved again in the next run...
			
			try {
				// The loop variable is replaced with the archived file, so the processors read
				// from the archive location; the file name itself does not change.
				ArchiveIncomingFileRequest archiveIncomingFileRequest = new ArchiveIncomingFileRequest();
				archiveIncomingFileRequest.setFile(incomingFile);
				incomingFile = getLocalInterface().archiveIncomingFile(archiveIncomingFileRequest).getFile();
			} catch (RequestNotValidException rnve) {
				throw new RuntimeException(rnve);
			} catch (FileDoesNotExistException fdnee) {
				throw new RuntimeException(fdnee);
			}

			// Process the 'acknowledged' / 'not-acknowledged' or 'bank-to-client' file as applicable...

			if (incomingFile.getName().matches("[PQ]NGG00.CDPACK.[A-Z][A-Z][N]A[0-9][0-9].D0.SQ200")) {
				try {
					ProcessNotAcknowledgedFileRequest processNotAcknowledgedFileRequest = new ProcessNotAcknowledgedFileRequest();
					processNotAcknowledgedFileRequest.setFile(incomingFile);
					getLocalInterface().processNotAcknowledgedFile(processNotAcknowledgedFileRequest);
				} catch (InvalidFileException ife) {
					throw new RuntimeException(ife);
				}
			} else if (incomingFile.getName().matches("[PQ]NGG00.CDPACK.[A-Z][A-Z][A]A[0-9][0-9].D0.SQ200")) {
				try {
					ProcessAcknowledgedFileRequest processAcknowledgedFileRequest = new ProcessAcknowledgedFileRequest();
					processAcknowledgedFileRequest.setFile(incomingFile);
					getLocalInterface().processAcknowledgedFile(processAcknowledgedFileRequest);
				} catch (InvalidFileException ife) {
					throw new RuntimeException(ife);
				}
			} else if (incomingFile.getName().matches("[PQ]NGG00.CDPACK.[A-Z][A-Z][R]A[0-9][0-9].D0.SQ230")) {
				try {
					ProcessBankToClientFileRequest processBankToClientFileRequest = new ProcessBankToClientFileRequest();
					processBankToClientFileRequest.setFile(incomingFile);
					getLocalInterface().processBankToClientFile(processBankToClientFileRequest);
				} catch (InvalidFileException ife) {
					throw new RuntimeException(ife);
				}
			} else {
				// A file that matches none of the patterns has already been archived, so throwing
				// here leaves it in the archive unprocessed and stops the files after it.
				throw new RuntimeException("Unexpected file received '" + incomingFile.getName() + "'.");
			}
		}

		return new ProcessIncomingFilesResponse();		
	}
	
	/**
	 * Moves an existing file into archive/yyyyMMdd under its own parent directory, using today's
	 * date in the default time zone, and returns the file at its new path. A missing source gives
	 * FileDoesNotExistException; a failed rename is logged as severe and raised as a
	 * RuntimeException.
	 */
	@Override
	public ArchiveIncomingFileResponse archiveIncomingFile(ArchiveIncomingFileRequest archiveIncomingFileRequest) throws RequestNotValidException, FileDoesNotExistException {

		validateObject(archiveIncomingFileRequest);
		
		File file = archiveIncomingFileRequest.getFile();
		if (!file.exists())
			throw new FileDoesNotExistException("The file '" + file.getAbsolutePath() + "' does not exist.");

		// Check whether the archive directory for today even exists; create if it does not...
		
		Date date = new Date();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		// Files from one day share a folder; a second file of the same name on the same day goes
		// to the same destination path.
		File destinationDirectory = new File(file.getParentFile(), "archive" + File.separator + simpleDateFormat.format(date));
		if(!destinationDirectory.exists())
			destinationDirectory.mkdirs();
		
		// Move the file to the archive directory form today...

		File destinationFile = new File(destinationDirectory, file.getName());
		// renameTo reports failure only through its boolean result, so the check turns false into
		// an exception instead of going on with a file that did not move.
		if (!file.renameTo(destinationFile)) {
			String message = "Failed to move " + file.getName() + " to " + destinationFile.getName();
			logger.log(Level.SEVERE, message);
			throw new RuntimeException(message);
		}
		
		// Return the new archive file (although the name is the same it's in a different directory)...

		ArchiveIncomingFileResponse archiveIncomingFileResponse = new ArchiveIncomingFileResponse();		
		// The returned File points to the archive location, which is where the caller then reads
		// it.
		archiveIncomingFileResponse.setFile(destinationFile);
		return archiveIncomingFileResponse;
	}

	/**
	 * Applies a not-acknowledged file to the verifications named in its detail records, marking
	 * them VERIFICATION_FAILED with a status reference that points to the original submission. A
	 * header error takes precedence over a trailer error, and either one fails every detail
	 * listed, accepted or not. With neither, only detail records not marked accepted are failed,
	 * and each must carry an error code and a client user reference. Any InvalidFileException is
	 * thrown after earlier details may already have been updated and announced.
	 */
	@Override
	public ProcessNotAcknowledgedFileResponse processNotAcknowledgedFile(ProcessNotAcknowledgedFileRequest processNotAcknowledgedFileRequest) throws RequestNotValidException, InvalidFileException {

		validateObject(processNotAcknowledgedFileRequest);

		// Parse the file an ensure that it represents a correct file type...

		logger.info("Processing 'Not-acknowledged' file '" + processNotAcknowledgedFileRequest.getFile().getName() + "'.");
		AckNackFile ackNackFile = AckNackFile.parse(processNotAcknowledgedFileRequest.getFile());

		AckNackHeader ackNackHeader = ackNackFile.getAckNackHeader();
		AckNackTrailer ackNackTrailer = ackNackFile.getAckNackTrailer();
		Collection<AckNackDetail> ackNackDetails = ackNackFile.getAckNackDetails();

		// The header's communication type must be NOT_ACKNOWLEDGED, so a file whose name matched
		// but whose content is of another kind is refused before any verification changes.
		if (!ackNackHeader.getCommunicationType().equals(CommunicationType.NOT_ACKNOWLEDGED))
			throw new InvalidFileException("Invalid communication type found in 'Not-acknowledged' file '" + processNotAcknowledgedFileRequest.getFile().getName() + "'.");

		// Create reference to associate the verification to the originating file...

		String reference = createClientToBankFileReference(ackNackHeader.getDateOfRequest(), ackNackHeader.getFileNumber());

		// If there is a header record error update all the verifications as
		// failed...

		if (ackNackHeader.getErrorCode() != null) {

			// Header-level failure: each listed detail's verification is failed with the header
			// error's description, whatever that record's own indicator is.
			for (AckNackDetail ackNackDetail : ackNackDetails) {
				AccountDetailsVerification accountDetailsVerification = retrieveAccountDetailsVerificationUsingClientUserReference(ackNackDetail.getClientUserReference());
				accountDetailsVerification = updateAccountDetailsVerificationStatus(accountDetailsVerification, VerificationStatus.VERIFICATION_FAILED,
						"Error in 'ClientToBank' file header record. " + ackNackHeader.getErrorCode().getDescription() + ".", reference);
				publishAccountDetailsVerificationFailedEvent(accountDetailsVerification);
			}

		} else if (ackNackTrailer.getErrorCode() != null) {

			for (AckNackDetail ackNackDetail : ackNackDetails) {
				AccountDetailsVerification accountDetailsVerification = retrieveAccountDetailsVerificationUsingClientUserReference(ackNackDetail.getClientUserReference());
				accountDetailsVerification = updateAccountDetailsVerificationStatus(accountDetailsVerification, VerificationStatus.VERIFICATION_FAILED,
						"Error in 'ClientToBank' file trailer record. " + ackNackTrailer.getErrorCode().getDescription() + ".", reference);
				publishAccountDetailsVerificationFailedEvent(accountDetailsVerification);
			}

		} else {

			// Record-level failures: accepted details are skipped, so their verifications keep
			// their current status.
			for (AckNackDetail ackNackDetail : ackNackDetails) {

				// Only rejected detail records are processed.

				if (!ackNackDetail.getRecordIndicator().equals(com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.acknack.RecordIndicator.ACCEPTED_DETAIL_RECORD)) {
					// A rejected record without an error code is treated as a malformed file
					// rather than as a failure with no reason.
					if (ackNackDetail.getErrorCode() == null)
						throw new InvalidFileException("An error code is expected for a rejected detail record indicator.");
					// A null or empty client user reference cannot be matched to a verification,
					// so it makes the whole file invalid.
					if( ackNackDetail.getClientUserReference() != null && !ackNackDetail.getClientUserReference().isEmpty() ) {
						AccountDetailsVerification accountDetailsVerification = retrieveAccountDetailsVerificationUsingClientUserReference(ackNackDetail.getClientUserReference());
						accountDetailsVerification = updateAccountDetailsVerificationStatus(accountDetailsVerification, VerificationStatus.VERIFICATION_FAILED,
								"Error in 'ClientToBank' file detail record. " + ackNackDetail.getErrorCode().getDescription() + ".", reference);
						publishAccountDetailsVerificationFailedEvent(accountDetailsVerification);
					} else {
						throw new InvalidFileException("Client user reference should not be null if originally specified.");
					}
				}
			}
		}
		return new ProcessNotAcknowledgedFileResponse();
	}

	/**
	 * Applies an acknowledged file. The header must say ACKNOWLEDGED, and a header or trailer
	 * error makes the file invalid, since such errors belong in a not-acknowledged file. Detail
	 * records not marked accepted fail their verification exactly as in
	 * processNotAcknowledgedFile, except that the description has no closing period. Accepted
	 * records change nothing here, and their results arrive later in a bank-to-client file.
	 */
	@Override
	public ProcessAcknowledgedFileResponse processAcknowledgedFile(ProcessAcknowledgedFileRequest processAcknowledgedFileRequest) throws RequestNotValidException, InvalidFileException {

		validateObject(processAcknowledgedFileRequest);
		
		// Parse the file an ensure that it represents a correct file type...

		logger.info("Processing 'Acknowledged' file '" + processAcknowledgedFileRequest.getFile().getName() + "'.");
		AckNackFile ackNackFile = AckNackFile.parse(processAcknowledgedFileRequest.getFile());

		AckNackHeader ackNackHeader = ackNackFile.getAckNackHeader();
		AckNackTrailer ackNackTrailer = ackNackFile.getAckNackTrailer();
		Collection<AckNackDetail> ackNackDetails = ackNackFile.getAckNackDetails();

		// Checked before the reference is built or any detail is read, so a wrong file changes no
		// verification.
		if (!ackNackHeader.getCommunicationType().equals(CommunicationType.ACKNOWLEDGED))
			throw new InvalidFileException("Invalid communication type found in file '" + processAcknowledgedFileRequest.getFile().getName() + "'.");

		// Create reference to associate the verification to the originating file...

		String reference = createClientToBankFileReference(ackNackHeader.getDateOfRequest(), ackNackHeader.getFileNumber());

		// Header and trailer record errors are not expected in an 'Acknowledged' file...

		if (ackNackHeader.getErrorCode() != null)
			throw new InvalidFileException("'ClientToBank' file header record errors should not be specified in 'Acknowledged' file '" + processAcknowledgedFileRequest.getFile().getName() + "'.");
		else if (ackNackTrailer.getErrorCode() != null)
			throw new InvalidFileException("'ClientToBank' file trailer record errors should not be specified in 'Acknowledged' file '" + processAcknowledgedFileRequest.getFile().getName() + "'.");

		// Process the detail record errors...

		for (AckNackDetail ackNackDetail : ackNackDetails) {

			// Only rejected detail records are processed.

			if (!ackNackDetail.getRecordIndicator().equals(com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.acknack.RecordIndicator.ACCEPTED_DETAIL_RECORD)) {
				// Same rules as for rejected records in a not-acknowledged file: an error code and
				// a non-empty client user reference are both required.
				if (ackNackDetail.getErrorCode() == null)
					throw new InvalidFileException("An error code is expected for a rejected detail record indicator.");
				if( ackNackDetail.getClientUserReference() != null && !ackNackDetail.getClientUserReference().isEmpty() ) {	
					AccountDetailsVerification accountDetailsVerification = retrieveAccountDetailsVerificationUsingClientUserReference(ackNackDetail.getClientUserReference());
					accountDetailsVerification = updateAccountDetailsVerificationStatus(accountDetailsVerification, VerificationStatus.VERIFICATION_FAILED,
							"Error in 'ClientToBank' file detail record. " + ackNackDetail.getErrorCode().getDescription(), reference);
					publishAccountDetailsVerificationFailedEvent(accountDetailsVerification);
				} else {
					throw new InvalidFileException("Client user reference should not be null if originally specified.");
				}
			}
		}

		return new ProcessAcknowledgedFileResponse();
	}

	/**
	 * Applies the bank's verification results. For each detail the status is chosen in this order:
	 * accountFound equal to Response.F gives PREVERIFICATION_FAILED; otherwise any error condition
	 * gives VERIFICATION_FAILED; otherwise VERIFICATION_SUCCEEDED. The status is persisted first,
	 * then the result flags are copied and the verification is persisted again, and one event
	 * matching the stored status is published. The header's communication type is not checked, and
	 * the trailer is not read.
	 */
	@Override
	public ProcessBankToClientFileResponse processBankToClientFile(ProcessBankToClientFileRequest processBankToClientFileRequest) throws RequestNotValidException, InvalidFileException {

		validateObject(processBankToClientFileRequest);
		
		// Parse the file an ensure that it represents a correct file type...

		logger.info("Processing 'BankToClient' file '" + processBankToClientFileRequest.getFile().getName() + "'.");
		// The reference comes from this file's header date and file number, tying the results to
		// the submission that carries the same reference.
		BankToClientFile bankToClientFile = BankToClientFile.parse(processBankToClientFileRequest.getFile());
		
		BankToClientHeader bankToClientHeader = bankToClientFile.getBankToClientHeader();
		Collection<BankToClientDetail> bankToClientDetails = bankToClientFile.getBankToClientDetails();
		
		// Create reference to associate the verification to the originating file...
		
		String reference = createClientToBankFileReference(bankToClientHeader.getDateOfRequest(), bankToClientHeader.getFileNumber());

		// Update the verifications with the verification results...
		
		for( BankToClientDetail bankToClientDetail : bankToClientDetails ) {
			
			// Each detail needs a non-empty client user reference; the first one without it throws
			// and stops the remaining details.
			if( bankToClientDetail.getClientUserReference() != null && !bankToClientDetail.getClientUserReference().isEmpty() ) {

				AccountDetailsVerification accountDetailsVerification = retrieveAccountDetailsVerificationUsingClientUserReference(bankToClientDetail.getClientUserReference());
				
				Response response = bankToClientDetail.getAccountFound();
				
				AccountDetailsVerificationStatus accountDetailsVerificationStatus = new AccountDetailsVerificationStatus();
				VerificationStatus verificationStatus = null;
				StringBuilder description = new StringBuilder();
				
				// Response.F is tested before the error condition, so a detail with both is
				// pre-verification failed; for example with error description "X" the description
				// becomes "Pre-verification failed. X.".
				if (response.equals(Response.F)) {
					// Pre-verification failed...
					verificationStatus = VerificationStatus.PREVERIFICATION_FAILED;
					description.append("Pre-verification failed.");
					if (bankToClientDetail.getErrorCondition() != null )
						description.append(" " + bankToClientDetail.getErrorCondition().getDescription() + ".");
				} else if (bankToClientDetail.getErrorCondition() != null) {
					// Verification failed...
					verificationStatus = VerificationStatus.VERIFICATION_FAILED;
					accountDetailsVerificationStatus.setVerificationStatus(VerificationStatus.VERIFICATION_FAILED);
					description.append("Verification failed. " + bankToClientDetail.getErrorCondition().getDescription());
				} else {
					// Verification succeeded...
					verificationStatus = VerificationStatus.VERIFICATION_SUCCEEDED;
					description.append("Verification succeeded.");
				}

				// The status update persists and returns a new instance, so the flags below are
				// set on that instance and not on the one looked up earlier.
				accountDetailsVerification = updateAccountDetailsVerificationStatus(accountDetailsVerification, verificationStatus, description.toString(), reference);
				// The bank's flags are copied onto the verification exactly as received.
				accountDetailsVerification.setAccountExists(bankToClientDetail.getAccountFound());
				accountDetailsVerification.setAccountOpen(bankToClientDetail.getAccountOpen());
				accountDetailsVerification.setAccountOpenForAtLeastThreeMonths(bankToClientDetail.getAccountOpenForAtLeastThreeMonths());
				accountDetailsVerification.setAccountDormant(bankToClientDetail.getAccountDormant());
				accountDetailsVerification.setAccountAcceptsDebits(bankToClientDetail.getAccountAcceptsDebits());
				accountDetailsVerification.setAccountAcceptsCredits(bankToClientDetail.getAccountAcceptsCredits());
				accountDetailsVerification.setTaxReferenceNumberMatches(bankToClientDetail.getTaxReferenceMatch());
				
				
				// The same three match fields in the bank's record map to person or company fields
				// by holder type: the surname match becomes the company name match, in line with
				// the company name having been sent in the surname field.
				if (accountDetailsVerification.getAccountDetails().getAccountHolder() instanceof Person) {
					accountDetailsVerification.setPersonInitialsMatches(bankToClientDetail.getInitialsMatch());
					accountDetailsVerification.setPersonSurnameMatches(bankToClientDetail.getSurnameMatch());
					accountDetailsVerification.setPersonIdentificationMatches(bankToClientDetail.getIdNumberMatch());
				} else if (accountDetailsVerification.getAccountDetails().getAccountHolder() instanceof Company) {
					accountDetailsVerification.setCompanyNameMatches(bankToClientDetail.getSurnameMatch());
					accountDetailsVerification.setCompanyIdentificationMatches(bankToClientDetail.getIdNumberMatch());
				} else {
					throw new RuntimeException("Invalid account holder specified: " + accountDetailsVerification.getAccountDetails().getAccountHolder().getClass().getSimpleName()
							+ ".");
				}

				// This second update stores the result flags that were set after the status
				// update.
				accountDetailsVerification = updateAccountDetailsVerification(accountDetailsVerification);
				
				// The event is chosen from the status as stored, so the published event always
				// matches what was persisted.
				if( accountDetailsVerification.getCurrentAccountDetailsVerificationStatus().getVerificationStatus().equals(VerificationStatus.PREVERIFICATION_FAILED) ) {
					publishAccountDetailsFailedPreValidationEvent(accountDetailsVerification);
				} else if( accountDetailsVerification.getCurrentAccountDetailsVerificationStatus().getVerificationStatus().equals(VerificationStatus.VERIFICATION_FAILED) ) {
					publishAccountDetailsVerificationFailedEvent(accountDetailsVerification);
				} else if( accountDetailsVerification.getCurrentAccountDetailsVerificationStatus().getVerificationStatus().equals(VerificationStatus.VERIFICATION_SUCCEEDED) )
					publishAccountDetailsVerificationSucceededEvent(accountDetailsVerification);
			} else {
				// A missing client user reference makes the file invalid, and details already
				// handled stay updated and announced.
				throw new InvalidFileException("Client user reference should not be null if originally specified.");
			}
		}

		// Ignore the trailer record...
		return new ProcessBankToClientFileResponse();
	}
	
	/**
	 * Builds the reference that links a submission to its responses: the date as yyyyMMdd in the
	 * default time zone followed by the unpadded file number, so file 7 gives the eight date
	 * digits followed by "7" and file 12 gives them followed by "12". A fresh formatter per call,
	 * because SimpleDateFormat is not thread-safe.
	 */
	private String createClientToBankFileReference(Date dateOfRequest, Integer fileNumber) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		return simpleDateFormat.format(dateOfRequest) + fileNumber;
	}
	
	/**
	 * Looks a verification up by the reference it was submitted with. No match is reported as
	 * InvalidFileException, so an unknown reference in any incoming file makes that file invalid,
	 * while a bad lookup request becomes a RuntimeException.
	 */
	private AccountDetailsVerification retrieveAccountDetailsVerificationUsingClientUserReference(String clientUserReference) throws InvalidFileException {
		try {
			Verification.RetrieveAccountDetailsVerificationWithReferenceRequest retrieveAccountDetailsVerificationWithReferenceRequest = new Verification.RetrieveAccountDetailsVerificationWithReferenceRequest();
			retrieveAccountDetailsVerificationWithReferenceRequest.setReference(clientUserReference);
			AccountDetailsVerification accountDetailsVerification = verification.retrieveAccountDetailsVerificationWithReference(retrieveAccountDetailsVerificationWithReferenceRequest)
					.getAccountDetailsVerification();
			// A null result is turned into a checked exception here, so callers never receive a
			// null verification.
			if(accountDetailsVerification == null)
				throw new InvalidFileException("Unable to locate account details verification using 'Not-acknowledged' file client user reference '" + clientUserReference + "'.");
			return accountDetailsVerification;
		} catch (com.dortanex.banking.accounts.verification.Verification.RequestNotValidException rnve) {
			throw new RuntimeException(rnve);
		}
	}
	
	/**
	 * Persists the verification through the verification service and returns its stored form;
	 * callers keep that returned instance. A verification the service does not hold becomes a
	 * RuntimeException.
	 */
	private AccountDetailsVerification updateAccountDetailsVerification( AccountDetailsVerification accountDetailsVerification ) {
		try {
			Verification.UpdateAccountDetailsVerificationRequest updateAccountDetailsVerificationRequest = new Verification.UpdateAccountDetailsVerificationRequest();
			updateAccountDetailsVerificationRequest.setAccountDetailsVerification(accountDetailsVerification);
			return verification.updateAccountDetailsVerification(updateAccountDetailsVerificationRequest).getAccountDetailsVerification();
		} catch (com.dortanex.banking.accounts.verification.Verification.RequestNotValidException rnve) {
			throw new RuntimeException(rnve);
		} catch (com.dortanex.banking.accounts.verification.Verification.AccountDetailsVerificationDoesNotExistException adveee) {
			throw new RuntimeException(adveee);
		}
	}

	/**
	 * Ends the current status and starts a new one, keeping the full history: the old status gets
	 * an effective-to time of now, and the new one, with the given status, description and
	 * reference, gets an effective-from time of now. It becomes the current status, is added to
	 * the status list and is persisted, and the stored verification is returned. The verification
	 * must already have a current status.
	 */
	private AccountDetailsVerification updateAccountDetailsVerificationStatus(AccountDetailsVerification accountDetailsVerification, VerificationStatus verificationStatus, String description,
			String reference) {
		// Closing the old status first keeps the history an unbroken sequence; the two separate
		// new Date calls can differ by a few milliseconds.
		accountDetailsVerification.getCurrentAccountDetailsVerificationStatus().setEffectiveTo(new Date());
		AccountDetailsVerificationStatus accountDetailsVerificationStatus = new AccountDetailsVerificationStatus();
		accountDetailsVerificationStatus.setVerificationStatus(verificationStatus);
		accountDetailsVerificationStatus.setEffectiveFrom(new Date());
		accountDetailsVerificationStatus.setDescription(description);
		accountDetailsVerificationStatus.setReference(reference);
		accountDetailsVerification.setCurrentAccountDetailsVerificationStatus(accountDetailsVerificationStatus);
		// The new status is both the current one and the latest entry in the list, so the list
		// keeps every status the verification has held.
		accountDetailsVerification.getAccountDetailsVerificationStatuses().add(accountDetailsVerificationStatus);
		return updateAccountDetailsVerification(accountDetailsVerification);
	}

	/**
	 * Publishes a submitted event made from the verification's reference, account details, current
	 * status description and callback details. The event uses the verification's own reference,
	 * not the file reference on its status. The three checked exceptions of the notification
	 * service become RuntimeExceptions, so a failed callback stops the calling loop.
	 */
	private void publishAccountDetailsSubmittedForVerificationEvent(AccountDetailsVerification accountDetailsVerification) {
		try {

			Notification.PublishAccountDetailsVerificationEventRequest publishAccountDetailsVerificationEventRequest = new Notification.PublishAccountDetailsVerificationEventRequest();
			Notification.AccountDetailsSubmittedForVerificationEvent accountDetailsSubmittedForVerificationEvent = new Notification.AccountDetailsSubmittedForVerificationEvent();
			accountDetailsSubmittedForVerificationEvent.setAccountDetails(accountDetailsVerification.getAccountDetails());
			accountDetailsSubmittedForVerificationEvent.setReference(accountDetailsVerification.getReference());
			accountDetailsSubmittedForVerificationEvent.setDescription(accountDetailsVerification.getCurrentAccountDetailsVerificationStatus().getDescription());
			accountDetailsSubmittedForVerificationEvent.setCallbackDetails(accountDetailsVerification.getCallbackDetails());
			publishAccountDetailsVerificationEventRequest.setAccountDetailsVerificationEvent(accountDetailsSubmittedForVerificationEvent);
			notification.publishAccountDetailsVerificationEvent(publishAccountDetailsVerificationEventRequest);

		} catch (com.dortanex.banking.accounts.verification.notification.Notification.RequestNotValidException rnve) {
			throw new RuntimeException(rnve);
		}
		catch (Notification.CallbackTypeNotSupportedException ctnse) {
			throw new RuntimeException(ctnse);
		}
		catch (Notification.CallbackNotAccessibleException cnae) {
			throw new RuntimeException(cnae);
		}
	}

	/**
	 * Publishes a not-eligible event with the same four fields as the other events; the
	 * description is the one naming the bank, set just before this call.
	 */
	private void publishAccountDetailsNotEligibleForVerificationEvent(AccountDetailsVerification accountDetailsVerification) {
		try {

			Notification.PublishAccountDetailsVerificationEventRequest publishAccountDetailsVerificationEventRequest = new Notification.PublishAccountDetailsVerificationEventRequest();
			Notification.AccountDetailsNotEligibleForVerificationEvent accountDetailsNotEligibleForVerificationEvent = new Notification.AccountDetailsNotEligibleForVerificationEvent();
			accountDetailsNotEligibleForVerificationEvent.setAccountDetails(accountDetailsVerification.getAccountDetails());
			accountDetailsNotEligibleForVerificationEvent.setReference(accountDetailsVerification.getReference());
			accountDetailsNotEligibleForVerificationEvent.setDescription(accountDetailsVerification.getCurrentAccountDetailsVerificationStatus().getDescription());
			accountDetailsNotEligibleForVerificationEvent.setCallbackDetails(accountDetailsVerification.getCallbackDetails());
			publishAccountDetailsVerificationEventRequest.setAccountDetailsVerificationEvent(accountDetailsNotEligibleForVerificationEvent );
			notification.publishAccountDetailsVerificationEvent(publishAccountDetailsVerificationEventRequest);

		} catch (com.dortanex.banking.accounts.verification.notification.Notification.RequestNotValidException rnve) {
			throw new RuntimeException(rnve);
		}
		catch (Notification.CallbackTypeNotSupportedException ctnse) {
			throw new RuntimeException(ctnse);
		}
		catch (Notification.CallbackNotAccessibleException cnae) {
			throw new RuntimeException(cnae);
		}
	}

	/**
	 * Publishes a failed event, used for header, trailer and detail rejections and for
	 * bank-reported verification failures; the description carries the error text set by the
	 * status update.
	 */
	private void publishAccountDetailsVerificationFailedEvent(AccountDetailsVerification accountDetailsVerification) {
		try {

			Notification.PublishAccountDetailsVerificationEventRequest publishAccountDetailsVerificationEventRequest = new Notification.PublishAccountDetailsVerificationEventRequest();
			Notification.AccountDetailsVerificationFailedEvent accountDetailsVerificationFailedEvent = new Notification.AccountDetailsVerificationFailedEvent();
			accountDetailsVerificationFailedEvent.setAccountDetails(accountDetailsVerification.getAccountDetails());
			accountDetailsVerificationFailedEvent.setReference(accountDetailsVerification.getReference());
			accountDetailsVerificationFailedEvent.setDescription(accountDetailsVerification.getCurrentAccountDetailsVerificationStatus().getDescription());
			accountDetailsVerificationFailedEvent.setCallbackDetails(accountDetailsVerification.getCallbackDetails());
			publishAccountDetailsVerificationEventRequest.setAccountDetailsVerificationEvent(accountDetailsVerificationFailedEvent);
			notification.publishAccountDetailsVerificationEvent(publishAccountDetailsVerificationEventRequest);

		} catch (com.dortanex.banking.accounts.verification.notification.Notification.RequestNotValidException rnve) {
			throw new RuntimeException(rnve);
		}
		catch (Notification.CallbackTypeNotSupportedException ctnse) {
			throw new RuntimeException(ctnse);
		}
		catch (Notification.CallbackNotAccessibleException cnae) {
			throw new RuntimeException(cnae);
		}
	}

	/**
	 * Publishes a pre-validation-failed event, used only for bank-to-client details whose
	 * accountFound equals Response.F.
	 */
	private void publishAccountDetailsFailedPreValidationEvent(AccountDetailsVerification accountDetailsVerification) {
		try {

			Notification.PublishAccountDetailsVerificationEventRequest publishAccountDetailsVerificationEventRequest = new Notification.PublishAccountDetailsVerificationEventRequest();
			Notification.AccountDetailsFailedPreValidationEvent accountDetailsFailedPreValidationEvent = new Notification.AccountDetailsFailedPreValidationEvent();
			accountDetailsFailedPreValidationEvent.setAccountDetails(accountDetailsVerification.getAccountDetails());
			accountDetailsFailedPreValidationEvent.setReference(accountDetailsVerification.getReference());
			accountDetailsFailedPreValidationEvent.setDescription(accountDetailsVerification.getCurrentAccountDetailsVerificationStatus().getDescription());
			accountDetailsFailedPreValidationEvent.setCallbackDetails(accountDetailsVerification.getCallbackDetails());
			publishAccountDetailsVerificationEventRequest.setAccountDetailsVerificationEvent(accountDetailsFailedPreValidationEvent);
			notification.publishAccountDetailsVerificationEvent(publishAccountDetailsVerificationEventRequest);

		} catch (com.dortanex.banking.accounts.verification.notification.Notification.RequestNotValidException rnve) {
			throw new RuntimeException(rnve);
		}
		catch (Notification.CallbackTypeNotSupportedException ctnse) {
			throw new RuntimeException(ctnse);
		}
		catch (Notification.CallbackNotAccessibleException cnae) {
			throw new RuntimeException(cnae);
		}
	}
	
	/**
	 * Publishes a succeeded event that carries, besides the common four fields, every result flag
	 * stored on the verification.
	 */
	private void publishAccountDetailsVerificationSucceededEvent(AccountDetailsVerification accountDetailsVerification) {
		try {

			Notification.PublishAccountDetailsVerificationEventRequest publishAccountDetailsVerificationEventRequest = new Notification.PublishAccountDetailsVerificationEventRequest();
			Notification.AccountDetailsVerificationSucceededEvent accountDetailsVerificationSucceededEvent = new Notification.AccountDetailsVerificationSucceededEvent();
			accountDetailsVerificationSucceededEvent.setAccountDetails(accountDetailsVerification.getAccountDetails());
			accountDetailsVerificationSucceededEvent.setReference(accountDetailsVerification.getReference());
			accountDetailsVerificationSucceededEvent.setDescription(accountDetailsVerification.getCurrentAccountDetailsVerificationStatus().getDescription());
			accountDetailsVerificationSucceededEvent.setCallbackDetails(accountDetailsVerification.getCallbackDetails());
			
			// The account flags are read from the verification, which holds what the bank sent
			// because it was persisted with them before this call.
			accountDetailsVerificationSucceededEvent.setAccountExists(accountDetailsVerification.getAccountExists());
			accountDetailsVerificationSucceededEvent.setAccountOpen(accountDetailsVerification.getAccountOpen());
			accountDetailsVerificationSucceededEvent.setAccountOpenForAtLeastThreeMonths(accountDetailsVerification.getAccountOpenForAtLeastThreeMonths());
			accountDetailsVerificationSucceededEvent.setAccountDormant(accountDetailsVerification.getAccountDormant());
			accountDetailsVerificationSucceededEvent.setAccountAcceptsDebits(accountDetailsVerification.getAccountAcceptsDebits());
			accountDetailsVerificationSucceededEvent.setAccountAcceptsCredits(accountDetailsVerification.getAccountAcceptsCredits());
			
			accountDetailsVerificationSucceededEvent.setTaxReferenceNumberMatches(accountDetailsVerification.getTaxReferenceNumberMatches());
			
			// Person and company match fields are both copied; those that do not fit the holder
			// type carry whatever value the verification already held, as only the fitting set was
			// assigned from the bank's record.
			accountDetailsVerificationSucceededEvent.setPersonInitialsMatches(accountDetailsVerification.getPersonInitialsMatches());
			accountDetailsVerificationSucceededEvent.setPersonSurnameMatches(accountDetailsVerification.getPersonSurnameMatches());
			accountDetailsVerificationSucceededEvent.setPersonIdentificationMatches(accountDetailsVerification.getPersonIdentificationMatches());
			
			accountDetailsVerificationSucceededEvent.setCompanyNameMatches(accountDetailsVerification.getCompanyNameMatches());
			accountDetailsVerificationSucceededEvent.setCompanyIdentificationMatches(accountDetailsVerification.getCompanyIdentificationMatches());
			
			publishAccountDetailsVerificationEventRequest.setAccountDetailsVerificationEvent(accountDetailsVerificationSucceededEvent);
			notification.publishAccountDetailsVerificationEvent(publishAccountDetailsVerificationEventRequest);

		} catch (com.dortanex.banking.accounts.verification.notification.Notification.RequestNotValidException rnve) {
			throw new RuntimeException(rnve);
		}
		catch (Notification.CallbackTypeNotSupportedException ctnse) {
			throw new RuntimeException(ctnse);
		}
		catch (Notification.CallbackNotAccessibleException cnae) {
			throw new RuntimeException(cnae);
		}
	}
	
	/**
	 * Shared entry check for every public step: a negative result from the validation service
	 * becomes RequestNotValidException with its message, while a rejection of the validation
	 * request itself becomes a RuntimeException.
	 */
	private void validateObject(Object object) throws RequestNotValidException {

		try {
			Validation.ValidateObjectRequest validateObjectRequest = new Validation.ValidateObjectRequest();
			validateObjectRequest.setObject(object);
			Validation.ValidateObjectResponse validateObjectResponse = objectValidation.validateObject(validateObjectRequest);
			// getValidObject is unboxed here, so the validation response must always supply a
			// value.
			if (!validateObjectResponse.getValidObject())
				throw new RequestNotValidException(validateObjectResponse.getMessage());
		} catch (Validation.RequestNotValidException rnve) {
			throw new RuntimeException(rnve);
		}
	}

	/**
	 * Returns the container's proxy for this bean, so that inner steps called through it go
	 * through the container as client calls do, which a direct call on this would bypass.
	 */
	private AccountVerificationServiceLocal getLocalInterface() {
		return sessionContext.getBusinessObject(AccountVerificationServiceLocal.class);
	}
}
