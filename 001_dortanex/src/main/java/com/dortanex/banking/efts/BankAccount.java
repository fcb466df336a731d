package com.dortanex.banking.efts;

import com.dortanex.banking.Branch;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

/**
 * An account held at a {@link Branch}, paid from or into.
 *
 */
@Entity
@Table(name = "bank_account")
public class BankAccount extends com.dortanex.persistence.Entity {
	private static final long serialVersionUID = 4466813570370129127L;

	@NotNull
	@ManyToOne(fetch = FetchType.EAGER)
	private Branch branch = null;

	@NotNull
	@Column(name = "number")
	private String number = null;

	@Column(name = "name")
	private String name = null;

	@Column(name = "type")
	private BankAccountType type = null;

	/**
	 * BankAccount
	 */
	public BankAccount() {
	}

	/**
	 * BankAccount
	 * 
	 * @param branch
	 * @param number
	 * @param name
	 * @param type
	 */
	public BankAccount(Branch branch, String number, String name, BankAccountType type) {
		this.branch = branch;
		this.number = number;
		this.name = name;
		this.type = type;
	}

	/**
	 * getBranch
	 * 
	 * @return the branch
	 */
	public Branch getBranch() {
		return branch;
	}

	/**
	 * getNumber
	 * 
	 * @return the number
	 */
	public String getNumber() {
		return number;
	}

	/**
	 * getName
	 * 
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * getType
	 * 
	 * @return the type
	 */
	public BankAccountType getType() {
		return type;
	}

}
