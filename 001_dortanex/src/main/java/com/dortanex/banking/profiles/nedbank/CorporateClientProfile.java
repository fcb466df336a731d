/*
 * Resolves the settings of a client profile. Each getter first reads a JVM system property and
 * falls back to a container-injected resource field when the property is missing or empty. Every
 * getter logs the value it resolved at info level, or logs at severe level when neither source
 * supplies one. In that case the directory getters throw IllegalStateException, while the client
 * identifier, profile number and test-flag getters return null. Nothing is cached, so each call
 * reads the system properties again and a property changed at runtime takes effect on the next
 * call.
 */
package com.dortanex.banking.profiles.nedbank;

import java.net.URI;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.ejb.Stateless;
import javax.enterprise.inject.Default;
import javax.validation.constraints.Pattern;

@Default
@Stateless
public class CorporateClientProfile
{
  //
  // Static Fields
  //

  private static final Logger logger;

  // System properties.
  private static final String CLIENT_IDENTIFIER_PROPERTY = "nedbank.client_identifier";
  private static final String CLIENT_PROFILE_NUMBER_PROPERTY = "nedbank.client_profile_number";
  private static final String ROOT_DIRECTORY_PROPERTY = "nedbank.root_directory";
  private static final String OUTGOING_DIRECTORY_PROPERTY = "nedbank.outgoing_directory";
  private static final String INCOMING_DIRECTORY_PROPERTY = "nedbank.incoming_directory";
  private static final String EFTS_IS_TEST_PROPERTY = "efts.nedbank.is_test";
  private static final String ACCOUNT_VERIFICATION_IS_TEST_PROPERTY = "account_verification.nedbank.is_test";
  private static final String ACCOUNT_VERIFICATION_PARTICIPATING_BANK_URIS_PROPERTY = "account_verification_participating_bank_uris";
  
  static
  {
    logger = Logger.getLogger(CorporateClientProfile.class.getName());
  }

  //
  // Instance Fields
  //

  @Resource(name = "clientIdentifier")
  @Pattern(regexp = "[A-Z]{2}")
  private String clientIdentifier;

  /**
   * The injected fields are used only as fallbacks when the matching system property is missing,
   * empty or, for the number, not parseable. They are boxed types, so null means the resource was
   * not supplied.
   */
  @Resource(name = "clientProfileNumber")
  private Long clientProfileNumber;

  @Resource(name = "rootDirectory")
  private String rootDirectory;

  @Resource(name = "outgoingDirectory")
  private String outgoingDirectory;
  
  @Resource(name = "incomingDirectory")
  private String incomingDirectory;

  /**
   * A null value here means no resource was injected, and isEftsTest then returns null unless the
   * system property is set.
   */
  @Resource(name = "eftsIsTest")
  private Boolean eftsIsTest;

  @Resource(name = "accountVerificationTest")
  private Boolean accountVerificationTest;
  
  /**
   * Holds URIs separated by commas, and is parsed the same way as the system property of the same
   * purpose.
   */
  @Resource(name = "accountVerificationParticipatingBankUris")
  private String accountVerificationParticipatingBankUris;
  
  //
  // Public Methods
  //

  public String getClientIdentifier()
  {
    String clientIdentifier;

    // An empty system property counts as absent. If the property is empty and the field is also
    // empty, the empty field value is returned after the severe log, not null.
    clientIdentifier = System.getProperty(CLIENT_IDENTIFIER_PROPERTY);
    if ((clientIdentifier == null) || (clientIdentifier.isEmpty()))
    {
      clientIdentifier = this.clientIdentifier;
    }
    if ((clientIdentifier == null) || (clientIdentifier.isEmpty()))
    {
      logger.severe("A client identifier has not been specified. Use either an environmental resource or a " + "system property named '" +
        CLIENT_IDENTIFIER_PROPERTY + "'.");
    }
    else
    {
      logger.info("Client identifier: '" + clientIdentifier + "'.");
    }

    return clientIdentifier;
  }

  public Long getClientProfileNumber()
  {
    Long clientProfileNumber;

    clientProfileNumber = null;
    try
    {
      // Long.valueOf throws NumberFormatException both for a missing property (null) and for text
      // such as "12a". Both cases therefore fall through to the injected value instead of failing.
      clientProfileNumber = Long.valueOf(System.getProperty(CLIENT_PROFILE_NUMBER_PROPERTY));
    }
    catch (final NumberFormatException numberFormatException)
    {
    }
    if (clientProfileNumber == null)
    {
      clientProfileNumber = this.clientProfileNumber;
    }
    if (clientProfileNumber == null)
    {
      logger.severe("A client profile number has not been specified. Use either an environmental resource or a " +
        "system property named '" + CLIENT_PROFILE_NUMBER_PROPERTY + "'.");
    }
    else
    {
      logger.info("Client profile number: '" + clientProfileNumber + "'.");
    }

    return clientProfileNumber;
  }
    
