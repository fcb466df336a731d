/*
 * Declares the local EJB contract the Nedbank adapter calls, either to submit a list of
 * instructions and get receipts back or to ask for receipts with an empty request. The nested
 * request and response classes store the lists passed to their constructors without copying them,
 * so the caller and callee share the same list.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps;

import com.dortanex.banking.efts.PaymentInstruction;
import com.dortanex.banking.efts.PaymentReceipt;

import java.util.List;

import javax.ejb.Local;

@Local
public interface CorporatePaymentSystem
{
    SubmitCPSInstructionsResponse submitPaymentInstructions(SubmitCPSInstructionsRequest submitCPSInstructionsRequest);
    /**
     * The adapter passes the receipt list from this response straight back as its own result.
     */
    ReceiveCPSReceiptsResponse receivePaymentReceipts(ReceiveCPSReceiptsRequest receiveCPSReceiptsRequest);

    public static final class SubmitCPSInstructionsRequest
    {
        private List<PaymentInstruction> paymentInstructions;

        public SubmitCPSInstructionsRequest(List<PaymentInstruction> paymentInstructions)
        {
            this.paymentInstructions = paymentInstructions;
        }

        public List<PaymentInstruction> getPaymentInstructions()
        {
            return paymentInstructions;
        }
    }

    public static final class SubmitCPSInstructionsResponse
    {
        private List<PaymentReceipt> paymentReceipts;

        public SubmitCPSInstructionsResponse(List<PaymentReceipt> paymentReceipts)
        {
            this.paymentReceipts = paymentReceipts;
        }

        public List<PaymentReceipt> getPaymentReceipts()
        {
            return paymentReceipts;
        }
    }


    /**
     * Holds no fields, so every receive call sends identical empty content.
     */
    public static final class ReceiveCPSReceiptsRequest
    {

    }

    public static final class ReceiveCPSReceiptsResponse
    {
        private List<PaymentReceipt> paymentReceipts;

        public ReceiveCPSReceiptsResponse(List<PaymentReceipt> paymentReceipts)
        {
            this.paymentReceipts = paymentReceipts;
        }

        public List<PaymentReceipt> getPaymentReceipts()
        {
            return paymentReceipts;
        }
    }
}
