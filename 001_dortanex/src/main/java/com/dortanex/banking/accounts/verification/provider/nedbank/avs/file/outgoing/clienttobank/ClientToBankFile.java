package com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.outgoing.clienttobank;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A 'ClientToBank' file: a header record, a detail record for each account to verify and a trailer record.
 */
public final class ClientToBankFile {

	private String fileName;
	private ClientToBankHeader clientToBankHeader;
	private Collection<ClientToBankDetail> clientToBankDetails = new ArrayList<ClientToBankDetail>();
	private ClientToBankTrailer clientToBankTrailer;

	public ClientToBankFile() {
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public ClientToBankHeader getClientToBankHeader() {
		return clientToBankHeader;
	}

	public void setClientToBankHeader(ClientToBankHeader clientToBankHeader) {
		this.clientToBankHeader = clientToBankHeader;
	}

	/**
	 * @return the detail records, to which records are added.
	 */
	public Collection<ClientToBankDetail> getClientToBankDetails() {
		return clientToBankDetails;
	}

	public void setClientToBankTrailer(ClientToBankTrailer clientToBankTrailer) {
		this.clientToBankTrailer = clientToBankTrailer;
	}

	/**
	 * @return the content of the file: the header, detail and trailer records, a line each.
	 */
	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		String lineSeparator = "\r\n";
		stringBuilder.append(clientToBankHeader.toString()).append(lineSeparator);
		for (ClientToBankDetail clientToBankDetail : clientToBankDetails) {
			stringBuilder.append(clientToBankDetail.toString()).append(lineSeparator);
		}
		stringBuilder.append(clientToBankTrailer.toString()).append(lineSeparator);
		return stringBuilder.toString();
	}

}
