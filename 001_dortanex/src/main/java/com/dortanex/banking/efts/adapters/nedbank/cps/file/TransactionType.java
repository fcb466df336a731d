/*
 * Maps each transaction type to its code in ACKRecord's 4-digit transaction type field: Debit 0,
 * Credit 9999.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file;

/**
 *		Transaction type
 */
public enum TransactionType {
	
	Debit {
		@Override
		public int intValue() {
			return 0;
		}
		
	},
	
	Credit {
		@Override
		public int intValue() {
			return 9999;
		}
		
	};
	
	// generic abstract method
	public abstract int intValue();
}
