/*
 * Builds and reads one fixed-width contra line made of seventeen field objects from the
 * fixedlengthfile utilities. The field objects are created together with the record. Two static
 * factories then fill them: one from typed values, the other by cutting each field out of a text
 * line with that field's own substring. toString joins the fields' text in declaration order, so
 * the order of the calls there fixes the line layout. The second arguments of the first twelve
 * fields run end to end; for example, bankServRecordIdentifier at 5 with 2 is followed by
 * userBranch at 7.
 */
package com.dortanex.banking.efts.adapters.absa.commons;

import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.DateField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

import java.text.ParseException;
import java.util.Date;

public final class ContraRecord{
    /**
     * The array holds EFT (1) and PAAF (20). The typed factory always writes PAAF, while the text
     * factory passes on whatever the line holds.
     */
    private NumericField recordIdentifier = NumericField.getInstance(1, 3, new Number[]{RecordIdentifier.EFT,
        RecordIdentifier.PAAF});
    private AlphaField dataSetStatus = AlphaField.getInstance(4, 1, RecordStatus.T.toString(), 
            RecordStatus.L.toString());
    /**
     * The field is built with the values 12 and 52, and the typed factory writes 12.
     */
    private NumericField bankServRecordIdentifier = NumericField.getInstance(5, 2, 
            new Number[]{12,52});
    private NumericField userBranch = NumericField.getInstance(7, 6);
    /**
     * Eleven digits can reach 99,999,999,999, which is past int's 2,147,483,647. That is why this
     * field takes a long in the factory and Long.valueOf when parsing; homingAccountNumber is
     * handled the same way.
     */
    private NumericField userNominatedAccount = NumericField.getInstance(13, 11);
    private AlphaField userCode = AlphaField.getInstance(24, 4);
    private NumericField userSequenceNumber = NumericField.getInstance(28, 6);
    private NumericField homingBranch = NumericField.getInstance(34, 6);
    private NumericField homingAccountNumber = NumericField.getInstance(40, 11);
    private NumericField typeOfAccount = NumericField.getInstance(51, 1);
    private NumericField amount = NumericField.getInstance(52, 11);
    /**
     * The yyMMdd pattern yields six characters, which matches the 6 passed here.
     */
    private DateField actionDate = DateField.getInstance(63, 6, "yyMMdd");
    private NumericField entryClass = NumericField.getInstance(69, 2);
    private NumericField filler4 = NumericField.getInstance(72, 4);
    private AlphaField userReference = AlphaField.getInstance(75, 30);
    private AlphaField filler30 = AlphaField.getInstance(105, 30);
    private AlphaField filler64 = AlphaField.getInstance(135, 64);

    /**
     * Private, so outside code gets a record only from the two static factories.
     */
    private ContraRecord(){
    }

    public String getRecordIdentifier(){
        return recordIdentifier.toString();
    }

    public String getDataSetStatus(){
        return dataSetStatus.toString();
    }

    public String getBankServRecordIdentifier(){
        return bankServRecordIdentifier.toString();
    }

    public String getUserBranch(){
        return userBranch.toString();
    }

    public String getUserNominatedAccount(){
        return userNominatedAccount.toString();
    }

    public String getUserCode(){
        return userCode.toString();
    }

    public String getUserSequenceNumber(){
        return userSequenceNumber.toString();
    }

    public String getHomingBranch(){
        return homingBranch.toString();
    }

    public String getHomingAccountNumber(){
        return homingAccountNumber.toString();
    }

    public String getTypeOfAccount(){
        return typeOfAccount.toString();
    }

    public String getAmount(){
        return amount.toString();
    }

    public String getActionDate(){
        return actionDate.toString();
    }

    public String getEntryClass(){
        return entryClass.toString();
    }

    public String getFiller4(){
        return filler4.toString();
    }

    public String getUserReference(){
        return userReference.toString();
    }

    public String getFiller30(){
        return filler30.toString();
    }

    public String getFiller64(){
        return filler64.toString();
    }

