package com.dortanex.banking;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * This class is the response listing all the banks.
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retrieveAllBanksResponse", propOrder = { "banks" })
public class RetrieveAllBanksResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	@XmlElement(nillable = true)
	protected List<Bank> banks;

	/**
	 * Gets the value of the banks property: a live list.
	 * 
	 * @return the banks, never null
	 * 
	 */
	public List<Bank> getBanks() {
		if (banks == null) {
			banks = new ArrayList<Bank>();
		}
		return this.banks;
	}

}
