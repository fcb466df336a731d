/*
 * Parses one fixed-width transaction line from an incoming unpaids file into typed fields and
 * exposes the parts callers need. getInstance feeds the same line to every field in column order.
 * The accessors then read the parsed values: status checks, a reason code lookup, a numeric
 * reference built from two fields, and a Properties view whose extra keys depend on the record
 * type. The declared positions run back to back, each start plus length giving the next start
 * (1+2=3, 3+2=5, 5+10=15, up to 281+6=287), so a line spans columns 1 to 286.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.unpaids;

import com.dortanex.banking.efts.adapters.nedbank.cps.file.RecordIdentifier;
import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.DateField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

import java.text.ParseException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * No constructor is declared, so new UnpaidTransaction() yields fields that were never given a
 * line; getInstance is the path that parses them.
 */
public final class UnpaidTransaction {
    private static final Logger LOGGER =
        Logger.getLogger(UnpaidTransaction.class.getName());

    /* Record id = 1,2 */
    private final NumericField recordIdentifier =
        NumericField.getInstance(1, 2, new Number[]{RecordIdentifier.TransactionRecord.intValue()});
    /* Record type = 3,2 */
    private final NumericField recordType = NumericField.getInstance(3, 2);
    /* File Seq No (Client Profile No) = 5,10 */
    private final NumericField fileSequenceNumberClientProfileNumber =
        NumericField.getInstance(5, 10);
    /* File Seq No (Date) = 15,8 */
    private final DateField fileSequenceNumberDate =
        DateField.getInstance(15, 8, "yyyyMMdd");
    /* File Seq No (Sequence No) = 23,6 */
    private final NumericField fileSequenceNumberSequenceNumber =
        NumericField.getInstance(23, 6);
    /* Payment Reference No (Sequential No) = 29,10 */
    private final NumericField paymentReferenceNumberSequentialNumber =
        NumericField.getInstance(29, 10);
    /* Nedbank Reference Number = 39,8 */
    private final NumericField nedbankReferenceNumber =
        NumericField.getInstance(39, 8);
    /* Rejecting Bank (Bank Code) = 47,3 */
    private final NumericField rejectingBankCode = NumericField.getInstance(47, 3);
    /* Rejecting Bank (Branch Code) = 50,6 */
    private final NumericField rejectingBankBranch =
        NumericField.getInstance(50, 6);
    /* New Destination (Branch Code) = 56,6 */
    private final NumericField newDestinationBranchCode =
        NumericField.getInstance(56, 6);
    /* New Destination Account (Account No) = 62,16 */
    private final NumericField newDestinationAccountNumber =
        NumericField.getInstance(62, 16);
    /* New Destination Account (Account Type) = 78,1 */
    private final NumericField newDestinationAccountType =
        NumericField.getInstance(78, 1);
    /* Status = 79,8 */
    private final AlphaField status = AlphaField.getInstance(79, 8);
    /* Reason = 87,100 */
    private final AlphaField reason = AlphaField.getInstance(87, 100);
    /* Unpaid user reference = 187,30 */
    private final AlphaField unpaidUserReference =
        AlphaField.getInstance(187, 30);
    /* Filler = 217,1 */
    private final NumericField filler = NumericField.getInstance(217, 1);
    /* Original Homing Account Bank = 218,1 */
    private final NumericField originalHomingAccountNumber =
        NumericField.getInstance(218, 1);
    /* Original Account Type = 219,1 */
    private final NumericField originialAccountType =
        NumericField.getInstance(219, 1);
    /* Amount = 220,12 */
    private final NumericField amount = NumericField.getInstance(220, 12);
    /* Original Action Date = 232,6 */
    private final DateField originalActionDate =
        DateField.getInstance(232, 6, "yyMMdd");
    /* Class = 238,2 */
    private final NumericField entryClass = NumericField.getInstance(238, 2);
    /* Tax Code = 240,1 */
    private final NumericField taxCode = NumericField.getInstance(240, 1);
    /* Reason Code = 241,2 */
    private final NumericField reasonCode = NumericField.getInstance(241, 2);
    /* Original homing account name = 243,30 */
    private final AlphaField originalHomingAccountName =
        AlphaField.getInstance(243, 30);
    /* New sequence number = 273,6 */
    private final NumericField newSequenceNumber =
        NumericField.getInstance(273, 6);
    /* Number of times redirected = 279,2 */
    private final NumericField numberOfTimeRedirected =
        NumericField.getInstance(279, 2);
    /* New Action Date = 281,6 */
    private final DateField newActionDate =
        DateField.getInstance(281, 6, "yyMMdd");


    /**
     * Joins the text of the file sequence date and the payment reference sequential number, then
     * parses the result as a long, with the date text first so it forms the high-order digits. If
     * the two render as 8 and 10 digits, the 18-digit result stays below Long.MAX_VALUE, which has
     * 19 digits. Any non-digit character in either text makes Long.valueOf throw
     * NumberFormatException.
     */
    public long getUniqueReference() {
        return Long.valueOf(this.fileSequenceNumberDate.toString() +
                            this.paymentReferenceNumberSequentialNumber.toString());
    }


    /**
     * Trims first so padding in the 8-column status field does not defeat the exact,
     * case-sensitive comparison. A status other than these two words makes both this method and
     * isREJECTED return false.
     */
    public boolean isACCEPTED() {
        return "ACCEPTED".equals(status.getAlpha().trim());
    }

    public boolean isREJECTED() {
        return "REJECTED".equals(status.getAlpha().trim());
    }

