/*
 * Provides an instance of the Nedbank qualifier for selecting beans in code, such as through
 * Instance.select.
 */
package com.dortanex.banking.efts.adapters.nedbank;

import javax.enterprise.util.AnnotationLiteral;

public class NedbankQualifier extends AnnotationLiteral<Nedbank>
{
    private static final long serialVersionUID = -9008257262738282702L;
}
