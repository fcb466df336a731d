/*
 * Represents one detail line of the incoming bank-to-client verification file as a fixed-width
 * record of contiguous text and numeric fields. One factory builds a record from typed values,
 * mapping enum arguments to their codes. The other factory fills every field except the filler
 * from a raw line of text. Getters turn stored text back into trimmed strings, `ErrorCondition`
 * values or `Response` values. `toString` joins the fields in position order to rebuild the line.
 */
package com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.incoming.banktoclient;

import com.dortanex.banking.accounts.AccountType;
import com.dortanex.banking.accounts.verification.Response;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.file.IdType;
import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

import java.util.logging.Logger;

public final class BankToClientDetail {

    private static final Logger logger = Logger.getLogger(BankToClientDetail.class.getName());

    /**
     * The first two characters hold the record type. The field is created with an array containing
     * only the detail code (20), the same code `RecordIndicator.DETAIL_RECORD` carries.
     */
    private NumericField recordIndicator = NumericField.getInstance(1, 2, new Number[]{RecordIndicator.DETAIL_RECORD.getCode()});
    /**
     * Each start plus its length gives the next start, for example 3 + 7 = 10 for the branch
     * number. If one length changes, every later start must shift by the same amount.
     */
    private NumericField sequenceNumber = NumericField.getInstance(3, 7);
    private NumericField branchNumber = NumericField.getInstance(10, 6);
    private AlphaField accountNumber = AlphaField.getInstance(16, 23);
    private NumericField accountType = NumericField.getInstance(39, 2);
    private AlphaField idNumber = AlphaField.getInstance(41, 25);
    private AlphaField idType = AlphaField.getInstance(66, 3);
    private AlphaField initials = AlphaField.getInstance(69, 5);
    private AlphaField surname = AlphaField.getInstance(74, 30);
    private NumericField taxReferenceNumber = NumericField.getInstance(104, 10);
    private AlphaField clientUserReference = AlphaField.getInstance(114, 20);
    private AlphaField subbillingId = AlphaField.getInstance(134, 12);
    private NumericField errorConditionNumber = NumericField.getInstance(146, 2);
    /**
     * Positions 148 to 157 are ten one-character flags, each holding a `Response` code. The
     * account issuer then takes two characters at 158.
     */
    private AlphaField accountFound = AlphaField.getInstance(148, 1);
    private AlphaField idNumberMatch = AlphaField.getInstance(149, 1);
    private AlphaField initialsMatch = AlphaField.getInstance(150, 1);
    private AlphaField surnameMatch = AlphaField.getInstance(151, 1);
    private AlphaField accountOpen = AlphaField.getInstance(152, 1);
    private AlphaField accountDormant = AlphaField.getInstance(153, 1);
    private AlphaField accountOpenForAtLeastThreeMonths = AlphaField.getInstance(154, 1);
    private AlphaField accountAcceptsDebits = AlphaField.getInstance(155, 1);
    private AlphaField accountAcceptsCredits = AlphaField.getInstance(156, 1);
    private AlphaField taxReferenceMatch = AlphaField.getInstance(157, 1);
    private AlphaField accountIssuer = AlphaField.getInstance(158, 2);
    /**
     * The filler starts at 160 and is 41 long, so it ends at 200 and a whole detail record is 200
     * characters. Neither factory sets or reads it, so only `toString` uses it.
     */
    private AlphaField filler = AlphaField.getInstance(160, 41);

