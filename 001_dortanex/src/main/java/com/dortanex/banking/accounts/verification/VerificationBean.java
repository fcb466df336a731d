/*
 * Accepts account details over SOAP, checks them, and records a pending verification for them,
 * while also offering storage and lookup operations to local and remote EJB clients. A submission
 * is validated twice before anything is stored: first as an object by the generic validator, then
 * as account details by the accounts validator. It then becomes a verification entity whose
 * PENDING status is both its current status and the first entry of its status history. The entity
 * is persisted and then updated once more with a reference built from its id, and both writes go
 * through the bean's own business interface. The persist, update and retrieval methods each
 * validate their request, delegate to the generic persistence service, and turn its checked
 * exceptions into this service's own exceptions or into unchecked ones.
 */
package com.dortanex.banking.accounts.verification;

import com.dortanex.banking.BankingLocal;
import com.dortanex.banking.accounts.AccountDetails;
import com.dortanex.banking.accounts.validation.Validation;
import com.dortanex.persistence.Persistence;
import com.dortanex.persistence.PersistenceLocal;
import com.dortanex.validation.ValidationLocal;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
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
 * With the BARE parameter style, each operation's single request object is the SOAP body part
 * itself rather than being wrapped in an operation element. Only
 * submitAccountDetailsForVerification is published, because every other public method is marked
 * exclude=true.
 */
@WebService(name= "Verification",
serviceName= "Verification",
targetNamespace= "http://dortanex.com/banking/accounts/verification/soap")
@SOAPBinding(parameterStyle=SOAPBinding.ParameterStyle.BARE)
@Stateless
public class VerificationBean implements VerificationLocal, VerificationRemote {

	private static Logger logger = Logger.getLogger(VerificationBean.class.getName());

	/**
	 * Injected by the container and used only to obtain this bean's own business interface in
	 * getLocalInterface.
	 */
	@Resource
	protected SessionContext sessionContext;

    /**
     * Generic object validator behind validateObject, which every public method calls first.
     */
    @Inject
    private ValidationLocal objectValidation;

	/**
	 * Account-specific checks that run after the generic validation and decide whether the details
	 * appear valid.
	 */
	@Inject
	private com.dortanex.banking.accounts.validation.ValidationLocal accountsValidation;

	@Inject
	private BankingLocal banking;

	/**
	 * Every store, update and query in this bean goes through this service.
	 */
	@Inject
	private PersistenceLocal persistence;

	@Override
	@WebMethod
	@WebResult(name="submitAccountDetailsForVerificationResponse", targetNamespace="http://dortanex.com/banking/accounts/verification", partName="submitAccountDetailsForVerificationResponse")
	public SubmitAccountDetailsForVerificationResponse submitAccountDetailsForVerification(
			@WebParam(name="submitAccountDetailsForVerificationRequest", targetNamespace="http://dortanex.com/banking/accounts/verification", partName="submitAccountDetailsForVerificationRequest")
			SubmitAccountDetailsForVerificationRequest submitAccountDetailsForVerificationRequest) throws RequestNotValidException, AccountDetailsDoNotAppearValidException {

		// An invalid request stops here with RequestNotValidException, before any account check or
		// write happens.
		validateObject(submitAccountDetailsForVerificationRequest);

		AccountDetails accountDetails = submitAccountDetailsForVerificationRequest.getAccountDetails();
		try {
			Validation.CheckAccountDetailsAppearValidRequest checkAccountDetailsAppearValidRequest = new Validation.CheckAccountDetailsAppearValidRequest();
			checkAccountDetailsAppearValidRequest.setAccountDetails(accountDetails);
			Validation.CheckAccountDetailsAppearValidResponse checkAccountDetailsAppearValidResponse = accountsValidation.checkAccountDetailsAppearValid(checkAccountDetailsAppearValidRequest);
			// A negative answer becomes a checked exception that carries the validator's reason
			// text, so the caller learns why the details were rejected.
			if(!checkAccountDetailsAppearValidResponse.getAccountDetailsAppearValid()) {
				throw new AccountDetailsDoNotAppearValidException(checkAccountDetailsAppearValidResponse.getInvalidAccountDetailsReason().getReason());
			}
		} catch (com.dortanex.banking.accounts.validation.Validation.RequestNotValidException e) {
			// The accounts validator's own request-invalid exception is not declared by this
			// method, so it is rethrown unchecked.
			throw new RuntimeException(e);
		}


		AccountDetailsVerification accountDetailsVerification = new AccountDetailsVerification();
		accountDetailsVerification.setAccountDetails(accountDetails);
		accountDetailsVerification.setCallbackDetails(submitAccountDetailsForVerificationRequest.getCallbackDetails());
		AccountDetailsVerificationStatus accountDetailsVerificationStatus = new AccountDetailsVerificationStatus();
		accountDetailsVerificationStatus.setVerificationStatus(VerificationStatus.PENDING);
		accountDetailsVerificationStatus.setEffectiveFrom(new Date());
		accountDetailsVerification.setCurrentAccountDetailsVerificationStatus(accountDetailsVerificationStatus);
		// The same status object is set as current and added to the history, so both point to one
		// instance; the history collection must already exist and be mutable.
		accountDetailsVerification.getAccountDetailsVerificationStatuses().add(accountDetailsVerificationStatus);
		accountDetailsVerification.setCreationDate(new Date());

		//Persist the verification
		try {
			PersistAccountDetailsVerificationRequest persistAccountDetailsVerificationRequest = new PersistAccountDetailsVerificationRequest();
			persistAccountDetailsVerificationRequest.setAccountDetailsVerification(accountDetailsVerification);
			// Calling through the business interface instead of this makes the call pass through
			// the container proxy, so container services apply to it. The returned instance
			// replaces the local one and is the one used from here on.
			accountDetailsVerification = getLocalInterface().persistAccountDetailsVerification(persistAccountDetailsVerificationRequest).getAccountDetailsVerification();
		} catch (RequestNotValidException e) {
			throw new RuntimeException(e);
		}  catch (AccountDetailsVerificationAlreadyExistsException e) {
			throw new RuntimeException(e);
		}

		//Set the reference
		accountDetailsVerification.setReference(accountDetailsVerification.getId().toString());
		//update the verification
		try {
			UpdateAccountDetailsVerificationRequest updateAccountDetailsVerificationRequest = new UpdateAccountDetailsVerificationRequest();
			updateAccountDetailsVerificationRequest.setAccountDetailsVerification(accountDetailsVerification);
			// This second write stores the reference; the response then takes its reference from
			// the entity this update returns.
			accountDetailsVerification = getLocalInterface().updateAccountDetailsVerification(updateAccountDetailsVerificationRequest).getAccountDetailsVerification();
		} catch (AccountDetailsVerificationDoesNotExistException e) {
			throw new RuntimeException(e);
		}

		SubmitAccountDetailsForVerificationResponse submitAccountDetailsForVerificationResponse = new SubmitAccountDetailsForVerificationResponse();
		submitAccountDetailsForVerificationResponse.setReference(accountDetailsVerification.getReference());
		return submitAccountDetailsForVerificationResponse;
	}

