/*
 * Declares the business contract for client-to-bank file submission and for handling incoming
 * files, with one request class and one response class per operation. Every wrapper is
 * Serializable so it can cross the remote view, and field rules are Bean Validation annotations.
 * Every method declares RequestNotValidException beside its own checked exceptions. Wrappers with
 * matching fields let one step's output feed the next: the eliminate response set fits the create
 * request, the generate response's name and sequence number fit the create request, and the create
 * response's ClientToBankFile fits the write request.
 */
package com.dortanex.banking.accounts.verification.provider.nedbank.avs;

import com.dortanex.banking.accounts.verification.AccountDetailsVerification;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.outgoing.clienttobank.ClientToBankFile;

import java.io.File;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.ejb.ApplicationException;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * The local and remote sub-interfaces add only their view annotation, so both views expose exactly
 * these methods and wrappers.
 */
public interface AccountVerificationService {

    // Submit CTB.
    public SubmitClientToBankFileResponse submitClientToBankFile(SubmitClientToBankFileRequest request) throws RequestNotValidException, DailyFileLimitExceededException;

    // Eliminate CTB.
    public EliminateAccountDetailsVerificationsNotEligibleForSubmissionResponse eliminateAccountDetailsVerificationsNotEligibleForSubmission(EliminateAccountDetailsVerificationsNotEligibleForSubmissionRequest request) throws RequestNotValidException;

    // Create CTB.
    public CreateClientToBankFileResponse createClientToBankFile(CreateClientToBankFileRequest request) throws RequestNotValidException;

    // Generate CTB filename.
    public GenerateClientToBankFileNameResponse generateClientToBankFileName(GenerateClientToBankFileNameRequest request) throws RequestNotValidException, DailyFileLimitExceededException;

    // Persist next CTB file sequence number.
    public PersistNextFileSequenceNumberResponse persistNextFileSequenceNumber(PersistNextFileSequenceNumberRequest request) throws RequestNotValidException, NextFileSequenceNumberAlreadyExistsException;

    // Update next CTB file sequence number.
    public UpdateNextFileSequenceNumberResponse updateNextFileSequenceNumber(UpdateNextFileSequenceNumberRequest request) throws RequestNotValidException, NextFileSequenceNumberDoesNotExistException;

    // Retrieve next CTB file sequence number.
    public RetrieveNextFileSequenceNumberResponse retrieveNextFileSequenceNumber(RetrieveNextFileSequenceNumberRequest request) throws RequestNotValidException;

    // Write CTB file to output directory.
    public WriteClientToBankFileToOutputDirectoryResponse writeClientToBankFileToOutputDirectory(WriteClientToBankFileToOutputDirectoryRequest request) throws RequestNotValidException, DirectoryDoesNotExistException;

    // Process incoming files.
    public ProcessIncomingFilesResponse processIncomingFiles(ProcessIncomingFilesRequest request) throws RequestNotValidException, DirectoryDoesNotExistException;

    // Archive incoming file.
    public ArchiveIncomingFileResponse archiveIncomingFile(ArchiveIncomingFileRequest request) throws RequestNotValidException, FileDoesNotExistException;

    // Process not acknowledged file.
    public ProcessNotAcknowledgedFileResponse processNotAcknowledgedFile(ProcessNotAcknowledgedFileRequest request) throws RequestNotValidException, InvalidFileException;

    // Process acknowledged file.
    public ProcessAcknowledgedFileResponse processAcknowledgedFile(ProcessAcknowledgedFileRequest request) throws RequestNotValidException, InvalidFileException;

    // Process bank to client file.
    public ProcessBankToClientFileResponse processBankToClientFile(ProcessBankToClientFileRequest request) throws RequestNotValidException, InvalidFileException;

    /**
     * Has no fields, so a submission takes nothing from the caller; the scheduled provider sends a
     * fresh instance with nothing set.
     */
    public static class SubmitClientToBankFileRequest implements Serializable {
    }

    /**
     * Empty: a successful return carries no data, and failure is signalled only through the
     * declared exceptions.
     */
    public static class SubmitClientToBankFileResponse implements Serializable {
    }

