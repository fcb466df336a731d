package com.dortanex.banking.accounts.validation;

import com.dortanex.banking.Bank;
import com.dortanex.banking.Banking;
import com.dortanex.banking.BankingLocal;
import com.dortanex.banking.Branch;
import com.dortanex.banking.accounts.AccountDetails;
import com.dortanex.banking.accounts.AccountHolder;
import com.dortanex.banking.accounts.Company;
import com.dortanex.banking.accounts.CompanyIdentification;
import com.dortanex.banking.accounts.Person;
import com.dortanex.banking.accounts.PersonIdentification;
import com.dortanex.banking.accounts.SouthAfricanCompanyRegistrationNumber;
import com.dortanex.banking.accounts.SouthAfricanIdNumber;
import com.dortanex.banking.accounts.SouthAfricanPassportNumber;

import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;
import javax.inject.Inject;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * The account validation service SOAP+JAX-WS based WEB service interface implementation.
 *
 */
@WebService (
	name = "Validation",
	serviceName = "Validation",
	targetNamespace = "http://dortanex.com/banking/accounts/validation/soap"
)
@SOAPBinding (
	parameterStyle = SOAPBinding.ParameterStyle.BARE
)
@Stateless (
	name = "com.dortanex.banking.accounts.validation.ValidationBean"
)
public class ValidationBean implements ValidationLocal, ValidationRemote {
	/**
	 * A class level logger.
	 */
	private static Logger logger = Logger.getLogger (ValidationBean.class.getName ());
	
	/**
	 * The EJB session context.
	 */
	@Resource
	protected SessionContext sessionContext;
	
	/**
	 * A reference to the validation EJB so that we can use it for centralized validation services.
	 */
	@Inject
	private com.dortanex.validation.ValidationLocal validation;
	
	/**
	 * A reference to the banking EJB so that we can use the banking domain services defined in it.
	 */
	@Inject
	private BankingLocal banking;
	
