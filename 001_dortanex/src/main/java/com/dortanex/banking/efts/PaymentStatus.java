package com.dortanex.banking.efts;

/**
 * PaymentStatus
 *
 */
public enum PaymentStatus {

	/**
	 * Submitted
	 */
	Submitted,

	/**
	 * Scheduled
	 * An instruction has been admitted and is awaiting processing.
	 */
	Scheduled,

	/**
	 * Pending
	 * A scheduled instruction is being processed.
	 */
	Pending,

	/**
	 * Successful
	 * An instruction that completed successfully.
	 */
	Successful,

	/**
	 * Failed
	 * An instruction that could not be completed.
	 */
	Failed,

	/**
	 * Cancelled
	 * An instruction that was cancelled at the request of the account holder.
	 */
	Cancelled,

	/**
	 * Redirected
	 * An inconsistency in the data about the beneficiary's account has been detected
	 * and the data has been corrected and the instruction re-routed.
	 */
	Redirected

}
