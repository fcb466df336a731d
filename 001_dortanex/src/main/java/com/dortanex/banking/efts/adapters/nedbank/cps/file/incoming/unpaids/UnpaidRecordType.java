/*
 * Names the record-type codes of unpaid records (1, 2, 3 and 5) and converts between code and
 * constant: intValue goes one way, and a switch over private int copies in fromInt goes the other.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.unpaids;

public enum UnpaidRecordType {
  Unpaid {
      @Override
      public int intValue() {
          return 1;
      }
      
  },

  Homeback {
      @Override
      public int intValue() {
          return 2;
      }
      
  },

  Redirect {
      @Override
      public int intValue() {
          return 3;
      }
      
  },

  iVeri {
      @Override
      public int intValue() {
          return 5;
      }
      
  };

  private static final int UNPAID = 1;
  private static final int HOMEBACK = 2;
  private static final int REDIRECT = 3;
  private static final int IVERI = 5;


  public abstract int intValue();

  /**
   * The private ints serve as case labels because intValue calls are not compile-time constants. A
   * code of 4, 0 or any other unmatched value returns null, not an exception.
   */
  public static UnpaidRecordType fromInt(int transactionCode) {
      UnpaidRecordType result = null;

      switch (transactionCode) {
      case UnpaidRecordType.UNPAID:
          result = UnpaidRecordType.Unpaid;
          break;
      case UnpaidRecordType.HOMEBACK:
          result = UnpaidRecordType.Homeback;
          break;
      case UnpaidRecordType.REDIRECT:
          result = UnpaidRecordType.Redirect;
          break;
      case UnpaidRecordType.IVERI:
          result = UnpaidRecordType.iVeri;
          break;
      default:
          break;
      }

      return result;
  }
}
