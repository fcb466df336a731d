/**
 * Puts every JAXB-bound type in this package into the verification XML namespace.
 */
@XmlSchema(namespace = "http://dortanex.com/banking/accounts/verification")
package com.dortanex.banking.accounts.verification;

import javax.xml.bind.annotation.XmlSchema;
