/*
 * JAXB registry for the accounts package, with a no-argument create method for each of its six
 * concrete types. Abstract types such as AccountHolder get none, since they cannot be
 * instantiated.
 */
package com.dortanex.banking.accounts;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	public SouthAfricanCompanyRegistrationNumber createSouthAfricanCompanyRegistrationNumber() {
		return new SouthAfricanCompanyRegistrationNumber();
	}

	public Person createPerson() {
		return new Person();
	}

	public SouthAfricanIdNumber createSouthAfricanIdNumber() {
		return new SouthAfricanIdNumber();
	}

	public AccountDetails createAccountDetails() {
		return new AccountDetails();
	}

	public Company createCompany() {
		return new Company();
	}

	public SouthAfricanPassportNumber createSouthAfricanPassportNumber() {
		return new SouthAfricanPassportNumber();
	}

}