    public static class EliminateAccountDetailsVerificationsNotEligibleForSubmissionRequest implements Serializable {
        @NotNull
        @NotEmpty
        private Set<AccountDetailsVerification> accountDetailsVerifications = new HashSet<AccountDetailsVerification>();

        public Set<AccountDetailsVerification> getAccountDetailsVerifications() {
            return accountDetailsVerifications;
        }

        /**
         * Stores the caller's set itself rather than a copy, so later changes to that set show
         * through this request.
         */
        public void setAccountDetailsVerifications(Set<AccountDetailsVerification> accountDetailsVerifications) {
            this.accountDetailsVerifications = accountDetailsVerifications;
        }
    }

    /**
     * Carries the same rules as the request, so under validation a result from which every entry
     * was removed is rejected as empty.
     */
    public static class EliminateAccountDetailsVerificationsNotEligibleForSubmissionResponse implements Serializable {
        @NotNull
        @NotEmpty
        private Set<AccountDetailsVerification> accountDetailsVerifications = new HashSet<AccountDetailsVerification>();

        public Set<AccountDetailsVerification> getAccountDetailsVerifications() {
            return accountDetailsVerifications;
        }

        public void setAccountDetailsVerifications(Set<AccountDetailsVerification> accountDetailsVerifications) {
            this.accountDetailsVerifications = accountDetailsVerifications;
        }
    }

    /**
     * Its file name and sequence number fields have the same constraints as the generate response,
     * so those values can be copied straight in.
     */
    public static class CreateClientToBankFileRequest implements Serializable {

        @NotNull
        @NotEmpty
        private String fileName;

        @NotNull
        @Min(value = 1)
        @Max(value = 99)
        private Integer sequenceNumber;

        /**
         * Only presence is checked, so zero or a negative value passes validation.
         */
        @NotNull
        private Long profileNumber;

        @NotNull
        @NotEmpty
        private Set<AccountDetailsVerification> accountDetailsVerifications = new HashSet<AccountDetailsVerification>();

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public Integer getSequenceNumber() {
            return sequenceNumber;
        }

        public void setSequenceNumber(Integer sequenceNumber) {
            this.sequenceNumber = sequenceNumber;
        }

        public Long getProfileNumber() {
            return profileNumber;
        }

        public void setProfileNumber(Long profileNumber) {
            this.profileNumber = profileNumber;
        }

        public Set<AccountDetailsVerification> getAccountDetailsVerifications() {
            return accountDetailsVerifications;
        }

        public void setAccountDetailsVerifications(Set<AccountDetailsVerification> accountDetailsVerifications) {
            this.accountDetailsVerifications = accountDetailsVerifications;
        }
    }

    public static class CreateClientToBankFileResponse implements Serializable {
        /**
         * Unconstrained, so a response may leave the file null.
         */
        private ClientToBankFile clientToBankFile;

        public ClientToBankFile getClientToBankFile() {
            return clientToBankFile;
        }

        public void setClientToBankFile(ClientToBankFile clientToBankFile) {
            this.clientToBankFile = clientToBankFile;
        }
    }

    public static class GenerateClientToBankFileNameRequest implements Serializable {
        @NotNull
        private Boolean testFile;

        @NotNull
        @Size(min = 2, max = 2)
        private String clientIdentifier;

        public Boolean getTestFile() {
            return testFile;
        }

        public void setTestFile(Boolean testFile) {
            this.testFile = testFile;
        }

        public String getClientIdentifier() {
            return clientIdentifier;
        }

        public void setClientIdentifier(String clientIdentifier) {
            this.clientIdentifier = clientIdentifier;
        }
    }

    public static class GenerateClientToBankFileNameResponse implements Serializable {
        @NotNull
        @NotEmpty
        private String fileName;

        /**
         * Same 1 to 99 range as the create request, so a value valid here is valid there.
         */
        @NotNull
        @Min(value = 1)
        @Max(value = 99)
        private Integer sequenceNumber;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public Integer getSequenceNumber() {
            return sequenceNumber;
        }

        public void setSequenceNumber(Integer sequenceNumber) {
            this.sequenceNumber = sequenceNumber;
        }
    }

    public static class PersistNextFileSequenceNumberRequest implements Serializable {
        private NextFileSequenceNumber nextFileSequenceNumber;

