/*
 * Reads and writes the header line of an ack/nack file as fixed-width fields. The constructor lays
 * out each field by start column and width, with each start equal to the previous start plus its
 * width, so the fields cover columns 1 to 200. One factory fills the fields from typed values, and
 * the other slices them out of a received line. The getters turn the stored text back into dates,
 * numbers and enum constants, and toString rebuilds the line.
 */
package com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.acknack;

import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.CommunicationType;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.VersionNumber;
import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.DateField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

import java.text.ParseException;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AckNackHeader {
    private static final Logger logger = Logger.getLogger(AckNackHeader.class.getName());

    /**
     * Record indicator for header record includes: 3 (Header Record)
     * must be enumeration RecordIndicator
     */
    private NumericField recordIndicator;

    /**
     * The date the request file was created on the clients system
     * Date Format: CCYYMMDD
     */
    private DateField dateOfRequest;

    /**
     * Record File number
     * must be input as an Integer
     */
    private NumericField fileNumber;

    /**
     * ‘A’ for automated replies or ‘N’ for no automated replies
     * must be CommunicationType
     */
    private AlphaField communicationType;

    /**
     * Billing Charge account number
     */
    private NumericField chargeAccount;

    /**
     * Client profile code
     * must be a Long
     */
    private NumericField profileNumber;

    /**
     * User ID - internal use only
     */
    private NumericField userId;

    /**
     * Version number
     * must be of type VersionNumber enum
     */
    private NumericField versionNumber;

    /**
     * Error code (only returned on Ack/Nack File)
     * must be HeaderErrorCode
     */
    private NumericField errorCode;

    /**
     * Error Description
     */
    private AlphaField errorDescription;

    /**
     * Blank - For future use
     */
    private AlphaField filler;

    /**
     * Both factories start from this layout. For example, dateOfRequest starts at column 3 with
     * width 8, so fileNumber follows at 3 + 8 = 11, and the filler at column 110 with width 91
     * ends at column 200.
     */
    public AckNackHeader() {
        recordIndicator = NumericField.getInstance(1, 2, new Number[]{RecordIndicator.HEADER_RECORD.getCode()});
        dateOfRequest = DateField.getInstance(3, 8, "yyyyMMdd");
        fileNumber = NumericField.getInstance(11, 4);
        communicationType = AlphaField.getInstance(15, 1);
        chargeAccount = NumericField.getInstance(16, 23);
        profileNumber = NumericField.getInstance(39, 10);
        userId = NumericField.getInstance(49, 5);
        versionNumber = NumericField.getInstance(54, 2, new Number[]{VersionNumber.ONE.getNumber()});
        errorCode = NumericField.getInstance(56, 2);
        errorDescription = AlphaField.getInstance(58, 52);
        filler = AlphaField.getInstance(110, 91);
    }

    /**
     * recordIndicator and communicationType are dereferenced without a null check, so both must be
     * non-null. A null headerErrorCode leaves errorCode as the constructor built it. chargeAccount
     * and userId have no parameter and keep their initial state.
     */
    public static AckNackHeader getInstance(RecordIndicator recordIndicator, Date dateOfRequest, Integer fileNumber, CommunicationType communicationType, Long profileNumber, HeaderErrorCode headerErrorCode, String errorDescription) {
        AckNackHeader ackNackHeader = new AckNackHeader();

        ackNackHeader.recordIndicator.setNumber(recordIndicator.getCode());
        ackNackHeader.dateOfRequest.setDate(dateOfRequest);
        ackNackHeader.fileNumber.setNumber(fileNumber);
        ackNackHeader.communicationType.setAlpha(communicationType.getCode());
        ackNackHeader.profileNumber.setNumber(profileNumber);
        // The version is not a parameter: every header built here carries VersionNumber.ONE, the
        // only value listed for this field in the constructor.
        ackNackHeader.versionNumber.setNumber(VersionNumber.ONE.getNumber());
        if (headerErrorCode != null) {
            ackNackHeader.errorCode.setNumber(headerErrorCode.getCode());
        }
        ackNackHeader.errorDescription.setAlpha(errorDescription);

        return ackNackHeader;
    }

    /**
     * Only the fields named below are read from the line. chargeAccount, userId and filler are not
     * read, yet toString still writes them.
     */
    public static AckNackHeader getInstance(String line) throws IllegalArgumentException {
        AckNackHeader ackNackHeader = new AckNackHeader();

        try {
            ackNackHeader.recordIndicator.setValueUsingString(line);
            ackNackHeader.dateOfRequest.setValueUsingString(line);
            ackNackHeader.fileNumber.setValueUsingString(line);
            ackNackHeader.communicationType.setValueUsingString(line);
            ackNackHeader.profileNumber.setValueUsingString(line);
            ackNackHeader.versionNumber.setValueUsingString(line);
            ackNackHeader.errorCode.setValueUsingString(line);
            ackNackHeader.errorDescription.setValueUsingString(line);
        } catch (ParseException e) {
            // Of the fields parsed here, only the date field can raise the checked ParseException.
            // It is logged at SEVERE and rethrown unchecked, with the original exception as its
            // cause.
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw new IllegalArgumentException(e);
        }

        return ackNackHeader;
    }

    public Date getDateOfRequest() {
        return dateOfRequest.getDate();
    }

    public Integer getFileNumber() {
        return fileNumber.getNumber().intValue();
    }

    public CommunicationType getCommunicationType() {
        return CommunicationType.valueOfCode(communicationType.getAlpha());
    }

    public Long getProfileNumber() {
        return profileNumber.getNumber().longValue();
    }

    /**
     * A value of 0, or a code that only another enum defines, such as trailer code 3, maps to null
     * instead of failing.
     */
    public HeaderErrorCode getErrorCode() {
        return HeaderErrorCode.valueOfCode(errorCode.getNumber().intValue());
    }

    /**
     * trim removes leading and trailing spaces, so a blank 52-character field gives an empty
     * string.
     */
    public String getErrorDescription() {
        return errorDescription.getAlpha().trim();
    }

    /**
     * Field texts are joined end to end with no separators, so this order must match the column
     * order set in the constructor.
     */
    @Override
    public String toString() {

        return recordIndicator.toString() + dateOfRequest.toString() + fileNumber.toString() + communicationType.toString() + chargeAccount.toString() + profileNumber.toString() + userId.toString() + versionNumber.toString() + errorCode.toString() + errorDescription.toString() + filler.toString();

    }

}
