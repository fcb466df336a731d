/*
 * Local EJB view exposing the Persistence operations unchanged.
 */
package com.dortanex.persistence;

import javax.ejb.Local;

@Local
public interface PersistenceLocal
  extends Persistence
{
}
