/*
 * Remote EJB view exposing the same Persistence operations unchanged.
 */
package com.dortanex.persistence;

import javax.ejb.Remote;

@Remote
public interface PersistenceRemote
  extends Persistence
{
}
