/*
 * @Stateless container-managed bean, marked @Default for injection as H2HRepository, with no
 * members.
 */
package com.dortanex.banking.efts.adapters.absa.h2h.persistence;

import javax.ejb.Stateless;
import javax.enterprise.inject.Default;

@Default
@Stateless
public class H2HRepositoryBean implements H2HRepository{
    
}
