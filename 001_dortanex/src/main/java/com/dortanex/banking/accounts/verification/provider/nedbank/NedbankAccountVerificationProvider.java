/*
 * Stateless EJB that drives the injected account verification service from container timers. One
 * timer submits a client-to-bank file every quarter hour and the other processes incoming files
 * every minute. Each callback logs at fine level, builds an empty request and calls the local
 * service view. It then rethrows the service's checked exceptions as RuntimeExceptions. The bean
 * keeps no data of its own between calls; the session context and service proxy are injected by
 * the container.
 */
package com.dortanex.banking.accounts.verification.provider.nedbank;

import com.dortanex.banking.accounts.verification.provider.AccountVerificationProviderLocal;
import com.dortanex.banking.accounts.verification.provider.AccountVerificationProviderRemote;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.AccountVerificationService;
import com.dortanex.banking.accounts.verification.provider.nedbank.avs.AccountVerificationServiceLocal;

import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.ejb.Schedule;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;
import javax.inject.Inject;

/**
 * Periodically submits 'ClientToBank' files and processes incoming files through the account verification service.
 */
@Stateless
public class NedbankAccountVerificationProvider implements AccountVerificationProviderLocal, AccountVerificationProviderRemote {

    /**
     * Log
     */
    private static Logger logger = Logger.getLogger(NedbankAccountVerificationProvider.class.getName());

    /**
     * Session Context
     */
    @Resource
    private SessionContext sessionContext;

    /**
     * Account Verification Service
     */
    @Inject
    private AccountVerificationServiceLocal accountVerificationService;

    /**
     * Fires at minutes 0, 15, 30 and 45 of every hour on every day, with the second defaulting to
     * 0, so four runs an hour.
     */
    @Schedule(dayOfWeek = "*", hour = "*", minute = "*/15")
    public void triggerSubmitClientToBankFile() {
        logger.fine("Triggered: Creation of 'ClientToBank' file.");
        // The request has no fields, so this caller passes no parameters to the submission.
        AccountVerificationService.SubmitClientToBankFileRequest submitClientToBankFileRequest = new AccountVerificationService.SubmitClientToBankFileRequest();
        try {
            accountVerificationService.submitClientToBankFile(submitClientToBankFileRequest);
        } catch (AccountVerificationService.RequestNotValidException requestNotValidException) {
            // A timeout method may not throw application exceptions, so the checked exception is
            // wrapped. The container then treats the unchecked exception as a system exception,
            // rolling back the callback's transaction and logging the failure.
            throw new RuntimeException(requestNotValidException);
        } catch (AccountVerificationService.DailyFileLimitExceededException dailyFileLimitExceededException) {
            throw new RuntimeException(dailyFileLimitExceededException);
        }
    }

    /**
     * Fires at second 0 of every minute on every day, sixty runs an hour.
     */
    @Schedule(dayOfWeek = "*", hour = "*", minute = "*")
    public void triggerProcessIncomingFiles() {
        logger.fine("Triggered: Processing of incoming files.");
        AccountVerificationService.ProcessIncomingFilesRequest processIncomingFilesRequest = new AccountVerificationService.ProcessIncomingFilesRequest();
        try {
            accountVerificationService.processIncomingFiles(processIncomingFilesRequest);
        } catch (AccountVerificationService.RequestNotValidException requestNotValidException) {
            throw new RuntimeException(requestNotValidException);
        } catch (AccountVerificationService.DirectoryDoesNotExistException directoryDoesNotExistException) {
            // Wrapped like the exceptions of the submission timer, so a missing directory ends
            // each minute's run as a system exception.
            throw new RuntimeException(directoryDoesNotExistException);
        }
    }

    private AccountVerificationProviderLocal getLocalInterface() { // Container proxy of this bean, so self calls go through the container.
        return sessionContext.getBusinessObject(AccountVerificationProviderLocal.class);
    }
}