	/**
	 * @see com.dortanex.banking.accounts.validation.ValidationRemote#checkAccountDetailsAppearValid(com.dortanex.banking.accounts.validation.Validation.CheckAccountDetailsAppearValidRequest)
	 */
	@Override
	@WebMethod
	@WebResult (
		name = "checkAccountDetailsAppearValidResponse",
		targetNamespace = "http://dortanex.com/banking/accounts/validation",
		partName = "checkAccountDetailsAppearValidResponse"
	)
	public CheckAccountDetailsAppearValidResponse checkAccountDetailsAppearValid (
		@WebParam (
			name = "checkAccountDetailsAppearValidRequest",
			targetNamespace = "http://dortanex.com/banking/accounts/validation",
			partName = "checkAccountDetailsAppearValidRequest"
		) final CheckAccountDetailsAppearValidRequest checkAccountDetailsAppearValidRequest
	) throws RequestNotValidException {
		// validate the request.
		this.validateObject (checkAccountDetailsAppearValidRequest);
		
		// initialize the response.
		final CheckAccountDetailsAppearValidResponse checkAccountDetailsAppearValidResponse =
			new CheckAccountDetailsAppearValidResponse ();
		
		// save the account details and the bank and branch primary key identifiers.
		final AccountDetails accountDetails = checkAccountDetailsAppearValidRequest.getAccountDetails ();
		// both ids stay null until their lookup succeeds, and every path that leaves them null
		// returns before they are read.
		Long bankId = null;
		Long branchId = null;
		
		// check to make sure that the bank actually exists.
		try {
			// initialize the request.
			Banking.RetrieveBankWithUriRequest retrieveBankWithUriRequest = new Banking.RetrieveBankWithUriRequest ();
			retrieveBankWithUriRequest.setUri (accountDetails.getBankUri ());
			
			// retrieve the bank.
			Bank bank =
				this.banking.retrieveBankWithUri (retrieveBankWithUriRequest).getBank ();
			
			// if the bank does not exist, then return a response without checking anything else.
			if (bank == null) {
				// only the first failing check is reported, in this order: bank, branch,
				// membership, account number, holder. The reason is set only on these failure
				// paths and stays unset when the details appear valid.
				checkAccountDetailsAppearValidResponse.setAccountDetailsAppearValid (false);
				checkAccountDetailsAppearValidResponse.setInvalidAccountDetailsReason (
					InvalidAccountDetailsReason.BANK_DOES_NOT_EXIST
				);
				// returning here skips the branch lookup entirely, so a missing bank is never
				// reported together with a branch problem.
				return (checkAccountDetailsAppearValidResponse);
			} else {
				bankId = bank.getId ();
			}
		} catch (com.dortanex.banking.Banking.RequestNotValidException e) {
			// a rejected lookup request means the request built here was refused, not that the
			// account details are wrong, so it is raised unchecked instead of being turned into an
			// invalid reason.
			throw new RuntimeException (e);
		}
		
		// check to make sure that the branch actually exists.
		try {
			// initialize the request.
			Banking.RetrieveBranchWithCodeRequest retrieveBranchWithCodeRequest =
				new Banking.RetrieveBranchWithCodeRequest ();
			// the branch is looked up by code only, which is why the separate membership check
			// below is needed.
			retrieveBranchWithCodeRequest.setCode (accountDetails.getBranchCode ());
			
			// retrieve the branch.
			Branch branch =
				this.banking.retrieveBranchWithCode (retrieveBranchWithCodeRequest).getBranch ();
			
			// if the branch does not exist, then return a response without checking anything else.
			if (branch == null) {
				checkAccountDetailsAppearValidResponse.setAccountDetailsAppearValid (false);
				checkAccountDetailsAppearValidResponse.setInvalidAccountDetailsReason (
					InvalidAccountDetailsReason.BRANCH_DOES_NOT_EXIST
				);
				return (checkAccountDetailsAppearValidResponse);
			} else {
				branchId = branch.getId ();
			}
		} catch (com.dortanex.banking.Banking.RequestNotValidException e) {
			throw new RuntimeException (e);
		}
		
		// check to make sure that the bank and branch actually belong together.
		try {
			// initialize the request.
			Banking.ConfirmBranchBelongsToBankRequest confirmBranchBelongsToBankRequest = 
				new Banking.ConfirmBranchBelongsToBankRequest ();
			// the branch was found by its code alone, with no reference to the bank, so a code
			// that matches a branch of another bank passes the earlier check; this membership test
			// is what ties the two together. Both ids are non-null here because each lookup
			// returns early when nothing is found.
			confirmBranchBelongsToBankRequest.setBankId (bankId);
			confirmBranchBelongsToBankRequest.setBranchId (branchId);
			
			// let's see if the bank and branch belong together.
			if (!this.banking.confirmBranchBelongsToBank (
				confirmBranchBelongsToBankRequest
			).getBranchBelongsToBank ()) {
				// if the branch and bank don't belong together then return a response without checking anything else.
				checkAccountDetailsAppearValidResponse.setAccountDetailsAppearValid (false);
				checkAccountDetailsAppearValidResponse.setInvalidAccountDetailsReason (
					InvalidAccountDetailsReason.BRANCH_DOES_NOT_BELONG_TO_BANK
				);
				return (checkAccountDetailsAppearValidResponse);
			}
		} catch (com.dortanex.banking.Banking.RequestNotValidException e) {
			throw new RuntimeException (e);
		} catch (com.dortanex.banking.Banking.BankDoesNotExistException e) {
			// the bank and branch ids were just read from successful lookups, so a does-not-exist
			// answer is not treated as a normal outcome and is raised unchecked.
			throw new RuntimeException (e);
		} catch (com.dortanex.banking.Banking.BranchDoesNotExistException e) {
			throw new RuntimeException (e);
		}
		
		// check to make sure that the accounts number looks valid for that bank and branch.
		try {
			// initialize the request.
			CheckAccountNumberAppearsValidRequest checkAccountNumberAppearsValidRequest =
				new CheckAccountNumberAppearsValidRequest ();
			// the resolved primary keys are passed rather than the uri and code from the request,
			// so the number check works against the bank and branch found above.
			checkAccountNumberAppearsValidRequest.setBankId (bankId);
			checkAccountNumberAppearsValidRequest.setBranchId (branchId);
			checkAccountNumberAppearsValidRequest.setAccountNumber (accountDetails.getAccountNumber ());
			checkAccountNumberAppearsValidRequest.setAccountType (accountDetails.getAccountType ());
			
			// if the account number is not valid, then return a response without checking anything else.
			if (!this.getLocalInterface ().checkAccountNumberAppearsValid (
				checkAccountNumberAppearsValidRequest
			).getAccountNumberAppearsValid ()) {
				checkAccountDetailsAppearValidResponse.setAccountDetailsAppearValid (false);
				checkAccountDetailsAppearValidResponse.setInvalidAccountDetailsReason (
					InvalidAccountDetailsReason.ACCOUNT_NUMBER_IS_INVALID
				);
				return (checkAccountDetailsAppearValidResponse);
			}
		} catch (RequestNotValidException e) {
			// the same applies to the account number check: a rejected nested request becomes an
			// unchecked exception, not ACCOUNT_NUMBER_IS_INVALID.
			throw new RuntimeException (e);
		}
		
		// check to make sure that the account holder looks valid.
		try {
			// initialize the request.
			CheckAccountHolderAppearsValidRequest checkAccountHolderAppearsValidRequest =
				new CheckAccountHolderAppearsValidRequest ();
			// the holder is dispatched on its runtime type in the nested check; a holder that is
			// null or neither a Person nor a Company ends in an unchecked exception, either here
			// through the catch below or from the type dispatch, and never in
			// ACCOUNT_HOLDER_IS_INVALID.
			checkAccountHolderAppearsValidRequest.setAccountHolder (accountDetails.getAccountHolder ());
			
			// if the account holder is not valid, then return a response without checking anything else.
			if (!this.getLocalInterface ().checkAccountHolderAppearsValid (
				checkAccountHolderAppearsValidRequest
			).getAccountHolderAppearsValid ()) {
				checkAccountDetailsAppearValidResponse.setAccountDetailsAppearValid (false);
				checkAccountDetailsAppearValidResponse.setInvalidAccountDetailsReason (
					InvalidAccountDetailsReason.ACCOUNT_HOLDER_IS_INVALID
				);
				return (checkAccountDetailsAppearValidResponse);
			}
		} catch (RequestNotValidException e) {
			// a nested request rejected by validateObject is rethrown unchecked, so object
			// validation failures inside the holder check surface as exceptions rather than as an
			// invalid reason.
			throw new RuntimeException (e);
		}
		
		// mark the account details as being valid.
		checkAccountDetailsAppearValidResponse.setAccountDetailsAppearValid (true);
		
		// return the response.
		return (checkAccountDetailsAppearValidResponse);
	}