    /**
     * Looks up the two-digit reason code read from columns 241 to 242; a code with no enum
     * constant, such as 5, gives null.
     */
    public ACBUnpaidReasonCode getACBUnpaidReasonCode() {
        return ACBUnpaidReasonCode.fromInt(reasonCode.getNumber().intValue());
    }

    /**
     * Trims the 100-column reason text, whereas getProperties calls toString on the same field
     * instead of using this trimmed value.
     */
    public String getReason() {
        return reason.getAlpha().trim();
    }

    /**
     * Builds a Properties map of text values for this record: three keys always, plus keys chosen
     * by record type.
     */
    public Properties getProperties() {
        // An unknown record type code yields null here, which matches none of the branches below,
        // so only the three common keys are returned.
        UnpaidRecordType unpaidRecordType =
            UnpaidRecordType.fromInt(recordType.getNumber().intValue());
        Properties properties = new Properties();
        properties.setProperty("nedbank_reference_number",
                               nedbankReferenceNumber.toString());
        properties.setProperty("status", status.toString());
        properties.setProperty("reason", reason.toString());

        // Calling equals on the constant rather than on unpaidRecordType keeps a null type from
        // throwing NullPointerException. Unpaid records add the rejecting bank code and branch.
        if (UnpaidRecordType.Unpaid.equals(unpaidRecordType)) {
            properties.setProperty("rejecting_bank_code",
                                   rejectingBankCode.toString());
            properties.setProperty("rejecting_bank_branch",
                                   rejectingBankBranch.toString());
        } else if (UnpaidRecordType.Homeback.equals(unpaidRecordType)) {
            /* homebacks add no further properties */
        } else if (UnpaidRecordType.Redirect.equals(unpaidRecordType)) {
            // Redirect records add the new destination branch, account number and account type.
            properties.setProperty("new_destination_branch_code",
                                   newDestinationBranchCode.toString());
            properties.setProperty("new_destination_account_number",
                                   newDestinationAccountNumber.toString());
            properties.setProperty("new_destination_account_type",
                                   newDestinationAccountType.toString());
        } else if (UnpaidRecordType.iVeri.equals(unpaidRecordType)) {
            // iVeri records add both sets of keys: the rejecting bank keys of Unpaid and the new
            // destination keys of Redirect, five extra keys in all.
            properties.setProperty("rejecting_bank_code",
                                   rejectingBankCode.toString());
            properties.setProperty("rejecting_bank_branch",
                                   rejectingBankBranch.toString());
            properties.setProperty("new_destination_branch_code",
                                   newDestinationBranchCode.toString());
            properties.setProperty("new_destination_account_number",
                                   newDestinationAccountNumber.toString());
            properties.setProperty("new_destination_account_type",
                                   newDestinationAccountType.toString());
        }

        return properties;
    }

    /**
     * Parses one line into a new instance and stops at the first field that fails. That failure is
     * logged at SEVERE and rethrown as an IllegalArgumentException wrapping the ParseException, so
     * no partly filled instance is returned.
     */
    public static UnpaidTransaction getInstance(String unpaidTransaction) {
        
        final UnpaidTransaction instance = new UnpaidTransaction();
        try {
            // Each field receives the whole line rather than a substring, so the start and length
            // each field was created with decide which columns it reads.
            instance.recordIdentifier.setValueUsingString(unpaidTransaction);
            instance.recordType.setValueUsingString(unpaidTransaction);
            instance.fileSequenceNumberClientProfileNumber.setValueUsingString(unpaidTransaction);
            instance.fileSequenceNumberDate.setValueUsingString(unpaidTransaction);
            instance.fileSequenceNumberSequenceNumber.setValueUsingString(unpaidTransaction);
            instance.paymentReferenceNumberSequentialNumber.setValueUsingString(unpaidTransaction);
            instance.nedbankReferenceNumber.setValueUsingString(unpaidTransaction);
            instance.rejectingBankCode.setValueUsingString(unpaidTransaction);
            instance.rejectingBankBranch.setValueUsingString(unpaidTransaction);
            instance.newDestinationBranchCode.setValueUsingString(unpaidTransaction);
            instance.newDestinationAccountNumber.setValueUsingString(unpaidTransaction);
            instance.newDestinationAccountType.setValueUsingString(unpaidTransaction);
            instance.status.setValueUsingString(unpaidTransaction);
            instance.reason.setValueUsingString(unpaidTransaction);
            instance.unpaidUserReference.setValueUsingString(unpaidTransaction);
            instance.filler.setValueUsingString(unpaidTransaction);
            instance.originalHomingAccountNumber.setValueUsingString(unpaidTransaction);
            instance.originialAccountType.setValueUsingString(unpaidTransaction);
            instance.amount.setValueUsingString(unpaidTransaction);
            instance.originalActionDate.setValueUsingString(unpaidTransaction);
            instance.entryClass.setValueUsingString(unpaidTransaction);
            instance.taxCode.setValueUsingString(unpaidTransaction);
            instance.reasonCode.setValueUsingString(unpaidTransaction);
            instance.originalHomingAccountName.setValueUsingString(unpaidTransaction);
            instance.newSequenceNumber.setValueUsingString(unpaidTransaction);
            instance.numberOfTimeRedirected.setValueUsingString(unpaidTransaction);
            instance.newActionDate.setValueUsingString(unpaidTransaction);
        } catch (ParseException e) {
            LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new IllegalArgumentException(e);
        }
        
        return instance;
    }

    /**
     * Uses the same lookup as getProperties: codes 1, 2, 3 and 5 map to a constant, and anything
     * else maps to null.
     */
    public UnpaidRecordType getRecordType() {
        return UnpaidRecordType.fromInt(recordType.getNumber().intValue());
    }
}
