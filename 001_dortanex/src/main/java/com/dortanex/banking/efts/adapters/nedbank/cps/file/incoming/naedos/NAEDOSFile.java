/*
 * An empty public class with no fields, constructors or methods.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file.incoming.naedos;

public class NAEDOSFile {
}