	@Override
	@WebMethod(exclude=true)
	public PersistAccountDetailsVerificationResponse persistAccountDetailsVerification(PersistAccountDetailsVerificationRequest persistAccountDetailsVerificationRequest) throws RequestNotValidException, AccountDetailsVerificationAlreadyExistsException {

		validateObject(persistAccountDetailsVerificationRequest);

		AccountDetailsVerification accountDetailsVerification = persistAccountDetailsVerificationRequest.getAccountDetailsVerification();

		Persistence.PersistEntityRequest persistEntityRequest = new Persistence.PersistEntityRequest();
		persistEntityRequest.setEntity(accountDetailsVerification);
		try {
			// The cast assumes persistence returns the same entity type it was given.
			accountDetailsVerification = (AccountDetailsVerification)persistence.persistEntity(persistEntityRequest).getEntity();
		} catch (Persistence.RequestNotValidException e) {
			throw new RuntimeException(e);
		} catch (Persistence.EntityAlreadyExistsException e) {
			throw new AccountDetailsVerificationAlreadyExistsException(e);
		}

		PersistAccountDetailsVerificationResponse persistAccountDetailsVerificationResponse = new PersistAccountDetailsVerificationResponse();
		persistAccountDetailsVerificationResponse.setAccountDetailsVerification(accountDetailsVerification);
		return persistAccountDetailsVerificationResponse;

	}

	@Override
	@WebMethod(exclude=true)
	public UpdateAccountDetailsVerificationResponse updateAccountDetailsVerification(UpdateAccountDetailsVerificationRequest updateAccountDetailsVerificationRequest) throws RequestNotValidException, AccountDetailsVerificationDoesNotExistException {

		validateObject(updateAccountDetailsVerificationRequest);

		AccountDetailsVerification accountDetailsVerification = updateAccountDetailsVerificationRequest.getAccountDetailsVerification();

		try {
			Persistence.UpdateEntityRequest updateEntityRequest = new Persistence.UpdateEntityRequest();
			updateEntityRequest.setEntity(updateAccountDetailsVerificationRequest.getAccountDetailsVerification());
			accountDetailsVerification = (AccountDetailsVerification)persistence.updateEntity(updateEntityRequest).getEntity();
		} catch (Persistence.RequestNotValidException e) {
			throw new RuntimeException(e);
		} catch (Persistence.EntityDoesNotExistException e) {
			throw new AccountDetailsVerificationDoesNotExistException(e);
		}

		UpdateAccountDetailsVerificationResponse updateAccountDetailsVerificationResponse = new UpdateAccountDetailsVerificationResponse();
		updateAccountDetailsVerificationResponse.setAccountDetailsVerification(accountDetailsVerification);
		return updateAccountDetailsVerificationResponse;
	}

