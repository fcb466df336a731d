/*
 * Local EJB view of the Notification contract; it adds no methods.
 */
package com.dortanex.banking.accounts.verification.notification;

import javax.ejb.Local;

@Local
public interface NotificationLocal extends Notification {}
