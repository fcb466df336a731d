package com.dortanex.banking.accounts.validation;

import javax.ejb.Remote;

/**
 * The remote interface for the account validation service EJB sub-system.
 *
 */
@Remote
public interface ValidationRemote extends Validation { }
