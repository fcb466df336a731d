package com.dortanex.utilities.fixedlengthfile;

import java.util.ArrayList;

/**
 * Alphabetic field.
 */
public final class AlphaField extends AbstractFixedLengthField {
   
   /**
    * The values that are considered valid for a field of this type.
    */
   private ArrayList<String> validFixedValues = null;
   
   /**
    * The value of this field.
    */
   private String alpha = null;

   /**
    * Retrieves a new instance of this class.
    * @param offset The offset.
    * @param length The length.
    * @param validFixedValues The values that are valid for this field. If this parameter is null or empty,
    * then there is no fixed list of values.
    * @return The instance.
    * @throws NullPointerException
    */
   public static AlphaField getInstance(int offset, int length, String... validFixedValues) throws NullPointerException {
      AlphaField field = new AlphaField();
      field.setOffset(offset);
      field.setLength(length);
      if (validFixedValues != null) {
         ArrayList<String> list = new ArrayList<String>();
         for (int i = 0; i < validFixedValues.length; i++) {
           // Duplicates are dropped by equals, and the first occurrences keep their order. Calling
           // with no values stores an empty list.
           if (! list.contains(validFixedValues[i]) ) {
              list.add(validFixedValues[i]);
           }
         }
         field.setValidFixedValues(list);
      }
      
      return field;
   }

   /**
    * Private accessor for constructing this objects.
    */
   private AlphaField() {

   }

   /**
    * The values that are considered valid for a field of this type.
    */
   private ArrayList<String> getValidFixedValues() {
      return validFixedValues;
   }

   /**
    * The values that are considered valid for a field of this type.
    */
   @SuppressWarnings("unused")
   private void setValidFixedValues(ArrayList<String> validFixedValues) {
      this.validFixedValues = validFixedValues;
   }

   /**
    * The value of this field.
    */
   public String getAlpha() {
      return alpha;
   }

   /**
    * The value of this field.
    */
   public void setAlpha(String alpha) {
      this.alpha = alpha;
   }

   @SuppressWarnings("javadoc")
   @Override
   public void setValueUsingString(String string) {
      // The substring is stored untrimmed, so pad spaces read from the line stay in the value.
      setAlpha(substring(string));
   }

   @SuppressWarnings("javadoc")
   @Override
   public String toString() {
      String toString = alpha == null ? "" : alpha;
      // Pads with trailing spaces. When the value is longer than the field the count is negative
      // and nothing is added.
      toString = StringFiller.fill(toString, false, ' ', getLength() - toString.length());
      // Cuts values longer than the field. With length 4, "ABCDEF" gives "ABCD" and "AB" gives "AB
      // ".
      toString = toString.substring(0, getLength());
      return toString;
   }

}
