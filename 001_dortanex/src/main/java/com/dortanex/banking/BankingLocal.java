package com.dortanex.banking;

import javax.ejb.Local;

/**
 * Local interface.
 * 
 */
@Local
public interface BankingLocal extends Banking {

}
