/*
 * Local EJB view of the verification service operations.
 */
package com.dortanex.banking.accounts.verification;

import javax.ejb.Local;

@Local
public interface VerificationLocal extends Verification {

}
