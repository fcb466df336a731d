/*
 * Declares an empty interface with no methods to implement.
 */
package com.dortanex.banking.efts.notification;

public interface PaymentEventSubsriber 
{
}
