package com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming;

import java.io.File;
import java.io.FilenameFilter;

/**
 * <p>File filter used to filter incoming files</p>
 * 
 * <p>File filters usually implement interface {@link java.io.FileFilter} or {@link java.io.FilenameFilter}.</p>
 * 
 */
public class IncomingFileNameFilter implements FilenameFilter {

	/**
	 * <p>{@inheritDoc}</p>
	 */
	@Override
	public boolean accept(File directory, String fileName) {
		// matches() requires the whole name to fit the pattern, and each unescaped dot accepts any
		// one character.
		String regex = "[PQ]NGG00.CDPACK.[A-Z][A-Z][NADOR][0][0-9][0-9].D0.SQ320";

		return fileName.matches(regex);

	}

}
