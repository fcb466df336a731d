/*
 * Provides the shared flow for payment providers, where a submitted instruction is either
 * processed at once or marked Scheduled and later picked up by a batch run. Both paths hand work
 * to processPaymentInstructions(ProcessPaymentInstructionsRequest), which subclasses implement.
 * Receipts are looked up and saved through the injected Repository, with a Note recording each
 * step. The name a subclass sets through setName appears in notes and logs and also drives the
 * bank-name matching that decides which scheduled instructions a batch takes, so it must be set
 * before any submit or batch run.
 */
package com.dortanex.banking.efts.adapters.commons;

import com.dortanex.banking.efts.Note;
import com.dortanex.banking.efts.PaymentInstruction;
import com.dortanex.banking.efts.PaymentProvider;
import com.dortanex.banking.efts.PaymentReceipt;
import com.dortanex.banking.efts.PaymentStatus;
import com.dortanex.banking.efts.persistence.Repository;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.inject.Inject;

public abstract class AbstractPaymentProvider implements PaymentProvider
{
    private  static final Logger logger = Logger.getLogger(AbstractPaymentProvider.class.getName());

    @Inject
    private Repository repository;

    /**
     * Set only through setName; filter upper-cases it, so a null name makes any batch run throw.
     */
    private String name;

    @Override
    public String getName()
    {
        return name;
    }

    protected void setName(String name)
    {
        this.name = name;
    }

    protected Repository getRepository()
    {
        return repository;
    }

    protected Logger getLogger()
    {
        return logger;
    }

    /**
     * Reads a JVM system property and, when it is unset, logs a warning and returns the default; a
     * property set to an empty string is returned unchanged.
     */
    protected String getProperty(String propertyName, String defaultProperty)
    {
        String property = System.getProperty(propertyName);

        if(property == null)
        {
            property = defaultProperty;
            getLogger().log(Level.WARNING, "The '" + propertyName + "' property not found, defaulting to: " + property);
        }
        return property;
    }

    /**
     * Notes the submission on any stored receipt, then processes pay-now instructions at once and
     * schedules the rest; the receipt returned comes from that second step, not from the lookup
     * here.
     */
    @Override
    public SubmitPaymentInstructionResponse submitPaymentInstruction(SubmitPaymentInstructionRequest submitPaymentInstructionRequest)
    {
        PaymentInstruction paymentInstruction = submitPaymentInstructionRequest.getPaymentInstruction();
        PaymentReceipt paymentReceipt = getRepository().findPaymentReceiptFor(paymentInstruction);
        // With no stored receipt the note is skipped, and on the scheduling path the response
        // receipt is then null as well.
        if(paymentReceipt != null)
        {
            paymentReceipt.addNote(new Note(new Date(),
                    System.getProperty("user.name"),
                    paymentInstruction.toString() + " submitted to PaymentProvider [" + getName() + "]"));
            getRepository().persist(paymentReceipt);
        }
        if (paymentInstruction.isPayNow())
        {
            ProcessPaymentInstructionsRequest processPaymentInstructionsRequest = new ProcessPaymentInstructionsRequest();
            processPaymentInstructionsRequest.addPaymentInstruction(paymentInstruction);
            ProcessPaymentInstructionsResponse processPaymentInstructionsResponse = processPaymentInstructions(processPaymentInstructionsRequest);
            // The request held this single instruction, so the first receipt is taken as its
            // result; this needs the provider to return at least one receipt.
            paymentReceipt = processPaymentInstructionsResponse.getPaymentReceipts().get(0);
        }
        else
        {
            SchedulePaymentInstructionResponse response = schedulePaymentInstruction(new SchedulePaymentInstructionRequest(paymentInstruction));
            paymentReceipt = response.getPaymentReceipt();
        }

        SubmitPaymentInstructionResponse submitPaymentInstructionResponse = new SubmitPaymentInstructionResponse();
        submitPaymentInstructionResponse.setPaymentReceipt(paymentReceipt);
        return submitPaymentInstructionResponse;
    }


