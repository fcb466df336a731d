package com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.acknack;

import com.dortanex.banking.accounts.AccountType;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.IdType;
import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

import java.util.logging.Logger;

public final class AckNackDetail {
    private static final Logger logger = Logger.getLogger(AckNackDetail.class.getName());

    /**
     * Record Indicator - 30 for accepted and 40 for rejected records
     * must be a constant of RecordIndicator
     */
    private NumericField recordIndicator;

    /**
     * The sequence of the Detail record as they appear in the file
     * must be input as Integer
     */
    private NumericField sequenceNumber;

    /**
     * The account holders branch number
     * must be input as an Integer
     */
    private NumericField branchNumber;

    /**
     * The account number
     * must be input as a string
     */
    private AlphaField accountNumber;

    /**
     * The 2 digit numeric account type.
     * must be a constant of the AccountType Enumeration
     */
    private NumericField accountType;

    /**
     * Owners identification number (ID or Business)
     * must be input as a String
     */
    private AlphaField idNumber;

    /**
     * Identification number type
     * must be an enumeration of idType
     */
    private AlphaField idType;

    /**
     * Initials as supplied by Client
     */
    private AlphaField initials;

    /**
     * Surname as supplied by Client
     */
    private AlphaField surname;

    /**
     * SARS tax reference number
     * must be input as a Long
     */
    private NumericField taxReferenceNumber;

    /**
     * This field is to accommodate the Client’s reference
     */
    private AlphaField clientUserReference;

    /**
     * This is used by a billing sub client
     */
    private AlphaField subbillingId;

    /**
     * Error code
     * returned from the AVS system against the specific account
     * must be DetailErrorCode enumeration
     */
    private NumericField errorCode;

    /**
     * Standard error message
     */
    private AlphaField errorDescription;

    /**
     * Blank - For future use
     */
    private AlphaField filler;

    /**
     * Each field takes a start position and a width, and each field begins where the previous one
     * ends. For example, the sequence field at 3 with width 7 ends at 9, so the branch starts at
     * 10. The filler at 200 closes a 200-character line. Changing one width shifts every later
     * column.
     */
    public AckNackDetail() {
        super();

        // Only 30 (accepted) and 40 (rejected) are listed as allowed indicators for a detail line.
        recordIndicator = NumericField.getInstance(1, 2, new Number[]{RecordIndicator.ACCEPTED_DETAIL_RECORD.getCode(), RecordIndicator.REJECTED_DETAIL_RECORD.getCode()});
        sequenceNumber = NumericField.getInstance(3, 7);
        branchNumber = NumericField.getInstance(10, 6);
        accountNumber = AlphaField.getInstance(16, 23);
        accountType = NumericField.getInstance(39, 2);
        idNumber = AlphaField.getInstance(41, 25);
        idType = AlphaField.getInstance(66, 3);
        initials = AlphaField.getInstance(69, 5);
        surname = AlphaField.getInstance(74, 30);
        taxReferenceNumber = NumericField.getInstance(104, 10);
        clientUserReference = AlphaField.getInstance(114, 20);
        subbillingId = AlphaField.getInstance(134, 12);
        errorCode = NumericField.getInstance(146, 2);
        errorDescription = AlphaField.getInstance(148, 52);
        filler = AlphaField.getInstance(200, 1);
    }

    /**
     * Builds a record from values. A null accountType, idType or detailErrorCode leaves that field
     * unset. recordIndicator must not be null because its code is read directly.
     */
    @SuppressWarnings("squid:S00107")
    public static AckNackDetail getInstance(RecordIndicator recordIndicator, Integer sequenceNumber, Integer branchNumber, String accountNumber, AccountType accountType, String idNumber, IdType idType, String initials, String surname, Long taxReferenceNumber, String clientUserReference, String subbillingId, DetailErrorCode detailErrorCode, String errorDescription) {
        AckNackDetail ackNackDetail = new AckNackDetail();

        ackNackDetail.recordIndicator.setNumber(recordIndicator.getCode());
        ackNackDetail.sequenceNumber.setNumber(sequenceNumber);
        ackNackDetail.branchNumber.setNumber(branchNumber);
        ackNackDetail.accountNumber.setAlpha(accountNumber);
        if (accountType != null) {
            ackNackDetail.accountType.setNumber(accountType.getCode());
        }
        ackNackDetail.idNumber.setAlpha(idNumber);
        if (idType != null) {
            ackNackDetail.idType.setAlpha(idType.getCode());
        }
        ackNackDetail.initials.setAlpha(initials);
        ackNackDetail.surname.setAlpha(surname);
        ackNackDetail.taxReferenceNumber.setNumber(taxReferenceNumber);
        ackNackDetail.clientUserReference.setAlpha(clientUserReference);
        ackNackDetail.subbillingId.setAlpha(subbillingId);
        if (detailErrorCode != null) {
            ackNackDetail.errorCode.setNumber(detailErrorCode.getCode());
        }
        ackNackDetail.errorDescription.setAlpha(errorDescription);

        return ackNackDetail;
    }

    /**
     * Parses one fixed-width line, with each field reading its own columns from the whole line.
     * The filler column is not read.
     */
    public static AckNackDetail getInstance(String line) throws IllegalArgumentException {
        AckNackDetail ackNackDetail = new AckNackDetail();

        ackNackDetail.recordIndicator.setValueUsingString(line);
        ackNackDetail.sequenceNumber.setValueUsingString(line);
        ackNackDetail.branchNumber.setValueUsingString(line);
        ackNackDetail.accountNumber.setValueUsingString(line);
        ackNackDetail.accountType.setValueUsingString(line);
        ackNackDetail.idNumber.setValueUsingString(line);
        ackNackDetail.idType.setValueUsingString(line);
        ackNackDetail.initials.setValueUsingString(line);
        ackNackDetail.surname.setValueUsingString(line);
        ackNackDetail.taxReferenceNumber.setValueUsingString(line);
        ackNackDetail.clientUserReference.setValueUsingString(line);
        ackNackDetail.subbillingId.setValueUsingString(line);
        ackNackDetail.errorCode.setValueUsingString(line);
        ackNackDetail.errorDescription.setValueUsingString(line);

        return ackNackDetail;
    }

    public RecordIndicator getRecordIndicator() {
        // Gives null for any code without a RecordIndicator constant.
        return RecordIndicator.valueOfCode(recordIndicator.getNumber().intValue());
    }

    public String getClientUserReference() {
        // Trimmed to drop the blank fill of the fixed-width column.
        return clientUserReference.getAlpha().trim();
    }

    public DetailErrorCode getErrorCode() {
        // A code of 0, or any code not listed in DetailErrorCode, gives null.
        return DetailErrorCode.valueOfCode(errorCode.getNumber().intValue());
    }

    public String getErrorDescription() {
        return errorDescription.getAlpha().trim();
    }

    @Override
    public String toString() {
        // Concatenates every field, filler included, to rebuild the line. The order must follow
        // the start positions, or columns shift.
        return recordIndicator.toString() + sequenceNumber.toString() + branchNumber.toString() + accountNumber.toString() + accountType.toString() + idNumber.toString() + idType.toString() + initials.toString() + surname.toString() + taxReferenceNumber.toString() + clientUserReference.toString() + subbillingId.toString() + errorCode.toString() + errorDescription.toString() + filler.toString();
    }

}