	/**
	 * @see com.dortanex.banking.accounts.validation.ValidationLocal#checkAccountNumberAppearsValid(com.dortanex.banking.accounts.validation.Validation.CheckAccountNumberAppearsValidRequest)
	 */
	@Override
	@WebMethod (exclude = true)
	public CheckAccountNumberAppearsValidResponse checkAccountNumberAppearsValid (
		final CheckAccountNumberAppearsValidRequest checkAccountNumberAppearsValidRequest
	) throws RequestNotValidException {
		// validate the request.
		this.validateObject (checkAccountNumberAppearsValidRequest);
		
		// initialize the response.
		final CheckAccountNumberAppearsValidResponse checkAccountNumberAppearsValidResponse =
			new CheckAccountNumberAppearsValidResponse ();
		
		// no further checks are made; the account number is always treated as valid.
		checkAccountNumberAppearsValidResponse.setAccountNumberAppearsValid (true);
		
		// return the response.
		return (checkAccountNumberAppearsValidResponse);
	}

	/**
	 * @see com.dortanex.banking.accounts.validation.ValidationLocal#checkAccountHolderAppearsValid(com.dortanex.banking.accounts.validation.Validation.CheckAccountHolderAppearsValidRequest)
	 */
	@Override
	@WebMethod (exclude = true)
	public CheckAccountHolderAppearsValidResponse checkAccountHolderAppearsValid (
		final CheckAccountHolderAppearsValidRequest checkAccountHolderAppearsValidRequest
	) throws RequestNotValidException {
		// validate the request.
		this.validateObject (checkAccountHolderAppearsValidRequest);
		
		// initialize the response.
		final CheckAccountHolderAppearsValidResponse checkAccountHolderAppearsValidResponse =
			new CheckAccountHolderAppearsValidResponse ();
		
		// get reference to the account holder.
		final AccountHolder accountHolder = checkAccountHolderAppearsValidRequest.getAccountHolder ();
		
		// determine what to do based on the instance type of the account holder object.
		if (accountHolder instanceof Person) {
			// initialize the request.
			CheckPersonAppearsValidRequest checkPersonAppearsValidRequest =
				new CheckPersonAppearsValidRequest ();
			// the cast is guarded by the instanceof test above, so it cannot throw
			// ClassCastException.
			checkPersonAppearsValidRequest.setPerson ((Person) accountHolder);
			
			// determine whether the person appears to be valid or not.
			if (!this.getLocalInterface ().checkPersonAppearsValid (
				checkPersonAppearsValidRequest
			).getPersonAppearsValid ()) {
				// the holder response carries only a flag, and the caller maps false to
				// ACCOUNT_HOLDER_IS_INVALID, so which nested check failed is not passed back.
				checkAccountHolderAppearsValidResponse.setAccountHolderAppearsValid (false);
				return (checkAccountHolderAppearsValidResponse);
			}
		} else if (accountHolder instanceof Company) {
			// initialize the request.
			CheckCompanyAppearsValidRequest checkCompanyAppearsValidRequest =
				new CheckCompanyAppearsValidRequest ();
			checkCompanyAppearsValidRequest.setCompany ((Company) accountHolder);
			
			// determine whether the company appears to be valid or not.
			if (!this.getLocalInterface ().checkCompanyAppearsValid (
				checkCompanyAppearsValidRequest
			).getCompanyAppearsValid ()) {
				checkAccountHolderAppearsValidResponse.setAccountHolderAppearsValid (false);
				return (checkAccountHolderAppearsValidResponse);
			}
		} else {
			// a new AccountHolder subtype needs its own branch here; without one it fails with
			// this exception instead of a false result.
			throw new RuntimeException ("Unexpected account holder instance.");
		}
		
		// indicate that the account holder object appears to be valid.
		checkAccountHolderAppearsValidResponse.setAccountHolderAppearsValid (true);
		
		// return the response.
		return (checkAccountHolderAppearsValidResponse);
	}

