/*
 * Represents the 200-character header line of the incoming bank-to-client file, made of contiguous
 * numeric, date and text fields. One factory builds a header from typed values. The other reads
 * the record indicator, request date, file number, profile number and release timestamp from a
 * line, wrapping date parse failures in `IllegalArgumentException`. `toString` concatenates all
 * fields in column order.
 */
package com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.banktoclient;

import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.VersionNumber;
import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.DateField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

import java.text.ParseException;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BankToClientHeader {

    private static final Logger logger = Logger.getLogger(BankToClientHeader.class.getName());

    /**
     * The fields are contiguous: 1 + 2 = 3, 3 + 8 = 11, and so on up to the filler at 69, whose
     * length of 132 ends the record at 200.
     */
    private NumericField recordIndicator = NumericField.getInstance(1, 2, new Number[]{RecordIndicator.HEADER_RECORD.getCode()});
    private DateField dateOfRequest = DateField.getInstance(3, 8, "yyyyMMdd");
    private NumericField fileNumber = NumericField.getInstance(11, 4);
    private NumericField chargeAccount = NumericField.getInstance(15, 23);
    private NumericField profileNumber = NumericField.getInstance(38, 10);
    private NumericField userId = NumericField.getInstance(48, 5);
    /**
     * The version field is created with `VersionNumber.ONE`'s number as its only listed value, and
     * the builder below writes that same number.
     */
    private NumericField versionNumber = NumericField.getInstance(53, 2, new Number[]{VersionNumber.ONE.getNumber()});
    private DateField releaseDateAndTime = DateField.getInstance(55, 14, "yyyyMMddHHmmss");
    private AlphaField filler = AlphaField.getInstance(69, 132);

    /**
     * Sets five fields from the arguments and the version from `VersionNumber.ONE`. Charge
     * account, user id and filler are not written here. `recordIndicator` must be non-null because
     * `getCode` is called on it.
     */
    public static BankToClientHeader getInstance(RecordIndicator recordIndicator,
                                                 Date dateOfRequest,
                                                 Integer fileNumber,
                                                 Long profileNumber,
                                                 Date releaseDateAndTime) {

        BankToClientHeader bankToClientHeader = new BankToClientHeader();
        bankToClientHeader.recordIndicator.setNumber(recordIndicator.getCode());
        bankToClientHeader.dateOfRequest.setDate(dateOfRequest);
        bankToClientHeader.fileNumber.setNumber(fileNumber);
        bankToClientHeader.profileNumber.setNumber(profileNumber);
        bankToClientHeader.versionNumber.setNumber(VersionNumber.ONE.getNumber());
        bankToClientHeader.releaseDateAndTime.setDate(releaseDateAndTime);

        return bankToClientHeader;
    }

    /**
     * Reads only five fields from the line. Charge account, user id, version number and filler
     * keep the state they were created with.
     */
    public static BankToClientHeader getInstance(String line) throws IllegalArgumentException {
        BankToClientHeader bankToClientHeader = new BankToClientHeader();

        try {
            bankToClientHeader.recordIndicator.setValueUsingString(line);
            bankToClientHeader.dateOfRequest.setValueUsingString(line);
            bankToClientHeader.fileNumber.setValueUsingString(line);
            bankToClientHeader.profileNumber.setValueUsingString(line);
            bankToClientHeader.releaseDateAndTime.setValueUsingString(line);
        } catch (ParseException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw new IllegalArgumentException(e);
        }

        return bankToClientHeader;
    }

    public Date getDateOfRequest() {
        return dateOfRequest.getDate();
    }

    /**
     * Narrows the stored four-digit number to an `int` through `intValue`.
     */
    public Integer getFileNumber() {
        return fileNumber.getNumber().intValue();
    }

    @Override
    public String toString() {
        return recordIndicator.toString() +
                dateOfRequest.toString() +
                fileNumber.toString() +
                chargeAccount.toString() +
                profileNumber.toString() +
                userId.toString() +
                versionNumber.toString() +
                releaseDateAndTime.toString() +
                filler.toString();
    }

}
