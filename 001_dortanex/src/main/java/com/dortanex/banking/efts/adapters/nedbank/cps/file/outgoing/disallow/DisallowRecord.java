/*
 * Models one 320-character transaction line of a disallow file as a fixed sequence of typed
 * fields. A line can be built from values by the private getInstance factory, or parsed from text
 * by the public getInstance(String). The parser passes the same full line to every field. toString
 * joins every field, filler included, back into a single string in column order.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file.outgoing.disallow;

import com.dortanex.banking.efts.adapters.nedbank.cps.file.ClientType;
import com.dortanex.banking.efts.adapters.nedbank.cps.file.RecordIdentifier;
import com.dortanex.banking.efts.adapters.nedbank.cps.file.ServiceType;
import com.dortanex.banking.efts.adapters.nedbank.cps.file.TransactionType;
import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.DateField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

import java.text.ParseException;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DisallowRecord {

    private static final Logger LOGGER = Logger.getLogger(DisallowRecord.class.getName());

    /**
     * As in the header, each field takes a start column and a width. The widths add up with no
     * gaps, from 1+2=3 through 245+1=246 and 246+75=321, giving 320 characters.
     */
    private final NumericField recordIdentifier = NumericField.getInstance(1, 2, RecordIdentifier.TransactionRecord.intValue());
    private final NumericField nominatedAccountNumber = NumericField.getInstance(3, 16);
    private final NumericField fileSequenceNumberClientProfileNumber = NumericField.getInstance(19, 10);
    private final DateField fileSequenceNumberDate = DateField.getInstance(29, 8, "yyyyMMdd");
    private final NumericField fileSequenceNumberSequenceNumber = NumericField.getInstance(37, 6);
    private final NumericField paymentReferenceNumberSequentialNumber = NumericField.getInstance(43, 10);
    private final NumericField destinationBranchCode = NumericField.getInstance(53, 6);
    private final NumericField destinationAccountNumber = NumericField.getInstance(59, 16);
    /**
     * The amount is a whole number in a 12-wide numeric column; this class passes the long through
     * to the field without any scaling.
     */
    private final NumericField amount = NumericField.getInstance(75, 12);
    private final DateField actionDate = DateField.getInstance(87, 8, "yyyyMMdd");
    private final AlphaField reference = AlphaField.getInstance(95, 30);
    private final AlphaField destinationAccountHoldersName = AlphaField.getInstance(125, 30);
    /**
     * The transaction, client and service type columns hold integer codes taken from the
     * TransactionType, ClientType and ServiceType enums. Their getInstance calls list those codes
     * after the column and width.
     */
    private final NumericField transactionType = NumericField.getInstance(155, 4, TransactionType.Debit.intValue(), TransactionType.Credit.intValue());
    private final NumericField clientType = NumericField.getInstance(159, 2, ClientType.FinancialInstitution.intValue(), ClientType.Private.intValue(), ClientType.PrivateNonResident.intValue(), ClientType.Default.intValue());
    private final NumericField chargesAccountNumber = NumericField.getInstance(161, 16);
    private final NumericField serviceType = NumericField.getInstance(177, 2, ServiceType.SDV.intValue(),ServiceType.RTL.intValue(),ServiceType.ONE_DAY.intValue(),ServiceType.TWO_DAY.intValue(),ServiceType.NAEDOS.intValue(),ServiceType.CREDIT_CARD_COLLECTION.intValue());
    private final NumericField originalFileSequenceNumberClientProfileNumber = NumericField.getInstance(179, 10);
    private final DateField originalFileSequenceNumberDate = DateField.getInstance(189, 8, "yyyyMMdd");
    private final NumericField originalFileSequenceNumberSequenceNumber = NumericField.getInstance(197, 6);
    private final NumericField originalPaymentReferenceNumberSequentialNumber = NumericField.getInstance(203, 10);
    private final NumericField entryClass = NumericField.getInstance(213, 2);
    private AlphaField nominatedAccountReference = AlphaField.getInstance(215, 30);
    private AlphaField bdfIndicator = AlphaField.getInstance(245, 1);
    private AlphaField filler = AlphaField.getInstance(246, 75);

    /**
     * Sets every field except bdfIndicator and filler from the arguments. The file sequence number
     * is split across three fields: client profile number, date and sequence number. The original
     * file sequence number repeats that split in columns 179 to 202, followed by the original
     * payment reference at 203.
     */
    private static DisallowRecord getInstance(long nominatedAccountNumber, long clientProfileNumber, Date fileSequenceDate, long fileSequenceNumber, long sequentialNumber, int destinationBranchCode, long destinationAccountNumber, long amount, Date actionDate, String reference, String destinationAccountHoldersName, int transactionType, int clientType, long chargesAccountNumber, int serviceType, long originalClientProfileNumber, Date originalFileSequenceDate, long originalFileSequenceNumber, long originalPaymentReferenceNumberSequentialNumber, int entryClass) {
        DisallowRecord disallowRecord = new DisallowRecord();

        // This is the same transaction-record code the field received at construction, so the
        // field holds it either way.
        disallowRecord.recordIdentifier.setNumber(RecordIdentifier.TransactionRecord.intValue());
        disallowRecord.nominatedAccountNumber.setNumber(nominatedAccountNumber);
        disallowRecord.fileSequenceNumberClientProfileNumber.setNumber(clientProfileNumber);
        disallowRecord.fileSequenceNumberDate.setDate(fileSequenceDate);
        disallowRecord.fileSequenceNumberSequenceNumber.setNumber(fileSequenceNumber);
        disallowRecord.paymentReferenceNumberSequentialNumber.setNumber(sequentialNumber);
        disallowRecord.destinationBranchCode.setNumber(destinationBranchCode);
        disallowRecord.destinationAccountNumber.setNumber(destinationAccountNumber);
        disallowRecord.amount.setNumber(amount);
        disallowRecord.actionDate.setDate(actionDate);
        disallowRecord.reference.setAlpha(reference);
        disallowRecord.destinationAccountHoldersName.setAlpha(destinationAccountHoldersName);
        disallowRecord.transactionType.setNumber(transactionType);
        disallowRecord.clientType.setNumber(clientType);
        disallowRecord.chargesAccountNumber.setNumber(chargesAccountNumber);
        disallowRecord.serviceType.setNumber(serviceType);
        // The original-file fields come from their own arguments and are independent of the
        // current file sequence values set above.
        disallowRecord.originalFileSequenceNumberClientProfileNumber.setNumber(originalClientProfileNumber);
        disallowRecord.originalFileSequenceNumberDate.setDate(originalFileSequenceDate);
        disallowRecord.originalFileSequenceNumberSequenceNumber.setNumber(originalFileSequenceNumber);
        disallowRecord.originalPaymentReferenceNumberSequentialNumber.setNumber(originalPaymentReferenceNumberSequentialNumber);
        disallowRecord.entryClass.setNumber(entryClass);
        // The same reference string fills both the reference column at 95 and the nominated
        // account reference column at 215; there is no separate argument for the latter.
        disallowRecord.nominatedAccountReference.setAlpha(reference);

        return disallowRecord;
    }

    /**
     * Parses a transaction line by passing the whole line, not a substring, to each field. Picking
     * out a value is left to the column and width each field was created with. Every field except
     * filler is read, and filler keeps its value from construction. A ParseException from any
     * field is logged at SEVERE and rethrown as an IllegalArgumentException with the
     * ParseException as its cause. Callers therefore only see the unchecked exception.
     */
    public static DisallowRecord getInstance(String line) throws IllegalArgumentException {
        DisallowRecord disallowRecord = new DisallowRecord();
        try {
            disallowRecord.recordIdentifier.setValueUsingString(line);
            disallowRecord.nominatedAccountNumber.setValueUsingString(line);
            disallowRecord.fileSequenceNumberClientProfileNumber.setValueUsingString(line);
            disallowRecord.fileSequenceNumberDate.setValueUsingString(line);
            disallowRecord.fileSequenceNumberSequenceNumber.setValueUsingString(line);
            disallowRecord.paymentReferenceNumberSequentialNumber.setValueUsingString(line);
            disallowRecord.destinationBranchCode.setValueUsingString(line);
            disallowRecord.destinationAccountNumber.setValueUsingString(line);
            disallowRecord.amount.setValueUsingString(line);
            disallowRecord.actionDate.setValueUsingString(line);
            disallowRecord.reference.setValueUsingString(line);
            disallowRecord.destinationAccountHoldersName.setValueUsingString(line);
            disallowRecord.transactionType.setValueUsingString(line);
            disallowRecord.clientType.setValueUsingString(line);
            disallowRecord.chargesAccountNumber.setValueUsingString(line);
            disallowRecord.serviceType.setValueUsingString(line);
            disallowRecord.originalFileSequenceNumberClientProfileNumber.setValueUsingString(line);
            disallowRecord.originalFileSequenceNumberDate.setValueUsingString(line);
            disallowRecord.originalFileSequenceNumberSequenceNumber.setValueUsingString(line);
            disallowRecord.originalPaymentReferenceNumberSequentialNumber.setValueUsingString(line);
            disallowRecord.entryClass.setValueUsingString(line);
            disallowRecord.nominatedAccountReference.setValueUsingString(line);
            disallowRecord.bdfIndicator.setValueUsingString(line);

            return disallowRecord;
        } catch (ParseException e) {
            // Logging before wrapping keeps the message and stack trace in the log even if the
            // caller discards the IllegalArgumentException.
            LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String toString() {

        // Joins all 24 fields in ascending column order, including bdfIndicator and filler. No
        // separators or padding are added here, so the result is just the concatenation of each
        // field's toString. That gives 320 characters when each field renders at its declared
        // width.
        String result =
                this.recordIdentifier.toString() +
                this.nominatedAccountNumber.toString() +
                this.fileSequenceNumberClientProfileNumber.toString() +
                this.fileSequenceNumberDate.toString() +
                this.fileSequenceNumberSequenceNumber.toString() +
                this.paymentReferenceNumberSequentialNumber.toString() +
                this.destinationBranchCode.toString() +
                this.destinationAccountNumber.toString() +
                this.amount.toString() +
                this.actionDate.toString() +
                this.reference.toString() +
                this.destinationAccountHoldersName.toString() +
                this.transactionType.toString() +
                this.clientType.toString() +
                this.chargesAccountNumber.toString() +
                this.serviceType.toString() +
                this.originalFileSequenceNumberClientProfileNumber.toString() +
                this.originalFileSequenceNumberDate.toString() +
                this.originalFileSequenceNumberSequenceNumber.toString() +
                this.originalPaymentReferenceNumberSequentialNumber.toString() +
                this.entryClass.toString() +
                this.nominatedAccountReference.toString() +
                this.bdfIndicator.toString() +
                this.filler.toString();

        return result;
    }
}
