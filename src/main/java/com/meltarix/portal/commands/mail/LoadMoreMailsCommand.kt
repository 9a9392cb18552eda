/*
 * Loads older mails either for one folder of one account or for the inbox of every configured
 * account when the unified inbox is requested. The public loadMoreMails chooses the accounts and
 * folders. triggerLoadMoreForAccount resets the unified-inbox etag when needed and logs and drops
 * sync failures. The private overload calls MailSyncer.loadMore, and for WEBDE accounts on the
 * unified path it also loads the Unknown folder.
 */
package com.meltarix.portal.commands.mail

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.core.restmail.sync.MailSyncer
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.model.Folder
import dagger.Reusable
import timber.log.Timber

@Reusable
class LoadMoreMailsCommand(
    private val preferences: Preferences,
    private val folderRepository: FolderRepository,
    private val mailSyncer: MailSyncer,
) {

    fun loadMoreMails(accountId: Long, folder: Folder) {
        // -100 stands for the unified inbox: load more for the inbox of every account
        if (accountId == -100L) {
            preferences.accounts.forEach { account ->
                val inbox = folderRepository.getMailFolder(
                    account.uuid,
                    FolderType.ImapFolder.Inbox,
                )
                val signature = Folder.ImapFolder(inbox!!.id)
                triggerLoadMoreForAccount(account, signature, true)
            }
        } else {
            // An unknown accountId only logs a warning, and the given folder is used unchanged for
            // a known one.
            preferences.getAccount(accountId)?.let { triggerLoadMoreForAccount(it, folder, false) }
                ?: Timber.w("load more messages called for invalid account")
        }
    }

    private fun triggerLoadMoreForAccount(
        account: Account,
        folder: Folder,
        isUnifiedInbox: Boolean,
    ) {
        // On the unified path this runs once per account in the loop, each time before that
        // account's sync.
        if (isUnifiedInbox) {
            folderRepository.resetEtagForUnifiedInbox()
        }
        // Any exception from syncing is logged and dropped, so one failing account does not stop
        // the unified loop.
        try {
            loadMoreMails(account, folder, isUnifiedInbox)
        } catch (e: Exception) {
            Timber.w(e, "Failed to load more mails")
        }
    }

    private fun loadMoreMails(account: Account, folder: Folder, loadForSecondaryFolder: Boolean) {
        mailSyncer.loadMore(account, folder)
        // The flag is true only on the unified-inbox path, and a missing Unknown folder is skipped
        // without error.
        if (loadForSecondaryFolder && account.isWEBDE) {
            val unknownFolder = folderRepository.getMailFolder(
                account.uuid,
                FolderType.ImapFolder.Unknown,
            )
            unknownFolder?.let { mailSyncer.loadMore(account, Folder.ImapFolder(it.id)) }
        }
    }
}
