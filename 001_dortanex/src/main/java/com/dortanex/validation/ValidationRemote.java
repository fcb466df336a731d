package com.dortanex.validation;

import javax.ejb.Remote;

/**
 * The interface exposed to remote clients.
 */
@Remote
public interface ValidationRemote extends Validation {

}
