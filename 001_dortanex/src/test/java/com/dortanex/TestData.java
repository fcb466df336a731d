/*
 * Builds the fixed data that the bean tests share: holdBanks resets the server to two banks with
 * one branch each, holdNedbankProfile sets the system properties and directories for the NEDBANK
 * settings, and the factory methods return fresh, unsaved holders and account details. The caller
 * picks the bank and branch for accountDetails, usually from the constants here. Tests that expect
 * valid details therefore depend on holdBanks having run first.
 */
package com.dortanex;

import com.dortanex.banking.Bank;
import com.dortanex.banking.Banking;
import com.dortanex.banking.BankingLocal;
import com.dortanex.banking.Branch;
import com.dortanex.banking.accounts.AccountDetails;
import com.dortanex.banking.accounts.AccountHolder;
import com.dortanex.banking.accounts.AccountType;
import com.dortanex.banking.accounts.Company;
import com.dortanex.banking.accounts.Person;
import com.dortanex.banking.accounts.PersonIdentification;
import com.dortanex.banking.accounts.SouthAfricanCompanyRegistrationNumber;
import com.dortanex.banking.accounts.SouthAfricanIdNumber;

import java.io.File;
import java.net.URI;

/**
 * The banks, branches and account details that the tests use.
 */
public final class TestData {

	/**
	 * Each bank's URI constant is paired with its branch code, and tests swap them across banks to
	 * get details whose branch belongs to the other bank.
	 */
	public static final String NEDBANK = "https://www.nedbank.co.za";
	public static final String NEDBANK_BRANCH = "198765";
	public static final String ABSA = "https://www.absa.co.za";
	public static final String ABSA_BRANCH = "632005";

	private TestData() {
	}

	/** The server holds Nedbank and Absa, a branch each, and nothing else. */
	public static void holdBanks(BankingLocal banking) throws Exception {
		// Branches are removed before banks, as each branch refers to its bank.
		banking.removeAllBranches(new Banking.RemoveAllBranchesRequest());
		banking.removeAllBanks(new Banking.RemoveAllBanksRequest());
		holdBank(banking, NEDBANK, "Nedbank", NEDBANK_BRANCH, "Sandton");
		holdBank(banking, ABSA, "Absa", ABSA_BRANCH, "Absa Electronic Settlement");
	}

	private static void holdBank(BankingLocal banking, String uri, String name, String code, String branchName)
			throws Exception {
		Banking.PersistBankRequest bankRequest = new Banking.PersistBankRequest();
		bankRequest.setBank(new Bank(URI.create(uri), name));
		// The bank returned by persistBank, not the unsaved one, is given to the branch, so the
		// branch refers to the stored bank.
		Bank bank = banking.persistBank(bankRequest).getBank();
		Banking.PersistBranchRequest branchRequest = new Banking.PersistBranchRequest();
		branchRequest.setBranch(new Branch(bank, branchName, code));
		banking.persistBranch(branchRequest);
	}

	/** The Nedbank settings of CorporateClientProfile, with the outgoing and incoming directories under the root. */
	public static void holdNedbankProfile(File root) {
		new File(root, "outgoing").mkdirs();
		new File(root, "incoming").mkdirs();
		// These are JVM-wide system properties, so they stay set for every later test in the same
		// run.
		System.setProperty("nedbank.root_directory", root.getPath());
		System.setProperty("nedbank.outgoing_directory", "outgoing");
		System.setProperty("nedbank.incoming_directory", "incoming");
		System.setProperty("nedbank.client_identifier", "DX");
		System.setProperty("nedbank.client_profile_number", "12345");
		System.setProperty("efts.nedbank.is_test", "true");
		System.setProperty("account_verification.nedbank.is_test", "true");
		System.setProperty("account_verification_participating_bank_uris", NEDBANK);
	}

	/** The value left-aligned in a fixed-length field. */
	public static String pad(String value, int length) {
		// Pads with spaces on the right and never truncates: pad("DX", 5) gives "DX   " and
		// pad("ABCDEF", 3) gives "ABCDEF". The length must be at least 1 for the format to be
		// accepted.
		return String.format("%-" + length + "s", value);
	}

	public static Person person(PersonIdentification identification) {
		Person person = new Person();
		person.setFirstName("Thandi");
		person.setInitials("T");
		person.setSurname("Mokoena");
		person.setPersonIdentification(identification);
		return person;
	}

	public static Person person() {
		SouthAfricanIdNumber idNumber = new SouthAfricanIdNumber();
		idNumber.setNumber("8001015009087");
		return person(idNumber);
	}

	public static Company company() {
		SouthAfricanCompanyRegistrationNumber registrationNumber = new SouthAfricanCompanyRegistrationNumber();
		registrationNumber.setNumber("201201234507");
		Company company = new Company();
		company.setName("Dortanex Trading");
		company.setCompanyIdentification(registrationNumber);
		return company;
	}

	public static AccountDetails accountDetails(String bankUri, String branchCode, AccountHolder holder) {
		AccountDetails accountDetails = new AccountDetails();
		accountDetails.setBankUri(URI.create(bankUri));
		accountDetails.setBranchCode(branchCode);
		accountDetails.setAccountType(AccountType.CURRENT);
		// This number has eleven digits, and ValidationBeanTest drops one of them to get a number
		// of the wrong form.
		accountDetails.setAccountNumber("10012345678");
		accountDetails.setAccountHolder(holder);
		return accountDetails;
	}
}
