/*
 * Local EJB view of the account verification service, adding no methods.
 */
package com.dortanex.banking.accounts.verification.provider.nedbank.avs;

import javax.ejb.Local;

@Local
public interface AccountVerificationServiceLocal extends AccountVerificationService {
}
