package com.dortanex.utilities.fixedlengthfile;

import java.text.ParseException;

public abstract class AbstractFixedLengthField {

   private int offset = 0;
   private int length = 0;

   /**
    * The offset of the field in the line.
    */
   protected int getOffset() {
      return offset;
   }

   /**
    * The offset of the field in the line.
    */
   protected void setOffset(int offset) {
      this.offset = offset;
   }

   /**
    * The length of the field.
    */
   protected int getLength() {
      return length;
   }

   /**
    * The length of the field.
    */
   protected void setLength(int length) {
      this.length = length;
   }

   /**
    * The offset less 1.
    */
   public int getBeginIndex() {
      // Offsets are 1-based, so offset 5 gives begin index 4. Offset 0 gives -1, which makes
      // substring throw.
      int index = offset - 1;
      return index;
   }

   /**
    * The offset less 1 plus the length.
    */
   @SuppressWarnings("javadoc")
   public int getEndIndex() {
      // The end index is exclusive. Offset 5 with length 3 gives 4 to 7, covering characters 5 to
      // 7 of the line.
      int index = getBeginIndex() + getLength();
      return index;
   }

   /**
    * Retrieves the substring of this field, given the provided String.
    * @param string The String.
    * @return The substring.
    */
   public String substring(String string) {
      // Throws StringIndexOutOfBoundsException when the line is shorter than the end index.
      return string.substring(getBeginIndex(), getEndIndex());
   }

   /**
    * Sets the value of the field, using the supplied String.
    * @param string The String with which to set the value.
    * @throws ParseException
    */
   public abstract void setValueUsingString(String string) throws ParseException;

}