  public String getOutgoingDirectoryName()
  {
    String rootDirectory;
    String outgoingDirectoryName;
    final String outgoingDirectory;

    // The root directory is resolved independently on every call, and both directory getters
    // repeat this same resolution.
    rootDirectory = System.getProperty(ROOT_DIRECTORY_PROPERTY);
    if ((rootDirectory == null) || (rootDirectory.isEmpty()))
    {
      rootDirectory = this.rootDirectory;
    }
    // The literal text "${user.home}", in any letter case, is swapped for the user.home system
    // property. No other placeholder is expanded.
    if ((rootDirectory != null) && (rootDirectory.equalsIgnoreCase("${user.home}")))
    {
      rootDirectory = System.getProperty("user.home");
    }
    if ((rootDirectory == null) || (rootDirectory.isEmpty()))
    {
      logger.severe("A root directory has not been specified. Use either an environmental resource or a " + 
        "system property named '" + ROOT_DIRECTORY_PROPERTY + "'.");
      // Unlike the flag getters, a missing directory stops the caller with IllegalStateException,
      // because no usable path can be built.
      throw new IllegalStateException("The root directory has not been specified.");
    }
    else
    {
      logger.info("Root directory: '" + rootDirectory + "'.");
    }

    outgoingDirectory = System.getProperty(OUTGOING_DIRECTORY_PROPERTY);
    if ((outgoingDirectory == null) || (outgoingDirectory.isEmpty()))
    {
      outgoingDirectoryName = this.outgoingDirectory;
    }
    else
    {
      outgoingDirectoryName = outgoingDirectory;
    }
    if ((outgoingDirectoryName == null) || (outgoingDirectoryName.isEmpty()))
    {
      logger.severe("An outgoing directory has not been specified. Use either an environmental resource or" + 
        "a system property named '" + OUTGOING_DIRECTORY_PROPERTY + "'.");
      throw new IllegalStateException("The outgoing directory has not been specified.");
    }
    else
    {
      logger.info("Outgoing directory: '" + outgoingDirectoryName + "'.");
    }
    
    // The path is built by plain string joining with the platform separator. For example, root
    // "/home/app" and outgoing "out" give "/home/app/out" on a Unix-like system.
    return rootDirectory + System.getProperty("file.separator") + outgoingDirectoryName;
  }
  
  public String getIncomingDirectoryName()
  {
    String rootDirectory;
    String incomingDirectoryName;
    final String incomingDirectory;

    // Resolved exactly as in getOutgoingDirectoryName: property first, then the injected field,
    // then the "${user.home}" substitution.
    rootDirectory = System.getProperty(ROOT_DIRECTORY_PROPERTY);
    if ((rootDirectory == null) || (rootDirectory.isEmpty()))
    {
      rootDirectory = this.rootDirectory;
    }
    if ((rootDirectory != null) && (rootDirectory.equalsIgnoreCase("${user.home}")))
    {
      rootDirectory = System.getProperty("user.home");
    }
    if ((rootDirectory == null) || (rootDirectory.isEmpty()))
    {
      logger.severe("A root directory has not been specified. Use either an environmental resource or a " + 
        "system property named '" + ROOT_DIRECTORY_PROPERTY + "'.");
      throw new IllegalStateException("The root directory has not been specified.");
    }
    else
    {
      logger.info("Root directory: '" + rootDirectory + "'.");
    }

    incomingDirectory = System.getProperty(INCOMING_DIRECTORY_PROPERTY);
    if ((incomingDirectory == null) || (incomingDirectory.isEmpty()))
    {
      incomingDirectoryName = this.incomingDirectory;
    }
    else
    {
      incomingDirectoryName = incomingDirectory;
    }
    if ((incomingDirectoryName == null) || (incomingDirectoryName.isEmpty()))
    {
      logger.severe("An incoming directory has not been specified. Use either an environmental resource or" + 
        "a system property named '" + INCOMING_DIRECTORY_PROPERTY + "'.");
      throw new IllegalStateException("The incoming directory has not been specified.");
    }
    else
    {
      logger.info("Incoming directory: '" + incomingDirectoryName + "'.");
    }
    
    // The same kind of join as the outgoing path. Root "/home/app" with incoming "in" gives
    // "/home/app/in".
    return rootDirectory + System.getProperty("file.separator") + incomingDirectoryName;
  }
    
