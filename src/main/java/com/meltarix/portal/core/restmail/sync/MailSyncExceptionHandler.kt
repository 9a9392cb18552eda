package com.meltarix.portal.core.restmail.sync

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.trackingcrashes.CrashManager
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

/**
 * Decides what a failed folder sync leaves behind: connection problems are only logged (the next
 * sync retries), anything else is reported as a handled crash with the failing query.
 */
class MailSyncExceptionHandler @Inject constructor(private val crashManager: CrashManager) {

    fun handleFolderSyncException(
        accountUuid: String,
        exception: Exception,
        remoteQuery: String,
        commandExceptionErrorMessage: String
    ) {
        if (exception is RequestException || exception is IOException || exception.cause is IOException) {
            Timber.w(exception, "Folder sync of account %s failed: %s", accountUuid, commandExceptionErrorMessage)
            return
        }
        crashManager.submitHandledCrash(exception, "$commandExceptionErrorMessage (query: $remoteQuery)")
    }
}
