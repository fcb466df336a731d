package com.dortanex.banking.efts.adapters.nedbank.cps.persistence;

/**
 * Placeholder for linking a payment instruction to its transaction sequence
 * number.
 */
public class PaymentInstructionLinkToTransactionSequenceNumber 
{
}