    /**
     * Starts from a new instance and copies each argument into its field. `recordIndicator` must
     * be non-null because `getCode` is called on it directly. Every enum-typed argument except
     * `recordIndicator` is checked for null first and skipped when null, so that field keeps the
     * state it was created with. The remaining string and number arguments are passed to their
     * setters as given.
     */
    public static BankToClientDetail getInstance(RecordIndicator recordIndicator,
                                                 Integer sequenceNumber,
                                                 Integer branchNumber,
                                                 String accountNumber,
                                                 AccountType accountType,
                                                 String idNumber,
                                                 IdType idType,
                                                 String initials,
                                                 String surname,
                                                 Long taxReferenceNumber,
                                                 String clientUserReference,
                                                 String subbillingId,
                                                 ErrorCondition errorCondition,
                                                 Response accountFound,
                                                 Response idNumberMatch,
                                                 Response initialsMatch,
                                                 Response surnameMatch,
                                                 Response accountOpen,
                                                 Response accountDormant,
                                                 Response accountOpenForAtLeastThreeMonths,
                                                 Response accountAcceptsDebits,
                                                 Response accountAcceptsCredits,
                                                 Response taxReferenceMatch,
                                                 String accountIssuer) {

        BankToClientDetail bankToClientDetail = new BankToClientDetail();
        // The argument's code is written, not a fixed detail code, so the caller decides which
        // indicator ends up in the first two characters.
        bankToClientDetail.recordIndicator.setNumber(recordIndicator.getCode());
        bankToClientDetail.sequenceNumber.setNumber(sequenceNumber);
        bankToClientDetail.branchNumber.setNumber(branchNumber);
        bankToClientDetail.accountNumber.setAlpha(accountNumber);

        if (accountType != null) {
            bankToClientDetail.accountType.setNumber(accountType.getCode());
        }

        bankToClientDetail.idNumber.setAlpha(idNumber);

        if (idType != null) {
            bankToClientDetail.idType.setAlpha(idType.getCode());
        }

        bankToClientDetail.initials.setAlpha(initials);
        bankToClientDetail.surname.setAlpha(surname);
        bankToClientDetail.taxReferenceNumber.setNumber(taxReferenceNumber);
        bankToClientDetail.clientUserReference.setAlpha(clientUserReference);
        bankToClientDetail.subbillingId.setAlpha(subbillingId);

        // The error condition is stored by its number, for example `TECHNICAL_ERROR` becomes 6 in
        // the two-character field at 146.
        if (errorCondition != null) {
            bankToClientDetail.errorConditionNumber.setNumber(errorCondition.getNumber());
        }

        // Each `Response` flag stores `getCode()` in its single-character slot. A null argument
        // leaves that slot untouched.
        if (accountFound != null) {
            bankToClientDetail.accountFound.setAlpha(accountFound.getCode());
        }

        if (idNumberMatch != null) {
            bankToClientDetail.idNumberMatch.setAlpha(idNumberMatch.getCode());
        }

        if (initialsMatch != null) {
            bankToClientDetail.initialsMatch.setAlpha(initialsMatch.getCode());
        }

        if (surnameMatch != null) {
            bankToClientDetail.surnameMatch.setAlpha(surnameMatch.getCode());
        }

        if (accountOpen != null) {
            bankToClientDetail.accountOpen.setAlpha(accountOpen.getCode());
        }

        if (accountDormant != null) {
            bankToClientDetail.accountDormant.setAlpha(accountDormant.getCode());
        }

        if (accountOpenForAtLeastThreeMonths != null) {
            bankToClientDetail.accountOpenForAtLeastThreeMonths.setAlpha(accountOpenForAtLeastThreeMonths.getCode());
        }

        if (accountAcceptsDebits != null) {
            bankToClientDetail.accountAcceptsDebits.setAlpha(accountAcceptsDebits.getCode());
        }

        if (accountAcceptsCredits != null) {
            bankToClientDetail.accountAcceptsCredits.setAlpha(accountAcceptsCredits.getCode());
        }

        if (taxReferenceMatch != null) {
            bankToClientDetail.taxReferenceMatch.setAlpha(taxReferenceMatch.getCode());
        }

        bankToClientDetail.accountIssuer.setAlpha(accountIssuer);

        return bankToClientDetail;
    }