        public NextFileSequenceNumber getNextFileSequenceNumber() {
            return nextFileSequenceNumber;
        }

        public void setNextFileSequenceNumber(NextFileSequenceNumber nextFileSequenceNumber) {
            this.nextFileSequenceNumber = nextFileSequenceNumber;
        }
    }

    public static class PersistNextFileSequenceNumberResponse implements Serializable {
        private NextFileSequenceNumber nextFileSequenceNumber;

        public NextFileSequenceNumber getNextFileSequenceNumber() {
            return nextFileSequenceNumber;
        }

        public void setNextFileSequenceNumber(NextFileSequenceNumber nextFileSequenceNumber) {
            this.nextFileSequenceNumber = nextFileSequenceNumber;
        }
    }

    /**
     * Same shape as the persist request. The two methods differ in their exceptions: persisting
     * declares one for a record that already exists, updating one for a record that does not.
     */
    public static class UpdateNextFileSequenceNumberRequest implements Serializable {
        private NextFileSequenceNumber nextFileSequenceNumber;

        public NextFileSequenceNumber getNextFileSequenceNumber() {
            return nextFileSequenceNumber;
        }

        public void setNextFileSequenceNumber(NextFileSequenceNumber nextFileSequenceNumber) {
            this.nextFileSequenceNumber = nextFileSequenceNumber;
        }
    }

    public static class UpdateNextFileSequenceNumberResponse implements Serializable {
        private NextFileSequenceNumber nextFileSequenceNumber;

        public NextFileSequenceNumber getNextFileSequenceNumber() {
            return nextFileSequenceNumber;
        }

        public void setNextFileSequenceNumber(NextFileSequenceNumber nextFileSequenceNumber) {
            this.nextFileSequenceNumber = nextFileSequenceNumber;
        }
    }

    /**
     * Takes no key, so the caller gives nothing by which to pick among NextFileSequenceNumber
     * rows.
     */
    public static class RetrieveNextFileSequenceNumberRequest implements Serializable {
    }

    public static class RetrieveNextFileSequenceNumberResponse implements Serializable {
        private NextFileSequenceNumber nextFileSequenceNumber;

        public NextFileSequenceNumber getNextFileSequenceNumber() {
            return nextFileSequenceNumber;
        }

        public void setNextFileSequenceNumber(NextFileSequenceNumber nextFileSequenceNumber) {
            this.nextFileSequenceNumber = nextFileSequenceNumber;
        }
    }

    /**
     * Neither field is constrained. For the directory case the write method declares
     * DirectoryDoesNotExistException, since validation here checks nothing.
     */
    public static class WriteClientToBankFileToOutputDirectoryRequest implements Serializable {
        private ClientToBankFile clientToBankFile;
        private File directory;

        public ClientToBankFile getClientToBankFile() {
            return clientToBankFile;
        }

        public void setClientToBankFile(ClientToBankFile clientToBankFile) {
            this.clientToBankFile = clientToBankFile;
        }

        public File getDirectory() {
            return directory;
        }

        public void setDirectory(File directory) {
            this.directory = directory;
        }
    }

    public static class WriteClientToBankFileToOutputDirectoryResponse implements Serializable {
    }

    /**
     * Empty: incoming processing takes no caller input, unlike the three per-file process requests
     * below, which each name one File.
     */
    public static class ProcessIncomingFilesRequest implements Serializable {
    }

    public static class ProcessIncomingFilesResponse implements Serializable {
    }

    /**
     * Names the file to archive; archiveIncomingFile declares FileDoesNotExistException for a file
     * that is missing.
     */
    public static class ArchiveIncomingFileRequest implements Serializable {
        private File file;

        public File getFile() {
            return file;
        }

        public void setFile(File file) {
            this.file = file;
        }
    }

    /**
     * Holds its own File field, set independently of the request's.
     */
    public static class ArchiveIncomingFileResponse implements Serializable {
        private File file;

        public File getFile() {
            return file;
        }

        public void setFile(File file) {
            this.file = file;
        }
    }

    /**
     * Each process request names one File, and the matching method declares InvalidFileException
     * for a file it rejects.
     */
    public static class ProcessNotAcknowledgedFileRequest implements Serializable {
        private File file;

