/*
 * Defines the kinds of identification a record can name, each with a three-letter file code and a
 * readable description. valueOfCode turns a code read from a record back into its constant.
 */
package com.dortanex.banking.accounts.verification.provider.nedbank.avs.file;

public enum IdType {

    SOUTH_AFRICAN_ID_NUMBER("SID", "South African ID Number"),
    SOUTH_AFRICAN_BUSINESS_REGISTRATION("SBR", "South African Business/Company Registration"),
    SOUTH_AFRICAN_PASSPORT("SPP", "South African Passport"),
    FOREIGN_PASSPORT("FPP", "Foreign Passport");

    private final String code;
    private final String description;

    IdType(String code, String description){
        this.code = code;
        this.description = description;
    }

    /**
     * Matching uses equals, so it is exact and case-sensitive: "sid", a code with surrounding
     * spaces, or a null code all give null.
     */
    public static IdType valueOfCode(String code) {
        for (IdType idType : IdType.values()) {
            if ((code != null) && code.equals(idType.getCode())) {
                return idType;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
