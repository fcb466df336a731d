/*
 * Remote EJB view of the Notification contract; it adds no methods.
 */
package com.dortanex.banking.accounts.verification.notification;

import javax.ejb.Remote;

@Remote
public interface NotificationRemote extends Notification {}
