/*
 * Records one status a verification held and the span of time it was in effect; effectiveFrom is
 * required, while a null effectiveTo leaves the span open, which is how the owning entity's status
 * query reads it. Both bounds are stored as epoch-millisecond Long values.
 */
package com.dortanex.banking.accounts.verification;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

/**
 * Tracks the various statuses of an {@link AccountDetailsVerification}.
 */
@Table(name = "account_details_verification_status")
@Entity
public class AccountDetailsVerificationStatus extends com.dortanex.persistence.Entity {

    @NotNull
    @Column(name = "effective_from")
    private Long effectiveFrom;

    @Column(name = "effective_to")
    private Long effectiveTo;

    /**
     * Stored as the constant's name, so reordering VerificationStatus is harmless but renaming a
     * constant leaves rows holding the old name.
     */
    @NotNull
    @Enumerated(EnumType.STRING)
    @Column(name = "verification_status")
    private VerificationStatus verificationStatus;

    private String description;

    private String reference;

    public AccountDetailsVerificationStatus() {
        // Default constructor.
    }

    public Date getEffectiveFrom() {
        if (effectiveFrom == null) { return null; }
        return new Date(effectiveFrom.longValue());
    }

    /**
     * Calls getTime directly, so the argument must be non-null, matching the required column.
     */
    public void setEffectiveFrom(Date effectiveFrom) {
        this.effectiveFrom = effectiveFrom.getTime();
    }

    public Date getEffectiveTo() {
        if (effectiveTo == null) { return null; }
        return new Date(effectiveTo.longValue());
    }

    /**
     * Accepts null, which clears the end bound and reopens the span.
     */
    public void setEffectiveTo(Date effectiveTo) {
        this.effectiveTo = effectiveTo == null ? null : effectiveTo.getTime();
    }

    public VerificationStatus getVerificationStatus() {
        return verificationStatus;
    }

    public void setVerificationStatus(VerificationStatus verificationStatus) {
        this.verificationStatus = verificationStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

}
