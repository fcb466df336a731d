package com.dortanex.banking.accounts.verification.notification;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Empty content type used for the requestNotValidException element. Its XML
 * type name is derived from the class name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType
public class _0023_0023Default implements Serializable {

	private static final long serialVersionUID = 1L;

}
