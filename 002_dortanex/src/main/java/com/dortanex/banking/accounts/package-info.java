/**
 * Places the JAXB types of this package in the accounts XML namespace.
 */
@XmlSchema(namespace = "http://dortanex.com/banking/accounts")
package com.dortanex.banking.accounts;

import javax.xml.bind.annotation.XmlSchema;
