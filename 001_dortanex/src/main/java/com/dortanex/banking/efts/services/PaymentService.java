/*
 * Exposes payment routing as a stateless SOAP web service. A caller's flat PaymentRequest is
 * turned into a PaymentInstruction, and each account's branch is resolved through the injected
 * Banking service. The instruction goes to the injected PaymentRouter, and the receipt that comes
 * back is turned into a PaymentResponse holding identifiers, status and notes as plain strings.
 * The bean holds no per-call state, so each web call goes through build, route and map on its own.
 */
package com.dortanex.banking.efts.services;

import com.dortanex.banking.Banking;
import com.dortanex.banking.Branch;
import com.dortanex.banking.efts.BankAccount;
import com.dortanex.banking.efts.BankAccountType;
import com.dortanex.banking.efts.Cash;
import com.dortanex.banking.efts.Note;
import com.dortanex.banking.efts.PaymentInstruction;
import com.dortanex.banking.efts.PaymentReceipt;
import com.dortanex.banking.efts.PaymentRouter;
import com.dortanex.banking.efts.PaymentStatus;
import com.dortanex.banking.efts.persistence.Repository;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import javax.ejb.Stateless;
import javax.enterprise.inject.Default;
import javax.inject.Inject;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.validation.constraints.Pattern;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Purpose: Expose EFTs related functionality to the outside world
 */

@Default
@Stateless
@WebService
public class PaymentService {

    private static final Logger logger = Logger.getLogger(PaymentService.class.getName());
    /**
     * The router receives every built instruction and returns the receipt that becomes the
     * response.
     */
    @Inject
    private PaymentRouter paymentRouter = null;
    @Inject
    private Repository repository = null;
    /**
     * Used only by getBranch to turn a branch code into a Branch for both accounts of a request.
     */
    @Inject
    private Banking banking = null;

    private Logger getLogger() {
        return logger;
    }

    private Repository getRepository() {
        return repository;
    }

    /**
     * The request is built first, then routed, then mapped. Any RuntimeException from an unknown
     * or invalid branch code is not caught here, so the call fails before the router is reached
     * and no response is built.
     */
    @WebMethod
    public PaymentResponse routePaymentInstruction(PaymentRequest paymentRequest) {
        return buildPaymentResponse(
                getPaymentRouter().routePaymentInstruction(buildRoutePaymentInstructionRequest(paymentRequest)));
    }

    /**
     * The response takes the receipt's own id, the id of the instruction the receipt refers to,
     * and the receipt's status. Each Note is turned into its toString form, kept in the receipt's
     * order, in a new list. A receipt with no notes gives an empty list rather than null.
     */
    private PaymentResponse buildPaymentResponse(PaymentRouter.RoutePaymentInstructionResponse routePaymentInstructionResponse) {
        PaymentReceipt paymentReceipt = routePaymentInstructionResponse.getPaymentReceipt();
        ArrayList<String> notes = new ArrayList<String>();
        // getNotes() is called again on every pass, so it must return the same list for the
        // indexes to stay valid.
        for (int i = 0; i < paymentReceipt.getNotes().size(); i++) {
            Note note = paymentReceipt.getNotes().get(i);
            notes.add(note.toString());
        }
        return new PaymentResponse(paymentReceipt.getId(), paymentReceipt.getPaymentInstruction().getId(),
                paymentReceipt.getPaymentStatus(), notes);
    }

    private PaymentRouter.RoutePaymentInstructionRequest buildRoutePaymentInstructionRequest(PaymentRequest paymentRequest) {
        return new PaymentRouter.RoutePaymentInstructionRequest(buildPaymentInstruction(paymentRequest));
    }

    /**
     * Beneficiary details are resolved before nominated ones, so a bad beneficiary branch code
     * fails before the nominated code is looked up. The creation date is the server's clock at
     * build time, while the payment date and the payNow flag come from the request unchanged.
     */
    private PaymentInstruction buildPaymentInstruction(PaymentRequest paymentRequest) {
        PaymentInstruction paymentInstruction = new PaymentInstruction();
        paymentInstruction.setAmount(new Cash(paymentRequest.getAmount(), paymentRequest.getCurrency()));
        paymentInstruction.setBeneficiaryAccount(new BankAccount(
                getBranch(paymentRequest.getBeneficiaryAccountBankName(), paymentRequest.getBeneficiaryAccountBranchCode()),
                paymentRequest.getBeneficiaryAccountNumber(), paymentRequest.getBeneficiaryAccountName(),
                paymentRequest.getBeneficiaryBankAccountType()));
        paymentInstruction.setBeneficiaryReference(paymentRequest.getBeneficiaryReference());
        paymentInstruction.setCreationDate(new Date());
        paymentInstruction.setNominatedAccount(new BankAccount(
                getBranch(paymentRequest.getNominatedAccountBankName(), paymentRequest.getNominatedAccountBranchCode()),
                paymentRequest.getNominatedAccountNumber(), paymentRequest.getNominatedAccountName(),
                paymentRequest.getNominatedBankAccountType()));
        paymentInstruction.setPaymentDate(paymentRequest.getPaymentDate());
        paymentInstruction.setPayNow(paymentRequest.getPayNow());
        return paymentInstruction;
    }

