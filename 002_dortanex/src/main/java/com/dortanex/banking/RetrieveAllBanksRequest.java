/*
 * Request type with no fields, bound through JAXB, so its XML element carries no content. It is
 * serializable with a fixed version id.
 */
package com.dortanex.banking;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retrieveAllBanksRequest")
public class RetrieveAllBanksRequest implements Serializable {

	private static final long serialVersionUID = 1L;

}
