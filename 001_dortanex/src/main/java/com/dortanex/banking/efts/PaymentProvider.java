package com.dortanex.banking.efts;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Local;

/**
 * PaymentProvider
 *
 */
@Local
public interface PaymentProvider {

	/**
	 * getName
	 * 
	 * @return the name
	 */
	public String getName();

	/**
	 * submitPaymentInstruction
	 * 
	 * @param request
	 * @return {@link SubmitPaymentInstructionResponse}
	 */
	public SubmitPaymentInstructionResponse submitPaymentInstruction(SubmitPaymentInstructionRequest request);

	/**
	 * processPaymentInstructions
	 * 
	 * @param request
	 * @return {@link ProcessPaymentInstructionsResponse}
	 */
	public ProcessPaymentInstructionsResponse processPaymentInstructions(ProcessPaymentInstructionsRequest request);

	/**
	 * processPaymentReceipts
	 * 
	 * @param request
	 * @return {@link ProcessPaymentReceiptsResponse}
	 */
	public ProcessPaymentReceiptsResponse processPaymentReceipts(ProcessPaymentReceiptsRequest request);

	/**
	 * ProcessPaymentInstructionsRequest
	 *
	 */
	class ProcessPaymentInstructionsRequest {

		/**
		 * This starts as null. getPaymentInstructions creates an empty list on demand, so callers
		 * never receive null from it.
		 */
		private List<PaymentInstruction> paymentInstructions = null;

		/**
		 * ProcessPaymentInstructionsRequest
		 */
		public ProcessPaymentInstructionsRequest() {
		}

		/**
		 * ProcessPaymentInstructionsRequest
		 * 
		 * @param paymentInstructions
		 */
		public ProcessPaymentInstructionsRequest(List<PaymentInstruction> paymentInstructions) {
			// The given list is kept, not copied. addPaymentInstruction then adds to the caller's
			// list and fails if that list cannot be changed.
			this.paymentInstructions = paymentInstructions;
		}

		/**
		 * addPaymentInstruction
		 * 
		 * @param paymentInstruction
		 */
		public void addPaymentInstruction(PaymentInstruction paymentInstruction) {
			// This goes through the getter so that the list exists before the add.
			getPaymentInstructions().add(paymentInstruction);
		}

		/**
		 * getPaymentInstructions
		 * 
		 * @return the paymentInstructions.
		 */
		public List<PaymentInstruction> getPaymentInstructions() {
			if (paymentInstructions == null) {
				paymentInstructions = new ArrayList<PaymentInstruction>();
			}
			return paymentInstructions;
		}

	}

	/**
	 * ProcessPaymentInstructionsResponse
	 *
	 */
	class ProcessPaymentInstructionsResponse {

		/**
		 * There is no lazy default here. getPaymentReceipts returns whatever the constructor was
		 * given, including null.
		 */
		private List<PaymentReceipt> paymentReceipts = null;

		/**
		 * ProcessPaymentInstructionsResponse
		 * 
		 * @param paymentReceipts
		 */
		public ProcessPaymentInstructionsResponse(List<PaymentReceipt> paymentReceipts) {
			this.paymentReceipts = paymentReceipts;
		}

		/**
		 * getPaymentReceipts
		 * 
		 * @return the paymentReceipts.
		 */
		public List<PaymentReceipt> getPaymentReceipts() {
			return paymentReceipts;
		}

	}

	/**
	 * SubmitPaymentInstructionRequest
	 *
	 */
	class SubmitPaymentInstructionRequest {

		/**
		 * Like every class nested in this interface, this one is implicitly public and static. The
		 * instruction stays null until it is set.
		 */
		private PaymentInstruction paymentInstruction = null;

		/**
		 * setPaymentInstruction
		 * 
		 * @param paymentInstruction
		 */
		public void setPaymentInstruction(PaymentInstruction paymentInstruction) {
			this.paymentInstruction = paymentInstruction;
		}

		/**
		 * getPaymentInstruction
		 * 
		 * @return the paymentInstruction.
		 */
		public PaymentInstruction getPaymentInstruction() {
			return this.paymentInstruction;
		}

	}

	/**
	 * SubmitPaymentInstructionResponse
	 *
	 */
	class SubmitPaymentInstructionResponse {

		/**
		 * This stays null until setPaymentReceipt is called.
		 */
		private PaymentReceipt paymentReceipt = null;

		/**
		 * getPaymentReceipt
		 * 
		 * @return the paymentReceipt
		 */
		public PaymentReceipt getPaymentReceipt() {
			return paymentReceipt;
		}

		/**
		 * setPaymentReceipt
		 * 
		 * @param paymentReceipt the paymentReceipt to set
		 */
		public void setPaymentReceipt(PaymentReceipt paymentReceipt) {
			this.paymentReceipt = paymentReceipt;
		}

	}

	/**
	 * ProcessPaymentReceiptsRequest
	 *
	 */
	class ProcessPaymentReceiptsRequest {

	}

	/**
	 * ProcessPaymentReceiptsResponse
	 *
	 */
	class ProcessPaymentReceiptsResponse {

		/**
		 * The setter is private, so the list reference is fixed after construction. Its contents
		 * can still be changed through the getter.
		 */
		private List<PaymentReceipt> paymentReceipts = null;

		/**
		 * ProcessPaymentReceiptsResponse
		 * 
		 * @param paymentReceipts
		 */
		public ProcessPaymentReceiptsResponse(List<PaymentReceipt> paymentReceipts) {
			setPaymentReceipts(paymentReceipts);
		}

		/**
		 * getPaymentReceipts
		 * 
		 * @return the paymentReceipts.
		 */
		public List<PaymentReceipt> getPaymentReceipts() {
			return paymentReceipts;
		}

		/**
		 * setPaymentReceipts
		 * 
		 * @param paymentReceipts the paymentReceipts to set.
		 */
		private void setPaymentReceipts(List<PaymentReceipt> paymentReceipts) {
			this.paymentReceipts = paymentReceipts;
		}

	}

}
