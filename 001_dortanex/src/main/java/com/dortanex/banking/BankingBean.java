/*
 * Creates, updates, removes and looks up banks and their branches as a stateless session bean.
 * Each public operation hands its request to the injected validation service through
 * validateObject. It then builds a matching request for the injected persistence service, casts
 * the entity it gets back and wraps it in a banking response. Persistence reports about missing or
 * duplicate entities become banking exceptions. An invalid persistence or validation request,
 * which this class builds itself, is rethrown unchecked. confirmBranchBelongsToBank reuses the two
 * retrieve-by-id operations through the container's local reference to this bean instead of
 * calling them on this.
 */
package com.dortanex.banking;

import com.dortanex.persistence.Persistence;
import com.dortanex.persistence.PersistenceLocal;
import com.dortanex.validation.Validation;
import com.dortanex.validation.ValidationLocal;

import java.util.Collection;
import java.util.LinkedList;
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
 * Banking service.
 * <p>
 * Validation is always done prior to persistence operations. Only the
 * retrieve all banks operation is published as a web method.
 * 
 */
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@WebService(name = "Banking", serviceName = "Banking", targetNamespace = "http://dortanex.com/banking" + "/soap")
@Stateless
public class BankingBean implements BankingLocal, BankingRemote {

	/**
	 * Logger.
	 */
	private static Logger logger = Logger
			.getLogger(BankingBean.class.getName());

	/**
	 * Session context.
	 */
	@Resource
	private SessionContext sessionContext;

	/**
	 * Validation service.
	 */
	@Inject
	private ValidationLocal validation;

	/**
	 * Persistence service.
	 */
	@Inject
	private PersistenceLocal persistence;
	
	/**
	 * Constructs a new instance.
	 */
	public BankingBean() {

		// The container creates the bean through this no-argument constructor and only then
		// injects sessionContext, validation and persistence, so those fields are still null here
		// and must not be used in the constructor.
		super();
	}