	/**
	 * @see com.dortanex.banking.accounts.validation.ValidationLocal#checkPersonAppearsValid(com.dortanex.banking.accounts.validation.Validation.CheckPersonAppearsValidRequest)
	 */
	@Override
	@WebMethod (exclude = true)
	public CheckPersonAppearsValidResponse checkPersonAppearsValid (
		final CheckPersonAppearsValidRequest checkPersonAppearsValidRequest
	) throws RequestNotValidException {
		// validate the request.
		this.validateObject (checkPersonAppearsValidRequest);
		
		// initialize the response.
		final CheckPersonAppearsValidResponse checkPersonAppearsValidResponse =
			new CheckPersonAppearsValidResponse ();
		
		// initialize the nested request.
		final CheckPersonIdentificationAppearsValidRequest checkPersonIdentificationAppearsValidRequest =
			new CheckPersonIdentificationAppearsValidRequest ();
		// if a null person gets past request validation, this line raises NullPointerException
		// rather than returning false.
		checkPersonIdentificationAppearsValidRequest.setPersonIdentification (
			checkPersonAppearsValidRequest.getPerson ().getPersonIdentification ()
		);
		
		// check to make sure that the person identification appears to be valid.
		if (!this.getLocalInterface ().checkPersonIdentificationAppearsValid (
			checkPersonIdentificationAppearsValidRequest
		).getPersonIdentificationAppearsValid ()) {
			checkPersonAppearsValidResponse.setPersonAppearsValid (false);
			return (checkPersonAppearsValidResponse);
		}
		
		// indicate that the person appears to be valid.
		checkPersonAppearsValidResponse.setPersonAppearsValid (true);
		
		// return the response.
		return (checkPersonAppearsValidResponse);
	}

