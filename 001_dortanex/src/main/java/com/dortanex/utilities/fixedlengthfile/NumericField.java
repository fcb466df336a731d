package com.dortanex.utilities.fixedlengthfile;

import java.util.ArrayList;

/**
 * Numeric field.
 */
public final class NumericField extends AbstractFixedLengthField {
   
   /**
    * The values that are considered valid for a field of this type.
    */
   private ArrayList<Number> validFixedValues = null;
   
   /**
    * The value of this field.
    */
   private Number number = null;
   
   /**
    * The filler to give this field.
    */
   private char filler = '0';

   /**
    * Retrieves a new instance of this class.
    * @param offset The offset.
    * @param length The length.
    * @param validFixedValues The values that are valid for this field. If this parameter is null or empty,
    * then there is no fixed list of values.
    * @return The instance.
    * @throws NullPointerException
    */
   public static NumericField getInstance(int offset, int length, Number... validFixedValues) throws NullPointerException {
      NumericField field = new NumericField();
      field.setOffset(offset);
      field.setLength(length);
      if (validFixedValues != null) {
         ArrayList<Number> list = new ArrayList<Number>();
         for (int i = 0; i < validFixedValues.length; i++) {
           // Equality follows each Number's equals, so Integer 1 and Long 1 are both kept as
           // separate values.
           if (! list.contains(validFixedValues[i]) ) {
              list.add(validFixedValues[i]);
           }
         }
         field.setValidFixedValues(list);
      }
      
      return field;
   }

   /**
    * Retrieves a new instance of this class.
    * @param offset The offset.
    * @param length The length.
    * @param filler The filler to give this field.
    * @param validFixedValues The values that are valid for this field. If this parameter is null or empty,
    * then there is no fixed list of values.
    * @return The instance.
    * @throws NullPointerException
    */
   public static NumericField getInstance(int offset, int length, char filler, Number... validFixedValues) throws NullPointerException {
      // Builds the field through the filler-less overload, then replaces the default '0' filler.
      NumericField field = getInstance(offset, length, validFixedValues);
      field.filler = filler;
      
      return field;
   }

   /**
    * Private accessor for constructing this objects.
    */
   private NumericField() {

   }

   /**
    * @return true if this object has a set of valid fixed values.
    */
   private boolean hasValidFixedValues() {
      // An empty list counts the same as no list.
      return validFixedValues != null && ! validFixedValues.isEmpty();
   }

   /**
    * The values that are considered valid for a field of this type.
    */
   private ArrayList<Number> getValidFixedValues() {
      return validFixedValues;
   }

   /**
    * The values that are considered valid for a field of this type.
    */
   @SuppressWarnings("unused")
   private void setValidFixedValues(ArrayList<Number> validFixedValues) {
      this.validFixedValues = validFixedValues;
   }

   /**
    * The value of this field.
    */
   public Number getNumber() {
      return number;
   }

   /**
    * The value of this field.
    */
   public void setNumber(Number number) {
      this.number = number;
   }

   @SuppressWarnings("javadoc")
   @Override
   public void setValueUsingString(String string) {
      // Trimming strips space padding. Zero padding is left for Long.valueOf, which reads "0042"
      // as 42.
      String substring = substring(string).trim();
      // A blank field leaves any earlier number in place rather than clearing it.
      if (substring != null && ! substring.isEmpty()) {
         // Decimals, embedded spaces or other characters throw NumberFormatException.
         setNumber(Long.valueOf(substring));
      }
   }

   @SuppressWarnings("javadoc")
   @Override
   public String toString() {
      Number number = getNumber();
      String toString = number == null ? "" : number.toString();
      // Pads on the left. With length 5, 42 gives "00042", and no number gives "00000".
      toString = StringFiller.fill(toString, true, filler, getLength() - toString.length());
      // Keeps the rightmost characters. With length 4, 123456 gives "3456", and -5 with a '0'
      // filler gives "00-5".
      toString = toString.substring(toString.length() - getLength());
      return toString;
   }

}
