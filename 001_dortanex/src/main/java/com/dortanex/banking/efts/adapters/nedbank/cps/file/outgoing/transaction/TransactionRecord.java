/*
 * Represents one transaction line: it is built from a PaymentInstruction for output, or parsed
 * back from a line, and rendered with toString. The public builder derives account numbers, the
 * amount in cents and fixed codes from the instruction, then hands them to a private factory that
 * fills each field. The line parser fills the same fields from their column slices. Field starts
 * chain as start plus width from column 1 up to 246 + 75 = 321, matching the 320 columns of the
 * header and trailer.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file.outgoing.transaction;

import com.dortanex.banking.efts.PaymentInstruction;
import com.dortanex.banking.efts.adapters.nedbank.cps.file.ClientType;
import com.dortanex.banking.efts.adapters.nedbank.cps.file.CreditTransactionEntryClass;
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

public final class TransactionRecord {

    private static final Logger LOGGER = Logger.getLogger(TransactionRecord.class.getName());

    private NumericField recordIdentifier = NumericField.getInstance(1, 2, new Number[]{RecordIdentifier.TransactionRecord.intValue()});
    private NumericField nominatedAccountNumber = NumericField.getInstance(3, 16);

    /**
     * These three fields repeat the header's file sequence number, so every record carries its
     * file's profile number, date and sequence number.
     */
    private final NumericField fileSequenceNumberClientProfileNumber = NumericField.getInstance(19, 10);
    private final DateField fileSequenceNumberDate = DateField.getInstance(29, 8, "yyyyMMdd");
    private final NumericField fileSequenceNumberSequenceNumber = NumericField.getInstance(37, 6);

    /**
     * Per-record sequential number supplied by the caller; getUniqueReference joins it to the file
     * sequence date.
     */
    private NumericField paymentReferenceNumberSequentialNumber = NumericField.getInstance(43, 10);
    private NumericField destinationBranchCode = NumericField.getInstance(53, 6);
    private NumericField destinationAccountNumber = NumericField.getInstance(59, 16);
    private NumericField amount = NumericField.getInstance(75, 12);
    private DateField actionDate = DateField.getInstance(87, 8, "yyyyMMdd");
    private AlphaField reference = AlphaField.getInstance(95, 30);
    private AlphaField destinationAccountHoldersName = AlphaField.getInstance(125, 30);
    private NumericField transactionType = NumericField.getInstance(155, 4, new Number[]{TransactionType.Debit.intValue(), TransactionType.Credit.intValue()});
    private NumericField clientType = NumericField.getInstance(159, 2, new Number[]{ClientType.FinancialInstitution.intValue(), ClientType.Private.intValue(), ClientType.PrivateNonResident .intValue(), ClientType.Default.intValue()});
    private NumericField chargesAccountNumber = NumericField.getInstance(161, 16);
    private NumericField serviceType = NumericField.getInstance(177, 2, new Number[]{ServiceType.SDV.intValue(), ServiceType.RTL.intValue()});

    /**
     * Neither factory assigns these two fields or the filler, so toString writes whatever they
     * hold from construction.
     */
    private NumericField originalPaymentReferenceNumberFileSequenceNumber = NumericField.getInstance(179, 24, ' ');
    private NumericField originalPaymentReferenceNumberSequentialNumber = NumericField.getInstance(203, 10, ' ');
    private NumericField entryClass = NumericField.getInstance(213, 2, ' ');
    private AlphaField nominatedAccountReference = AlphaField.getInstance(215, 30);

    /**
     * Read from a parsed line but never assigned by the builder.
     */
    private AlphaField bdfIndicator = AlphaField.getInstance(245, 1);
    private AlphaField filler = AlphaField.getInstance(246, 75);


    /**
     * Account numbers and the branch code are converted from strings with Long.valueOf and
     * Integer.valueOf, so text that is not digits throws NumberFormatException. The amount is
     * scaled to cents through a double and rounded: 123.45 becomes 12345.
     */
    public static TransactionRecord getInstance(long clientProfileNumber, Date fileSequenceDate, long fileSequenceNumber, long sequentialNumber, PaymentInstruction paymentInstruction) {

        long nominatedAccountNumber = Long.valueOf(paymentInstruction.getNominatedAccount().getNumber());
        int destinationBranchCode = Integer.valueOf(paymentInstruction.getBeneficiaryAccount().getBranch().getCode());
        long destinationAccountNumber = Long.valueOf(paymentInstruction.getBeneficiaryAccount().getNumber());
        long amount = Math.round(paymentInstruction.getAmount().getAmount().doubleValue() * 100);
        Date actionDate = paymentInstruction.getPaymentDate();
        String reference = paymentInstruction.getBeneficiaryReference();
        String destinationAccountHoldersName = paymentInstruction.getBeneficiaryAccount().getName();

        // The nominated account also bears the charges, and every built record is a credit with
        // the default client type. Pay-now instructions get the RTL service type and all others
        // get SDV.
        long chargesAccountNumber = nominatedAccountNumber;
        int transactionType = TransactionType.Credit.intValue();
        int clientType = ClientType.Default.intValue();
        int serviceType = paymentInstruction.isPayNow() ? ServiceType.RTL.intValue() : ServiceType.SDV.intValue();


        // Every record built from an instruction uses the payment-to-creditor entry class.
        int entryClass = CreditTransactionEntryClass.PaymentToCreditor.intValue();

        return getInstance(nominatedAccountNumber, clientProfileNumber, fileSequenceDate, fileSequenceNumber, sequentialNumber, destinationBranchCode, destinationAccountNumber, amount, actionDate, reference,
                destinationAccountHoldersName, transactionType, clientType, chargesAccountNumber, serviceType, entryClass);

    }

    /**
     * The getters convert the stored field values, so they return the converted builder inputs or
     * the values read from a parsed line.
     */
    public long getNominatedAccountNumber() {
        return this.nominatedAccountNumber.getNumber().longValue();
    }

    public long getDestinationBranchCode() {
        return this.destinationBranchCode.getNumber().longValue();
    }

    public long getDestinationAccountNumber() {
        return this.destinationAccountNumber.getNumber().longValue();
    }

    /**
     * Amount in cents, for example 12345 for 123.45.
     */
    public long getAmount() {
        return this.amount.getNumber().longValue();
    }

    public Date getActionDate() {
        return this.actionDate.getDate();
    }

    public String getReference() {
        return this.reference.getAlpha();
    }

    public String getDestinationAccountHoldersName() {
        return this.destinationAccountHoldersName.getAlpha();
    }

    /**
     * Concatenates the rendered file sequence date and sequential number and parses the digits as
     * a long. If both render at their widths, that is 8 + 10 = 18 digits, within the 19 digits of
     * Long.MAX_VALUE.
     */
    public long getUniqueReference() {
        return Long.valueOf(this.fileSequenceNumberDate.toString() + this.paymentReferenceNumberSequentialNumber.toString());
    }


    /**
     * Assigns each supplied value to its field in column order. The beneficiary reference is
     * stored both as reference and as nominatedAccountReference, so the same text appears at
     * columns 95 and 215.
     */
    private static TransactionRecord getInstance(long nominatedAccountNumber, long clientProfileNumber, Date fileSequenceDate, long fileSequenceNumber, long sequentialNumber, int destinationBranchCode, long destinationAccountNumber, long amount, Date actionDate, String reference, String destinationAccountHoldersName, int transactionType, int clientType, long chargesAccountNumber, int serviceType, int entryClass) {

        TransactionRecord instructionRecord = new TransactionRecord();
        instructionRecord.recordIdentifier.setNumber(RecordIdentifier.TransactionRecord.intValue());
        instructionRecord.nominatedAccountNumber.setNumber(nominatedAccountNumber);
        instructionRecord.fileSequenceNumberClientProfileNumber.setNumber(clientProfileNumber);
        instructionRecord.fileSequenceNumberDate.setDate(fileSequenceDate);
        instructionRecord.fileSequenceNumberSequenceNumber.setNumber(fileSequenceNumber);
        instructionRecord.paymentReferenceNumberSequentialNumber.setNumber(sequentialNumber);
        instructionRecord.destinationBranchCode.setNumber(destinationBranchCode);
        instructionRecord.destinationAccountNumber.setNumber(destinationAccountNumber);
        instructionRecord.amount.setNumber(amount);
        instructionRecord.actionDate.setDate(actionDate);
        instructionRecord.reference.setAlpha(reference);
        instructionRecord.destinationAccountHoldersName.setAlpha(destinationAccountHoldersName);
        instructionRecord.transactionType.setNumber(transactionType);
        instructionRecord.clientType.setNumber(clientType);
        instructionRecord.chargesAccountNumber.setNumber(chargesAccountNumber);
        instructionRecord.serviceType.setNumber(serviceType);
        instructionRecord.entryClass.setNumber(entryClass);
        instructionRecord.nominatedAccountReference.setAlpha(reference);

        return instructionRecord;
    }


    /**
     * Reads each field, including bdfIndicator, from its columns of the same line. Any
     * ParseException is logged and rethrown as IllegalArgumentException, which propagates through
     * TransactionFile.parseLines.
     */
    public static TransactionRecord getInstance(String line) throws IllegalArgumentException {

        TransactionRecord instructionRecord = new TransactionRecord();

        try {


            instructionRecord.recordIdentifier.setValueUsingString(line);
            instructionRecord.nominatedAccountNumber.setValueUsingString(line);
            instructionRecord.fileSequenceNumberClientProfileNumber.setValueUsingString(line);
            instructionRecord.fileSequenceNumberDate.setValueUsingString(line);
            instructionRecord.fileSequenceNumberSequenceNumber.setValueUsingString(line);
            instructionRecord.paymentReferenceNumberSequentialNumber.setValueUsingString(line);
            instructionRecord.destinationBranchCode.setValueUsingString(line);
            instructionRecord.destinationAccountNumber.setValueUsingString(line);
            instructionRecord.amount.setValueUsingString(line);
            instructionRecord.actionDate.setValueUsingString(line);
            instructionRecord.reference.setValueUsingString(line);
            instructionRecord.destinationAccountHoldersName.setValueUsingString(line);
            instructionRecord.transactionType.setValueUsingString(line);
            instructionRecord.clientType.setValueUsingString(line);
            instructionRecord.chargesAccountNumber.setValueUsingString(line);
            instructionRecord.serviceType.setValueUsingString(line);
            instructionRecord.entryClass.setValueUsingString(line);
            instructionRecord.nominatedAccountReference.setValueUsingString(line);
            instructionRecord.bdfIndicator.setValueUsingString(line);

            return instructionRecord;
        } catch (ParseException e) {
            LOGGER.log(Level.SEVERE, e.getMessage(), e);

            throw new IllegalArgumentException(e);
        }
    }


    /**
     * Concatenates every field in start-column order, including those never assigned, so each
     * field lands at its start column when every field renders at its width.
     */
    public String toString() {

        String result = recordIdentifier.toString() + nominatedAccountNumber.toString() + fileSequenceNumberClientProfileNumber.toString() + fileSequenceNumberDate.toString()
                + fileSequenceNumberSequenceNumber.toString() + paymentReferenceNumberSequentialNumber.toString() + destinationBranchCode.toString() + destinationAccountNumber.toString()
                + amount.toString() + actionDate.toString() + reference.toString() + destinationAccountHoldersName.toString() + transactionType.toString() + clientType.toString()
                + chargesAccountNumber.toString() + serviceType.toString() + originalPaymentReferenceNumberFileSequenceNumber.toString() + originalPaymentReferenceNumberSequentialNumber.toString()
                + entryClass.toString() + nominatedAccountReference.toString() + bdfIndicator.toString() + filler.toString();

        return result;
    }
}
