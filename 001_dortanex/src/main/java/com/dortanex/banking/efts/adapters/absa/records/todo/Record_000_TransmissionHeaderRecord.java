/*
 * Declares a transmission header record as Bean Validation constrained strings: a fixed identifier
 * shared by the whole class, a status that must be exactly T or L, and digit-only fields of length
 * six and five.
 */
package com.dortanex.banking.efts.adapters.absa.records.todo;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

public class Record_000_TransmissionHeaderRecord
{

    @Size(min = 3, max = 3)
    private static final String recordIdentifier = "000";

    public static String getRecordidentifier()
    {
        return recordIdentifier;
    }

    @NotNull
    @Size(min = 1, max = 1)
    @Pattern(regexp = "[TL]")
    private String recordStatus;

    public String getRecordStatus()
    {
        return recordStatus;
    }

    public void setRecordStatus(String recordStatus)
    {
        this.recordStatus = recordStatus;
    }

    @NotNull
    @Size(min = 6, max = 6)
    @Pattern(regexp = "[0-9]{6}")
    private String transmissionDate;

    @NotNull
    @Size(min = 5, max = 5)
    @Pattern(regexp = "[0-9]{5}")
    private String userCode;
}
