/*
 * Reads and writes the trailer line of an ack/nack file as fixed-width fields: the record count,
 * an error code and description, and defect figures. The constructor sets the layout, one factory
 * fills it from typed values, and the other slices the same fields out of a received line.
 * toString joins every field back together in column order.
 */
package com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.acknack;

import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

import java.util.logging.Logger;

public final class AckNackTrailer {
    private static final Logger logger = Logger.getLogger(AckNackTrailer.class.getName());

    /**
     * Record Indicator - 95 (Trailer record)
     * must be of type RecordIndicator.TRAILER_RECORD
     */
    private NumericField recordIndicator;

    /**
     * The number of records
     * must be input as Long
     */
    private NumericField numberOfRecords;

    /**
     * Error code (only returned on Ack/Nack File)
     * must be TrailerErrorCode
     */
    private NumericField errorCode;

    /**
     * Standard error message
     */
    private AlphaField errorDescription;

    /**
     * Percent specified
     */
    private NumericField percentageDefectSpecified;

    /**
     * Percent defect returned for this file and status
     */
    private AlphaField percentageDefectForThisFileAndStatus;

    /**
     * Number of incorrect records
     * must be input as Integer
     */
    private NumericField numberOfIncorrectRecords;

    /**
     * Blank - For future use
     */
    private AlphaField filler;

    /**
     * The columns run without gaps: indicator 1-2, record count 3-9, error code 10-11, description
     * 12-63, defect specified 64-66, defect text 67-83, incorrect count 84-90 and filler 91-200.
     * This gives the same 200-column length as the header.
     */
    public AckNackTrailer() {
        super();

        recordIndicator = NumericField.getInstance(1, 2, new Number[]{RecordIndicator.TRAILER_RECORD.getCode()});
        numberOfRecords = NumericField.getInstance(3, 7);
        errorCode = NumericField.getInstance(10, 2);
        errorDescription = AlphaField.getInstance(12, 52);
        percentageDefectSpecified = NumericField.getInstance(64, 3);
        percentageDefectForThisFileAndStatus = AlphaField.getInstance(67, 17);
        numberOfIncorrectRecords = NumericField.getInstance(84, 7);
        filler = AlphaField.getInstance(91, 110);
    }

    /**
     * recordIndicator is dereferenced without a check, so it must be non-null. A null
     * trailerErrorCode leaves errorCode as the constructor built it.
     */
    public static AckNackTrailer getInstance(RecordIndicator recordIndicator, Long numberOfRecords, TrailerErrorCode trailerErrorCode, String errorDescription, Integer percentageDefectSpecified, String percentageDefectForThisFileAndStatus, Integer numberOfIncorrectRecords) {
        AckNackTrailer ackNackTrailer = new AckNackTrailer();

        ackNackTrailer.recordIndicator.setNumber(recordIndicator.getCode());
        ackNackTrailer.numberOfRecords.setNumber(numberOfRecords);
        if (trailerErrorCode != null) {
            ackNackTrailer.errorCode.setNumber(trailerErrorCode.getCode());
        }
        ackNackTrailer.errorDescription.setAlpha(errorDescription);
        ackNackTrailer.percentageDefectSpecified.setNumber(percentageDefectSpecified);
        ackNackTrailer.percentageDefectForThisFileAndStatus.setAlpha(percentageDefectForThisFileAndStatus);
        ackNackTrailer.numberOfIncorrectRecords.setNumber(numberOfIncorrectRecords);

        return ackNackTrailer;
    }

    /**
     * No ParseException handling is needed: the compiler accepts these calls without it, so only
     * unchecked exceptions can escape. The filler is not read from the line.
     */
    public static AckNackTrailer getInstance(String line) {
        AckNackTrailer ackNackTrailer = new AckNackTrailer();

        ackNackTrailer.recordIndicator.setValueUsingString(line);
        ackNackTrailer.numberOfRecords.setValueUsingString(line);
        ackNackTrailer.errorCode.setValueUsingString(line);
        ackNackTrailer.errorDescription.setValueUsingString(line);
        ackNackTrailer.percentageDefectSpecified.setValueUsingString(line);
        ackNackTrailer.percentageDefectForThisFileAndStatus.setValueUsingString(line);
        ackNackTrailer.numberOfIncorrectRecords.setValueUsingString(line);

        return ackNackTrailer;
    }

    /**
     * Returns null for 0 or for any code other than 3, 5, 12 and 15.
     */
    public TrailerErrorCode getErrorCode() {
        return TrailerErrorCode.valueOfCode(errorCode.getNumber().intValue());
    }

    public String getErrorDescription() {
        return errorDescription.getAlpha().trim();
    }

    /**
     * Fields are joined with no separators, so any change to the constructor layout must be
     * matched here.
     */
    @Override
    public String toString() {
        return recordIndicator.toString() + numberOfRecords.toString() + errorCode.toString() + errorDescription.toString() + percentageDefectSpecified.toString() + percentageDefectForThisFileAndStatus.toString() + numberOfIncorrectRecords.toString() + filler.toString();
    }

}
