package com.dortanex.banking.accounts.verification.provider;

/**
 * Classes with this interface are business objects (EJB's) providing the low level functionality required to verify client account details
 * with a verification provider.
 */
public interface AccountVerificationProvider {
}
