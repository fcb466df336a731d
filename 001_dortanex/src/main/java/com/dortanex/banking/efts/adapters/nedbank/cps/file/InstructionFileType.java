package com.dortanex.banking.efts.adapters.nedbank.cps.file;

/**
 * The codes start at 1, so intValue() differs from ordinal(); use intValue() for the numeric code.
 */
public enum InstructionFileType {

	/* 1 = Transaction Instructions. Contains the 1 to many instructions */
	TransactionInstructions {

		@Override
		public int intValue() {

			return 1;
		}
	},

	/* 2 = Disallow Instructions. Contains the 1 to many instructions */
	DisallowInstructions {

		@Override
		public int intValue() {

			return 2;
		}
	},

	/* 3 = Unpaid Instructions. Contains the 1 to many instructions */
	UnpaidInstructions {

		@Override
		public int intValue() {

			return 3;
		}
	};

	/**
	 * Numeric code of the instruction file type.
	 * 
	 * @return int
	 */
	public abstract int intValue();

}
