/*
 * JPA entity mapped to its own table, holding the next sequence number for a client-to-bank file
 * name and when that record last changed. The service's persist, update and retrieve wrappers each
 * carry one instance.
 */
package com.dortanex.banking.accounts.verification.provider.nedbank.avs;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

/**
 * The next sequence number to use in the name of a submitted client to bank file.
 */
@Entity
@Table(name = "nedbank_avs_next_file_sequence_number")
public class NextFileSequenceNumber extends com.dortanex.persistence.Entity {

    @Min(value = 1)
    @Max(value = 100)
    @Column(name = "next_sequence_number")
    private Integer nextSequenceNumber;

    @NotNull
    private Date lastModified;

    public Integer getNextSequenceNumber() {
        return nextSequenceNumber;
    }

    public void setNextSequenceNumber(Integer nextSequenceNumber) {
        this.nextSequenceNumber = nextSequenceNumber;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }
}
