/*
 * Builds one branch detail record out of five consecutive text lines. Each line is handed by its
 * position to the parser for one record part, and the bank name, branch code and branch name are
 * then read back from the first two parts.
 */
package com.dortanex.banking.imports.bankserv.file.tsm900;

import java.util.List;

public final class TSM900_BranchDetailRecord
{
  private TSM900_091_BranchDetailRecord_01 branchDetailRecord_01;
  private TSM900_092_BranchDetailRecord_02 branchDetailRecord_02;
  private TSM900_093_AccountNumberCDVRecord_01 accountNumberCDVRecord_01;
  private TSM900_094_AccountNumberCDVRecord_02 accountNumberCDVRecord_02;
  private TSM900_095_AccountNumberCDVRecord_03 accountNumberCDVRecord_03;

  /**
   * The list must hold at least five lines, in the order 091, 092, 093, 094 and 095. With fewer
   * lines, get throws IndexOutOfBoundsException. Any lines after the fifth are ignored.
   */
  public static TSM900_BranchDetailRecord parse(
    final List<String> lines)
  {
    final TSM900_BranchDetailRecord record;

    record = new TSM900_BranchDetailRecord();
    record.branchDetailRecord_01 = TSM900_091_BranchDetailRecord_01.parse(lines.get(0));
    record.branchDetailRecord_02 = TSM900_092_BranchDetailRecord_02.parse(lines.get(1));
    record.accountNumberCDVRecord_01 = TSM900_093_AccountNumberCDVRecord_01.parse(lines.get(2));
    record.accountNumberCDVRecord_02 = TSM900_094_AccountNumberCDVRecord_02.parse(lines.get(3));
    record.accountNumberCDVRecord_03 = TSM900_095_AccountNumberCDVRecord_03.parse(lines.get(4));

    return record;
  }

  private TSM900_091_BranchDetailRecord_01 getBranchDetailRecord_01()
  {
    return branchDetailRecord_01;
  }
  
  private TSM900_092_BranchDetailRecord_02 getBranchDetailRecord_02()
  {
    return branchDetailRecord_02;
  }
  
  /**
   * The bank name comes from the second line's part, while the branch code and branch name come
   * from the first line's part.
   */
  public String getBankName()
  {
    return getBranchDetailRecord_02().getBankName();
  }
  
  public String getBankBranchCode()
  {
    return getBranchDetailRecord_01().getBankBranchCode();
  }
  
  public String getBankBranchName()
  {
    return getBranchDetailRecord_01().getBankBranchName();
  }
}
