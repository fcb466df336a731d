/*
 * Models the fixed-width header line of a transmission as ten field objects. One factory builds
 * the record from typed values, and another cuts each field out of a text line. toString joins the
 * fields in declaration order, and their second arguments add up to 198 (3+1+8+5+30+7+5+119+20+0).
 * There is no private constructor here, so an empty record can also be made with new.
 */
package com.dortanex.banking.efts.adapters.absa.records;

import com.dortanex.banking.efts.adapters.absa.commons.RecordIdentifier;
import com.dortanex.banking.efts.adapters.absa.commons.RecordStatus;
import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.DateField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

import java.text.ParseException;
import java.util.Date;

public class TransmissionHeaderRecord{
    private final NumericField recordIdentifier = NumericField.getInstance(1, 3, 
            new Number[]{RecordIdentifier.TRANSMISSION_HEADER});
    private final AlphaField recordStatus = AlphaField.getInstance(4, 1, RecordStatus.T.
            toString(), RecordStatus.L.toString());
    /**
     * The yyyyMMdd pattern gives eight characters, which matches the 8 passed here.
     */
    private final DateField transmissionDate = DateField.getInstance(5, 8, "yyyyMMdd");
    private final NumericField absaUserCode = NumericField.getInstance(13, 5);
    private final AlphaField absaUserName = AlphaField.getInstance(18, 30);
    private final NumericField transmissionNumber = NumericField.getInstance(48, 7);
    private final NumericField destination = NumericField.getInstance(55, 5);
    private final AlphaField filler119 = AlphaField.getInstance(60, 119);
    private final AlphaField ownUse = AlphaField.getInstance(179, 20);
    /**
     * Starts at 199, right after ownUse (179 plus 20), and its 0 adds nothing to the total.
     */
    private final AlphaField filler0 = AlphaField.getInstance(199, 0);
    
    public String getRecordIdentifier(){
        return this.recordIdentifier.toString();
    }
    
    public String getRecordStatus(){
        return this.recordStatus.toString();
    }
    
    public String getTransmissionDate(){
        return this.transmissionDate.toString();
    }
    
    public String getUserCode(){
        return this.absaUserCode.toString();
    }
    
    public String getUserName(){
        return this.absaUserName.toString();
    }
    
    public String getTransmissionNumber(){
        return this.transmissionNumber.toString();
    }
    
    public String getDestination(){
        return this.destination.toString();
    }
    
    public String getFiller119(){
        return this.filler119.toString();
    }
    
    public String getOwnUse(){
        return this.ownUse.toString();
    }
    
    public String getFiller0(){
        return this.filler0.toString();
    }
    
    /**
     * This factory does not set destination, filler119 or filler0, so they keep their initial
     * state. absaUserCode accepts any Number, such as an Integer or a Long.
     */
    public static final TransmissionHeaderRecord getInstance(RecordStatus recordStatus, 
    Date transmissionDate, Number absaUserCode, String absaUserName, 
    int transmissionNumber, String ownUse){
        TransmissionHeaderRecord record = new TransmissionHeaderRecord();
        record.recordIdentifier.setNumber(RecordIdentifier.TRANSMISSION_HEADER);
        record.recordStatus.setAlpha(recordStatus.name());
        record.transmissionDate.setDate(transmissionDate);
        record.absaUserCode.setNumber(absaUserCode);
        record.absaUserName.setAlpha(absaUserName);
        record.transmissionNumber.setNumber(transmissionNumber);
        record.ownUse.setAlpha(ownUse);
        return record;
    }
    
    /**
     * Unlike the typed factory, this also reads destination and both fillers. Integer.valueOf
     * turns "0012345" into 12345 and throws NumberFormatException on spaces or letters. A
     * seven-digit transmissionNumber peaks at 9,999,999, well inside int.
     */
    public static final TransmissionHeaderRecord getInstance(String text) throws ParseException{
        TransmissionHeaderRecord record = new TransmissionHeaderRecord();
        record.recordIdentifier.setNumber(Integer.valueOf(record.recordIdentifier.substring(text)));
        record.recordStatus.setAlpha(record.recordStatus.substring(text));
        record.transmissionDate.setDateString(record.transmissionDate.substring(text));
        record.absaUserCode.setNumber(Integer.valueOf(record.absaUserCode.substring(text)));
        record.absaUserName.setAlpha(record.absaUserName.substring(text));
        record.transmissionNumber.setNumber(Integer.valueOf(record.transmissionNumber.
                substring(text)));
        record.destination.setNumber(Integer.valueOf(record.destination.substring(text)));
        record.filler119.setAlpha(record.filler119.substring(text));
        record.ownUse.setAlpha(record.ownUse.substring(text));
        record.filler0.setAlpha(record.filler0.substring(text));
        return record;
    }
    
    @Override
    public String toString(){
        // getFiller0 returns filler0.toString(), so the last piece comes from that field like all
        // the others.
        String result = this.recordIdentifier.toString() + this.recordStatus.toString() + 
        this.transmissionDate.toString() + this.absaUserCode.toString() + 
        this.absaUserName.toString() + this.transmissionNumber.toString() + 
        this.destination.toString() + this.filler119.toString() + 
        this.ownUse.toString() + this.getFiller0();
        return result;
    }
}
