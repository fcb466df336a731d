package com.dortanex.utilities.fixedlengthfile;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date field.
 */
public final class DateField extends AbstractFixedLengthField {
   
   /**
    * The presentation format of this field.
    */
   private String dateFormat = null;
   
   /**
    * The value of this field.
    */
   private Date date = null;

   /**
    * Retrieves a new instance of this class.
    * @param offset The offset.
    * @param length The length.
    * @param dateFormat The presentation format of this field.
    * @return The instance.
    * @throws NullPointerException
    */
   public static DateField getInstance(int offset, int length, String dateFormat) throws NullPointerException {
      // Checked here because every parse and format builds a SimpleDateFormat from this pattern.
      if (dateFormat == null) {
         throw new NullPointerException("Date Format field cannot be null.");
      }
      DateField field = new DateField();
      field.setOffset(offset);
      field.setLength(length);
      field.setDateFormat(dateFormat);

      return field;
   }

   /**
    * Private accessor for constructing this objects.
    */
   private DateField() {

   }

   /**
    * The presentation format of this field.
    */
   private String getDateFormat() {
      return dateFormat;
   }

   /**
    * The presentation format of this field.
    */
   private void setDateFormat(String dateFormat) {
      this.dateFormat = dateFormat;
   }

   /**
    * The value of this field, expressed as a Date object.
    */
   public Date getDate() {
      return date;
   }

   /**
    * The value of this field, expressed as a String.
    */
   public void setDateString(String dateString) throws ParseException {
      // A new SimpleDateFormat is built per call, so no instance is shared between threads.
      // Parsing is lenient by default and may stop before the end of the string without an error.
      SimpleDateFormat sdf = new SimpleDateFormat(getDateFormat());
      Date dateObj = sdf.parse(dateString);
      setDate(dateObj);
   }
   
   /**
    * The value of this field, expressed as a Date object.
    */
   public void setDate(Date date) {
      this.date = date;
   }

   /**
    * @return true if this object has a Date.
    */
   private boolean hasDate() {
      return date != null;
   }

   @SuppressWarnings("javadoc")
   @Override
   public void setValueUsingString(String string) throws ParseException {
      setDateString(substring(string));
   }

   @SuppressWarnings("javadoc")
   @Override
   public String toString() {
      String toString = null;
      SimpleDateFormat sdf = new SimpleDateFormat(getDateFormat());
      // When no date has been set, the current date and time is written instead of blanks.
      Date dateObj = hasDate() ? getDate() : new Date();
      // The output width comes from the pattern alone. It is neither padded nor cut to the field
      // length.
      toString = sdf.format(dateObj);
      return toString;
   }

}