	/**
	 * @see com.dortanex.banking.accounts.validation.ValidationLocal#checkCompanyAppearsValid(com.dortanex.banking.accounts.validation.Validation.CheckCompanyAppearsValidRequest)
	 */
	@Override
	@WebMethod (exclude = true)
	public CheckCompanyAppearsValidResponse checkCompanyAppearsValid (
		final CheckCompanyAppearsValidRequest checkCompanyAppearsValidRequest
	) throws RequestNotValidException {
		// validate the request.
		this.validateObject (checkCompanyAppearsValidRequest);
		
		// initialize the response.
		final CheckCompanyAppearsValidResponse checkCompanyAppearsValidResponse =
			new CheckCompanyAppearsValidResponse ();
		
		// initialize the nested request.
		final CheckCompanyIdentificationAppearsValidRequest checkCompanyIdentificationAppearsValidRequest =
			new CheckCompanyIdentificationAppearsValidRequest ();
		// if a null company gets past request validation, this line raises NullPointerException
		// rather than returning false.
		checkCompanyIdentificationAppearsValidRequest.setCompanyIdentification (
			checkCompanyAppearsValidRequest.getCompany ().getCompanyIdentification ()
		);
		
		// check to make sure that the company identification appears to be valid.
		if (!this.getLocalInterface ().checkCompanyIdentificationAppearsValid (
			checkCompanyIdentificationAppearsValidRequest
		).getCompanyIdentificationAppearsValid ()) {
			checkCompanyAppearsValidResponse.setCompanyAppearsValid (false);
			return (checkCompanyAppearsValidResponse);
		}
		
		// indicate that the company appears to be valid.
		checkCompanyAppearsValidResponse.setCompanyAppearsValid (true);
		
		// return the response.
		return (checkCompanyAppearsValidResponse);
	}

	/**
	 * @see com.dortanex.banking.accounts.validation.ValidationLocal#checkPersonIdentificationAppearsValid(com.dortanex.banking.accounts.validation.Validation.CheckPersonIdentificationAppearsValidRequest)
	 */
	@Override
	@WebMethod (exclude = true)
	public CheckPersonIdentificationAppearsValidResponse checkPersonIdentificationAppearsValid (
		final CheckPersonIdentificationAppearsValidRequest checkPersonIdentificationAppearsValidRequest
	) throws RequestNotValidException {
		// validate the request.
		this.validateObject (checkPersonIdentificationAppearsValidRequest);
		
		// initialize the response.
		final CheckPersonIdentificationAppearsValidResponse checkPersonIdentificationAppearsValidResponse =
			new CheckPersonIdentificationAppearsValidResponse ();
		
		// get reference to the person identification.
		final PersonIdentification personIdentification = checkPersonIdentificationAppearsValidRequest.getPersonIdentification ();
		
		// determine what kind of identification we will treat this as based on the person identification instance type.
		if (personIdentification instanceof SouthAfricanIdNumber) {
			// initialize the request.
			CheckSouthAfricanIdNumberAppearsValidRequest checkSouthAfricanIdNumberAppearsValidRequest =
				new CheckSouthAfricanIdNumberAppearsValidRequest ();
			// the cast is guarded by the instanceof test above.
			checkSouthAfricanIdNumberAppearsValidRequest.setSouthAfricanIdNumber ((SouthAfricanIdNumber) personIdentification);
			
			// check to see whether the south african id number looks valid.
			if (!this.getLocalInterface ().checkSouthAfricanIdNumberAppearsValid (
				checkSouthAfricanIdNumberAppearsValidRequest
			).getSouthAfricanIdNumberAppearsValid ()) {
				checkPersonIdentificationAppearsValidResponse.setPersonIdentificationAppearsValid (false);
				return (checkPersonIdentificationAppearsValidResponse);
			}
		} else if (personIdentification instanceof SouthAfricanPassportNumber) {
			// initialize the request.
			CheckSouthAfricanPassportNumberAppearsValidRequest checkSouthAfricanPassportNumberAppearsValidRequest =
				new CheckSouthAfricanPassportNumberAppearsValidRequest ();
			checkSouthAfricanPassportNumberAppearsValidRequest.setSouthAfricanPassportNumber ((SouthAfricanPassportNumber) personIdentification);
			
			// check to see whether the south african passport number looks valid.
			if (!this.getLocalInterface ().checkSouthAfricanPassportNumberAppearsValid (
				checkSouthAfricanPassportNumberAppearsValidRequest
			).getSouthAfricanPassportNumberAppearsValid ()) {
				checkPersonIdentificationAppearsValidResponse.setPersonIdentificationAppearsValid (false);
				return (checkPersonIdentificationAppearsValidResponse);
			}
		} else {
			// only the two South African identification types are handled; any other
			// PersonIdentification, or null, ends in this exception.
			throw new RuntimeException ("Unexpected person identification instance.");
		}
		
		// indicate that the person identification looks valid.
		checkPersonIdentificationAppearsValidResponse.setPersonIdentificationAppearsValid (true);
		
		// return the response.
		return (checkPersonIdentificationAppearsValidResponse);
	}

