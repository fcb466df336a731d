/*
 * Remote EJB business view of the verification provider, adding no methods.
 */
package com.dortanex.banking.accounts.verification.provider;

import javax.ejb.Remote;

@Remote
public interface AccountVerificationProviderRemote extends AccountVerificationProvider {
}
