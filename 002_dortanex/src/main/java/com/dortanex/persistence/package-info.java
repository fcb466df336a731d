/**
 * Maps the package's classes to this XML namespace by default.
 */
@XmlSchema(namespace = "http://dortanex.com/persistence")
package com.dortanex.persistence;

import javax.xml.bind.annotation.XmlSchema;
