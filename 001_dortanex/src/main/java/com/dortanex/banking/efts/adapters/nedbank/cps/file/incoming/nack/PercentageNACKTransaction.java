/*
 * Parses one fixed-width transaction line of a percentage NACK into 18 typed fields and can
 * concatenate them back into a string. The constructor fixes every field's columns and gives the
 * transaction type, client type, service type and record identifier each a value array built from
 * the matching enums. getInstance hands the whole record to each field in column order. A
 * ParseException is logged and rethrown as IllegalArgumentException, and toString joins the fields
 * in that same order.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.nack;

import com.dortanex.banking.efts.adapters.nedbank.cps.file.ClientType;
import com.dortanex.banking.efts.adapters.nedbank.cps.file.RecordIdentifier;
import com.dortanex.banking.efts.adapters.nedbank.cps.file.ServiceType;
import com.dortanex.banking.efts.adapters.nedbank.cps.file.TransactionType;
import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.DateField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class PercentageNACKTransaction {

    private static final Logger LOGGER = Logger.getLogger(PercentageNACKTransaction.class.getName());
    
    private final NumericField recordIdentifier;
    private final NumericField nominatedAccountNumber;
    private final NumericField paymentReferenceNumberFileSequenceNumber;
    private final NumericField paymentReferenceNumberSequentialNumber;
    private final NumericField destinationBranchCode;
    private final NumericField destinationAccountNumber;
    private final NumericField amount;
    private final DateField actionDate;
    private final AlphaField reference;
    private final AlphaField destinationAccountHoldersName;
    private final NumericField transactionType;
    private final NumericField clientType;
    private final NumericField chargesAccountNumber;
    private final NumericField serviceType;
    private final NumericField originalPaymentReferenceNumberFileSequenceNumber;
    private final NumericField originalPaymentReferenceNumberSequentialNumber;
    private AlphaField transactionStatus;
    private AlphaField reason;

    public PercentageNACKTransaction() {
        // The record identifier is built with the transaction record's int value, where the header
        // classes use the header record's value.
        this.recordIdentifier = NumericField.getInstance(1, 2, new Number[] { RecordIdentifier.TransactionRecord.intValue() });

        // Each field starts where the previous one ends: 3+16=19, 19+24=43, 43+10=53, 53+6=59,
        // 59+16=75, 75+12=87, 87+8=95, 95+30=125, 125+30=155, 155+4=159, 159+2=161, 161+16=177,
        // 177+2=179, 179+24=203, 203+10=213, 213+8=221, 221+98=319, so the line covers columns 1
        // to 318.
        this.nominatedAccountNumber = NumericField.getInstance(3, 16);
        // The payment reference is split into a 24-wide part and a 10-wide part, and the original
        // payment reference at columns 179 and 203 repeats the same two widths.
        this.paymentReferenceNumberFileSequenceNumber = NumericField.getInstance(19, 24);
        this.paymentReferenceNumberSequentialNumber = NumericField.getInstance(43, 10);
        this.destinationBranchCode = NumericField.getInstance(53, 6);
        this.destinationAccountNumber = NumericField.getInstance(59, 16);
        // The amount is a 12-column numeric field with no separate sign or currency column.
        this.amount = NumericField.getInstance(75, 12);
        // The action date takes 8 columns in yyyyMMdd order.
        this.actionDate = DateField.getInstance(87, 8, "yyyyMMdd");
        this.reference = AlphaField.getInstance(95, 30);
        this.destinationAccountHoldersName = AlphaField.getInstance(125, 30);
        // The transaction type is four columns wide, yet its value array holds only the Debit and
        // Credit int values.
        this.transactionType = NumericField.getInstance(155, 4,
                new Number[] {
                        TransactionType.Debit.intValue(),
                        TransactionType.Credit.intValue()
                });
        // The two-wide client type is built with four enum values, one each for financial
        // institution, private, private non-resident and default.
        this.clientType = NumericField.getInstance(159, 2,
                new Number[] {
                        ClientType.FinancialInstitution.intValue(),
                        ClientType.Private.intValue(),
                        ClientType.PrivateNonResident.intValue(),
                        ClientType.Default.intValue()
                });
        this.chargesAccountNumber = NumericField.getInstance(161, 16);
        // The two-wide service type is built with six enum values, listed in the same order as the
        // ServiceType constants used.
        this.serviceType = NumericField.getInstance(177, 2,
                new Number[] {
                        ServiceType.SDV.intValue(),
                        ServiceType.RTL.intValue(),
                        ServiceType.ONE_DAY.intValue(),
                        ServiceType.TWO_DAY.intValue(),
                        ServiceType.NAEDOS.intValue(),
                        ServiceType.CREDIT_CARD_COLLECTION.intValue()
                });
        this.originalPaymentReferenceNumberFileSequenceNumber = NumericField.getInstance(179, 24);
        this.originalPaymentReferenceNumberSequentialNumber = NumericField.getInstance(203, 10);
        // Transaction status and reason are alphanumeric and close the line, with the reason
        // taking the final 98 columns, 221 to 318.
        this.transactionStatus = AlphaField.getInstance(213, 8);
        this.reason = AlphaField.getInstance(221, 98);
    }

    /**
     * Fields are filled in ascending column order from the same full string, and each call creates
     * a new instance so results share no field objects.
     */
    public static PercentageNACKTransaction getInstance(String percentageNACKTransactionStringValue) throws IllegalArgumentException {
        PercentageNACKTransaction percentageNACKTransaction = new PercentageNACKTransaction();
        try {
            percentageNACKTransaction.recordIdentifier.setValueUsingString(percentageNACKTransactionStringValue);
            percentageNACKTransaction.nominatedAccountNumber.setValueUsingString(percentageNACKTransactionStringValue);
            percentageNACKTransaction.paymentReferenceNumberFileSequenceNumber.setValueUsingString(percentageNACKTransactionStringValue);
            percentageNACKTransaction.paymentReferenceNumberSequentialNumber.setValueUsingString(percentageNACKTransactionStringValue);
            percentageNACKTransaction.destinationBranchCode.setValueUsingString(percentageNACKTransactionStringValue);
            percentageNACKTransaction.destinationAccountNumber.setValueUsingString(percentageNACKTransactionStringValue);
            percentageNACKTransaction.amount.setValueUsingString(percentageNACKTransactionStringValue);
            // The date field's setter is the step in this sequence that can raise a checked
            // ParseException, since the numeric and alpha setters are called outside any try in
            // the trailer and security classes.
            percentageNACKTransaction.actionDate.setValueUsingString(percentageNACKTransactionStringValue);
            percentageNACKTransaction.reference.setValueUsingString(percentageNACKTransactionStringValue);
            percentageNACKTransaction.destinationAccountHoldersName.setValueUsingString(percentageNACKTransactionStringValue);
            percentageNACKTransaction.transactionType.setValueUsingString(percentageNACKTransactionStringValue);
            percentageNACKTransaction.clientType.setValueUsingString(percentageNACKTransactionStringValue);
            percentageNACKTransaction.chargesAccountNumber.setValueUsingString(percentageNACKTransactionStringValue);
            percentageNACKTransaction.serviceType.setValueUsingString(percentageNACKTransactionStringValue);
            percentageNACKTransaction.originalPaymentReferenceNumberFileSequenceNumber.setValueUsingString(percentageNACKTransactionStringValue);
            percentageNACKTransaction.originalPaymentReferenceNumberSequentialNumber.setValueUsingString(percentageNACKTransactionStringValue);
            percentageNACKTransaction.transactionStatus.setValueUsingString(percentageNACKTransactionStringValue);
            percentageNACKTransaction.reason.setValueUsingString(percentageNACKTransactionStringValue);
        } catch (ParseException parseException) {
            // The exception is logged at SEVERE with its stack trace before being wrapped, so the
            // parse error remains reachable through getCause.
            LOGGER.log(Level.SEVERE, parseException.getMessage(), parseException);
            throw new IllegalArgumentException(parseException);
        }

        return percentageNACKTransaction;
    }

    @Override
    public String toString() {
        // Fields are joined in the constructor's column order, from the record identifier at
        // column 1 to the reason ending at column 318, so the string follows the record layout.
        String percentageNACKTransactionString = this.recordIdentifier.toString() 
                + this.nominatedAccountNumber.toString() 
                + this.paymentReferenceNumberFileSequenceNumber.toString()
                + this.paymentReferenceNumberSequentialNumber.toString()
                + this.destinationBranchCode.toString() 
                + this.destinationAccountNumber.toString() 
                + this.amount.toString() 
                + this.actionDate.toString() 
                + this.reference.toString() 
                + this.destinationAccountHoldersName.toString() 
                + this.transactionType.toString() 
                + this.clientType.toString() 
                + this.chargesAccountNumber.toString() 
                + this.serviceType.toString() 
                + this.originalPaymentReferenceNumberFileSequenceNumber.toString()
                + this.originalPaymentReferenceNumberSequentialNumber.toString()
                + this.transactionStatus.toString() + this.reason.toString();
        return percentageNACKTransactionString;
    }

}
