/**
 * Puts every JAXB-bound type in this package into the validation XML namespace.
 */
@XmlSchema(namespace = "http://dortanex.com/banking/accounts/validation")
package com.dortanex.banking.accounts.validation;

import javax.xml.bind.annotation.XmlSchema;
