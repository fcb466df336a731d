package com.dortanex.banking.efts;

import com.dortanex.banking.Bank;

import javax.ejb.Local;

/**
 * {@link PaymentRouter} is responsible for routing {@link PaymentInstruction}s and processing {@link PaymentReceipt}s.
 *
 */
@Local
public interface PaymentRouter {

	/**
	 * routePaymentInstruction
	 * 
	 * @param request
	 * @return {@link RoutePaymentInstructionResponse}
	 */
	public RoutePaymentInstructionResponse routePaymentInstruction(RoutePaymentInstructionRequest request);

	/**
	 * GetPaymentProviderRequest
	 *
	 */
	class GetPaymentProviderRequest {

		/**
		 * This is the input to getPaymentProvider on the router implementation. This interface
		 * itself declares no method that takes it.
		 */
		private Bank bank = null;

		/**
		 * getBank
		 * 
		 * @return the bank
		 */
		public Bank getBank() {
			return bank;
		}

		/**
		 * setBank
		 * 
		 * @param bank the bank to set
		 */
		public void setBank(Bank bank) {
			this.bank = bank;
		}

	}

	/**
	 * GetPaymentProviderResponse
	 *
	 */
	class GetPaymentProviderResponse {

		/**
		 * This stays null until setPaymentProvider is called.
		 */
		private PaymentProvider paymentProvider = null;

		/**
		 * getPaymentProvider
		 * 
		 * @return the paymentProvider
		 */
		public PaymentProvider getPaymentProvider() {
			return paymentProvider;
		}

		/**
		 * setPaymentProvider
		 * 
		 * @param paymentProvider the paymentProvider to set
		 */
		public void setPaymentProvider(PaymentProvider paymentProvider) {
			this.paymentProvider = paymentProvider;
		}

	}

	/**
	 * RoutePaymentInstructionRequest
	 *
	 */
	class RoutePaymentInstructionRequest {

		/**
		 * There is no no-argument constructor, so a request always starts with the instruction it
		 * is given, which may still be null.
		 */
		private PaymentInstruction paymentInstruction = null;

		/**
		 * RoutePaymentInstructionRequest
		 * @param paymentInstruction
		 */
		public RoutePaymentInstructionRequest(PaymentInstruction paymentInstruction) {
			setPaymentInstruction(paymentInstruction);
		}

		/**
		 * getPaymentInstruction
		 * 
		 * @return the paymentInstruction
		 */
		public PaymentInstruction getPaymentInstruction() {
			return paymentInstruction;
		}

		/**
		 * setPaymentInstruction
		 * 
		 * @param paymentInstruction the paymentInstruction to set
		 */
		public void setPaymentInstruction(PaymentInstruction paymentInstruction) {
			this.paymentInstruction = paymentInstruction;
		}

	}

	/**
	 * RoutePaymentInstructionResponse
	 *
	 */
	class RoutePaymentInstructionResponse {

		private PaymentReceipt paymentReceipt = null;

		/**
		 * RoutePaymentInstructionResponse
		 * @param paymentReceipt
		 */
		public RoutePaymentInstructionResponse(PaymentReceipt paymentReceipt) {
			// This class also has no no-argument constructor. The receipt can be replaced later
			// through setPaymentReceipt.
			setPaymentReceipt(paymentReceipt);
		}

		/**
		 * setPaymentReceipt
		 * 
		 * @param paymentReceipt the paymentReceipt to set
		 */
		public void setPaymentReceipt(PaymentReceipt paymentReceipt) {
			this.paymentReceipt = paymentReceipt;
		}

		/**
		 * getPaymentReceipt
		 * 
		 * @return the paymentReceipt
		 */
		public PaymentReceipt getPaymentReceipt() {
			return paymentReceipt;
		}

	}

}
