/*
 * Declares the operations for storing, changing, removing and looking up banks and branches. Each
 * operation takes one request object and returns one response object; both are Serializable nested
 * classes that hold the operation's inputs or results. Requests mark their required inputs with
 * Bean Validation constraints, and each operation declares RequestNotValidException for a request
 * it rejects. Lookup responses put no constraint on their bank or branch field, so that field can
 * come back null. Persist and update responses require it. Every exception class is marked
 * @ApplicationException(rollback = true), so throwing one marks the caller's container-managed
 * transaction for rollback.
 */
package com.dortanex.banking;

import java.io.Serializable;
import java.net.URI;
import java.util.Collection;
import java.util.LinkedList;

import javax.ejb.ApplicationException;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.ws.WebFault;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * Keeps banks and their branches.
 * <p>
 * Only the retrieve all banks operation is published as a web method.
 * 
 */
public interface Banking {

	/**
	 * BankAlreadyExistsException is built from a cause rather than a message. Whatever rejected
	 * the bank as a duplicate travels inside it.
	 */
	PersistBankResponse persistBank(PersistBankRequest persistBankRequest)
			throws RequestNotValidException, BankAlreadyExistsException;

	/**
	 * Reports a missing bank as BankDoesNotExistException, built from a message. Persisting
	 * reports the opposite case with an exception that wraps a cause.
	 */
	UpdateBankResponse updateBank(UpdateBankRequest updateBankRequest)
			throws RequestNotValidException, BankDoesNotExistException;

	/**
	 * The response carries nothing, so success is signalled only by returning without an
	 * exception.
	 */
	RemoveBankResponse removeBank(RemoveBankRequest removeBankRequest)
			throws RequestNotValidException, BankDoesNotExistException;

	/**
	 * Declares no exception for an empty store, so removing from an empty store is not reported as
	 * a failure.
	 */
	RemoveAllBanksResponse removeAllBanks(RemoveAllBanksRequest removeAllBanksRequest)
			throws RequestNotValidException;

	/**
	 * None of the three single-bank lookups declares a does-not-exist exception. A bank that is
	 * not found can only show up as a null bank in the response.
	 */
	RetrieveBankWithIdResponse retrieveBankWithId(RetrieveBankWithIdRequest retrieveBankWithIdRequest)
			throws RequestNotValidException;

	RetrieveBankWithUriResponse retrieveBankWithUri(RetrieveBankWithUriRequest retrieveBankWithUriRequest)
			throws RequestNotValidException;

	RetrieveBankWithNameResponse retrieveBankWithName(RetrieveBankWithNameRequest retrieveBankWithNameRequest)
			throws RequestNotValidException;

	RetrieveAllBanksResponse retrieveAllBanks(RetrieveAllBanksRequest retrieveAllBanksRequest)
			throws RequestNotValidException;

	/**
	 * Mirrors persistBank for branches: a duplicate is reported through
	 * BranchAlreadyExistsException, which wraps a cause.
	 */
	PersistBranchResponse persistBranch(PersistBranchRequest persistBranchRequest)
			throws RequestNotValidException, BranchAlreadyExistsException;

	UpdateBranchResponse updateBranch(UpdateBranchRequest updateBranchRequest)
			throws RequestNotValidException, BranchDoesNotExistException;

	RemoveBranchResponse removeBranch(RemoveBranchRequest removeBranchRequest)
			throws RequestNotValidException, BranchDoesNotExistException;

	RemoveAllBranchesResponse removeAllBranches(RemoveAllBranchesRequest removeAllBranchesRequest)
			throws RequestNotValidException;

	/**
	 * Like the bank lookups, the branch lookups report "not found" only through a response field
	 * that may be null.
	 */
	RetrieveBranchWithIdResponse retrieveBranchWithId(RetrieveBranchWithIdRequest retrieveBranchWithIdRequest)
			throws RequestNotValidException;

	RetrieveBranchWithCodeResponse retrieveBranchWithCode(RetrieveBranchWithCodeRequest retrieveBranchWithCodeRequest)
			throws RequestNotValidException;

	/**
	 * Declares both does-not-exist exceptions as well as a Boolean answer, so a missing bank or
	 * branch can be thrown rather than answered with false.
	 */
	ConfirmBranchBelongsToBankResponse confirmBranchBelongsToBank(ConfirmBranchBelongsToBankRequest confirmBranchBelongsToBankRequest)
			throws RequestNotValidException, BankDoesNotExistException, BranchDoesNotExistException;

	public static class PersistBankRequest implements Serializable {

		@Valid
		@NotNull
		private Bank bank;

		public PersistBankRequest() {
			// Default constructor.
		}

		public Bank getBank() {
			return bank;
		}

		public void setBank(Bank bank) {
			this.bank = bank;
		}
	}

	public static class PersistBankResponse implements Serializable {

