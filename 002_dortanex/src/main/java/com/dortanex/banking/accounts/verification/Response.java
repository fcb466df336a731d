package com.dortanex.banking.accounts.verification;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * This class is a representation of the response that could be given.
 *
 *
 */
@XmlType(name = "response")
@XmlEnum
public enum Response {

	/**
	 * Indicate that the payload was verified successfully.
	 */
	Y,
	/**
	 * Indicate that the payload was not verified successfully.
	 */
	N,
	/**
	 * Indicate that the outcome was unknown.
	 */
	U,
	/**
	 * Indicate that the request has failed.
	 */
	F;

	/**
	 * The single-letter constant name is the XML value, so Y, N, U and F must not be renamed.
	 */
	public String value() {
		return name();
	}

	/**
	 * Throws IllegalArgumentException for any other string, including the lower-case letters.
	 */
	public static Response fromValue(String v) {
		return valueOf(v);
	}

}