    /**
     * Fills each field from typed values. recordIdentifier and bankServRecordIdentifier get fixed
     * codes, and the three fillers are not set here, so they keep the state they were built with.
     */
    public static ContraRecord getInstance(RecordStatus dataSetStatus, int userBranch,
            long userNominatedAccount, String userCode, int userSequenceNumber, int homingBranch,
            long homingAccountNumber, TypeOfAccount typeOfAccount, double amount, Date actionDate,
            int entryClass, String userReference){
        ContraRecord record = new ContraRecord();
        record.recordIdentifier.setNumber(RecordIdentifier.PAAF);
        // name() gives the single letter T or L, which are the two values the status field was
        // built with.
        record.dataSetStatus.setAlpha(dataSetStatus.name());
        record.bankServRecordIdentifier.setNumber(12);
        record.userBranch.setNumber(userBranch);
        record.userNominatedAccount.setNumber(userNominatedAccount);
        record.userCode.setAlpha(userCode);
        record.userSequenceNumber.setNumber(userSequenceNumber);
        record.homingBranch.setNumber(homingBranch);
        record.homingAccountNumber.setNumber(homingAccountNumber);
        // Account type is coded as enum position plus one: Current gives 1 and Savings gives 2.
        // Reordering TypeOfAccount changes the code written.
        record.typeOfAccount.setNumber(typeOfAccount.ordinal() + 1);
        record.amount.setNumber(amount);
        record.actionDate.setDate(actionDate);
        record.entryClass.setNumber(entryClass);
        record.userReference.setAlpha(userReference);
        return record;
    }

    @Override
    public String toString(){
        // Every later field's position in the line depends on this concatenation order, so
        // swapping two calls shifts everything after them.
        String result = getRecordIdentifier() + getDataSetStatus() + getBankServRecordIdentifier()
                + getUserBranch() + getUserNominatedAccount() + getUserCode()
                + getUserSequenceNumber() + getHomingBranch() + getHomingAccountNumber()
                + getTypeOfAccount() + getAmount() + getActionDate() + getEntryClass()
                + getFiller4() + getUserReference() + getFiller30() + getFiller64();
        return result;
    }

    /**
     * Reads each field from the text and converts digits with Integer, Long or Double valueOf.
     * Spaces or letters in a numeric field throw NumberFormatException. The three fillers are not
     * read from the line.
     */
    public static ContraRecord getInstance(String text) throws ParseException{
        ContraRecord record = new ContraRecord();
        // Leading zeros are dropped: "020" parses to 20, which is PAAF.
        record.recordIdentifier.setNumber(Integer.valueOf(record.recordIdentifier.substring(text)));
        record.dataSetStatus.setAlpha(record.dataSetStatus.substring(text));
        record.bankServRecordIdentifier.setNumber(Integer.valueOf(record.
                bankServRecordIdentifier.substring(text)));
        record.userBranch.setNumber(Integer.valueOf(record.userBranch.substring(text)));
        record.userNominatedAccount.setNumber(Long.valueOf(record.userNominatedAccount.
                substring(text)));
        record.userCode.setAlpha(record.userCode.substring(text));
        record.userSequenceNumber.setNumber(Integer.valueOf(record.userSequenceNumber.
                substring(text)));
        record.homingBranch.setNumber(Integer.valueOf(record.homingBranch.substring(text)));
        record.homingAccountNumber.setNumber(Long.valueOf(record.homingAccountNumber.
                substring(text)));
        record.typeOfAccount.setNumber(Integer.valueOf(record.typeOfAccount.substring(text)));
        // Double.valueOf takes the digits as written, so "00000012345" becomes 12345.0.
        record.amount.setNumber(Double.valueOf(record.amount.substring(text)));
        record.actionDate.setDateString(record.actionDate.substring(text));
        record.entryClass.setNumber(Integer.valueOf(record.entryClass.substring(text)));
        record.userReference.setAlpha(record.userReference.substring(text));
        return record;
    }
}
