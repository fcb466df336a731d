/*
 * @Local exposes this EJB interface to in-process callers; it declares no methods.
 */
package com.dortanex.banking.efts.adapters.absa.h2h.persistence;

import javax.ejb.Local;

@Local
public interface H2HRepository{
    
}
