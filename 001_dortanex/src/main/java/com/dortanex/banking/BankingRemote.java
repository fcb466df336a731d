package com.dortanex.banking;

import javax.ejb.Remote;

/**
 * Remote interface.
 */
@Remote
public interface BankingRemote extends Banking {	

}