        public File getFile() {
            return file;
        }

        public void setFile(File file) {
            this.file = file;
        }
    }

    /**
     * Empty: like the other process responses, success returns no data.
     */
    public static class ProcessNotAcknowledgedFileResponse implements Serializable {
    }

    public static class ProcessAcknowledgedFileRequest implements Serializable {
        private File file;

        public File getFile() {
            return file;
        }

        public void setFile(File file) {
            this.file = file;
        }
    }

    public static class ProcessAcknowledgedFileResponse implements Serializable {
    }

    public static class ProcessBankToClientFileRequest implements Serializable {
        private File file;

        public File getFile() {
            return file;
        }

        public void setFile(File file) {
            this.file = file;
        }
    }

    public static class ProcessBankToClientFileResponse implements Serializable {
    }

    /**
     * As an application exception, the checked exception reaches the client unwrapped rather than
     * inside an EJBException. rollback = true makes the container mark the current transaction for
     * rollback. Every method in this interface declares it.
     */
    @ApplicationException(rollback = true)
    public static class RequestNotValidException extends Exception {
        public RequestNotValidException(String message) {
            super(message);
        }

        public RequestNotValidException(String message, Throwable cause) {
            super(message, cause);
        }

        public RequestNotValidException(Throwable cause) {
            super(cause);
        }
    }

    /**
     * Declared only by submitClientToBankFile and generateClientToBankFileName, the two operations
     * that lead to a new file name.
     */
    @ApplicationException(rollback = true)
    public static class DailyFileLimitExceededException extends Exception {
        public DailyFileLimitExceededException(String message) {
            super(message);
        }

        public DailyFileLimitExceededException(String message, Throwable cause) {
            super(message, cause);
        }

        public DailyFileLimitExceededException(Throwable cause) {
            super(cause);
        }
    }

    /**
     * Declared only by persistNextFileSequenceNumber.
     */
    @ApplicationException(rollback = true)
    public static class NextFileSequenceNumberAlreadyExistsException extends Exception {
        public NextFileSequenceNumberAlreadyExistsException(String message) {
            super(message);
        }

        public NextFileSequenceNumberAlreadyExistsException(String message, Throwable cause) {
            super(message, cause);
        }

        public NextFileSequenceNumberAlreadyExistsException(Throwable cause) {
            super(cause);
        }
    }

    /**
     * Declared only by updateNextFileSequenceNumber.
     */
    @ApplicationException(rollback = true)
    public static class NextFileSequenceNumberDoesNotExistException extends Exception {
        public NextFileSequenceNumberDoesNotExistException(String message) {
            super(message);
        }

        public NextFileSequenceNumberDoesNotExistException(String message, Throwable cause) {
            super(message, cause);
        }

        public NextFileSequenceNumberDoesNotExistException(Throwable cause) {
            super(cause);
        }
    }

    /**
     * Declared by writeClientToBankFileToOutputDirectory and processIncomingFiles, the two
     * operations that work on a directory.
     */
    @ApplicationException(rollback = true)
    public static class DirectoryDoesNotExistException extends Exception {
        public DirectoryDoesNotExistException(String message) {
            super(message);
        }

        public DirectoryDoesNotExistException(String message, Throwable cause) {
            super(message, cause);
        }

        public DirectoryDoesNotExistException(Throwable cause) {
            super(cause);
        }
    }

    /**
     * Declared only by archiveIncomingFile.
     */
    @ApplicationException(rollback = true)
    public static class FileDoesNotExistException extends Exception {
        public FileDoesNotExistException(String message) {
            super(message);
        }

        public FileDoesNotExistException(String message, Throwable cause) {
            super(message, cause);
        }

        public FileDoesNotExistException(Throwable cause) {
            super(cause);
        }
    }

    /**
     * Declared by the acknowledged, not-acknowledged and bank-to-client file processing methods.
     */
    @ApplicationException(rollback = true)
    public static class InvalidFileException extends Exception {
        public InvalidFileException(String message) {
            super(message);
        }

        public InvalidFileException(String message, Throwable cause) {
            super(message, cause);
        }

        public InvalidFileException(Throwable cause) {
            super(cause);
        }
    }
}
