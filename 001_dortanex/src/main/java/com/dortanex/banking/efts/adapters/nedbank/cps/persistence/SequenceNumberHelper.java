package com.dortanex.banking.efts.adapters.nedbank.cps.persistence;

import java.util.Calendar;
import java.util.Date;

/**
 * Common helper code for file and transaction sequence numbers.
 * 
 */
final class SequenceNumberHelper 
{
    /**
     * {@link FileSequenceNumber} and {@link TransactionSequenceNumber} both 
     * have a serialDate field in the format yyyymmdd. This method converts
     * a date into a number with that format.
     * 
     * @param date - the date whose serial date is being extracted.
     * @return the converted number in the format yyyymmdd.
     */
    public static int getSerialDate(Date date)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH is zero-based, hence the + 1; the result is year*10000 + month*100 + day.
        // Calendar.getInstance uses the JVM's default time zone to pick the day.
        return (((calendar.get(Calendar.YEAR) * 100 + calendar.get(Calendar.MONTH) + 1) * 100 + 
                calendar.get(Calendar.DAY_OF_MONTH)));
    }
}
