package com.dortanex.banking.accounts.validation;

import javax.ejb.Local;

/**
 * The local interface for the account validation service EJB sub-system.
 *
 */
@Local
public interface ValidationLocal extends Validation { }
