package com.dortanex.banking.efts;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

/**
 * An amount of money in a currency.
 *
 */
@Entity
@Table(name = "cash")
public class Cash extends com.dortanex.persistence.Entity {
	private static final long serialVersionUID = -5314106395710346276L;

	@NotNull
	@Column(name = "amount")
	private Double amount = null;

	@Column(name = "currency")
	private String currency = null;

	/**
	 * Cash
	 */
	public Cash() {
	}

	/**
	 * Cash
	 * 
	 * @param amount
	 * @param currency
	 */
	public Cash(double amount, String currency) {
		this.amount = amount;
		this.currency = currency;
	}

	/**
	 * getAmount
	 * 
	 * @return the amount
	 */
	public Double getAmount() {
		return amount;
	}

}
