/*
 * Connects the shared provider flow to Nedbank: batches and receipt polling go through the
 * injected CorporatePaymentSystem, and EJB timers start the batch runs. Every minute it runs a
 * combined internal and external batch and polls for receipts. Fixed weekday and Saturday timers
 * also run internal-only, external-only or combined batches at set hours. Because the per-minute
 * run already covers both kinds, a fixed run picks up only what was scheduled since the previous
 * minute.
 */
package com.dortanex.banking.efts.adapters.nedbank;

import com.dortanex.banking.efts.PaymentProvider;
import com.dortanex.banking.efts.adapters.commons.AbstractPaymentProvider;
import com.dortanex.banking.efts.adapters.nedbank.cps.CorporatePaymentSystem;

import javax.ejb.Local;
import javax.ejb.Schedule;
import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
@Nedbank
@Local(PaymentProvider.class)
public class NedbankPaymentProviderAdapter extends AbstractPaymentProvider implements PaymentProvider
{
    private CorporatePaymentSystem getCorporatePaymentSystem()
    {
        return corporatePaymentSystem;
    }

    /**
     * The name must be "Nedbank" for filter to match banks whose names contain it, ignoring case.
     */
    public NedbankPaymentProviderAdapter()
    {
        setName("Nedbank");
    }

    @Override
    public ProcessPaymentInstructionsResponse processPaymentInstructions(ProcessPaymentInstructionsRequest request)
    {
        // Sends the whole batch as one CPS request; the receipts the system returns become this
        // response unchanged, so their count and order depend on it.
        CorporatePaymentSystem.SubmitCPSInstructionsRequest submitPaymentInstructionsRequest = new CorporatePaymentSystem.SubmitCPSInstructionsRequest(request.getPaymentInstructions());
        return new ProcessPaymentInstructionsResponse(getCorporatePaymentSystem().submitPaymentInstructions(submitPaymentInstructionsRequest).getPaymentReceipts());
    }

    @Override
    public ProcessPaymentReceiptsResponse processPaymentReceipts(ProcessPaymentReceiptsRequest request)
    {
        CorporatePaymentSystem.ReceiveCPSReceiptsRequest receiveCPSReceiptsRequest = new CorporatePaymentSystem.ReceiveCPSReceiptsRequest();
        // The request carries no data, and the receipts are returned without further handling
        // here.
        return new ProcessPaymentReceiptsResponse(getCorporatePaymentSystem().receivePaymentReceipts(receiveCPSReceiptsRequest).getPaymentReceipts());
    }



    //Monitoring start
    @Schedule(dayOfWeek = "*", hour = "*", minute = "*") public void processEveryMinute() {
        // Both flags are set, so scheduled instructions of either kind are sent within about a
        // minute.
        processPaymentInstructions(true, true);
    }

    //Internal, Saturdays at 13h00
    @Schedule(dayOfWeek = "Sat", hour = "13", minute = "0")
    public void processInternalPaymentInstructionsOnSaturday() {
        // Runs at 13:00 on Saturdays and selects only instructions whose beneficiary bank matches
        // the provider name.
        processPaymentInstructions(true, false);
    }

    //Internal
    @Schedule(dayOfWeek = "Mon, Tue, Wed, Thu, Fri", hour = "18", minute = "0")
    public void processInternalPaymentInstructionsOnWeekdays() {
        processPaymentInstructions(true, false);
    }

    //External
    @Schedule(dayOfWeek = "Mon, Tue, Wed, Thu, Fri", hour = "16", minute = "0")
    public void processExternalPaymentInstructionsOnWeekdays() {
        // Runs at 16:00 on weekdays, two hours before the internal run at 18:00.
        processPaymentInstructions(false, true);
    }

    //Internal & External
    @Schedule(dayOfWeek = "Sat", hour = "9", minute = "0")
    public void processInternalExternalPaymentInstructionsOnSaturday() {
        processPaymentInstructions(true, true);
    }

    //Monitoring response
    @Schedule(dayOfWeek = "*", hour = "*", minute = "*") public void processReply() {
        // Polls every minute; the response is discarded, so any effect comes from the receipt
        // system itself.
        processPaymentReceipts(new ProcessPaymentReceiptsRequest());
    }
    //Monitoring end

    @Inject
    private CorporatePaymentSystem corporatePaymentSystem;
}
