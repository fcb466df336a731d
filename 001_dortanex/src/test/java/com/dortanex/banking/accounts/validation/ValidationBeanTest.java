/*
 * Checks ValidationLocal.checkAccountDetailsAppearValid against the banks and branches that
 * TestData.holdBanks puts in place before each test. Details that fit them come back valid with no
 * reason, and mismatched banks and branches come back invalid with the reason. An account number
 * of the wrong form is refused with an exception rather than answered.
 */
package com.dortanex.banking.accounts.validation;

import static com.dortanex.TestData.ABSA;
import static com.dortanex.TestData.ABSA_BRANCH;
import static com.dortanex.TestData.NEDBANK;
import static com.dortanex.TestData.NEDBANK_BRANCH;
import static com.dortanex.TestData.accountDetails;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dortanex.EmbeddedContainer;
import com.dortanex.TestData;
import com.dortanex.banking.BankingLocal;
import com.dortanex.banking.accounts.AccountDetails;
import com.dortanex.banking.accounts.AccountHolder;
import com.dortanex.banking.accounts.SouthAfricanPassportNumber;
import com.dortanex.banking.accounts.validation.Validation.InvalidAccountDetailsReason;

import javax.ejb.EJB;

import org.junit.Before;
import org.junit.Test;

public class ValidationBeanTest {

	@EJB
	private BankingLocal banking;

	@EJB
	private ValidationLocal validation;

	@Before
	public void setUp() throws Exception {
		EmbeddedContainer.inject(this);
		TestData.holdBanks(banking);
	}

	@Test
	public void personsWithAnIdOrPassportNumberAndCompaniesAppearValid() throws Exception {
		SouthAfricanPassportNumber passport = new SouthAfricanPassportNumber();
		passport.setNumber("A01234567");
		// Checks three holders: a person with an ID number, a person with a passport number and a
		// company, each at a held bank and its own branch.
		for (AccountHolder holder : new AccountHolder[] { TestData.person(), TestData.person(passport), TestData.company() }) {
			Validation.CheckAccountDetailsAppearValidResponse response = check(accountDetails(NEDBANK, NEDBANK_BRANCH, holder));
			assertTrue(response.getAccountDetailsAppearValid());
			assertNull(response.getInvalidAccountDetailsReason());
		}
	}

	@Test
	public void theReasonIsGivenWhenTheDetailsDoNotAppearValid() throws Exception {
		// The bank URI is one that holdBanks never stores, while the branch code does exist.
		assertReason(InvalidAccountDetailsReason.BANK_DOES_NOT_EXIST, "https://www.capitecbank.co.za", NEDBANK_BRANCH);
		assertReason(InvalidAccountDetailsReason.BRANCH_DOES_NOT_EXIST, NEDBANK, "470010");
		// The two held banks and branches are crossed both ways.
		assertReason(InvalidAccountDetailsReason.BRANCH_DOES_NOT_BELONG_TO_BANK, NEDBANK, ABSA_BRANCH);
		assertReason(InvalidAccountDetailsReason.BRANCH_DOES_NOT_BELONG_TO_BANK, ABSA, NEDBANK_BRANCH);
	}

	@Test
	public void anAccountNumberOfTheWrongFormIsRefused() throws Exception {
		AccountDetails details = accountDetails(NEDBANK, NEDBANK_BRANCH, TestData.person());
		// This number has ten digits, against the eleven that accountDetails sets.
		details.setAccountNumber("1001234567");
		try {
			check(details);
			fail();
		} catch (Validation.RequestNotValidException expected) {
		}
	}

	private void assertReason(InvalidAccountDetailsReason reason, String bankUri, String branchCode) throws Exception {
		// Each call builds details for a person holder, so only the bank URI and branch code vary
		// between cases.
		Validation.CheckAccountDetailsAppearValidResponse response = check(accountDetails(bankUri, branchCode, TestData.person()));
		assertEquals(Boolean.FALSE, response.getAccountDetailsAppearValid());
		assertEquals(reason, response.getInvalidAccountDetailsReason());
	}

	private Validation.CheckAccountDetailsAppearValidResponse check(AccountDetails details) throws Exception {
		Validation.CheckAccountDetailsAppearValidRequest request = new Validation.CheckAccountDetailsAppearValidRequest();
		request.setAccountDetails(details);
		return validation.checkAccountDetailsAppearValid(request);
	}
}
