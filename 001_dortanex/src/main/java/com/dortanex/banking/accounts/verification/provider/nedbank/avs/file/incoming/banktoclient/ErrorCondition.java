/*
 * Maps the two-digit error numbers in the detail record to named conditions with readable
 * descriptions. The lookup returns null when a number has no matching constant.
 */
package com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.banktoclient;

public enum ErrorCondition {

    /**
     * The numbers are not consecutive: 4, 5 and 10 have no constant, so `valueOfNumber` returns
     * null for them.
     */
    INVALID_BRANCH_NUMBER_ACCOUNT_NUMBER_COMBINATION(1, "The combination of branch number and account number is invalid"),
    BANK_FAILED_TO_RESPOND_WITHIN_SLA(2, "The switch or issuing bank failed to respond within SLA"),
    ISSUER_BANK_NOT_REGISTERED_WITH_SWITCH_TRANSACTIONS_CANNOT_BE_VERIFIED(3, "Issuer bank is not registered with switch and hence transactions cannot be verified"),
    TECHNICAL_ERROR(6, "Technical error"),
    SLA_CLOCK_COULD_NOT_BE_STARTED(7, "Could not start SLA clock"),
    AVS_FAILED(8, "AVS failed"),
    VERIFICATION_RETRIEVAL_RESPONSE_SERVICE_FAILED(9, "Verification retrieval/response service failed"),
    INACTIVE_PROFILE_NUMBER(11, "Inactive profile number");

    private final Integer number;
    private final String description;

    /**
     * The parameter named `code` is stored as `number`, which is the value `getNumber` and
     * `valueOfNumber` use.
     */
    ErrorCondition(Integer code, String description) {
        this.number = code;
        this.description = description;
    }

    /**
     * Scans every constant linearly and compares with `equals`, so a null argument or an unknown
     * number, for example 5, returns null.
     */
    public static ErrorCondition valueOfNumber(Integer number) {

        for (ErrorCondition errorCondition : ErrorCondition.values()) {
            if (number != null && number.equals(errorCondition.getNumber())) {
                return errorCondition;
            }
        }

        return null;

    }

    public Integer getNumber() {
        return number;
    }

    public String getDescription() {
        return description;
    }
}
