package com.dortanex.validation;

import javax.ejb.Local;

/**
 * The interface exposed to local clients.
 */
@Local
public interface ValidationLocal extends Validation {

}
