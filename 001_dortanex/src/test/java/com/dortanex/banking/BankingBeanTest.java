/*
 * Exercises the BankingLocal bean inside the embedded container: storing, finding, updating and
 * removing banks and branches, checking which bank a branch belongs to, and the exceptions for a
 * nameless bank or a bank id that was never stored. setUp injects the bean and then empties
 * branches and banks, so each test starts from an empty store and counts such as the single bank
 * below hold. The two private helpers wrap each entity in its request object and return the stored
 * copy, which carries the id that later requests use.
 */
package com.dortanex.banking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dortanex.EmbeddedContainer;

import java.net.URI;

import javax.ejb.EJB;

import org.junit.Before;
import org.junit.Test;

public class BankingBeanTest {

	@EJB
	private BankingLocal banking;

	@Before
	public void setUp() throws Exception {
		// This must run before the field is used, since banking stays null until it does.
		EmbeddedContainer.inject(this);
		banking.removeAllBranches(new Banking.RemoveAllBranchesRequest());
		banking.removeAllBanks(new Banking.RemoveAllBanksRequest());
	}

	@Test
	public void banksAndBranchesArePersistedRetrievedUpdatedAndRemoved() throws Exception {
		Bank bank = persistBank("https://www.nedbank.co.za", "Nedbank");
		Branch branch = persistBranch(bank, "Sandton", "198765");

		// The same request objects are reused after the update and removal below, so each later
		// read uses the same id or code.
		Banking.RetrieveBankWithIdRequest byId = new Banking.RetrieveBankWithIdRequest();
		byId.setId(bank.getId());
		assertEquals("Nedbank", banking.retrieveBankWithId(byId).getBank().getName());
		Banking.RetrieveBankWithUriRequest byUri = new Banking.RetrieveBankWithUriRequest();
		byUri.setUri(URI.create("https://www.nedbank.co.za"));
		assertEquals(bank.getId(), banking.retrieveBankWithUri(byUri).getBank().getId());
		Banking.RetrieveBankWithNameRequest byName = new Banking.RetrieveBankWithNameRequest();
		byName.setName("Nedbank");
		assertEquals(bank.getId(), banking.retrieveBankWithName(byName).getBank().getId());
		// A name that no bank has gives a response with a null bank rather than an exception.
		byName.setName("Absa");
		assertNull(banking.retrieveBankWithName(byName).getBank());
		assertEquals(1, banking.retrieveAllBanks(new Banking.RetrieveAllBanksRequest()).getBanks().size());

		Banking.RetrieveBranchWithCodeRequest byCode = new Banking.RetrieveBranchWithCodeRequest();
		byCode.setCode("198765");
		Branch found = banking.retrieveBranchWithCode(byCode).getBranch();
		assertEquals(branch.getId(), found.getId());
		// The branch found by code carries its bank, so the bank's URI can be read from it.
		assertEquals("https://www.nedbank.co.za", found.getBank().getUri().toString());
		Banking.RetrieveBranchWithIdRequest branchById = new Banking.RetrieveBranchWithIdRequest();
		branchById.setId(branch.getId());
		assertEquals("Sandton", banking.retrieveBranchWithId(branchById).getBranch().getName());

		bank.setName("Nedbank Limited");
		Banking.UpdateBankRequest updateBank = new Banking.UpdateBankRequest();
		updateBank.setBank(bank);
		banking.updateBank(updateBank);
		assertEquals("Nedbank Limited", banking.retrieveBankWithId(byId).getBank().getName());
		// The branch is updated through the copy read back by code, which holds the stored id.
		found.setName("Sandton City");
		Banking.UpdateBranchRequest updateBranch = new Banking.UpdateBranchRequest();
		updateBranch.setBranch(found);
		banking.updateBranch(updateBranch);
		assertEquals("Sandton City", banking.retrieveBranchWithId(branchById).getBranch().getName());

		Banking.RemoveBranchRequest removeBranch = new Banking.RemoveBranchRequest();
		removeBranch.setBranch(found);
		banking.removeBranch(removeBranch);
		// After removal, lookups return null instead of throwing.
		assertNull(banking.retrieveBranchWithCode(byCode).getBranch());
		Banking.RemoveBankRequest removeBank = new Banking.RemoveBankRequest();
		removeBank.setBank(bank);
		banking.removeBank(removeBank);
		assertNull(banking.retrieveBankWithId(byId).getBank());
	}

	@Test
	public void aBranchBelongsToItsBankAndNotToAnother() throws Exception {
		Bank nedbank = persistBank("https://www.nedbank.co.za", "Nedbank");
		Bank absa = persistBank("https://www.absa.co.za", "Absa");
		Branch branch = persistBranch(nedbank, "Sandton", "198765");

		Banking.ConfirmBranchBelongsToBankRequest request = new Banking.ConfirmBranchBelongsToBankRequest();
		request.setBankId(nedbank.getId());
		request.setBranchId(branch.getId());
		assertTrue(banking.confirmBranchBelongsToBank(request).getBranchBelongsToBank());
		request.setBankId(absa.getId());
		assertFalse(banking.confirmBranchBelongsToBank(request).getBranchBelongsToBank());
		// An id that no bank has makes the check throw BankDoesNotExistException instead of
		// answering false.
		request.setBankId(-1L);
		try {
			banking.confirmBranchBelongsToBank(request);
			fail();
		} catch (Banking.BankDoesNotExistException expected) {
		}
	}

	@Test
	public void aBankWithoutANameIsRefused() throws Exception {
		try {
			persistBank("https://www.absa.co.za", null);
			fail();
		} catch (Banking.RequestNotValidException expected) {
		}
		// The refused request stores nothing.
		assertTrue(banking.retrieveAllBanks(new Banking.RetrieveAllBanksRequest()).getBanks().isEmpty());
	}

	@Test
	public void updatingOrRemovingABankThatDoesNotExistFails() throws Exception {
		Bank bank = new Bank(URI.create("https://www.absa.co.za"), "Absa");
		// The id is set by hand, and since setUp emptied the store, no stored bank has it.
		bank.setId(4242L);
		Banking.UpdateBankRequest update = new Banking.UpdateBankRequest();
		update.setBank(bank);
		try {
			banking.updateBank(update);
			fail();
		} catch (Banking.BankDoesNotExistException expected) {
		}
		Banking.RemoveBankRequest remove = new Banking.RemoveBankRequest();
		remove.setBank(bank);
		try {
			banking.removeBank(remove);
			fail();
		} catch (Banking.BankDoesNotExistException expected) {
		}
		assertTrue(banking.retrieveAllBanks(new Banking.RetrieveAllBanksRequest()).getBanks().isEmpty());
	}

	/**
	 * Returns the bank as stored, with its id, for later requests.
	 */
	private Bank persistBank(String uri, String name) throws Exception {
		Banking.PersistBankRequest request = new Banking.PersistBankRequest();
		request.setBank(new Bank(URI.create(uri), name));
		return banking.persistBank(request).getBank();
	}

	private Branch persistBranch(Bank bank, String name, String code) throws Exception {
		Banking.PersistBranchRequest request = new Banking.PersistBranchRequest();
		request.setBranch(new Branch(bank, name, code));
		return banking.persistBranch(request).getBranch();
	}
}
