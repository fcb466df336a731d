/*
 * Remote EJB view of the account verification service, adding no methods.
 */
package com.dortanex.banking.accounts.verification.provider.nedbank.avs;

import javax.ejb.Remote;

@Remote
public interface AccountVerificationServiceRemote extends AccountVerificationService {
}
