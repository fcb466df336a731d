/**
 * Places the JAXB types of this package in the banking XML namespace.
 */
@XmlSchema(namespace = "http://dortanex.com/banking")
package com.dortanex.banking;

import javax.xml.bind.annotation.XmlSchema;
