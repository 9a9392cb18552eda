package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.trackingcrashes.CrashManager

/**
 * Guards against syncing a folder under the wrong account: the mail service answers such a
 * request with "folder not found", and the folder's mails would end up in the wrong account.
 */
object FolderNotFoundResponseHelper {

    /**
     * True when [folder] belongs to [account] (same id and uuid). Otherwise the mismatch is reported
     * as a handled crash; [afterNotFoundResponse] tells whether the server already answered "not
     * found" for it.
     */
    @JvmStatic
    fun verifyFolderMatchesAccount(
        crashManager: CrashManager,
        account: MailSyncAccount,
        folder: MailFolder,
        afterNotFoundResponse: Boolean = false
    ): Boolean {
        val matches = folder.accountId == account.accountId && folder.accountUuid == account.accountUuid
        if (!matches) {
            crashManager.submitHandledCrash(
                IllegalStateException("Folder ${folder.id} of account ${folder.accountId} synced for account ${account.accountId}"),
                if (afterNotFoundResponse) "Folder not found for its account" else "Folder does not match its account"
            )
        }
        return matches
    }
}