	@Override
	@WebMethod(exclude=true)
	public RetrieveAccountDetailsVerificationWithReferenceResponse retrieveAccountDetailsVerificationWithReference(RetrieveAccountDetailsVerificationWithReferenceRequest retrieveAccountDetailsVerificationWithReferenceRequest) throws RequestNotValidException {

		validateObject(retrieveAccountDetailsVerificationWithReferenceRequest);

		AccountDetailsVerification accountDetailsVerification = null;
		try {
			Persistence.RetrieveEntityUsingNamedQueryRequest retrieveEntityUsingNamedQueryRequest = new Persistence.RetrieveEntityUsingNamedQueryRequest();
			retrieveEntityUsingNamedQueryRequest.setNamedQueryName("AccountDetailsVerification.findAccountDetailsVerificationByReference");
			retrieveEntityUsingNamedQueryRequest.getParameterValuesByName().put("reference", retrieveAccountDetailsVerificationWithReferenceRequest.getReference());
			accountDetailsVerification = (AccountDetailsVerification)persistence.retrieveEntityUsingNamedQuery(retrieveEntityUsingNamedQueryRequest).getEntity();
		} catch (Persistence.RequestNotValidException e) {
			throw new RuntimeException(e);
		}

		RetrieveAccountDetailsVerificationWithReferenceResponse retrieveAccountDetailsVerificationWithReferenceResponse = new RetrieveAccountDetailsVerificationWithReferenceResponse();
		retrieveAccountDetailsVerificationWithReferenceResponse.setAccountDetailsVerification(accountDetailsVerification);
		return retrieveAccountDetailsVerificationWithReferenceResponse;
	}

	@Override
	@WebMethod(exclude=true)
	public RetrievePendingAccountDetailsVerificationsResponse retrievePendingAccountDetailsVerifications(RetrievePendingAccountDetailsVerificationsRequest retrievePendingAccountDetailsVerificationsRequest) throws RequestNotValidException {

		validateObject(retrievePendingAccountDetailsVerificationsRequest);

		Set<AccountDetailsVerification> accountDetailsVerifications = new HashSet<AccountDetailsVerification>();

		try {
			Persistence.RetrieveEntitiesUsingNamedQueryRequest retrieveEntitiesUsingNamedQueryRequest = new Persistence.RetrieveEntitiesUsingNamedQueryRequest();
			retrieveEntitiesUsingNamedQueryRequest.setNamedQueryName("AccountDetailsVerification.findAccountDetailsVerificationByStatusAndEffectiveDate");
			retrieveEntitiesUsingNamedQueryRequest.getParameterValuesByName().put("verificationStatus", VerificationStatus.PENDING);
			// The current time is passed as epoch milliseconds, a long, rather than as a Date.
			retrieveEntitiesUsingNamedQueryRequest.getParameterValuesByName().put("effectiveDate", new Date().getTime());
			// The raw Collection cast lets the untyped result fill a typed set. Entities that are
			// equal under their equals and hashCode collapse into one entry.
			accountDetailsVerifications = new HashSet<AccountDetailsVerification>((Collection)persistence.retrieveEntitiesUsingNamedQuery(retrieveEntitiesUsingNamedQueryRequest).getEntities());
		} catch (Persistence.RequestNotValidException e) {
			throw new RuntimeException(e);
		}

		RetrievePendingAccountDetailsVerificationsResponse retrievePendingAccountDetailsVerificationsResponse = new RetrievePendingAccountDetailsVerificationsResponse();
		retrievePendingAccountDetailsVerificationsResponse.setAccountDetailsVerifications(accountDetailsVerifications);
		return retrievePendingAccountDetailsVerificationsResponse;
	}

    /**
     * Validate the specified object and throw a RequestNotValidException if it is not valid
     *
     * @param object
     * @throws RequestNotValidException
     */
    private void validateObject(Object object) throws RequestNotValidException {
           try {
                  com.dortanex.validation.Validation.ValidateObjectRequest validateObjectRequest = new com.dortanex.validation.Validation.ValidateObjectRequest();
                  validateObjectRequest.setObject(object);
                  com.dortanex.validation.Validation.ValidateObjectResponse validateObjectResponse = objectValidation.validateObject(validateObjectRequest);
                  // A false result becomes the checked RequestNotValidException with the
                  // validator's message. The validator's own request-invalid exception is wrapped
                  // unchecked below.
                  if (!validateObjectResponse.getValidObject()) {
                         throw new RequestNotValidException(validateObjectResponse.getMessage());
                  }
           } catch (com.dortanex.validation.Validation.RequestNotValidException re) {
                  throw new RuntimeException(re);
           }
    }
    
    /**
     * Returns the container's reference to this bean as VerificationLocal. Calls made through it,
     * unlike plain this-calls, receive container handling.
     */
    private VerificationLocal getLocalInterface() {
    	return sessionContext.getBusinessObject(VerificationLocal.class);
    }

}
