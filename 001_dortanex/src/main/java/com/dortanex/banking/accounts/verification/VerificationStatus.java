package com.dortanex.banking.accounts.verification;

/**
 * The status of an {@link AccountDetailsVerification}, stored by name.
 */
public enum VerificationStatus {

    PENDING,
    SUBMITTED,
    NOT_ELIGIBLE,
    PREVERIFICATION_FAILED,
    VERIFICATION_FAILED,
    VERIFICATION_SUCCEEDED

}