    //Marks the payment instruction as scheduled for later processing.
    private SchedulePaymentInstructionResponse schedulePaymentInstruction(
            SchedulePaymentInstructionRequest paymentInstructionRequest)
    {
        PaymentInstruction paymentInstruction = paymentInstructionRequest.getPaymentInstruction();
        PaymentReceipt paymentReceipt = getRepository().findPaymentReceiptFor(paymentInstruction);
        if (paymentReceipt == null)
        {
            return new SchedulePaymentInstructionResponse(null);
        }
        // Setting Scheduled is what lets the batch run find this instruction, since it queries the
        // repository by that status.
        paymentReceipt.setPaymentInstructionStatus(PaymentStatus.Scheduled);
        Note note = new Note();
        note.setCreationDate(new Date());
        note.setAuthor(System.getProperty("user.name"));
        // Builds the text by following nominated account, branch, bank and name, so every link in
        // that chain must be non-null.
        note.setDescription("Scheduled for submission to " +
                paymentInstruction
                        .getNominatedAccount()
                        .getBranch()
                        .getBank()
                        .getName() +
                " @ " + note.getCreationDate());
        paymentReceipt.addNote(note);
        getRepository().persist(paymentReceipt);
        return new SchedulePaymentInstructionResponse(paymentReceipt);
    }

    //Keeps only the payment instructions whose nominated bank name contains this provider's name, and of those the
    //internal ones (the beneficiary's bank name contains it too) and the external ones (it does not) as asked.
    private List<PaymentInstruction> filter(boolean includeInternal, boolean includeExternal, List<PaymentInstruction> paymentInstructions) {
        List<PaymentInstruction> included = new ArrayList<>();

        // Matching is a case-insensitive substring test: a provider named Nedbank matches a bank
        // named "NEDBANK LTD".
        String upperCaseName = getName().toUpperCase();

        for (int i = 0; i < paymentInstructions.size(); i++)
        {
            PaymentInstruction paymentInstruction = paymentInstructions.get(i);
            boolean internal = paymentInstruction.getBeneficiaryAccount().getBranch().getBank().getName().toUpperCase().contains(upperCaseName);

            // Example: the nominated bank matches but the beneficiary bank does not, so the
            // instruction counts as external and is kept only when includeExternal is true.
            if (paymentInstruction.getNominatedAccount().getBranch().getBank().getName().toUpperCase().contains(upperCaseName)
                    && (internal ? includeInternal : includeExternal)) {
                included.add(paymentInstruction);
            }
        }

        return included;
    }

    /**
     * Batch entry point for timers: loads every Scheduled instruction, keeps those the flags
     * select, and passes them to the subclass in one request.
     */
    protected void processPaymentInstructions(boolean includeInternal, boolean includeExternal)
    {
        // Log label: (true, true) gives "Internal + External", (true, false) "Internal", (false,
        // true) "External", and (false, false) "None".
        String logINFO = (includeInternal && includeExternal)
                ? "Internal + External" : includeInternal
                ? "Internal" : includeExternal
                ? "External" : "None";

        getLogger().log(Level.INFO, "Processing Started: " + logINFO + " @ " + new Date());

        //Find all payment instructions with status Scheduled
        List<PaymentInstruction> paymentInstructions = filter(
                includeInternal, includeExternal, getRepository().findAllPaymentInstructionsByPaymentStatus(PaymentStatus.Scheduled));

        getLogger().log(Level.INFO, "Found " + (paymentInstructions.isEmpty()
                ? "no" : paymentInstructions.size()) + " scheduled payment instructions: " + logINFO + " @ " + new Date());

        // An empty batch skips the provider call, so this path never sends the subclass an empty
        // request.
        if (!paymentInstructions.isEmpty())
        {
            processPaymentInstructions(new ProcessPaymentInstructionsRequest(paymentInstructions));
        }

        getLogger().log(Level.INFO, "Processing Complete: " + logINFO + " @ " + new Date());
    }



    /**
     * Carries one instruction into schedulePaymentInstruction.
     */
    public static class SchedulePaymentInstructionRequest
    {
        private PaymentInstruction paymentInstruction = null;



        public SchedulePaymentInstructionRequest(PaymentInstruction paymentInstruction)
        {
            setPaymentInstruction(paymentInstruction);
        }

        public PaymentInstruction getPaymentInstruction()
        {
            return paymentInstruction;
        }

        public void setPaymentInstruction(PaymentInstruction paymentInstruction)
        {
            this.paymentInstruction = paymentInstruction;
        }

    }

    /**
     * Wraps the scheduled receipt, which is null when the repository held none for the
     * instruction.
     */
    public static class SchedulePaymentInstructionResponse
    {
        private PaymentReceipt paymentReceipt = null;

        public SchedulePaymentInstructionResponse(PaymentReceipt paymentReceipt) {
            setPaymentReceipt(paymentReceipt);
        }

        public PaymentReceipt getPaymentReceipt() {
            return paymentReceipt;
        }

        public void setPaymentReceipt(PaymentReceipt paymentReceipt) {
            this.paymentReceipt = paymentReceipt;
        }
    }
}