		@NotNull
		private Bank bank;

		public PersistBankResponse() {
			// Default constructor.
		}

		public Bank getBank() {
			return bank;
		}

		public void setBank(Bank bank) {
			this.bank = bank;
		}
	}

	public static class UpdateBankRequest implements Serializable {

		@Valid
		@NotNull
		private Bank bank;

		public UpdateBankRequest() {
			// Default constructor.
		}

		public Bank getBank() {
			return bank;
		}

		public void setBank(Bank bank) {
			this.bank = bank;
		}
	}

	public static class UpdateBankResponse implements Serializable {

		@NotNull
		private Bank bank;

		public UpdateBankResponse() {
			// Default constructor.
		}

		public Bank getBank() {
			return bank;
		}

		public void setBank(Bank bank) {
			this.bank = bank;
		}
	}

	public static class RemoveBankRequest implements Serializable {

		@NotNull
		private Bank bank;

		public RemoveBankRequest() {
			// Default constructor.
		}

		public Bank getBank() {
			return bank;
		}

		public void setBank(Bank bank) {
			this.bank = bank;
		}
	}

	/**
	 * Has no fields, so a successful removal returns an empty object.
	 */
	public static class RemoveBankResponse implements Serializable {

		public RemoveBankResponse() {
			// Default constructor.
		}
	}

	public static class RemoveAllBanksRequest implements Serializable {

		public RemoveAllBanksRequest() {
			// Default constructor.
		}
	}

	public static class RemoveAllBanksResponse implements Serializable {

		public RemoveAllBanksResponse() {
			// Default constructor.
		}
	}

	public static class RetrieveBankWithIdRequest implements Serializable {

		@NotNull
		private Long id;

		public RetrieveBankWithIdRequest() {
			// Default constructor.
		}

		public Long getId() {
			return id;
		}

		public void setId(Long id) {
			this.id = id;
		}
	}

	public static class RetrieveBankWithIdResponse implements Serializable {

		private Bank bank;

		public RetrieveBankWithIdResponse() {
			// Default constructor.
		}

		public Bank getBank() {
			return bank;
		}

		public void setBank(Bank bank) {
			this.bank = bank;
		}
	}

	public static class RetrieveBankWithUriRequest implements Serializable {

		/**
		 * Only null is rejected. Any syntactically valid URI passes.
		 */
		@NotNull
		private URI uri;

		public RetrieveBankWithUriRequest() {
			// Default constructor.
		}

		public URI getUri() {
			return uri;
		}

		public void setUri(URI uri) {
			this.uri = uri;
		}
	}

	public static class RetrieveBankWithUriResponse implements Serializable {

		private Bank bank;

		public RetrieveBankWithUriResponse() {
			// Default constructor.
		}

		public Bank getBank() {
			return bank;
		}

		public void setBank(Bank bank) {
			this.bank = bank;
		}
	}

	public static class RetrieveBankWithNameRequest implements Serializable {

		@NotEmpty
		private String name;

