/*
 * Turns a batch of payment instructions into one Absa transmission file and marks each
 * instruction's receipt Pending. processPaymentInstructions reads the transmission settings
 * through getProperty and checks them in hasRequiredProperties. It then builds the records in
 * order: transmission header, one standard transaction record per instruction, user header,
 * contra, user trailer and transmission trailer. TransmissionRequestRecord joins these, and
 * submitTransmissionFile writes their text to disk. Sequence and generation numbers come from
 * database ids, so each UserGenerationNumber and StandardTransactionSequenceNumber is persisted
 * before its id is read, and receipts are looked up, noted and persisted through the repository
 * inherited from AbstractPaymentProvider.
 */
package com.dortanex.banking.efts.adapters.absa;

import com.dortanex.banking.efts.BankAccountType;
import com.dortanex.banking.efts.Note;
import com.dortanex.banking.efts.PaymentInstruction;
import com.dortanex.banking.efts.PaymentProvider;
import com.dortanex.banking.efts.PaymentReceipt;
import com.dortanex.banking.efts.PaymentStatus;
import com.dortanex.banking.efts.adapters.absa.commons.ContraRecord;
import com.dortanex.banking.efts.adapters.absa.commons.RecordStatus;
import com.dortanex.banking.efts.adapters.absa.commons.TypeOfAccount;
import com.dortanex.banking.efts.adapters.absa.commons.TypeOfService;
import com.dortanex.banking.efts.adapters.absa.commons.YesNo;
import com.dortanex.banking.efts.adapters.absa.records.TransmissionHeaderRecord;
import com.dortanex.banking.efts.adapters.absa.records.TransmissionTrailerRecord;
import com.dortanex.banking.efts.adapters.absa.records.request.StandardTransactionRecord;
import com.dortanex.banking.efts.adapters.absa.records.request.TransmissionRequestRecord;
import com.dortanex.banking.efts.adapters.absa.records.request.UserHeaderRecord;
import com.dortanex.banking.efts.adapters.absa.records.request.UserTrailerRecord;
import com.dortanex.banking.efts.adapters.commons.AbstractPaymentProvider;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.enterprise.inject.Default;

