package com.dortanex.banking;

import java.net.URI;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.validation.constraints.NotNull;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * Maps to a bank entity within a database.
 * 
 */
@XmlType(namespace = "http://dortanex.com/banking")
@XmlAccessorType(XmlAccessType.PROPERTY)
@NamedQueries({
		// Both query names are referenced as plain strings by the banking service, so renaming one
		// here breaks retrieval. The uri parameter is matched against the stored string form, so
		// callers must bind uri.toString().
		@NamedQuery(name = "Bank.findBankByUri", query = "SELECT b FROM Bank b WHERE b.uri = :uri "),
		@NamedQuery(name = "Bank.findBankByName", query = "SELECT b FROM Bank b WHERE b.name = :name ") })
@Table(name = "bank", uniqueConstraints = {
		@UniqueConstraint(columnNames = { "uri" }),
		@UniqueConstraint(columnNames = { "name" }) })
@Entity
public class Bank extends com.dortanex.persistence.Entity {

	/**
	 * A unique identifier for the bank.
	 * <p>
	 * You could, for example, use the host serving the bank's web site
	 * here or its authorisation server.
	 */
	@NotEmpty
	private String uri;

	/**
	 * Full name of the bank.
	 */
	@NotNull
	@Column(name = "name")
	private String name = null;

	/**
	 * Constructs a new uninitialized instance.
	 */
	public Bank() {

	}

	/**
	 * Constructs a new initialized instance.
	 * @param uri
	 * @param name
	 */
	public Bank(URI uri, String name) {

		// Goes through the setters so the URI is stored in its string form, the same form the uri
		// query is matched against.
		setUri(uri);
		setName(name);
	}
	
	/**
	 * Returns a unique identifier for the bank.
	 * <p>
	 * You could, for example, use the host serving the bank's web site
	 * here or its authorisation server.
	 * 
	 * @return a unique identifier for the bank
	 */
	@XmlElement(required = true, nillable = false)
	public URI getUri() {
		
		if (this.uri != null) {
			// A fresh URI is built on each call. URI.create throws IllegalArgumentException if the
			// stored string is not valid URI syntax.
			return URI.create(this.uri);
		} else {
			return null;
		}
	}

	/**
	 * Sets a unique identifier for the bank.
	 * 
	 * @param uri
	 */
	public void setUri(URI uri) {
		
		// A null URI leaves the field null, which fails @NotEmpty once the bank is validated.
		if (uri != null) {
			this.uri = uri.toString();
		} else {
			this.uri = null;
		}
	}
	
	/**
	 * @return the full name of the bank.
	 */
	@XmlElement(required = true, nillable = false)
	public String getName() {
		return name;
	}

	/**
	 * Sets the full name of the bank.
	 * 
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	};

}
