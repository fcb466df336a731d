/*
 * Maps the two-digit numeric reason codes carried on unpaid records to named enum constants and
 * back. Each constant overrides the abstract intValue to return its code. A parallel set of
 * private int constants lets fromInt use a switch to go the other way. The two directions agree
 * for every constant, so fromInt(c.intValue()) returns c, and codes with no constant come back as
 * null.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.unpaids;

/**
 * Constants are not declared in numeric order: NotFICACompliant with 56 comes before
 * NoAuthorityToDebit with 30, and RecallWithdrawal with 28 sits near the end. So ordinal() and
 * compareTo follow declaration order, not the code, and intValue is the only source of the code.
 */
public enum ACBUnpaidReasonCode {
	/**
	 * Each constant supplies intValue through its own class body; because intValue is abstract, a
	 * new constant without one does not compile.
	 */
	NotProvidedFor {
		@Override
		public int intValue() {
			return 2;
		}
		
	},

	DebitsNoAllowedOnThisAccount {
		@Override
		public int intValue() {
			return 3;
		}
		
	},

	PaymentStoppedByAccountHolder {
		@Override
		public int intValue() {
			return 4;
		}
		
	},

	AccountFrozen {
		@Override
		public int intValue() {
			return 6;
		}
		
	},

	AccountInSequestration {
		@Override
		public int intValue() {
			return 8;
		}
		
	},

	AccountInLiquidation {
		@Override
		public int intValue() {
			return 10;
		}
		
	},

	AccountClosed {
		@Override
		public int intValue() {
			return 12;
		}
		
	},

	AccountTransferredToAnotherBankingGroup {
		@Override
		public int intValue() {
			return 16;
		}
		
	},

	AccountHolderDeceased {
		@Override
		public int intValue() {
			return 18;
		}
		
	},

	AccountEffectsNotCleared {
		@Override
		public int intValue() {
			return 22;
		}
		
	},

	NoSuchAccount {
		@Override
		public int intValue() {
			return 26;
		}
		
	},

	NotFICACompliant {
		@Override
		public int intValue() {
			return 56;
		}
		
	},

	NoAuthorityToDebit {
		@Override
		public int intValue() {
			return 30;
		}
		
	},

	DebitInContraventionOfPayersAuthority {
		@Override
		public int intValue() {
			return 32;
		}
		
	},

	AuthorizarionCancelled {
		@Override
		public int intValue() {
			return 34;
		}
		
	},

	PreviouslyStoppedViaStopPaymentAdvice {
		@Override
		public int intValue() {
			return 36;
		}
		
	},

	RecallWithdrawal {
		@Override
		public int intValue() {
			return 28;
		}
		
	},

	AccountTransferedWithinBankingGroup {
		@Override
		public int intValue() {
			return 14;
		}
		
	};

	/**
	 * These ints repeat the values the constants return because switch case labels must be
	 * compile-time constants, and a call such as NotProvidedFor.intValue() is not one. A new code
	 * needs a constant body, a matching int here and a case in fromInt, or the round trip breaks.
	 */
	private static final int NOT_PROVIDED_FOR = 2;
	private static final int DEBITS_NOT_ALLOWED_ON_THIS_ACCOUNT = 3;
	private static final int PAYMENT_STOPPED_BY_ACCOUNT_HOLDER = 4;
	private static final int ACCOUNT_FROZEN = 6;
	private static final int ACCOUNT_IN_SEQUESTRATION = 8;
	private static final int ACCOUNT_IN_LIQUIDATION = 10;
	private static final int ACCOUNT_CLOSED = 12;
	private static final int ACCOUNT_TRANSFERRED_TO_ANOTHER_BANKING_GROUP = 16;
	private static final int ACCOUNT_HOLDER_DECEASED = 18;
	private static final int ACCOUNT_EFFECTS_NOT_CLEARED = 22;
	private static final int NO_SUCH_ACCOUNT = 26;
	private static final int NOT_FICA_COMPLIANT = 56;
	private static final int NO_AUTHORITY_TO_DEBIT = 30;
	private static final int DEBIT_IN_CONTRAVENTION_OF_PAYERS_AUTHORITY = 32;
	private static final int AUTHORIZATION_CANCELLED = 34;
	private static final int PREVIOUSLY_STOPPED_VIA_STOP_PAYMENT_ADVICE = 36;
	private static final int RECALL_WITHDRAWAL = 28;
	private static final int ACCOUNT_TRANSFERRED_WITHIN_BANKING_GROUP = 14;
	