	/**
	 * @see com.dortanex.banking.accounts.validation.ValidationLocal#checkCompanyIdentificationAppearsValid(com.dortanex.banking.accounts.validation.Validation.CheckCompanyIdentificationAppearsValidRequest)
	 */
	@Override
	@WebMethod (exclude = true)
	public CheckCompanyIdentificationAppearsValidResponse checkCompanyIdentificationAppearsValid (
		final CheckCompanyIdentificationAppearsValidRequest checkCompanyIdentificationAppearsValidRequest
	) throws RequestNotValidException {
		// validate the request.
		this.validateObject (checkCompanyIdentificationAppearsValidRequest);
		
		// initialize the response.
		final CheckCompanyIdentificationAppearsValidResponse checkCompanyIdentificationAppearsValidResponse =
			new CheckCompanyIdentificationAppearsValidResponse ();
		
		// get reference to the company identification.
		final CompanyIdentification companyIdentification = checkCompanyIdentificationAppearsValidRequest.getCompanyIdentification ();
		
		// based on the type of the company identification, do something different.
		if (companyIdentification instanceof SouthAfricanCompanyRegistrationNumber) {
			// initialize the request.
			CheckSouthAfricanCompanyRegistrationNumberAppearsValidRequest checkSouthAfricanCompanyRegistrationNumberAppearsValidRequest =
				new CheckSouthAfricanCompanyRegistrationNumberAppearsValidRequest ();
			checkSouthAfricanCompanyRegistrationNumberAppearsValidRequest.setSouthAfricanCompanyRegistrationNumber (
				(SouthAfricanCompanyRegistrationNumber) companyIdentification
			);
			
			// check to see whether the south african company registration number looks valid.
			if (!this.getLocalInterface ().checkSouthAfricanCompanyRegistrationNumberAppearsValid (
				checkSouthAfricanCompanyRegistrationNumberAppearsValidRequest
			).getSouthAfricanCompanyRegistrationNumberAppearsValid ()) {
				checkCompanyIdentificationAppearsValidResponse.setCompanyIdentificationAppearsValid (false);
				return (checkCompanyIdentificationAppearsValidResponse);
			}
		} else {
			// only SouthAfricanCompanyRegistrationNumber is handled; any other
			// CompanyIdentification, or null, ends in this exception.
			throw new RuntimeException ("Unexpected company identification instance.");
		}
		
		// indicate that the company identification appears to be valid.
		checkCompanyIdentificationAppearsValidResponse.setCompanyIdentificationAppearsValid (true);
		
		// return the response.
		return (checkCompanyIdentificationAppearsValidResponse);
	}

	/**
	 * @see com.dortanex.banking.accounts.validation.ValidationLocal#checkSouthAfricanIdNumberAppearsValid(com.dortanex.banking.accounts.validation.Validation.CheckSouthAfricanIdNumberAppearsValidRequest)
	 */
	@Override
	@WebMethod (exclude = true)
	public CheckSouthAfricanIdNumberAppearsValidResponse checkSouthAfricanIdNumberAppearsValid (
		final CheckSouthAfricanIdNumberAppearsValidRequest checkSouthAfricanIdNumberAppearsValidRequest
	) throws RequestNotValidException {
		// validate the request.
		this.validateObject (checkSouthAfricanIdNumberAppearsValidRequest);
		
		// initialize the response.
		final CheckSouthAfricanIdNumberAppearsValidResponse checkSouthAfricanIdNumberAppearsValidResponse =
			new CheckSouthAfricanIdNumberAppearsValidResponse ();
		
		// no further checks are made; the id number is always treated as valid.
		checkSouthAfricanIdNumberAppearsValidResponse.setSouthAfricanIdNumberAppearsValid (true);
		
		// return the response.
		return (checkSouthAfricanIdNumberAppearsValidResponse);
	}

