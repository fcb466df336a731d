/*
 * Remote EJB view of the verification service operations.
 */
package com.dortanex.banking.accounts.verification;

import javax.ejb.Remote;

@Remote
public interface VerificationRemote extends Verification {

}
