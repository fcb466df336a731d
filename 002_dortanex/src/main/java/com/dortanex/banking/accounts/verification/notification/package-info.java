/**
 * Places this package's JAXB-mapped XML types and top-level elements in the notification
 * namespace.
 */
@XmlSchema(namespace = "http://dortanex.com/banking/accounts/verification/notification")
package com.dortanex.banking.accounts.verification.notification;

import javax.xml.bind.annotation.XmlSchema;
