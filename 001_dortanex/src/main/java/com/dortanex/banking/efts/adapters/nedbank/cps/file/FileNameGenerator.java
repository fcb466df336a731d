package com.dortanex.banking.efts.adapters.nedbank.cps.file;

import com.dortanex.banking.efts.adapters.nedbank.cps.persistence.CPSRepository;
import com.dortanex.banking.efts.adapters.nedbank.cps.persistence.FileSequenceNumber;

import java.util.Date;

import javax.ejb.Stateless;
import javax.enterprise.inject.Default;
import javax.inject.Inject;

/**
 * Each call to createTransactionInstructionFileName draws and consumes one file sequence number
 * from CPSRepository.
 */
@Default
@Stateless
public class FileNameGenerator {

	@Inject
	private CPSRepository cpsRepository;

	/**
	 * Getter for CPSRepository
	 * 
	 * @return CPSRepository
	 */
	private CPSRepository getCPSRepository() {
		return cpsRepository;
	}

	/**
	 * Method createTransactionInstructionFileName.
	 * 
	 * @param request
	 *            CreateTransactionInstructionFileNameRequest
	 * @return CreateTransactionInstructionFileNameResponse
	 * @throws InvalidFileNameException
	 */
	public CreateTransactionInstructionFileNameResponse createTransactionInstructionFileName(CreateTransactionInstructionFileNameRequest request) throws InvalidFileNameException {

		FileType fileType = FileType.I;
		FileSequenceNumber sequenceNumber;
		try {
			sequenceNumber = getCPSRepository().nextFileSequenceNumber(fileType, request.getDate());

		} catch (InvalidSequenceNumberException e) {

			// A sequence number failure becomes InvalidFileNameException, and the original
			// exception is not kept.
			throw new InvalidFileNameException();
		}

		String fileName = getFileName(fileType, request.isTest(), request.getClientIdentifier(), sequenceNumber);

		return new CreateTransactionInstructionFileNameResponse(fileType, sequenceNumber, fileName);
	}

	// FileName : (P|Q)NGG00.CDPACK.??I0nn.D0.SQ320
	/**
	 * Method getFileName.
	 * 
	 * @param fileType
	 *            FileType
	 * @param isTest
	 *            boolean
	 * @param clientIdentifier
	 *            String
	 * @param sequenceNumber
	 *            FileSequenceNumber
	 * @return String
	 */
	private String getFileName(FileType fileType, boolean isTest, String clientIdentifier, FileSequenceNumber sequenceNumber) {

		return fileType.buildFileName(isTest, clientIdentifier, sequenceNumber);
	}

	/**
	 * The date is passed to the repository when the file sequence number is drawn.
	 */
	public static final class CreateTransactionInstructionFileNameRequest {

		private boolean isTest;
		private String clientIdentifier;
		private Date date;

		/**
		 * Constructor for CreateTransactionInstructionFileNameRequest.
		 * 
		 * @param isTest
		 *            boolean
		 * @param clientIdentifier
		 *            String
		 * @param date
		 *            Date
		 */
		public CreateTransactionInstructionFileNameRequest(boolean isTest, String clientIdentifier, Date date) {
			this.isTest = isTest;
			this.clientIdentifier = clientIdentifier;
			this.date = date;
		}

		/**
		 * Method isTest.
		 * 
		 * @return boolean
		 */
		public boolean isTest() {
			return isTest;
		}

		/**
		 * Method getClientIdentifier.
		 * 
		 * @return String
		 */
		public String getClientIdentifier() {
			return clientIdentifier;
		}

		/**
		 * Method getDate.
		 * 
		 * @return Date
		 */
		public Date getDate() {
			return date;
		}

	}

	/**
	 * Returns the sequence number with the name, so the caller can put the same number into the
	 * file header.
	 */
	public static final class CreateTransactionInstructionFileNameResponse {

		private FileType fileType;
		private FileSequenceNumber fileSequenceNumber;
		private String fileName;

		/**
		 * Constructor for CreateTransactionInstructionFileNameResponse.
		 * 
		 * @param fileType
		 *            FileType
		 * @param fileSequenceNumber
		 *            FileSequenceNumber
		 * @param fileName
		 *            String
		 */
		public CreateTransactionInstructionFileNameResponse(FileType fileType, FileSequenceNumber fileSequenceNumber, String fileName) {
			this.fileType = fileType;
			this.fileSequenceNumber = fileSequenceNumber;
			this.fileName = fileName;
		}

		/**
		 * getFileType method
		 * 
		 * @return the fileType value of type FileType
		 */
		public FileType getFileType() {
			return fileType;
		}

		/**
		 * getFileSequenceNumber method
		 * 
		 * @return the fileSequenceNumber value of type FileSequenceNumber
		 */
		public FileSequenceNumber getFileSequenceNumber() {
			return fileSequenceNumber;
		}

		/**
		 * getFileName method
		 * 
		 * @return the fileName value of type String
		 */
		public String getFileName() {
			return fileName;
		}

	}

}
