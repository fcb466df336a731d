/*
 * Order matters: ContraRecord writes ordinal() plus one as the account code.
 */
package com.dortanex.banking.efts.adapters.absa.commons;

public enum TypeOfAccount{
    Current,Savings;
}