		public RetrieveBankWithNameRequest() {
			// Default constructor.
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	public static class RetrieveBankWithNameResponse implements Serializable {

		private Bank bank;

		public RetrieveBankWithNameResponse() {
			// Default constructor.
		}

		public Bank getBank() {
			return bank;
		}

		public void setBank(Bank bank) {
			this.bank = bank;
		}
	}

	/**
	 * Places the type in the XML namespace used by the banking service, so the published web
	 * method's schema names it there.
	 */
	@XmlType(namespace = "http://dortanex.com/banking")
	public static class RetrieveAllBanksRequest implements Serializable {

		public RetrieveAllBanksRequest() {
			// Default constructor.
		}
	}

	@XmlType(namespace = "http://dortanex.com/banking")
	public static class RetrieveAllBanksResponse implements Serializable {

		@NotNull
		private Collection<Bank> banks = new LinkedList<Bank>();

		public RetrieveAllBanksResponse() {
			// Default constructor.
		}

		@XmlElement
		public Collection<Bank> getBanks() {
			// Returns the field itself, so a caller can fill the response by adding to the
			// returned collection.
			return banks;
		}

		public void setBanks(Collection<Bank> banks) {
			this.banks = banks;
		}
	}

	public static class PersistBranchRequest implements Serializable {

		@Valid
		@NotNull
		private Branch branch;

		public PersistBranchRequest() {
			// Default constructor.
		}

		public Branch getBranch() {
			return branch;
		}

		public void setBranch(Branch branch) {
			this.branch = branch;
		}
	}

	public static class PersistBranchResponse implements Serializable {

		@NotNull
		private Branch branch;

		public PersistBranchResponse() {
			// Default constructor.
		}

		public Branch getBranch() {
			return branch;
		}

		public void setBranch(Branch branch) {
			this.branch = branch;
		}
	}

	public static class UpdateBranchRequest implements Serializable {

		@Valid
		@NotNull
		private Branch branch;

		public UpdateBranchRequest() {
			// Default constructor.
		}

		public Branch getBranch() {
			return branch;
		}

		public void setBranch(Branch branch) {
			this.branch = branch;
		}
	}

	public static class UpdateBranchResponse implements Serializable {

		@NotNull
		private Branch branch;

		public UpdateBranchResponse() {
			// Default constructor.
		}

		public Branch getBranch() {
			return branch;
		}

		public void setBranch(Branch branch) {
			this.branch = branch;
		}
	}

	public static class RemoveBranchRequest implements Serializable {

		@NotNull
		private Branch branch;

		public RemoveBranchRequest() {
			// Default constructor.
		}

		public Branch getBranch() {
			return branch;
		}

		public void setBranch(Branch branch) {
			this.branch = branch;
		}
	}

	public static class RemoveBranchResponse implements Serializable {

		public RemoveBranchResponse() {
			// Default constructor.
		}
	}

	public static class RemoveAllBranchesRequest implements Serializable {

		public RemoveAllBranchesRequest() {
			// Default constructor.
		}
	}

	public static class RemoveAllBranchesResponse implements Serializable {

		public RemoveAllBranchesResponse() {
			// Default constructor.
		}
	}

	public static class RetrieveBranchWithIdRequest implements Serializable {

		@NotNull
		private Long id;

		public RetrieveBranchWithIdRequest() {
			// Default constructor.
		}

		public Long getId() {
			return id;
		}

		public void setId(Long id) {
			this.id = id;
		}
	}

	public static class RetrieveBranchWithIdResponse implements Serializable {

		private Branch branch;

		public RetrieveBranchWithIdResponse() {
			// Default constructor.
		}

		public Branch getBranch() {
			return branch;
		}

		public void setBranch(Branch branch) {
			this.branch = branch;
		}
	}

	public static class RetrieveBranchWithCodeRequest implements Serializable {

		@NotEmpty
		private String code;

		public RetrieveBranchWithCodeRequest() {
			// Default constructor.
		}

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}
	}

	public static class RetrieveBranchWithCodeResponse implements Serializable {

		private Branch branch;

		public RetrieveBranchWithCodeResponse() {
			// Default constructor.
		}

		public Branch getBranch() {
			return branch;
		}

		public void setBranch(Branch branch) {
			this.branch = branch;
		}
	}

	/**
	 * Each id is checked on its own, so a request that lacks either id fails validation.
	 */
	public static class ConfirmBranchBelongsToBankRequest implements Serializable {

		@NotNull
		private Long bankId;

		@NotNull
		private Long branchId;

		public ConfirmBranchBelongsToBankRequest() {
			// Default constructor.
		}

		public Long getBankId() {
			return bankId;
		}

		public void setBankId(Long bankId) {
			this.bankId = bankId;
		}

		public Long getBranchId() {
			return branchId;
		}

		public void setBranchId(Long branchId) {
			this.branchId = branchId;
		}
	}

	public static class ConfirmBranchBelongsToBankResponse implements Serializable {

		@NotNull
		private Boolean branchBelongsToBank;

		public ConfirmBranchBelongsToBankResponse() {
			// Default constructor.
		}

		public Boolean getBranchBelongsToBank() {
			return branchBelongsToBank;
		}

		public void setBranchBelongsToBank(Boolean branchBelongsToBank) {
			this.branchBelongsToBank = branchBelongsToBank;
		}
	}

	@WebFault(name = "requestNotValidException", targetNamespace = "http://dortanex.com/banking")
	@XmlType(name = "requestNotValidException", namespace = "http://dortanex.com/banking")
	@ApplicationException(rollback = true)
	public static class RequestNotValidException extends Exception {

		public RequestNotValidException(String message) {
			super(message);
		}

	}

	/**
	 * Carries a message and marks the transaction for rollback. The same holds for
	 * BranchDoesNotExistException below.
	 */
	@ApplicationException(rollback = true)
	public static class BankDoesNotExistException extends Exception {

		public BankDoesNotExistException(String message) {
			super(message);
		}

	}

	@ApplicationException(rollback = true)
	public static class BranchDoesNotExistException extends Exception {

		public BranchDoesNotExistException(String message) {
			super(message);
		}

	}

	/**
	 * Throwable(cause) sets the message to cause.toString(). For example, wrapping an exception of
	 * class X with message "dup" yields a message of the form "X: dup".
	 */
	@ApplicationException(rollback = true)
	public static class BankAlreadyExistsException extends Exception {

		public BankAlreadyExistsException(Throwable cause) {
			super(cause);
		}

	}

	@ApplicationException(rollback = true)
	public static class BranchAlreadyExistsException extends Exception {

		public BranchAlreadyExistsException(Throwable cause) {
			super(cause);
		}

	}

}