    /**
     * Hands the whole line to every field except the filler, so each field fills itself from the
     * same text. `IllegalArgumentException` is unchecked, so the `throws` clause adds no
     * obligation for callers.
     */
    public static BankToClientDetail getInstance(String line) throws IllegalArgumentException {

        BankToClientDetail bankToClientDetail = new BankToClientDetail();
        bankToClientDetail.recordIndicator.setValueUsingString(line);
        bankToClientDetail.sequenceNumber.setValueUsingString(line);
        bankToClientDetail.branchNumber.setValueUsingString(line);
        bankToClientDetail.accountNumber.setValueUsingString(line);
        bankToClientDetail.accountType.setValueUsingString(line);
        bankToClientDetail.idNumber.setValueUsingString(line);
        bankToClientDetail.idType.setValueUsingString(line);
        bankToClientDetail.initials.setValueUsingString(line);
        bankToClientDetail.surname.setValueUsingString(line);
        bankToClientDetail.taxReferenceNumber.setValueUsingString(line);
        bankToClientDetail.clientUserReference.setValueUsingString(line);
        bankToClientDetail.subbillingId.setValueUsingString(line);
        bankToClientDetail.errorConditionNumber.setValueUsingString(line);
        bankToClientDetail.accountFound.setValueUsingString(line);
        bankToClientDetail.idNumberMatch.setValueUsingString(line);
        bankToClientDetail.initialsMatch.setValueUsingString(line);
        bankToClientDetail.surnameMatch.setValueUsingString(line);
        bankToClientDetail.accountOpen.setValueUsingString(line);
        bankToClientDetail.accountDormant.setValueUsingString(line);
        bankToClientDetail.accountOpenForAtLeastThreeMonths.setValueUsingString(line);
        bankToClientDetail.accountAcceptsDebits.setValueUsingString(line);
        bankToClientDetail.accountAcceptsCredits.setValueUsingString(line);
        bankToClientDetail.taxReferenceMatch.setValueUsingString(line);
        bankToClientDetail.accountIssuer.setValueUsingString(line);

        return bankToClientDetail;
    }

    /**
     * `trim` removes the space padding that fills the 20-character field around a shorter
     * reference.
     */
    public String getClientUserReference() {
        return clientUserReference.getAlpha().trim();
    }

    /**
     * Converts the stored two-digit number to an `ErrorCondition`. A number with no matching
     * constant, such as 0 or 4, yields null.
     */
    public ErrorCondition getErrorCondition() {
        return ErrorCondition.valueOfNumber(errorConditionNumber.getNumber().intValue());
    }

    /**
     * The one-character code is trimmed before being passed to `Response.valueOf`, so a blank slot
     * arrives there as an empty string. The other flag getters below follow the same pattern.
     */
    public Response getAccountFound() {
        return Response.valueOf(accountFound.getAlpha().trim());
    }

    public Response getIdNumberMatch() {
        return Response.valueOf(idNumberMatch.getAlpha().trim());
    }

    public Response getInitialsMatch() {
        return Response.valueOf(initialsMatch.getAlpha().trim());
    }

    public Response getSurnameMatch() {
        return Response.valueOf(surnameMatch.getAlpha().trim());
    }

    public Response getAccountOpen() {
        return Response.valueOf(accountOpen.getAlpha().trim());
    }

    public Response getAccountDormant() {
        return Response.valueOf(accountDormant.getAlpha().trim());
    }

    public Response getAccountOpenForAtLeastThreeMonths() {
        return Response.valueOf(accountOpenForAtLeastThreeMonths.getAlpha().trim());
    }

    public Response getAccountAcceptsDebits() {
        return Response.valueOf(accountAcceptsDebits.getAlpha().trim());
    }

    public Response getAccountAcceptsCredits() {
        return Response.valueOf(accountAcceptsCredits.getAlpha().trim());
    }

    public Response getTaxReferenceMatch() {
        return Response.valueOf(taxReferenceMatch.getAlpha().trim());
    }

    /**
     * Returns the two-character issuer with surrounding spaces removed.
     */
    public String getAccountIssuer() {
        return accountIssuer.getAlpha().trim();
    }

    /**
     * Concatenates the fields in ascending position order, filler last, to produce the
     * 200-character line. Reordering these terms would move data into the wrong columns.
     */
    @Override
    public String toString() {

        return recordIndicator.toString() +
                sequenceNumber.toString() +
                branchNumber.toString() +
                accountNumber.toString() +
                accountType.toString() +
                idNumber.toString() +
                idType.toString() +
                initials.toString() +
                surname.toString() +
                taxReferenceNumber.toString() +
                clientUserReference.toString() +
                subbillingId.toString() +
                errorConditionNumber.toString() +
                accountFound.toString() +
                idNumberMatch.toString() +
                initialsMatch.toString() +
                surnameMatch.toString() +
                accountOpen.toString() +
                accountDormant.toString() +
                accountOpenForAtLeastThreeMonths.toString() +
                accountAcceptsDebits.toString() +
                accountAcceptsCredits.toString() +
                taxReferenceMatch.toString() +
                accountIssuer.toString() +
                filler.toString();
    }
}
