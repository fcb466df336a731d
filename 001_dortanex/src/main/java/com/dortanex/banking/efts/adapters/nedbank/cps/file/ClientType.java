package com.dortanex.banking.efts.adapters.nedbank.cps.file;

/**
 * Client type codes run from 1 to 3. Default returns the same code as FinancialInstitution, so a
 * code does not map back to a single constant.
 */
public enum ClientType {

	FinancialInstitution {

		@Override
		public int intValue() {

			return 1;
		}
	},

	Private {

		@Override
		public int intValue() {

			return 2;
		}

	},

	PrivateNonResident {

		@Override
		public int intValue() {

			return 3;
		}

	},

	/**
	 * Same code as FinancialInstitution.
	 */
	Default {

		@Override
		public int intValue() {

			return FinancialInstitution.intValue();
		}
	};

	/**
	 * Numeric code of the client type.
	 * 
	 * @return int
	 */
	public abstract int intValue();

}
