package com.dortanex.banking.efts;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.MapKeyColumn;
import javax.persistence.Table;

/**
 * A note on a {@link PaymentReceipt}: when, by whom and what, with the properties of the record that caused it.
 *
 */
@Entity
@Table(name = "note")
public class Note extends com.dortanex.persistence.Entity {
	private static final long serialVersionUID = 3921577012045523817L;

	@Column(name = "creation_date")
	private Date creationDate = null;

	@Column(name = "author")
	private String author = null;

	@Column(name = "description", length = 1024)
	private String description = null;

	@ElementCollection(fetch = FetchType.EAGER)
	@CollectionTable(name = "note_property")
	@MapKeyColumn(name = "name")
	@Column(name = "value")
	private Map<String, String> properties = new HashMap<String, String>();

	/**
	 * Note
	 */
	public Note() {
	}

	/**
	 * Note
	 * 
	 * @param creationDate
	 * @param author
	 * @param description
	 */
	public Note(Date creationDate, String author, String description) {
		setCreationDate(creationDate);
		setAuthor(author);
		setDescription(description);
	}

	/**
	 * getCreationDate
	 * 
	 * @return the creationDate
	 */
	public Date getCreationDate() {
		return creationDate;
	}

	/**
	 * setCreationDate
	 * 
	 * @param creationDate the creationDate to set
	 */
	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	/**
	 * getAuthor
	 * 
	 * @return the author
	 */
	public String getAuthor() {
		return author;
	}

	/**
	 * setAuthor
	 * 
	 * @param author the author to set
	 */
	public void setAuthor(String author) {
		this.author = author;
	}

	/**
	 * getDescription
	 * 
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * setDescription
	 * 
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * addProperties
	 * 
	 * @param properties the properties to add to the note
	 */
	public void addProperties(Properties properties) {
		for (String name : properties.stringPropertyNames()) {
			this.properties.put(name, properties.getProperty(name));
		}
	}

	@Override
	public String toString() {
		return creationDate + " " + author + ": " + description + (properties.isEmpty() ? "" : " " + properties);
	}

}
