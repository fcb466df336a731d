/*
 * Declares one publish operation whose request and response each wrap a PaymentReceipt, so the
 * receipt is what identifies the event going in and coming back.
 */
package com.dortanex.banking.efts.notification;

import com.dortanex.banking.efts.PaymentReceipt;

/**
 * Publishes payment events, such as the success or failure of a payment
 * instruction, identified by their {@link PaymentReceipt}.
 *
 */
public interface PaymentEventPublisher 
{
    /**
     * There is no setter, so the receipt passed to the constructor, possibly null, is fixed for
     * the life of the request.
     */
    class PublishPaymentEventRequest 
    {
        private PaymentReceipt paymentReceipt = null;

        public PublishPaymentEventRequest(PaymentReceipt paymentReceipt)
        {
            this.paymentReceipt = paymentReceipt;
        }

        public PaymentReceipt getPaymentReceipt()
        {
            return paymentReceipt;
        }
    }

    class PublishPaymentEventResponse
    {
        private PaymentReceipt paymentReceipt = null;

        public PublishPaymentEventResponse(PaymentReceipt paymentReceipt)
        {
            this.paymentReceipt = paymentReceipt;
        }

        public PaymentReceipt getPaymentReceipt()
        {
            return paymentReceipt;
        }
    }

    public PublishPaymentEventResponse 
        publishPaymentEvent(PublishPaymentEventRequest request);
}
