/*
 * Maps the header, transaction, trailer and security record kinds to codes 1 to 4 through
 * intValue. Each code is fixed per constant, so reordering the constants does not change any code.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file;

public enum RecordIdentifier {

	HeaderRecord {

		@Override
		public int intValue() {

			return 1;
		}
	},

	TransactionRecord {

		@Override
		public int intValue() {

			return 2;
		}
	},

	TrailerRecord {

		@Override
		public int intValue() {

			return 3;
		}
	},

	SecurityRecord {

		@Override
		public int intValue() {

			return 4;
		}
	};

	/**
	 * Numeric code of the record identifier.
	 * 
	 * @return int
	 */
	public abstract int intValue();

}
