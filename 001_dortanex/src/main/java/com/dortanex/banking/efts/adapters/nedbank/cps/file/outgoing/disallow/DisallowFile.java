/*
 * Empty final class: it declares no fields, methods or behaviour.
 */
package com.dortanex.banking.efts.adapters.nedbank.cps.file.outgoing.disallow;

public final class DisallowFile {
				
}