	/*
	 * (non-Javadoc)
	 * @see com.dortanex.banking.Banking#persistBank(com.dortanex.banking.Banking.PersistBankRequest)
	 */
	@Override
	@WebMethod(exclude = true)
	public PersistBankResponse persistBank(
			PersistBankRequest persistBankRequest) throws RequestNotValidException, 
			BankAlreadyExistsException {

		// Validate request
		validateObject(persistBankRequest);
		
		// Persist the object
		Bank bank = persistBankRequest.getBank();
		// The request has already passed validation, so the persistence service is expected to
		// accept it.
		try {
			Persistence.PersistEntityRequest persistEntityRequest = new Persistence.PersistEntityRequest();
			persistEntityRequest.setEntity(bank);
			// The bank the persistence service returns replaces the caller's instance, so the
			// response carries whatever the persistence service handed back rather than the object
			// that was submitted.
			bank = (Bank) persistence.persistEntity(persistEntityRequest).getEntity();
		} catch (com.dortanex.persistence.Persistence.RequestNotValidException e) {
			// This class builds the persistence request itself from an already validated bank, so
			// a rejection is treated as an internal error and rethrown unchecked instead of being
			// declared to callers.
			throw new RuntimeException(e);
		} catch (com.dortanex.persistence.Persistence.EntityAlreadyExistsException e) {
			// The duplicate report is wrapped with the persistence exception kept as its cause,
			// unlike the update and remove paths, which replace it with a fixed message.
			throw new BankAlreadyExistsException(e);
		}
		
		// Return the result
		PersistBankResponse persistBankResponse = new PersistBankResponse();
		persistBankResponse.setBank(bank);
		return persistBankResponse;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dortanex.banking.Banking#updateBank(com.dortanex.banking.Banking.UpdateBankRequest)
	 */
	@Override
	@WebMethod(exclude = true)
	public UpdateBankResponse updateBank(UpdateBankRequest updateBankRequest) 
			throws RequestNotValidException, BankDoesNotExistException {
		
		// Validate request
		validateObject(updateBankRequest);
		
		// Update the object
		Bank bank = updateBankRequest.getBank();
		try {
			Persistence.UpdateEntityRequest updateEntityRequest = new Persistence.UpdateEntityRequest();
			updateEntityRequest.setEntity(bank);
			// The update result, not the submitted bank, goes into the response, so callers see
			// the state the persistence service reports.
			bank = (Bank) persistence.updateEntity(updateEntityRequest).getEntity();
		} catch (com.dortanex.persistence.Persistence.RequestNotValidException e) {
			throw new RuntimeException(e);
		} catch (com.dortanex.persistence.Persistence.EntityDoesNotExistException e) {
			// Only a fixed message survives here; the persistence exception is dropped, so callers
			// cannot reach its cause.
			throw new BankDoesNotExistException("The bank does not exist.");
		}
		
		// Return the result
		UpdateBankResponse updateBankResponse = new UpdateBankResponse();
		updateBankResponse.setBank(bank);
		return updateBankResponse;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 *com.dortanex.banking.Banking#removeBank(com.dortanex.banking.Banking.RemoveBankRequest)
	 */
	@Override
	@WebMethod(exclude = true)
	public RemoveBankResponse removeBank(RemoveBankRequest removeBankRequest)
			throws RequestNotValidException, BankDoesNotExistException {

		// Validate the request
		validateObject(removeBankRequest);
		
		// Remove the object
		Bank bank = removeBankRequest.getBank();
		try {
			Persistence.RemoveEntityRequest removeEntityRequest = new Persistence.RemoveEntityRequest();
			removeEntityRequest.setEntity(bank);
			// The persistence response is ignored. A removal that completes without an exception
			// counts as success, and the returned response carries no data.
			persistence.removeEntity(removeEntityRequest);
		} catch (com.dortanex.persistence.Persistence.RequestNotValidException e) {
			throw new RuntimeException(e);
		} catch (com.dortanex.persistence.Persistence.EntityDoesNotExistException e) {
			throw new BankDoesNotExistException("The bank does not exist.");
		}
		
		// Return the result
		return new RemoveBankResponse();
	}

	/*
	 * (non-Javadoc)
	 * @see
	 *com.dortanex.banking.Banking#removeAllBanks(com.dortanex.banking.Banking.RemoveAllBanksRequest)
	 */
	@Override
	@WebMethod(exclude = true)
	public RemoveAllBanksResponse removeAllBanks(
			RemoveAllBanksRequest removeAllBanksRequest)
			throws RequestNotValidException {

		// Validate the request
		validateObject(removeAllBanksRequest);
		
		// Remove all banks
		try {
			Persistence.RemoveAllEntitiesOfTypeRequest removeAllEntitiesOfTypeRequest = new Persistence.RemoveAllEntitiesOfTypeRequest();
			// Naming Bank.class asks the persistence service to remove every stored entity of that
			// type, and no filter is set on the request.
			removeAllEntitiesOfTypeRequest.setEntityType(Bank.class);
			persistence.removeAllEntitiesOfType(removeAllEntitiesOfTypeRequest);
		} catch (com.dortanex.persistence.Persistence.RequestNotValidException e) {
			throw new RuntimeException(e);
		}
		
		// Return the result
		return new RemoveAllBanksResponse();
	}

	/*
	 * (non-Javadoc)
	 * @see com.dortanex.banking.Banking#retrieveBankWithId(com.dortanex.banking.Banking.RetrieveBankWithIdRequest)
	 */
	@Override
	@WebMethod(exclude = true)
	public RetrieveBankWithIdResponse retrieveBankWithId(
			RetrieveBankWithIdRequest retrieveBankWithIdRequest)
			throws RequestNotValidException {

		// Validation runs before any lookup, so a rejected id surfaces as this service's checked
		// RequestNotValidException.
		validateObject(retrieveBankWithIdRequest);
		
		try {
			Persistence.RetrieveEntityWithIdRequest retrieveEntityWithIdRequest = new Persistence.RetrieveEntityWithIdRequest();
			retrieveEntityWithIdRequest.setEntityClass(Bank.class);
			retrieveEntityWithIdRequest.setId(retrieveBankWithIdRequest.getId());
			Persistence.RetrieveEntityWithIdResponse retrieveEntityWithIdResponse = persistence.retrieveEntityWithId(retrieveEntityWithIdRequest);
			// The cast assumes the persistence service returns an instance of the class set above.
			// If it returns no entity, the null goes into the response unchanged, and
			// confirmBranchBelongsToBank checks for that null.
			Bank bank = (Bank) retrieveEntityWithIdResponse.getEntity();
			RetrieveBankWithIdResponse retrieveBankWithIdResponse = new RetrieveBankWithIdResponse();
			retrieveBankWithIdResponse.setBank(bank);
			return retrieveBankWithIdResponse;
		} catch (com.dortanex.persistence.Persistence.RequestNotValidException e) {
			throw new RuntimeException(e);
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dortanex.banking.Banking#retrieveBankWithUri(com.dortanex.banking.Banking.RetrieveBankWithUriRequest)
	 */
	@Override
	@WebMethod(exclude = true)
	public RetrieveBankWithUriResponse retrieveBankWithUri(
		RetrieveBankWithUriRequest retrieveBankWithUriRequest) throws RequestNotValidException {
		
		// Validate the request
		validateObject(retrieveBankWithUriRequest);
		
		// Retrieve the bank
		Persistence.RetrieveEntityUsingNamedQueryRequest retrieveEntityUsingNamedQueryRequest = new Persistence.RetrieveEntityUsingNamedQueryRequest();
		// The name must match the NamedQuery declared on Bank, which selects the bank whose uri
		// equals the :uri parameter.
		retrieveEntityUsingNamedQueryRequest.setNamedQueryName("Bank.findBankByUri");
		// Bank stores its uri as a String and converts to and from URI only in its accessors, so
		// the parameter must be the string form to compare equal with the stored column. This
		// request is built outside the try block below.
		retrieveEntityUsingNamedQueryRequest.getParameterValuesByName().put("uri", retrieveBankWithUriRequest.getUri().toString());
		try {
			Persistence.RetrieveEntityUsingNamedQueryResponse retrieveEntityUsingNamedQueryResponse = persistence.retrieveEntityUsingNamedQuery(retrieveEntityUsingNamedQueryRequest);
			Bank bank = (Bank) retrieveEntityUsingNamedQueryResponse.getEntity();
			RetrieveBankWithUriResponse retrieveBankWithUriResponse = new RetrieveBankWithUriResponse();
			retrieveBankWithUriResponse.setBank(bank);
			return retrieveBankWithUriResponse;
		} catch (com.dortanex.persistence.Persistence.RequestNotValidException e) {
			throw new RuntimeException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.dortanex.banking.Banking#retrieveBankWithName(com.dortanex.banking.Banking.RetrieveBankWithNameRequest)
	 */
	@Override
	@WebMethod(exclude = true)
	public RetrieveBankWithNameResponse retrieveBankWithName(
			RetrieveBankWithNameRequest retrieveBankWithNameRequest) throws RequestNotValidException {
		
		// Validate the request
		validateObject(retrieveBankWithNameRequest);
		
		// Retrieve the bank
		Persistence.RetrieveEntityUsingNamedQueryRequest retrieveEntityUsingNamedQueryRequest = new Persistence.RetrieveEntityUsingNamedQueryRequest();
		retrieveEntityUsingNamedQueryRequest.setNamedQueryName("Bank.findBankByName");
		// The name is compared exactly as given. The unique constraint on the name column of the
		// bank table allows at most one matching row, which fits the single-entity result read
		// below.
		retrieveEntityUsingNamedQueryRequest.getParameterValuesByName().put("name", retrieveBankWithNameRequest.getName());
		try {
			Persistence.RetrieveEntityUsingNamedQueryResponse retrieveEntityUsingNamedQueryResponse = persistence.retrieveEntityUsingNamedQuery(retrieveEntityUsingNamedQueryRequest);
			Bank bank = (Bank) retrieveEntityUsingNamedQueryResponse.getEntity();
			RetrieveBankWithNameResponse retrieveBankWithNameResponse = new RetrieveBankWithNameResponse();
			retrieveBankWithNameResponse.setBank(bank);
			return retrieveBankWithNameResponse;
		} catch (com.dortanex.persistence.Persistence.RequestNotValidException e) {
			throw new RuntimeException(e);
		}
	}	
	
	/*
	 * (non-Javadoc)
	 * @see com.dortanex.banking.Banking#retrieveAllBanks(com.dortanex.banking.Banking.RetrieveAllBanksRequest)
	 */
	@Override
	@WebMethod
	@WebResult(name = "retrieveAllBanksResponse", targetNamespace = "http://dortanex.com/banking", partName = "retrieveAllBanksResponse")
	public RetrieveAllBanksResponse retrieveAllBanks(
			@WebParam(name = "retrieveAllBanksRequest", targetNamespace = "http://dortanex.com/banking", partName = "retrieveAllBanksRequest") RetrieveAllBanksRequest retrieveAllBanksRequest)
			throws RequestNotValidException {
		
		// Validate the request
		validateObject(retrieveAllBanksRequest);
		
		// Retrieve all entities of type specified
		Collection<Bank> banks = new LinkedList<Bank>();
		try {
			Persistence.RetrieveAllEntitiesOfTypeRequest retrieveAllEntitiesOfTypeRequest = new Persistence.RetrieveAllEntitiesOfTypeRequest();
			retrieveAllEntitiesOfTypeRequest.setEntityType(Bank.class);
			Persistence.RetrieveAllEntitiesOfTypeResponse retrieveAllEntitiesOfTypeResponse = persistence.retrieveAllEntitiesOfType(retrieveAllEntitiesOfTypeRequest);
			RetrieveAllBanksResponse retrieveAllBanksResponse = new RetrieveAllBanksResponse();
			// The raw Collection cast lets the persistence service's collection of generic
			// entities be passed to setBanks. The cast is unchecked, so each element is only
			// assumed to be a Bank because Bank.class was requested.
			retrieveAllBanksResponse.setBanks((Collection) retrieveAllEntitiesOfTypeResponse.getEntities()); 
			return retrieveAllBanksResponse;
		} catch (com.dortanex.persistence.Persistence.RequestNotValidException e) {
			throw new RuntimeException(e); 
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.dortanex.banking.Banking#persistBranch(com.dortanex.banking.Banking.PersistBranchRequest)
	 */
	@Override
	@WebMethod(exclude = true)
	public PersistBranchResponse persistBranch(
			PersistBranchRequest persistBranchRequest) throws RequestNotValidException, 
			BranchAlreadyExistsException {

		// Validate request
		validateObject(persistBranchRequest);
		
		// Persist the object
		Branch branch = persistBranchRequest.getBranch();
		try {
			Persistence.PersistEntityRequest persistEntityRequest = new Persistence.PersistEntityRequest();
			persistEntityRequest.setEntity(branch);
			// Mirrors persistBank: the branch returned by the persistence service, not the
			// submitted one, is what the response carries.
			branch = (Branch) persistence.persistEntity(persistEntityRequest).getEntity();
		} catch (com.dortanex.persistence.Persistence.RequestNotValidException e) {
			throw new RuntimeException(e);
		} catch (com.dortanex.persistence.Persistence.EntityAlreadyExistsException e) {
			// As with banks, the duplicate report keeps the persistence exception as its cause.
			throw new BranchAlreadyExistsException(e);
		}
		
		// Return the result
		PersistBranchResponse persistBranchResponse = new PersistBranchResponse();
		persistBranchResponse.setBranch(branch);
		return persistBranchResponse;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dortanex.banking.Banking#updateBranch(com.dortanex.banking.Banking.UpdateBranchRequest)
	 */
	@Override
	@WebMethod(exclude = true)
	public UpdateBranchResponse updateBranch(UpdateBranchRequest updateBranchRequest) 
			throws RequestNotValidException, BranchDoesNotExistException {
		
		// Validate request
		validateObject(updateBranchRequest);
		
		// Update the object
		Branch branch = updateBranchRequest.getBranch();
		try {
			Persistence.UpdateEntityRequest updateEntityRequest = new Persistence.UpdateEntityRequest();
			updateEntityRequest.setEntity(branch);
			branch = (Branch) persistence.updateEntity(updateEntityRequest).getEntity();
		} catch (com.dortanex.persistence.Persistence.RequestNotValidException e) {
			throw new RuntimeException(e);
		} catch (com.dortanex.persistence.Persistence.EntityDoesNotExistException e) {
			// The persistence exception is replaced by a fixed message, as in updateBank.
			throw new BranchDoesNotExistException("The branch does not exist.");
		}
		
		// Return the result
		UpdateBranchResponse updateBranchResponse = new UpdateBranchResponse();
		updateBranchResponse.setBranch(branch);
		return updateBranchResponse;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 *com.dortanex.banking.Banking#removeBranch(com.dortanex.banking.Banking.RemoveBranchRequest)
	 */
	@Override
	@WebMethod(exclude = true)
	public RemoveBranchResponse removeBranch(RemoveBranchRequest removeBranchRequest)
			throws RequestNotValidException, BranchDoesNotExistException {

		// Validate the request
		validateObject(removeBranchRequest);
		
		// Remove the object
		Branch branch = removeBranchRequest.getBranch();
		try {
			Persistence.RemoveEntityRequest removeEntityRequest = new Persistence.RemoveEntityRequest();
			removeEntityRequest.setEntity(branch);
			// The response is ignored; reaching the next line without an exception means the
			// branch was removed.
			persistence.removeEntity(removeEntityRequest);
		} catch (com.dortanex.persistence.Persistence.RequestNotValidException e) {
			throw new RuntimeException(e);
		} catch (com.dortanex.persistence.Persistence.EntityDoesNotExistException e) {
			throw new BranchDoesNotExistException("The branch does not exist.");
		}
		
		// Return the result
		return new RemoveBranchResponse();
	}

	/*
	 * (non-Javadoc)
	 * @see
	 *com.dortanex.banking.Banking#removeAllBranches(com.dortanex.banking.Banking.RemoveAllBranchesRequest)
	 */
	@Override
	@WebMethod(exclude = true)
	public RemoveAllBranchesResponse removeAllBranches(
			RemoveAllBranchesRequest removeAllBranchesRequest)
			throws RequestNotValidException {

		// Validate the request
		validateObject(removeAllBranchesRequest);
		
		// Remove all branches
		try {
			Persistence.RemoveAllEntitiesOfTypeRequest removeAllEntitiesOfTypeRequest = new Persistence.RemoveAllEntitiesOfTypeRequest();
			// The request names Branch.class alone, so banks are not part of this removal.
			removeAllEntitiesOfTypeRequest.setEntityType(Branch.class);
			persistence.removeAllEntitiesOfType(removeAllEntitiesOfTypeRequest);
		} catch (com.dortanex.persistence.Persistence.RequestNotValidException e) {
			throw new RuntimeException(e);
		}
		
		// Return the result
		return new RemoveAllBranchesResponse();
	}

	/*
	 * (non-Javadoc)
	 * @see com.dortanex.banking.Banking#retrieveBranchWithId(com.dortanex.banking.Banking.RetrieveBranchWithIdRequest)
	 */
	@Override
	@WebMethod(exclude = true)
	public RetrieveBranchWithIdResponse retrieveBranchWithId(
			RetrieveBranchWithIdRequest retrieveBranchWithIdRequest)
			throws RequestNotValidException {

		validateObject(retrieveBranchWithIdRequest);
		
		try {
			Persistence.RetrieveEntityWithIdRequest retrieveEntityWithIdRequest = new Persistence.RetrieveEntityWithIdRequest();
			retrieveEntityWithIdRequest.setEntityClass(Branch.class);
			retrieveEntityWithIdRequest.setId(retrieveBranchWithIdRequest.getId());
			Persistence.RetrieveEntityWithIdResponse retrieveEntityWithIdResponse = persistence.retrieveEntityWithId(retrieveEntityWithIdRequest);
			// A null entity from the persistence service becomes a null branch in the response,
			// which confirmBranchBelongsToBank turns into BranchDoesNotExistException.
			Branch branch = (Branch) retrieveEntityWithIdResponse.getEntity();
			RetrieveBranchWithIdResponse retrieveBranchWithIdResponse = new RetrieveBranchWithIdResponse();
			retrieveBranchWithIdResponse.setBranch(branch);
			return retrieveBranchWithIdResponse;
		} catch (com.dortanex.persistence.Persistence.RequestNotValidException e) {
			throw new RuntimeException(e);
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dortanex.banking.Banking#retrieveBranchWithCode(com.dortanex.banking.Banking.RetrieveBranchWithCodeRequest)
	 */
	@Override
	@WebMethod(exclude = true)
	public RetrieveBranchWithCodeResponse retrieveBranchWithCode(
			RetrieveBranchWithCodeRequest retrieveBranchWithCodeRequest) throws RequestNotValidException {
		
		// Validate request
		validateObject(retrieveBranchWithCodeRequest);
		
		// Retrieve branch
		try {
			Persistence.RetrieveEntityUsingNamedQueryRequest retrieveEntityUsingNamedQueryRequest = new Persistence.RetrieveEntityUsingNamedQueryRequest();
			retrieveEntityUsingNamedQueryRequest.setNamedQueryName("Branch.findBranchByCode");
			// Branch declares its code as exactly six digits, for example 004512. findBranchByCode
			// compares this value with that column as it is, without padding or trimming, so
			// leading zeros must be sent.
			retrieveEntityUsingNamedQueryRequest.getParameterValuesByName().put("code", retrieveBranchWithCodeRequest.getCode());
			Persistence.RetrieveEntityUsingNamedQueryResponse retrieveEntityUsingNamedQueryResponse = persistence.retrieveEntityUsingNamedQuery(retrieveEntityUsingNamedQueryRequest);
			Branch branch = (Branch) retrieveEntityUsingNamedQueryResponse.getEntity();
			RetrieveBranchWithCodeResponse retrieveBranchWithCodeResponse = new RetrieveBranchWithCodeResponse();
			retrieveBranchWithCodeResponse.setBranch(branch);
			return retrieveBranchWithCodeResponse;
		} catch (com.dortanex.persistence.Persistence.RequestNotValidException e) {
			throw new RuntimeException(e);
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dortanex.banking.Banking#confirmBranchBelongsToBank(com.dortanex.banking.Banking.ConfirmBranchBelongsToBankRequest)
	 */
	@Override
	@WebMethod(exclude = true)
	public ConfirmBranchBelongsToBankResponse confirmBranchBelongsToBank(
		ConfirmBranchBelongsToBankRequest confirmBranchBelongsToBankRequest)
		throws RequestNotValidException, BankDoesNotExistException, BranchDoesNotExistException {
		
		// Validate request
		validateObject(confirmBranchBelongsToBankRequest);
		
		// Obtain the bank
		Bank bank = null;
		// The bank is looked up before the branch, so when both ids are unknown the caller gets
		// BankDoesNotExistException.
		try {
			RetrieveBankWithIdRequest retrieveBankWithId = new RetrieveBankWithIdRequest();
			retrieveBankWithId.setId(confirmBranchBelongsToBankRequest.getBankId());
			// Calling through the container's local reference instead of this makes the nested
			// lookup a normal business call. retrieveBankWithId validates the nested request
			// again.
			bank = getLocalInterface().retrieveBankWithId(retrieveBankWithId).getBank();
			if (bank == null) {
				// Although thrown inside the try, this checked exception is not caught by the
				// RequestNotValidException handler below, so it leaves the method as declared.
				throw new BankDoesNotExistException("The bank does not exist.");
			}
		} catch (RequestNotValidException e) {
			// The nested request is built here from ids that have already been validated, so its
			// rejection is an internal error and is made unchecked.
			throw new RuntimeException(e);
		}
		
		// Obtain the branch
		Branch branch = null;
		try {
			RetrieveBranchWithIdRequest retrieveBranchWithId = new RetrieveBranchWithIdRequest();
			retrieveBranchWithId.setId(confirmBranchBelongsToBankRequest.getBranchId());
			// The same pattern as the bank lookup applies to the branch id, again through the
			// local reference.
			branch = getLocalInterface().retrieveBranchWithId(retrieveBranchWithId).getBranch();
			if (branch == null) {
				throw new BranchDoesNotExistException("The branch does not exist.");
			}
		} catch (RequestNotValidException e) {
			throw new RuntimeException(e);
		}
		
		// Confirm the branch belongs to the bank
		ConfirmBranchBelongsToBankResponse confirmBranchBelongsToBankResponse = new ConfirmBranchBelongsToBankResponse();
		// Bank declares no equals of its own, so whether the branch's eagerly fetched bank and the
		// separately retrieved bank compare equal depends on the equals Bank inherits. A mismatch
		// is reported as a false flag, not as an exception.
		confirmBranchBelongsToBankResponse.setBranchBelongsToBank(branch.getBank().equals(bank));
		return confirmBranchBelongsToBankResponse;
	}
		
	/**
	 * Validates the object specified.
	 * 
	 * @param object
	 *        the object to be validated
	 * @throws RequestNotValidException
	 *         if the object is not valid.
	 */
	private void validateObject(Object object)
			throws RequestNotValidException {
		
		// Validation can fail in two ways. A false getValidObject means the object broke its
		// constraints; it becomes this service's checked RequestNotValidException with the
		// validator's message. The validation service's own RequestNotValidException means the
		// ValidateObjectRequest itself was refused, and it is rethrown unchecked.
		try {
			Validation.ValidateObjectRequest validateObjectRequest = new Validation.ValidateObjectRequest();
			validateObjectRequest.setObject(object);
			Validation.ValidateObjectResponse validateObjectResponse = validation.validateObject(validateObjectRequest);
			if (!validateObjectResponse.getValidObject()) {
				throw new RequestNotValidException(validateObjectResponse.getMessage());
			}
		} catch (com.dortanex.validation.Validation.RequestNotValidException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * @return a local interface instance of this class.
	 */
	private BankingLocal getLocalInterface() {
		// getBusinessObject returns a reference to this same bean through its local interface, so
		// calls on it are handled by the container like calls from any other local client. The
		// session context is only injected after construction, so this works only from business
		// methods.
		return sessionContext.getBusinessObject(BankingLocal.class);
	}
}