  public Boolean isEftsTest()
  {
    Boolean eftsIsTest;

    eftsIsTest = null;
    // Once the property is non-empty, Boolean.valueOf yields true only for "true" in any case.
    // Text such as "yes" gives false and does not fall back to the injected field.
    if ((System.getProperty(EFTS_IS_TEST_PROPERTY) != null) && (!System.getProperty(EFTS_IS_TEST_PROPERTY).isEmpty()))
    {
      eftsIsTest = Boolean.valueOf(System.getProperty(EFTS_IS_TEST_PROPERTY));
    }
    if (eftsIsTest == null)
    {
      eftsIsTest = this.eftsIsTest;
    }
    // Callers receive null here, so unboxing the result directly into a boolean would throw
    // NullPointerException.
    if (eftsIsTest == null)
    {
      logger.severe("'EFTS is test?' has not been specified. Use either an environmental resource or a " + 
        "system property named '" + EFTS_IS_TEST_PROPERTY + "'.");
    }
    else
    {
      logger.info("EFTS is test?: '" + eftsIsTest + "'.");
    }

    return eftsIsTest;
  }
  
  public Boolean isAccountVerificationTest()
  {
    Boolean accountVerificationIsTest;

    accountVerificationIsTest = null;
    // Follows the same rule as isEftsTest: any non-empty property other than "true" in any case
    // gives false.
    if ((System.getProperty(ACCOUNT_VERIFICATION_IS_TEST_PROPERTY) != null) && (!System.getProperty(ACCOUNT_VERIFICATION_IS_TEST_PROPERTY).isEmpty()))
    {
      accountVerificationIsTest = Boolean.valueOf(System.getProperty(ACCOUNT_VERIFICATION_IS_TEST_PROPERTY));
    }
    if (accountVerificationIsTest == null)
    {
      accountVerificationIsTest = this.accountVerificationTest;
    }
    if (accountVerificationIsTest == null)
    {
      logger.severe("'Account verification is test?' has not been specified. Use either an environmental resource or a " + 
        "system property named '" + ACCOUNT_VERIFICATION_IS_TEST_PROPERTY + "'.");
    }
    else
    {
      logger.info("Account verification is test?: '" + accountVerificationIsTest + "'.");
    }

    return accountVerificationIsTest;
  }
  
  public Set<URI> getAccountVerificationParticipatingBankUris()
  {
    String accountVerificationParticipatingBankUris;
    Set<URI> uris;
    
    accountVerificationParticipatingBankUris = null;
    if ((System.getProperty(ACCOUNT_VERIFICATION_PARTICIPATING_BANK_URIS_PROPERTY) != null) && (!System.getProperty(ACCOUNT_VERIFICATION_PARTICIPATING_BANK_URIS_PROPERTY).isEmpty()))
    {
      accountVerificationParticipatingBankUris = System.getProperty(ACCOUNT_VERIFICATION_PARTICIPATING_BANK_URIS_PROPERTY);
    }
    if ((accountVerificationParticipatingBankUris == null) || (accountVerificationParticipatingBankUris.isEmpty()))
    {
      accountVerificationParticipatingBankUris = this.accountVerificationParticipatingBankUris;
    }
    if ((accountVerificationParticipatingBankUris == null) || (accountVerificationParticipatingBankUris.isEmpty()))
    {
      logger.severe("Account verification participating bank URIs have not been specified. Use either an environmental resource or a " + 
        "system property named '" + ACCOUNT_VERIFICATION_PARTICIPATING_BANK_URIS_PROPERTY + "'.");
    }
    else
    {
      logger.info("Account verification participating bank URIs: '" + accountVerificationParticipatingBankUris + "'.");
    }
    
    uris = new HashSet<URI>();
    // Entries are split on bare commas and are not trimmed. "a,b" works, but "a, b" passes " b" to
    // URI.create, which throws IllegalArgumentException. A repeated entry collapses into one
    // element of the set.
    for (final String accountVerificationParticipatingBankUri : accountVerificationParticipatingBankUris.split(","))
    {
      uris.add(URI.create(accountVerificationParticipatingBankUri));
    }
    
    return uris;
  }
}