	/**
	 * Returns the numeric reason code. The values are sparse, and gaps such as 5, 7 and 20 belong
	 * to no constant.
	 */
	public abstract int intValue();

	/**
	 * Takes the code as parsed from the record; for example 26 yields NoSuchAccount and 34 yields
	 * AuthorizarionCancelled.
	 */
	public static ACBUnpaidReasonCode fromInt(int transactionCode) {
        ACBUnpaidReasonCode result = null;

        // Duplicate case labels do not compile, so the private ints are distinct. Since each
        // constant returns the same value as its int, no two constants share a code.
        switch (transactionCode) {
        case ACBUnpaidReasonCode.NOT_PROVIDED_FOR:
            result = ACBUnpaidReasonCode.NotProvidedFor;
            break;
        case ACBUnpaidReasonCode.DEBITS_NOT_ALLOWED_ON_THIS_ACCOUNT:
            result = ACBUnpaidReasonCode.DebitsNoAllowedOnThisAccount;
            break;
        case ACBUnpaidReasonCode.PAYMENT_STOPPED_BY_ACCOUNT_HOLDER:
            result = ACBUnpaidReasonCode.PaymentStoppedByAccountHolder;
            break;
        case ACBUnpaidReasonCode.ACCOUNT_FROZEN:
            result = ACBUnpaidReasonCode.AccountFrozen;
            break;
        case ACBUnpaidReasonCode.ACCOUNT_IN_SEQUESTRATION:
            result = ACBUnpaidReasonCode.AccountInSequestration;
            break;
        case ACBUnpaidReasonCode.ACCOUNT_IN_LIQUIDATION:
            result = ACBUnpaidReasonCode.AccountInLiquidation;
            break;
        case ACBUnpaidReasonCode.ACCOUNT_CLOSED:
            result = ACBUnpaidReasonCode.AccountClosed;
            break;
        case ACBUnpaidReasonCode.ACCOUNT_TRANSFERRED_TO_ANOTHER_BANKING_GROUP:
            result =
                    ACBUnpaidReasonCode.AccountTransferredToAnotherBankingGroup;
            break;
        case ACBUnpaidReasonCode.ACCOUNT_HOLDER_DECEASED:
            result = ACBUnpaidReasonCode.AccountHolderDeceased;
            break;
        case ACBUnpaidReasonCode.ACCOUNT_EFFECTS_NOT_CLEARED:
            result = ACBUnpaidReasonCode.AccountEffectsNotCleared;
            break;
        case ACBUnpaidReasonCode.NO_SUCH_ACCOUNT:
            result = ACBUnpaidReasonCode.NoSuchAccount;
            break;
        case ACBUnpaidReasonCode.NOT_FICA_COMPLIANT:
            result = ACBUnpaidReasonCode.NotFICACompliant;
            break;
        case ACBUnpaidReasonCode.NO_AUTHORITY_TO_DEBIT:
            result = ACBUnpaidReasonCode.NoAuthorityToDebit;
            break;
        case ACBUnpaidReasonCode.DEBIT_IN_CONTRAVENTION_OF_PAYERS_AUTHORITY:
            result =
                    ACBUnpaidReasonCode.DebitInContraventionOfPayersAuthority;
            break;
        case ACBUnpaidReasonCode.AUTHORIZATION_CANCELLED:
            result = ACBUnpaidReasonCode.AuthorizarionCancelled;
            break;
        case ACBUnpaidReasonCode.PREVIOUSLY_STOPPED_VIA_STOP_PAYMENT_ADVICE:
            result =
                    ACBUnpaidReasonCode.PreviouslyStoppedViaStopPaymentAdvice;
            break;
        case ACBUnpaidReasonCode.RECALL_WITHDRAWAL:
            result = ACBUnpaidReasonCode.RecallWithdrawal;
            break;
        case ACBUnpaidReasonCode.ACCOUNT_TRANSFERRED_WITHIN_BANKING_GROUP:
            result = ACBUnpaidReasonCode.AccountTransferedWithinBankingGroup;
            break;
        // Any unlisted value, such as 0, 5 or a negative number, leaves result null, so callers
        // must handle null rather than expect an exception.
        default:
            break;
        }

        return result;
    }
}
