package com.dortanex.banking.efts.optimization;

/**
 * Produces optimal ways to group and execute payment instructions.
 *
 */
public interface PaymentOptimizer 
{
    /**
     * Both the request and response types declare no fields or methods.
     */
    class OptimizePaymentInstructionsRequest
    {
    }

    class OptimizePaymentInstructionsResponse
    {
    }
}
