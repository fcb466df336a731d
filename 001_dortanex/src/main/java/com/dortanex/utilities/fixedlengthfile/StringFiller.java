package com.dortanex.utilities.fixedlengthfile;

public final class StringFiller {

   /**
    * Fills the received string with the supplied characters.
    * @param who The String to fill.
    * @param before true to fill before, or false to fill after.
    * @param with The character to fill with.
    * @param howMuch How much to fill.
    * @return The filled string.
    */
   public static String fill(String who, boolean before, char with, int howMuch) {
      // A null string throws NullPointerException here.
      StringBuilder sb = new StringBuilder(who);
      // A zero or negative howMuch returns the string unchanged.
      if (before) {
         for (int i = 0; i < howMuch; i++) {
            // Every inserted character is the same, so inserting at position 0 repeatedly gives
            // the same result as prepending.
            sb.insert(0, with);
         }
      } else {
         for (int i = 0; i < howMuch; i++) {
            sb.append(with);
         }
      }
      return sb.toString();
   }

}
