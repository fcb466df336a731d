package com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.unpaids;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A whole unpaids file: the header is the first line, the security record is the last line, and
 * the trailer is the line just before it. Every line in between is a transaction.
 */
public final class UnpaidsFile {
    private static final Logger LOGGER =
        Logger.getLogger(UnpaidsFile.class.getName());

    private String fileName;
    private UnpaidsHeader header;
    private UnpaidsTrailer trailer;
    private UnpaidsSecurityRecord securityRecord;
    private List<UnpaidTransaction> unpaidTransactions;

    private String getFileName() {
        return fileName;
    }

    private void setFileName(String fileName) {
        this.fileName = fileName;
    }

    private UnpaidsHeader getHeader() {
        return header;
    }

    private void setHeader(UnpaidsHeader header) {
        this.header = header;
    }

    private UnpaidsTrailer getTrailer() {
        return trailer;
    }

    private void setTrailer(UnpaidsTrailer trailer) {
        this.trailer = trailer;
    }

    private UnpaidsSecurityRecord getSecurityRecord() {
        return securityRecord;
    }

    public void setSecurityRecord(UnpaidsSecurityRecord securityRecord) {
        this.securityRecord = securityRecord;
    }

    /**
     * Created on first use, so a file with no transaction lines still gives empty, non-null lists.
     */
    private List<UnpaidTransaction> getUnpaidTransactions() {
        if (unpaidTransactions == null) {
            unpaidTransactions = new ArrayList<UnpaidTransaction>();
        }
        return unpaidTransactions;
    }

    private void addUnpaidTransaction(UnpaidTransaction unpaidTransaction) {
        getUnpaidTransactions().add(unpaidTransaction);
    }

    public List<UnpaidTransaction> getUnpaids() {
        return getFiltered(UnpaidRecordType.Unpaid);
    }

    /**
     * Builds a new list on each call, keeping file order. Changing the returned list does not
     * change this file.
     */
    private List<UnpaidTransaction>
    getFiltered(UnpaidRecordType unpaidRecordType) {
        List<UnpaidTransaction> transactions =
            new ArrayList<UnpaidTransaction>();
        for (int i = 0; i < getUnpaidTransactions().size(); i++) {
            UnpaidTransaction transaction =
                getUnpaidTransactions().get(i);
            if (transaction.getRecordType().equals(unpaidRecordType)) {
                transactions.add(transaction);
            }
        }
        return transactions;
    }

    public List<UnpaidTransaction> getRedirects() {
        return getFiltered(UnpaidRecordType.Redirect);
    }

    public List<UnpaidTransaction> getIVeris() {
        return getFiltered(UnpaidRecordType.iVeri);
    }

    public List<UnpaidTransaction> getHomebacks() {
        return getFiltered(UnpaidRecordType.Homeback);
    }

    /*
     * A static method that produces an UnpaidsFile instance read from a
     * physical File.
     */
    public static UnpaidsFile parseFile(File file) {
        UnpaidsFile unpaidsFile = new UnpaidsFile();

        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileReader = new FileReader(file);
            bufferedReader = new BufferedReader(fileReader);

            ArrayList<String> allLines = new ArrayList<String>();

            String thisLine = null;
            // Every line is read first because the trailer and the security record are found by
            // counting back from the end.
            while ((thisLine = bufferedReader.readLine()) != null) {
                allLines.add(thisLine);
            }

            // The order of removal matters. The header is taken from the front, then the last line
            // as the security record, then the new last line as the trailer. A file with fewer
            // than three lines throws IndexOutOfBoundsException.
            unpaidsFile.setFileName(file.getName());

            /* header */
            unpaidsFile.setHeader(UnpaidsHeader.getInstance(allLines.remove(0)));
            /* security record */
            unpaidsFile.setSecurityRecord(UnpaidsSecurityRecord.getInstance(allLines.remove((allLines.size() -1))));
            /* trailer */
            unpaidsFile.setTrailer(UnpaidsTrailer.getInstance(allLines.remove((allLines.size() -1))));
            /* transactions */

            for (int i = 0; i < allLines.size(); i++) {
                String line = allLines.get(i);
                // A malformed line throws IllegalArgumentException out of parseFile, so no partly
                // built UnpaidsFile is returned.
                UnpaidTransaction tx = UnpaidTransaction.getInstance(line);
                unpaidsFile.addUnpaidTransaction(tx);
            }
            
        } catch (FileNotFoundException e) {
            // A missing file and a read failure are both logged and rethrown as
            // UncheckedIOException.
            LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new UncheckedIOException(e);
        } catch (IOException e) {
            LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new UncheckedIOException(e);
        } finally {
            // Each close sits in its own try, so a failure closing one reader is only logged and
            // does not skip closing the other.
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (IOException fileReaderCloseException) {
                LOGGER.log(Level.WARNING,
                           fileReaderCloseException.getMessage(),
                           fileReaderCloseException);
            }

            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException bufferedReaderCloseExcpetion) {
                LOGGER.log(Level.WARNING,
                           bufferedReaderCloseExcpetion.getMessage(),
                           bufferedReaderCloseExcpetion);
            }
        }

        return unpaidsFile;
    }

}