@Default
@Absa
@Stateless
@Local(PaymentProvider.class)
public class AbsaPaymentProviderAdapter
	extends 			AbstractPaymentProvider
	implements			PaymentProvider {

	/**
	 * Keys of the configuration properties read through getProperty; the default directory is the
	 * JVM's user.home, captured once when the class is initialised.
	 */
	private static final String TRANSMISSION_DIRECTORY_PROPERTY 			= "efts.absa.transmission_directory";
	private static final String DEFAULT_TRANSMISSION_DIRECTORY_PROPERTY 	= System.getProperty("user.home");

	private static final String TRANSMISSION_FILE_PREFIX 					= "efts.absa.transmission_file_prefix";
	private static final String DEFAULT_TRANSMISSION_FILE_PREFIX 			= "transmission";

	private static final String TRANSMISSION_FILE_EXTENSION 				= "efts.absa.transmission_file_extension";
	private static final String DEFAULT_TRANSMISSION_FILE_EXTENSION 		= "txt";

	/**
	 * These keys have no constant defaults here; their fallbacks are supplied inside
	 * processPaymentInstructions.
	 */
	private static final String TRANSMISSION_BANKSERV_USERCODE 				= "efts.absa.transmission_bankserv_usercode";
	private static final String TRANSMISSION_ABSA_USERCODE 					= "efts.absa.transmission_absa_usercode";
	private static final String TRANSMISSION_ABSA_USERNAME 					= "efts.absa.transmission_absa_username";
	private static final String TRANSMISSION_ABSA_USERNAME_ABREVIATED 		= "efts.absa.transmission_absa_username_abreviated";
	private static final String TRANSMISSION_RECORD_STATUS 					= "efts.absa.transmission_record_status";

	public AbsaPaymentProviderAdapter() {
		super();

		// Sets the provider name kept by AbstractPaymentProvider.
		this.setName("Absa");
	}


	/**
	 * @param request
	 * @return
	 */
	@Override
	public ProcessPaymentInstructionsResponse processPaymentInstructions(ProcessPaymentInstructionsRequest request) {
		// Unwraps the instruction list, runs the private overload and wraps the receipts it
		// returns, which come back in the order of the request's instructions on every path.
		return new PaymentProvider.ProcessPaymentInstructionsResponse(
			this.processPaymentInstructions(request.getPaymentInstructions())
		);
	}


	/**
	 * @param request
	 * @return
	 */
	@Override
	public ProcessPaymentReceiptsResponse processPaymentReceipts(ProcessPaymentReceiptsRequest request) {

		// TODO: verify that the response hasn't been tampered with by calculating and comparing the hash
		return null;
	}


	/**
	 * @param recordStatus
	 * @param userCode
	 * @param userName
	 * @param abreviatedUserName
	 * @param bankservUserCode
	 * @return
	 */
	private boolean hasRequiredProperties(String recordStatus, String userCode, String userName,
				String abreviatedUserName, String bankservUserCode) {

		// Only the record status, user code, user name and Bankserv user code decide the result; a
		// null abbreviated user name is logged below but still leaves the result true. Each null
		// is logged separately, so one call reports every missing key rather than just the first.
		boolean hasRequiredProperties = (
			(recordStatus 			!= null) &&
			(userCode 				!= null) &&
			(userName				!= null) &&
			(bankservUserCode 		!= null)
		);

		if (recordStatus == null) {
			this.logMissingProperty(TRANSMISSION_RECORD_STATUS);
		}

		if (userCode == null) {
			this.logMissingProperty(TRANSMISSION_ABSA_USERCODE);
		}

		if (userName == null) {
			this.logMissingProperty(TRANSMISSION_ABSA_USERNAME);
		}

		if (abreviatedUserName == null) {
			this.logMissingProperty(TRANSMISSION_ABSA_USERNAME_ABREVIATED);
		}

		if (bankservUserCode == null) {
			// TODO: Refactor to 'logMissingProperty()' (only used once)
			this.getLogger().log(
				Level.SEVERE,
				"The '" + TRANSMISSION_BANKSERV_USERCODE + "' property not found."
			);
		}

		return hasRequiredProperties;
	}


	/**
	 * 
	 * @param propertyName
	 */
	private void logMissingProperty(String propertyName) {
		// Logs at SEVERE and returns; the caller decides whether the missing value stops
		// processing.
		this.getLogger().log(
			Level.SEVERE,
			"The '" + propertyName + "' property not found."
		);
	}


	/**
	 * <b>Obtain database generated user generation number.</b>
	 * @param paymentInstructions
	 */
	private List<PaymentReceipt> processPaymentInstructions(List<PaymentInstruction> paymentInstructions) {

		// Filled in instruction order on both paths below and returned to the caller.
		List<PaymentReceipt> paymentReceipts = new ArrayList<PaymentReceipt>();

		// TODO: Default values from configuration service...
		// TODO: Add to README to configure or override default values.
		String recordStatusDefault 			= RecordStatus.T.name();
		// Fallback values handed to getProperty for keys that are not configured.
		String absaUserCodeDefault 			= "1234";
		String absaUserNameDefault 			= "1234";
		String bankservUserCodeDefault		= "1234";
		String absaUserNameAbreviatedDefault 	= "1234";

		String recordStatus 				= this.getProperty(TRANSMISSION_RECORD_STATUS, recordStatusDefault);
		String absaUserCode 				= this.getProperty(TRANSMISSION_ABSA_USERCODE, absaUserCodeDefault);
		String absaUserName					= this.getProperty(TRANSMISSION_ABSA_USERNAME, absaUserNameDefault);
		String bankservUserCode				= this.getProperty(TRANSMISSION_BANKSERV_USERCODE, bankservUserCodeDefault);
		String abreviatedUserName			= this.getProperty(TRANSMISSION_ABSA_USERNAME_ABREVIATED, absaUserNameAbreviatedDefault);

		boolean hasRequiredProperties = this.hasRequiredProperties(
			recordStatus, absaUserCode, absaUserName, abreviatedUserName, bankservUserCode
		);

		// When a setting is null nothing is written: each instruction's existing receipt gets a
		// note and is persisted with no status change, and the method returns before any header or
		// sequence number is created.
		if (!hasRequiredProperties) {

			for (PaymentInstruction paymentInstruction : paymentInstructions) {
				PaymentReceipt paymentReceipt = this.getRepository().findPaymentReceiptFor(paymentInstruction);

				// TODO: nominated account number?
				paymentReceipt.addNote(
					new Note(
						new Date(), System.getProperty("user.name"),
						"Failed to move paymentInstruction into " + PaymentStatus.Pending + " status due to system configuration issues."
					)
				);

				this.getRepository().persist(paymentReceipt);
				paymentReceipts.add(paymentReceipt);
			}

			this.getLogger().log(
				Level.SEVERE,
				"One or more required properties are missing. Could not process payment instructions."
			);

			return paymentReceipts;
		}

		// --------------------------------------------------------------------------------------------------------------
		// Header Record
		// --------------------------------------------------------------------------------------------------------------

		// TODO: Cut running amount values from data in memory?
		// Also: Could be an asynchronous process...

		Date transmissionDate 	= new Date();

		// Only non-null was checked, so a record status naming no RecordStatus constant makes
		// valueOf throw IllegalArgumentException, and a non-numeric user code makes
		// Integer.valueOf throw NumberFormatException, both before anything is persisted.
		RecordStatus _recordStatus = RecordStatus.valueOf(recordStatus);
		int _absaUserCode = Integer.valueOf(absaUserCode);

		String serviceIndicator 	= TypeOfService.PAY_AGAINST_AVAILABLE_BALANCE;
		YesNo 	reportIndicator 	= YesNo.Y;
		YesNo 	confirmationIndicator = YesNo.Y;

		// TODO: get next whole number, but don't start @ 1?
		int transmissionNumber 		= 0;
		String ownUse = null;

		TransmissionHeaderRecord transmissionHeaderRecord = TransmissionHeaderRecord.getInstance(
			_recordStatus,
			transmissionDate,
			_absaUserCode,
			absaUserName,
			transmissionNumber,
			ownUse
		);

		// --------------------------------------------------------------------------------------------------------------
		// Standard Transaction Records
		// --------------------------------------------------------------------------------------------------------------

		int firstSequenceNumber		= 0;
		// Zero means not yet set; with an empty instruction list both stay 0, the action dates
		// stay null and userBranch and userNominatedAccount stay 0 when the later records are
		// built.
		int lastSequenceNumber		= 0;

		Date firstActionDate 		= null;
		Date lastActionDate 		= null;

		// Starts as zero with scale 0; adding BigDecimal.valueOf of each double amount keeps the
		// amounts' decimal form, e.g. 0 + 10.5 + 2.25 gives 12.75.
		BigDecimal totalDebitValue 			= new BigDecimal(0.00);
		BigDecimal totalCreditValue 		= new BigDecimal(0.00);

		List<StandardTransactionRecord> standardTransactionRecords 	= new ArrayList<StandardTransactionRecord>();

		// Overwritten by every instruction, so after the loop they hold the last instruction's
		// nominated branch and account, which the contra record then uses.
		int userBranch 								= 0;
		long userNominatedAccount 					= 0L;

		// One generation number per batch; persisting it gives it the sequence-generated id that
		// the log line and the user header use.
		UserGenerationNumber userGenerationNumber = new UserGenerationNumber();
		this.getRepository().persist(userGenerationNumber);

		this.getLogger().log(
			Level.INFO, "UserGenerationNumner: " + userGenerationNumber.getId()
		);

		// NOTE: Calculates all the information required to create the StandardTransactionRecord from the PaymentInstruction
		// NOTE: Create and save the StandardTransactionRecord before adding the PaymentReceipt to the list of receipts.
		for (PaymentInstruction paymentInstruction : paymentInstructions) {

			// One sequence number per instruction; its generated id becomes the record's user
			// sequence number.
			StandardTransactionSequenceNumber sequenceNumber = new StandardTransactionSequenceNumber();

			sequenceNumber.setPaymentInstructionId(paymentInstruction.getId());
			sequenceNumber.setUserGenerationNumber(userGenerationNumber);
			userGenerationNumber.addStandardTransactionSequenceNumber(sequenceNumber);

			// Must run before getId() is read below, since the id comes from the database
			// sequence.
			this.getRepository().persist(sequenceNumber);

			userGenerationNumber.addStandardTransactionSequenceNumber(sequenceNumber);

			// NOTE: mainly the first and last action date
			Date paymentDate = paymentInstruction.getPaymentDate();

			// Keeps the earliest and latest payment dates, e.g. dates on the 5th, 2nd and 9th
			// leave the first action date on the 2nd and the last on the 9th.
			firstActionDate = (firstActionDate == null) ? paymentDate : ( (firstActionDate.after(paymentDate)) ? paymentDate : firstActionDate );
			lastActionDate  = (lastActionDate  == null) ? paymentDate : ( ( (lastActionDate.before(paymentDate))  ? paymentDate : lastActionDate ) );

			// Prepend the abbreviated user name to the beneficiary reference
			String userOwnUse 		= paymentInstruction.getBeneficiaryReference();
			// E.g. abbreviation ABC and reference INV42 give ABCINV42; a null reference is
			// appended as the text null by string concatenation.
			String userReference 	= (
				abreviatedUserName + userOwnUse
			);

			RecordStatus dataSetStatus 				= _recordStatus;

			// Branch codes and account numbers are parsed as numbers, so leading zeros drop
			// ("051001" becomes 51001), and non-digit text throws NumberFormatException partway
			// through the batch, after the receipts of earlier instructions have already been
			// persisted.
			userBranch 								= Integer.valueOf(paymentInstruction.getNominatedAccount().getBranch().getCode());
			userNominatedAccount 					= Long.valueOf(paymentInstruction.getNominatedAccount().getNumber());

			// intValue() narrows the Long id to an int.
			int userSequenceNumber 					= sequenceNumber.getId().intValue();

			// The first instruction's id becomes the first sequence number and each instruction
			// overwrites the last, so ids 41, 42, 43 give first 41 and last 43.
			if (firstSequenceNumber == 0) {
				firstSequenceNumber = userSequenceNumber;
			}

			lastSequenceNumber = userSequenceNumber;

			int homingBranch 						= Integer.valueOf(paymentInstruction.getBeneficiaryAccount().getBranch().getCode());
			long homingAccountNumber 				= Long.valueOf(paymentInstruction.getBeneficiaryAccount().getNumber());

			// Stays null for any beneficiary account type other than Current or Savings, and is
			// passed on as null.
			TypeOfAccount typeOfAccount = null;

			if (BankAccountType.Current.equals(paymentInstruction.getBeneficiaryAccount().getType())) {
				typeOfAccount = TypeOfAccount.Current;
			}
			else if (BankAccountType.Savings.equals(paymentInstruction.getBeneficiaryAccount().getType())){
				typeOfAccount = TypeOfAccount.Savings;
			}

			// Every instruction is treated as a credit, so only the credit total grows; the debit
			// total is set from it after the loop.
			double 	amount 							= paymentInstruction.getAmount().getAmount();
			totalCreditValue 						= totalCreditValue.add(BigDecimal.valueOf(amount));
			Date 	actionDate 						= paymentInstruction.getPaymentDate();

			// Fixed values passed unchanged into every standard transaction record.
			int 	entryClass 						= 88;
			int 	taxCode							= 0;
			String 	homingAccountName 				= paymentInstruction.getBeneficiaryAccount().getName();

			long 	nonStandardHomingAccountNumber	= 0L;
			int 	homingInstitution 				= 21;

			StandardTransactionRecord standardTransactionRecord = StandardTransactionRecord.getInstance(
				dataSetStatus,
				userBranch,
				userNominatedAccount,
				bankservUserCode,
				userSequenceNumber,
				homingBranch,
				homingAccountNumber,
				typeOfAccount,
				amount,
				actionDate,
				entryClass,
				taxCode,
				userReference,
				homingAccountName,
				nonStandardHomingAccountNumber,
				homingInstitution
			);

			standardTransactionRecords.add(standardTransactionRecord);

			// The receipt is marked Pending, noted with the record's text and persisted before the
			// file is written.
			PaymentReceipt paymentReceipt = this.getRepository().findPaymentReceiptFor(paymentInstruction);

			paymentReceipt.setPaymentInstructionStatus(PaymentStatus.Pending);
			paymentReceipt.addNote(
				new Note(
					new Date(), System.getProperty("user.name"),
					"StandardTransactionRecord [" + standardTransactionRecord.toString() + "]"
				)
			);

			this.getRepository().persist(paymentReceipt);

			paymentReceipts.add(paymentReceipt);
		}

		// --------------------------------------------------------------------------------------------------------------
		// User Header Record
		// --------------------------------------------------------------------------------------------------------------

		Date bankservCreationDate 	= new Date();
		// The purge date is set to the latest action date of the batch.
		Date bankservPurgeDate 		= lastActionDate;

		// Built only after the loop because it needs the action-date range, the first sequence
		// number and the generation id, which exist once every instruction has been processed.
		UserHeaderRecord userHeaderRecord = UserHeaderRecord.getInstance(
			_recordStatus,
			bankservUserCode,
			bankservCreationDate,
			bankservPurgeDate,
			firstActionDate,
			lastActionDate,
			firstSequenceNumber,
			userGenerationNumber.getId(),
			serviceIndicator,
			reportIndicator,
			confirmationIndicator
		);

		// --------------------------------------------------------------------------------------------------------------
		// Contra Record
		// --------------------------------------------------------------------------------------------------------------

		// Debits the nominated account with the total of the credits
		ContraRecord contraRecord = ContraRecord.getInstance(_recordStatus, userBranch, userNominatedAccount, bankservUserCode, 0, userBranch, userNominatedAccount, TypeOfAccount.Current, totalCreditValue.doubleValue(), new Date(), 0, "");

		// --------------------------------------------------------------------------------------------------------------
		// User Trailer Record
		// --------------------------------------------------------------------------------------------------------------

		int noDebitRecords 	= 0;
		// One credit record per standard record, no debit records and one contra; the debit total
		// equals the credit total, so credits of 10.50 and 2.25 give 12.75 on both sides.
		int noCreditRecords 	= standardTransactionRecords.size();
		int noContraRecords 	= 1;
		totalDebitValue 		= totalCreditValue;

		// Sum of the homing account numbers of all transaction records and the contra record
		Number hashTotalOfHomingAccountNumbers = this.calculateHashTotal(standardTransactionRecords, contraRecord);

		// The user trailer repeats the sequence and date ranges, counts, totals and hash total
		// gathered above; the transmission trailer after it gets the standard record count plus
		// four, e.g. 3 records give 7, and TransmissionRequestRecord then joins all records in
		// file order before submitTransmissionFile writes them.
		UserTrailerRecord userTrailerRecord = UserTrailerRecord.getInstance(
			_recordStatus,
			bankservUserCode,
			firstSequenceNumber, lastSequenceNumber,
			firstActionDate, lastActionDate,
			noDebitRecords, noCreditRecords, noContraRecords,
			totalDebitValue, totalCreditValue,
			hashTotalOfHomingAccountNumbers
		);

		// --------------------------------------------------------------------------------------------------------------
		// Transmission Trailer Record
		// --------------------------------------------------------------------------------------------------------------

		// TODO: Magic numbers
		TransmissionTrailerRecord transmissionTrailerRecord = TransmissionTrailerRecord.getInstance(_recordStatus, standardTransactionRecords.size() + 4);

		// --------------------------------------------------------------------------------------------------------------
		// Transmission Record -- We can do this now that we have all the other objects initialised
		// --------------------------------------------------------------------------------------------------------------

		TransmissionRequestRecord transmission = new TransmissionRequestRecord(
			transmissionHeaderRecord, userHeaderRecord,
			standardTransactionRecords,
			contraRecord, userTrailerRecord, transmissionTrailerRecord
		);

		// --------------------------------------------------------------------------------------------------------------
		// TODO: Extract to AbsaTransmissionService for implementation and intercepting
		// --------------------------------------------------------------------------------------------------------------

		// Write the transmission.toString() to filesystem.
		this.submitTransmissionFile(transmission);

		// Reached only after the file has been written; a write failure escapes as
		// UncheckedIOException and no receipts are returned.
		return paymentReceipts;
	}


	/**
	 * 
	 * @param transmission
	 */
	private void submitTransmissionFile(TransmissionRequestRecord transmission) {
		// TODO: Get properties from configuration service
		FileWriter fileWriter = null;
		// Declared outside the try so the catch and finally blocks can log the path, which is
		// still null if the failure came before it was built.
		String filePath = null;

		try	{

			String directoryName = this.getProperty(TRANSMISSION_DIRECTORY_PROPERTY, DEFAULT_TRANSMISSION_DIRECTORY_PROPERTY);
			File directory = new File(directoryName);

			String filePrefix = this.getProperty(TRANSMISSION_FILE_PREFIX, DEFAULT_TRANSMISSION_FILE_PREFIX);
			String fileExtension = this.getProperty(TRANSMISSION_FILE_EXTENSION, DEFAULT_TRANSMISSION_FILE_EXTENSION);
			// The name begins with the platform separator and embeds the current time in
			// milliseconds, so prefix transmission and extension txt give the separator,
			// transmission, the millisecond count and .txt; File(directory, name) places it under
			// the directory, while filePath joins the strings only for the log messages.
			String fileName = System.getProperty("file.separator") + filePrefix + (new Date()).getTime() + "." + fileExtension;

			filePath = directory + fileName;
			File file = new File(directory, fileName);

			// The boolean result is not checked; FileWriter below creates the file or truncates an
			// existing one either way.
			file.createNewFile();

			fileWriter = new FileWriter(file);
			// Writes the whole transmission as the single string from its toString().
			fileWriter.write(transmission.toString());

			this.getLogger().log(
				Level.INFO,
				"Wrote " + fileName + " to " + directoryName + " at " + new Date()
			);
		}
		catch (IOException e) {
			// Logged and rethrown unchecked, so the caller stops instead of returning receipts.
			this.getLogger().log(Level.SEVERE, "Could not createNewFile() for " + filePath, e);
			throw new UncheckedIOException(e);
		}
		finally {
			// Closes the writer on every path; a close failure is rethrown too, and by Java's
			// rules an exception thrown in finally replaces one already leaving the try block.
			try {
				if (fileWriter != null) {
					fileWriter.close();
				}
			}
			catch (IOException e2) {
				this.getLogger().log(Level.WARNING, "IOException thrown while attempting to close FileWriter instance:" +  filePath, e2);
				throw new UncheckedIOException(e2);
			}
		}
	}


	/**
	 * Sums the homing account numbers of the contra record and all standard transaction records.
	 * @param standardTransactionRecords
	 * @param contraRecord
	 * @return
	 */
	private long calculateHashTotal(List<StandardTransactionRecord> standardTransactionRecords, ContraRecord contraRecord)
	{
		// Starts from the contra record's homing account number and adds each standard record's,
		// e.g. contra 1000 plus records 2000 and 3000 gives 6000; an empty list returns the
		// contra's number alone.
		long hashTotal = Long.valueOf(contraRecord.getHomingAccountNumber());

		for (int i=0; i<standardTransactionRecords.size(); i++)
		{
			hashTotal += Long.valueOf(standardTransactionRecords.get(i).getHomingAccountNumber());
		}

		return hashTotal;
	}


	/**
	 * Returns the 'paymentInstructions' unfiltered.
	 * TODO: Finish
	 */
	protected List<PaymentInstruction> filter(boolean includeInternal, boolean includeExternal, List<PaymentInstruction> paymentInstructions) {
		return paymentInstructions;
	}
}
