package com.dortanex.banking;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Maps to a branch entity within a database.
 * <p>
 * Many branches may belong to the same bank.
 * 
 */
@XmlType(namespace = "http://dortanex.com/banking")
@XmlAccessorType(XmlAccessType.PROPERTY)
@NamedQueries({
		// The code column is unique, so this query yields at most one branch.
		@NamedQuery(name = "Branch.findBranchByCode", query = "SELECT b FROM Branch b WHERE b.code = :code ") })
@Table(name = "branch", uniqueConstraints = { @UniqueConstraint(columnNames = { "code" }) })
@Entity
public class Branch extends com.dortanex.persistence.Entity {

	/**
	 * Many branches belong to the same bank.
	 */
	@Valid
	@NotNull
	@ManyToOne(fetch = FetchType.EAGER)
	private Bank bank = null; 
	
	/**
	 * Full name of the branch.
	 */
	@NotNull
	@Column(name = "name")
	private String name = null;

	/**
	 * Six-digit code of the branch.
	 */
	@NotNull
	@Column(name = "code")
	@Size(min = 6, max = 6)
	@Pattern(regexp="[0-9]{6}")
	private String code = null;
	
	/**
	 * Constructs a new uninitialized instance.
	 */
	public Branch() {
		
	}

	/**
	 * Constructs a new initialized instance.
	 * @param bank
	 * @param name
	 * @param code
	 */
	public Branch(Bank bank, 
		String name,
		String code) {
		
		// Fields are assigned directly with no checks; constraints apply only when the branch is
		// validated.
		super();
		
		// Because of @Valid on the field, the bank is validated with the branch. A bank with an
		// empty uri or a null name makes the branch invalid too.
		this.bank = bank;		
		this.name = name;
		this.code = code;
	}
	
	/**
	 * @return the bank to which the branch belongs
	 */
	@XmlElement(required = true, nillable = false)
	public Bank getBank() {
		return bank;
	}

	/**
	 * Sets the bank to which the branch belongs
	 * @param bank
	 */
	public void setBank(Bank bank) {
		this.bank = bank;
	}
	
	/**
	 * @return the code
	 */
	@XmlElement(required = true, nillable = false)
	public String getCode() {
		return code;
	}

	/**
	 * @param code the code to set
	 */
	public void setCode(String code) {
		// Not checked here. Validation later requires exactly six digits: "012345" passes, while
		// "12345" or "12a456" fail.
		this.code = code;
	}

	/**
	 * @return the full name of the branch.
	 */
	@XmlElement(required = true, nillable = false)
	public String getName() {
		return name;
	}

	/**
	 * Sets the full name of the branch.
	 * 
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	};

}
