package com.dortanex.banking.accounts.verification.provider.nedbank.avs;

import java.io.File;
import java.io.FilenameFilter;

public class IncomingFileNameFilter implements FilenameFilter {

    /**
     * Accepts only names that match the naming pattern of incoming files.
     */
    @Override
    public boolean accept(File directory, String name) {
        // The whole name must match, not just a prefix. For example, PNGG00.CDPACK.ABNA01.D0.SQ200
        // is accepted.
        return name.matches("[PQ]NGG00.CDPACK.[A-Z][A-Z][NAR]A[0-9][0-9].D0.SQ2[03]0");
    }
}
