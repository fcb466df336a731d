/*
 * Declares an empty public class with no fields or methods.
 */
package com.dortanex.banking.efts.adapters.absa.config;

public class ConfigurationFactory {
}
