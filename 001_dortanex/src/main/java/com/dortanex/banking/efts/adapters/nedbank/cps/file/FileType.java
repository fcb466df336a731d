package com.dortanex.banking.efts.adapters.nedbank.cps.file;

import com.dortanex.banking.efts.adapters.nedbank.cps.persistence.FileSequenceNumber;

public enum FileType {

	/* I = Instruction file */
	I,

	/* N = NACK file */
	N,

	/* A = ACK file */
	A,

	/* D = Duplicate file */
	D,

	/* O = Unpaids file */
	O,

	/* R = NAEDOS file */
	R;

	/**
	 * Method buildFileName.
	 * 
	 * @param isTest
	 *            boolean
	 * @param clientIdentifier
	 *            String
	 * @param sequenceNumber
	 *            FileSequenceNumber
	 * @return String
	 */
	public String buildFileName(boolean isTest, String clientIdentifier, FileSequenceNumber sequenceNumber) {

		// FileName : (P|Q)NGG00.CDPACK.??<type>0<sequence>.D0.SQ320
		return (isTest ? "Q" : "P") + "NGG00.CDPACK." + clientIdentifier.substring(0, 2).toUpperCase() + toString() + "0" + sequenceNumber.getFormattedString() + ".D0.SQ320";
	}
}
