package com.dortanex.banking.efts.adapters.nedbank.cps.file;

/**
 * PaymentToCreditor is the only credit entry class, and its code is 81.
 */
public enum CreditTransactionEntryClass {

	PaymentToCreditor {

		@Override
		public int intValue() {

			return 81;
		}

	};

	/**
	 * Numeric code of the entry class.
	 * 
	 * @return int
	 */
	public abstract int intValue();

}