    /**
     * The lookup request carries only the branch code, and bankName is not read. A
     * Banking.RequestNotValidException is wrapped in an unchecked exception. A valid request that
     * finds nothing also fails: for code "123456" the message is "Unknown branch code '123456'
     * specified.", so callers never get a null Branch.
     */
    private Branch getBranch(String bankName, String branchCode) {
        Branch branch = null;

        try {
            Banking.RetrieveBranchWithCodeRequest retrieveBranchWithCodeRequest = new Banking.RetrieveBranchWithCodeRequest();
            retrieveBranchWithCodeRequest.setCode(branchCode);

            branch = banking.retrieveBranchWithCode(retrieveBranchWithCodeRequest).getBranch();
        } catch (Banking.RequestNotValidException e) {
            throw new RuntimeException(e);
        }

        if (branch == null) {
            throw new RuntimeException("Unknown branch code '" + branchCode + "' specified.");
        }

        return branch;
    }

    private PaymentRouter getPaymentRouter() {
        return paymentRouter;
    }

    /**
     * Bound from the SOAP message through the annotated fields. The class exposes only getters, so
     * the service reads it but never changes it.
     */
    @XmlRootElement
    public static class PaymentRequest {

        @XmlElement(required = true, nillable = false)
        private String beneficiaryReference = null;
        @XmlElement(required = true, nillable = false)
        private double amount = 0;
        @XmlElement(required = true, nillable = false)
        private String currency = null;
        @XmlElement(required = true, nillable = false)
        private Date paymentDate = null;
        /**
         * Exactly eleven digits match, e.g. "12345678901", while "1234" or a value with spaces
         * does not; the beneficiary account number carries no such pattern.
         */
        @Pattern(regexp = "[0-9]{11}")
        @XmlElement(required = true, nillable = false)
        private String nominatedAccountNumber;
        @XmlElement(required = true, nillable = false)
        private String nominatedAccountBranchCode = null;
        @XmlElement(required = true, nillable = false)
        private String nominatedAccountBankName = null;
        @XmlElement(required = true, nillable = false)
        private String nominatedAccountName = null;
        @XmlElement(required = true, nillable = false)
        private BankAccountType nominatedBankAccountType = null;
        @XmlElement(required = true, nillable = false)
        private String beneficiaryAccountNumber;
        @XmlElement(required = true, nillable = false)
        private String beneficiaryAccountBranchCode = null;
        @XmlElement(required = true, nillable = false)
        private String beneficiaryAccountBankName = null;
        @XmlElement(required = true, nillable = false)
        private String beneficiaryAccountName = null;
        @XmlElement(required = true, nillable = false)
        private BankAccountType beneficiaryBankAccountType = null;
        /**
         * Defaults to false when not bound; copied as is into the instruction's payNow.
         */
        @XmlElement(required = true, nillable = false)
        private boolean payNow = false;

        public String getBeneficiaryAccountBankName() {
            return beneficiaryAccountBankName;
        }

        public String getNominatedAccountBankName() {
            return nominatedAccountBankName;
        }

        public BankAccountType getBeneficiaryBankAccountType() {
            return beneficiaryBankAccountType;
        }

        public BankAccountType getNominatedBankAccountType() {
            return nominatedBankAccountType;
        }

        public String getNominatedAccountName() {
            return nominatedAccountName;
        }

        public String getBeneficiaryAccountName() {
            return beneficiaryAccountName;
        }

        public String getBeneficiaryReference() {
            return beneficiaryReference;
        }

        public double getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }

        public Date getPaymentDate() {
            return paymentDate;
        }

        public String getNominatedAccountNumber() {
            return nominatedAccountNumber;
        }

        public String getNominatedAccountBranchCode() {
            return nominatedAccountBranchCode;
        }

        public String getBeneficiaryAccountNumber() {
            return beneficiaryAccountNumber;
        }

        public String getBeneficiaryAccountBranchCode() {
            return beneficiaryAccountBranchCode;
        }

        public boolean getPayNow() {
            return payNow;
        }
    }

    /**
     * Carries the routed result back to the caller: receipt id, instruction id, status and notes.
     */
    @XmlType
    public static class PaymentResponse {

        @XmlElement(required = true, nillable = false)
        private long paymentReceiptIdentifier = 0;
        @XmlElement(required = true, nillable = false)
        private long paymentInstructionIdentifier = 0;
        @XmlElement(required = true, nillable = false)
        private PaymentStatus paymentStatus = null;
        /**
         * Stored as the list reference passed to the constructor, without copying.
         */
        @XmlElement(required = true, nillable = false)
        private List<String> notes = null;

        // No-argument constructor for XML binding
        public PaymentResponse() {

        }

        /**
         * Used by buildPaymentResponse once routing has produced a receipt.
         */
        public PaymentResponse(long paymentReceiptIdentifier, long paymentInstructionIdentifier,
                               PaymentStatus paymentStatus, List<String> notes) {
            this.paymentReceiptIdentifier = paymentReceiptIdentifier;
            this.paymentInstructionIdentifier = paymentInstructionIdentifier;
            this.paymentStatus = paymentStatus;
            this.notes = notes;
        }

        public long getPaymentReceiptIdentifier() {
            return paymentReceiptIdentifier;
        }

        public long getPaymentInstructionIdentifier() {
            return paymentInstructionIdentifier;
        }

        public PaymentStatus getPaymentStatus() {
            return paymentStatus;
        }

        public List<String> getNotes() {
            return notes;
        }

    }

}
