/*
 * Routes a payment instruction by recording it with a Submitted receipt, choosing a provider and
 * handing the instruction to that provider. routePaymentInstruction persists first and submits
 * second. getPaymentProvider resolves the provider from the injected set of all PaymentProvider
 * beans.
 */
package com.dortanex.banking.efts;

import com.dortanex.banking.efts.adapters.nedbank.NedbankQualifier;
import com.dortanex.banking.efts.persistence.Repository;

import java.util.Date;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.Instance;
import javax.inject.Inject;

/**
 * PaymentRouterBean
 *
 */
@Default
@Stateless
@Local(value = { PaymentRouter.class })
public class PaymentRouterBean implements PaymentRouter {

	// @Any makes every PaymentProvider bean a candidate whatever its qualifier, so a qualifier can
	// be picked at call time.
	@Inject
	@Any
	private Instance<PaymentProvider> paymentProviders;

	@Inject
	private Repository repository = null;

	private Repository getRepository() {
		return repository;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dortanex.banking.efts.PaymentRouter#routePaymentInstruction(com.dortanex.banking.efts.PaymentRouter.
	 * RoutePaymentInstructionRequest)
	 */
	@Override
	public RoutePaymentInstructionResponse routePaymentInstruction(RoutePaymentInstructionRequest request) {
		PaymentReceipt paymentReceipt = new PaymentReceipt();
		paymentReceipt.setPaymentInstruction(request.getPaymentInstruction());
		paymentReceipt.setPaymentInstructionStatus(PaymentStatus.Submitted);

		// The audit note records the current time and takes its author from the JVM's user.name
		// property.
		Note note = new Note();
		note.setCreationDate(new Date());
		note.setAuthor(System.getProperty("user.name"));
		note.setDescription("Submitted for payment routing @ " + note.getCreationDate());
		paymentReceipt.addNote(note);

		// The instruction is persisted before the receipt, since the receipt's one-to-one link to
		// it has no cascade.
		getRepository().persist(request.getPaymentInstruction());
		getRepository().persist(paymentReceipt);

		PaymentInstruction paymentInstruction = request.getPaymentInstruction();

		GetPaymentProviderRequest getPaymentProviderRequest = new GetPaymentProviderRequest();
		// A null anywhere in the beneficiary account, branch or bank chain throws
		// NullPointerException here.
		getPaymentProviderRequest.setBank(paymentInstruction.getBeneficiaryAccount().getBranch().getBank());

		GetPaymentProviderResponse getPaymentProviderResponse = getPaymentProvider(getPaymentProviderRequest);

		PaymentProvider paymentProvider = getPaymentProviderResponse.getPaymentProvider();

		PaymentProvider.SubmitPaymentInstructionRequest submitPaymentInstructionRequest = new PaymentProvider.SubmitPaymentInstructionRequest();
		submitPaymentInstructionRequest.setPaymentInstruction(paymentInstruction);

		PaymentProvider.SubmitPaymentInstructionResponse submitPaymentInstructionResponse = paymentProvider.submitPaymentInstruction(submitPaymentInstructionRequest);

		// The caller gets the receipt from the provider's response, not the receipt persisted
		// above.
		RoutePaymentInstructionResponse routePaymentInstructionResponse = new RoutePaymentInstructionResponse(submitPaymentInstructionResponse.getPaymentReceipt());

		return routePaymentInstructionResponse;
	}

	/**
	 * getPaymentProvider
	 * 
	 * Always resolves the Nedbank payment provider, whatever bank is requested.
	 * 
	 * @param request
	 * @return {@link GetPaymentProviderResponse}
	 */
	public GetPaymentProviderResponse getPaymentProvider(GetPaymentProviderRequest request) {
		// The request's bank is not read. get() throws if no bean, or more than one, matches the
		// Nedbank qualifier.
		PaymentProvider paymentProvider = getPaymentProviders().select(new NedbankQualifier()).get();

		GetPaymentProviderResponse getPaymentProviderResponse = new GetPaymentProviderResponse();
		getPaymentProviderResponse.setPaymentProvider(paymentProvider);

		return getPaymentProviderResponse;
	}

	private Instance<PaymentProvider> getPaymentProviders() {
		return paymentProviders;
	}

}
