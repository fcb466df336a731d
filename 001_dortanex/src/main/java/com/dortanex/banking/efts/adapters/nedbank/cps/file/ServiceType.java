package com.dortanex.banking.efts.adapters.nedbank.cps.file;

/**
 *		<p>Service ID</p>
 * 
 *		<p>Indicates the payment type. Possible types:</p>
 * 
 * 		<ul>
 *	   		<li>SDV = Same Day Value</li>
 *			<li>RTL = Real Time Link</li>
 *			<li>ONE_DAY = 1 Day</li>
 *			<li>TWO_DAY = 2 Day</li>
 *		</ul>
 * 
 */
public enum ServiceType {
	
	/**
	 *		<p>Same Day Value</p>
	 * 
	 *		<p>Value is 1</p>
	 * 
	 */
	SDV {

		// These values are the allowed codes for ACKRecord's two-digit service type field, so each
		// must stay within 0 to 99.
		@Override
		public int intValue() {
			return 1;
		}
		
	},
	
	/**
	 *		<p>Real Time Link</p>
	 * 
	 *		<p>Value is 2</p>
	 * 
	 */
	RTL {

		@Override
		public int intValue() {
			return 2;
		}
		
	},
	
	/**
	 *		<p>1 Day service type</p>
	 * 
	 *		<p>Value is 3</p>
	 * 
	 */
	ONE_DAY {

		@Override
		public int intValue() {
			return 3;
		}
		
	},
	
	/**
	 *		<p>2 Day service type</p>
	 * 
	 *		<p>Value is 4</p>
	 */
	TWO_DAY {

		@Override
		public int intValue() {
			return 4;
		}
		
	},
	
	/**
	 *		<p>NAEDOS service type</p>
	 * 
	 *		<p>Value is 10</p>
	 * 
	 */
	NAEDOS {

		@Override
		public int intValue() {
			return 10;
		}

	},
	
	/**
	 *		<p>Credit card collection service type</p>
	 * 
	 *		<p>Value is 11</p>
	 * 
	 */
	CREDIT_CARD_COLLECTION {

		@Override
		public int intValue() {
			return 11;
		}

	}
	
	;

	/**
	 * Each constant supplies its own code, and any new constant must implement this.
	 */
	public abstract int intValue();

}