	/**
	 * @see com.dortanex.banking.accounts.validation.ValidationLocal#checkSouthAfricanPassportNumberAppearsValid(com.dortanex.banking.accounts.validation.Validation.CheckSouthAfricanPassportNumberAppearsValidRequest)
	 */
	@Override
	@WebMethod (exclude = true)
	public CheckSouthAfricanPassportNumberAppearsValidResponse checkSouthAfricanPassportNumberAppearsValid (
		final CheckSouthAfricanPassportNumberAppearsValidRequest checkSouthAfricanPassportNumberAppearsValidRequest
	) throws RequestNotValidException {
		// validate the request.
		this.validateObject (checkSouthAfricanPassportNumberAppearsValidRequest);
		
		// initialize the response.
		final CheckSouthAfricanPassportNumberAppearsValidResponse checkSouthAfricanPassportNumberAppearsValidResponse =
			new CheckSouthAfricanPassportNumberAppearsValidResponse ();
		
		// no further checks are made; the passport number is always treated as valid.
		checkSouthAfricanPassportNumberAppearsValidResponse.setSouthAfricanPassportNumberAppearsValid (true);
		
		// return the response.
		return (checkSouthAfricanPassportNumberAppearsValidResponse);
	}

	/**
	 * @see com.dortanex.banking.accounts.validation.ValidationLocal#checkSouthAfricanCompanyRegistrationNumberAppearsValid(com.dortanex.banking.accounts.validation.Validation.CheckSouthAfricanCompanyRegistrationNumberAppearsValidRequest)
	 */
	@Override
	@WebMethod (exclude = true)
	public CheckSouthAfricanCompanyRegistrationNumberAppearsValidResponse checkSouthAfricanCompanyRegistrationNumberAppearsValid (
		final CheckSouthAfricanCompanyRegistrationNumberAppearsValidRequest checkSouthAfricanCompanyRegistrationNumberAppearsValidRequest
	) throws RequestNotValidException {
		// validate the request.
		this.validateObject (checkSouthAfricanCompanyRegistrationNumberAppearsValidRequest);
		
		// initialize the response.
		final CheckSouthAfricanCompanyRegistrationNumberAppearsValidResponse checkSouthAfricanCompanyRegistrationNumberAppearsValidResponse =
			new CheckSouthAfricanCompanyRegistrationNumberAppearsValidResponse ();
		
		// no further checks are made; the registration number is always treated as valid.
		checkSouthAfricanCompanyRegistrationNumberAppearsValidResponse.setSouthAfricanCompanyRegistrationNumberAppearsValid (true);
		
		// return the response.
		return (checkSouthAfricanCompanyRegistrationNumberAppearsValidResponse);
	}
	
	/**
	 * Validates the specified object using the validation EJB and throws a {@link RequestNotValidException} exception if the object is found to be invalid.
	 *
	 * @param object
	 *            an object that we want to validate.
	 * @throws RequestNotValidException
	 *             the object is in fact invalid.
	 */
	private void validateObject (
		final Object object
	) throws RequestNotValidException {
		try {
			// initialize the request.
			com.dortanex.validation.Validation.ValidateObjectRequest validateObjectRequest =
				new com.dortanex.validation.Validation.ValidateObjectRequest ();
			// the request is passed whole; which fields are required and what counts as valid is
			// decided by the central validation EJB, not by this class.
			validateObjectRequest.setObject (object);
			
			// validate the object.
			com.dortanex.validation.Validation.ValidateObjectResponse validateObjectResponse =
				this.validation.validateObject (validateObjectRequest);
			if (!validateObjectResponse.getValidObject ()) {
				// a failed object check becomes this service's own checked exception carrying the
				// validator's message, so bad input reaches the caller as RequestNotValidException
				// and never as a false flag.
				throw new RequestNotValidException (validateObjectResponse.getMessage ());
			}
		} catch (com.dortanex.validation.Validation.RequestNotValidException e) {
			// a rejection of the validation request itself, as opposed to the object failing
			// validation, is raised unchecked; the container treats an unchecked exception from an
			// EJB method as a system exception, not as a checked result the caller can catch by
			// type.
			throw new RuntimeException (e);
		}
	}
	
	/**
	 * Returns the local EJB interface of the account validation service.
	 *
	 * @return the local EJB interface of the account validation service.
	 */
	private ValidationLocal getLocalInterface () {
		// going through the container's business object rather than calling the method on this
		// makes every nested check a real EJB invocation, so container services such as
		// transaction handling and interceptors apply to it; a direct call on this would skip
		// them.
		return (
			this.sessionContext.getBusinessObject (ValidationLocal.class)
		);
	}
}
