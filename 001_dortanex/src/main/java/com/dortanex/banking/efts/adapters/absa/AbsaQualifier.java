/*
 * Annotation literal of the @Absa qualifier, for selecting Absa beans programmatically.
 */
package com.dortanex.banking.efts.adapters.absa;

import javax.enterprise.util.AnnotationLiteral;

public class AbsaQualifier extends AnnotationLiteral<Absa> {
	private static final long serialVersionUID = 5127559955077729253L;
}
