/*
 * Reads a transaction file from a file or a stream, splits it into a header, any number of
 * transaction records and a trailer, and writes it back out in that order. Both parse entry points
 * load every line into memory and pass the list to parseLines. parseLines takes the first line as
 * the header, the last as the trailer and every line between as a record. Only parseFile records
 * the file name, and isTest and getClientIdentifier both read that name, so a name must be set
 * before either is called.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file.outgoing.transaction;

import com.dortanex.banking.efts.adapters.nedbank.cps.file.CPSConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TransactionFile {

    private static final Logger LOGGER = Logger.getLogger(TransactionFile.class.getName());

    /**
     * Set by parseFile or setFileName; parseInputStream leaves it null.
     */
    private String fileName;
    private TransactionHeader transactionHeader;
    private List<TransactionRecord> transactionRecords;
    private TransactionTrailer transactionTrailer;

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public TransactionHeader getTransactionHeader() {
        return this.transactionHeader;
    }

    public void setTransactionHeader(TransactionHeader transactionHeader) {
        this.transactionHeader = transactionHeader;
    }

    public TransactionTrailer getTransactionTrailer() {
        return this.transactionTrailer;
    }

    public void setTransactionTrailer(TransactionTrailer transactionTrailer) {
        this.transactionTrailer = transactionTrailer;
    }

    /**
     * True when the file name begins with an upper-case "Q"; a null name makes startsWith throw
     * NullPointerException.
     */
    public boolean isTest() {
        return getFileName().startsWith("Q");
    }

    /**
     * Returns the characters at zero-based indexes 14 and 15 of the file name; a name shorter than
     * 16 characters throws StringIndexOutOfBoundsException.
     */
    public String getClientIdentifier() {

        return getFileName().substring(14, 16);

    }

    /**
     * Creates the list on first use and returns the live list, so records added here or through
     * add are included in toString.
     */
    public List<TransactionRecord> getTransactionRecords() {
        if (this.transactionRecords == null) {
            this.transactionRecords = new ArrayList<TransactionRecord>();
        }
        return this.transactionRecords;
    }

    public void add(TransactionRecord transactionRecord) {
        getTransactionRecords().add(transactionRecord);
    }

    /**
     * Decodes with the platform default charset and leaves the stream open for the caller to
     * close. The result has no file name. An IOException is logged and rethrown as
     * UncheckedIOException.
     */
    public static TransactionFile parseInputStream(InputStream inputStream) {
        TransactionFile transactionFile = null;
        List<String> lines = null;
        try {
            String line;
            lines = new ArrayList<String>();
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            while ((line = br.readLine()) != null)
                lines.add(line);

            transactionFile = parseLines(lines);

        } catch (IOException e) {
            LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new UncheckedIOException(e);
        }
        return transactionFile;
    }

    /**
     * Parse a transaction file into its data representation.
     *
     * @param file transaction file to parse
     * @return transaction file
     */
    public static TransactionFile parseFile(File file) {
        TransactionFile transactionFile = null;
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            List<String> lines = null;

            fileReader = new FileReader(file);
            bufferedReader = new BufferedReader(fileReader);

            lines = new ArrayList<String>();
            String line = null;

            while ((line = bufferedReader.readLine()) != null) {
                lines.add(line);
            }

            transactionFile = parseLines(lines);
            transactionFile.setFileName(file.getName());

        } catch (FileNotFoundException e) {
            LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new UncheckedIOException(e);
        } catch (IOException e) {
            LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new UncheckedIOException(e);
        } finally {
            // Failures while closing are only logged as warnings, so they never replace the parsed
            // result or an exception already being thrown.
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (IOException e) {
                LOGGER.log(Level.WARNING, e.getMessage(), e);
            }

            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                LOGGER.log(Level.WARNING, e.getMessage(), e);
            }
        }
        return transactionFile;
    }

    private static TransactionFile parseLines(List<String> lines) {
        Vector<String> recordLines = new Vector<String>(lines);

        // parse files
        TransactionFile transactionFile = new TransactionFile();

        // header
        transactionFile.setTransactionHeader(TransactionHeader.getInstance(recordLines.remove(0)));

        // trailer
        transactionFile.setTransactionTrailer(TransactionTrailer.getInstance(recordLines.remove(recordLines.size() - 1)));

        // Two input lines leave nothing here, giving a header and trailer with no records.
        for (int i = 0; i < recordLines.size(); i++) {
            transactionFile.add(TransactionRecord.getInstance(recordLines.get(i)));
        }

        return transactionFile;
    }

    /**
     * Writes the header, each record and the trailer, each followed by
     * CPSConstants.LINE_SEPARATOR, the last line included; a missing header or trailer throws
     * NullPointerException.
     */
    public String toString() {

        StringBuilder builder = new StringBuilder();

        builder.append(getTransactionHeader().toString()).append(CPSConstants.LINE_SEPARATOR);

        for (TransactionRecord instructionRecord : getTransactionRecords()) {

            builder.append(instructionRecord.toString()).append(CPSConstants.LINE_SEPARATOR);

        }

        builder.append(getTransactionTrailer().toString()).append(CPSConstants.LINE_SEPARATOR);

        return builder.toString();
    }

    /**
     * Widens the int sequence number to the header's long parameter; a header must already be set.
     */
    public void setFileSequenceInfo(Date date, int sequenceNumber) {
        getTransactionHeader().setFileSequenceInfo(date, sequenceNumber);
    }
}
