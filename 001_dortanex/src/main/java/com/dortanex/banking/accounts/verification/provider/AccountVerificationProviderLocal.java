/*
 * Local EJB business view of the verification provider, adding no methods.
 */
package com.dortanex.banking.accounts.verification.provider;

import javax.ejb.Local;

@Local
public interface AccountVerificationProviderLocal extends AccountVerificationProvider{
}
