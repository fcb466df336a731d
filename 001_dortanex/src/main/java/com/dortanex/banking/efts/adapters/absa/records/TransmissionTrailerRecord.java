/*
 * Models the closing line of a transmission: identifier 999, a status letter, a nine-digit record
 * count and a 185-wide filler, whose second arguments sum to 198 like the header's. The private
 * constructor leaves two ways in: a factory taking the status and count, and a parser for a text
 * line. toString joins the four fields in declaration order.
 */
package com.dortanex.banking.efts.adapters.absa.records;

import com.dortanex.banking.efts.adapters.absa.commons.RecordIdentifier;
import com.dortanex.banking.efts.adapters.absa.commons.RecordStatus;
import com.dortanex.utilities.fixedlengthfile.AlphaField;
import com.dortanex.utilities.fixedlengthfile.NumericField;

public class TransmissionTrailerRecord{
    private final NumericField recordIdentifier = NumericField.getInstance(1, 3,
            new Number[]{RecordIdentifier.TRANSMISSION_TRAILER});
    private final AlphaField recordStatus = AlphaField.getInstance(4, 1, RecordStatus.T.
            toString(), RecordStatus.L.toString());
    private final NumericField numberOfRecordsInTransmission = NumericField.getInstance(5, 9);
    private final AlphaField filler185 = AlphaField.getInstance(14, 185);
    
    private TransmissionTrailerRecord(){
    }
    
    public static final TransmissionTrailerRecord getInstance(RecordStatus recordStatus, 
    int numberOfRecordsInTransmission){
        TransmissionTrailerRecord record = new TransmissionTrailerRecord();
        record.recordIdentifier.setNumber(RecordIdentifier.TRANSMISSION_TRAILER);
        // RecordStatus does not override toString, so this gives the same letter as name(), which
        // the header uses.
        record.recordStatus.setAlpha(recordStatus.toString());
        record.numberOfRecordsInTransmission.setNumber(numberOfRecordsInTransmission);
        return record;
    }
    
    public String getRecordIdentifier(){
        return this.recordIdentifier.toString();
    }
    
    public String getRecordStatus(){
        return this.recordStatus.toString();
    }
    
    public String getNumberOfRecordsInTransmission(){
        return this.numberOfRecordsInTransmission.toString();
    }
    
    public String getFiller185(){
        return this.filler185.toString();
    }
    
    @Override
    public String toString(){
        return this.getRecordIdentifier() + this.getRecordStatus() + 
        this.getNumberOfRecordsInTransmission() + this.getFiller185();
    }
    
    /**
     * No date field is read, so unlike the header parser this declares no ParseException, and the
     * filler is not parsed. Nine digits peak at 999,999,999, which fits in an int. Integer.valueOf
     * is therefore enough, but it throws NumberFormatException on non-digits.
     */
    public static TransmissionTrailerRecord getInstance(String text){
        TransmissionTrailerRecord record = new TransmissionTrailerRecord();
        record.recordIdentifier.setNumber(Integer.valueOf(record.recordIdentifier.substring(text)));
        record.recordStatus.setAlpha(record.recordStatus.substring(text));
        record.numberOfRecordsInTransmission.setNumber(Integer.valueOf(record.numberOfRecordsInTransmission.
                substring(text)));
        return record;
    }
}
