package com.meltarix.portal.poll

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount
import com.meltarix.portal.commands.mail.RefreshFolderUseCase
import com.meltarix.portal.commands.mail.rest.FolderNotFoundResponseHelper
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher
import com.meltarix.portal.core.exception.MessagingException
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.trackingcrashes.CrashManager
import dagger.Lazy
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Controller class that handles polling. Accounts will be rescheduled if at least one has poll enabled.
 */
class PollController(
    private val preferences: Preferences,
    private val folderRepository: FolderRepository,
    private val refreshFolderUseCase: RefreshFolderUseCase,
    private val reschedulePollWorkerEnqueuer: Lazy<ReschedulePollWorker.Enqueuer>,
    private val pollWorkerEnqueuer: Lazy<PollWorker.Enqueuer>,
    private val timeRetriever: TimeRetriever,
    private val mailFolderTreeRefresher: MailFolderTreeRefresher,
    private val crashManager: CrashManager
) {

    fun pollAndReschedule() {
        val accounts = preferences.accounts
        // -1 means no account polls. Push accounts and intervals of 0 or less are never counted.
        val shortestInterval = calculateShortestPollInterval(*accounts)

        if (shortestInterval == -1) { // No polling accounts
            pollWorkerEnqueuer.get().cancel()
        } else if (shortestInterval >= 0) {
            pollWorkerEnqueuer.get().enqueue()
            Timber.i("shortestInterval = %s", shortestInterval)
            // Minutes to seconds, e.g. 15 becomes 900.
            reschedulePollWorkerEnqueuer.get().enqueue(shortestInterval * 60)
        }
    }

    /**
     * Returns shortest time interval to next poll required for all accounts passed as list
     *
     * @param accounts Accounts to check
     * @return The shortest poll time in minutes
     */
    fun calculateShortestPollInterval(vararg accounts: Account): Int {
        var shortestInterval = -1

        accounts.forEach { account ->
            if (!account.isUsingPush && hasPollIntervalSet(account)) {
                val interval = account.automaticCheckIntervalMinutes
                // The -1 check lets the first eligible interval replace the marker. Later ones
                // replace it only if smaller.
                if (shortestInterval == -1 || interval < shortestInterval) {
                    shortestInterval = interval
                }
            }
        }

        return shortestInterval
    }

    /**
     * Checks whether all existing accounts have the poll setting disabled.
     * @return Whether there is an account with poll enabled
     */
    fun accountWithPollEnabledExists(): Boolean {
        return preferences.accounts.any { account -> !account.isUsingPush &&
            hasPollIntervalSet(account) }
    }

    private fun hasPollIntervalSet(account: Account): Boolean {
        return account.automaticCheckIntervalMinutes > 0
    }

    /**
     * Polls all sync enabled folders if it is time to poll.
     */
    fun poll() {
        val accounts = preferences.accounts

        if (accounts.isNotEmpty()) {
            accounts.forEach { account ->
                if (isTimeToPoll(timeRetriever.currentTimeMillis, account)) {
                    folderRepository.getSyncEnabledFolderList(account.id).forEach { folder ->
                        doRefresh(account, folder)
                    }
                }
            }
        }
    }

    @Throws(MessagingException::class)
    private fun refreshFolders(account: Account) {
        try {
            mailFolderTreeRefresher.refreshFolders(account)
        } catch (e: CommandException) {
            // Wrapped so the single MessagingException catch in doRefresh also covers folder tree
            // failures.
            throw MessagingException("Synchronizing folder list failed", e)
        }
    }

    private fun isTimeToPoll(currentTime: Long, account: Account): Boolean {
        // Compared in milliseconds and strictly greater. With a 15 minute interval, more than
        // 900000 ms must have passed.
        return currentTime - account.mLastAutomaticCheckTime >
                TimeUnit.MINUTES.toMillis(account.automaticCheckIntervalMinutes.toLong())
    }

    private fun doRefresh(account: Account, folder: MailFolder) {
        val mailSyncAccount = MailSyncAccount(account.id, account.uuid)

        FolderNotFoundResponseHelper.verifyFolderMatchesAccount(
            crashManager,
            mailSyncAccount,
            folder,
            false
        )

        try {
            val currentTime = timeRetriever.currentTimeMillis
            // isUsingPush is not checked here, unlike the scheduling checks. Only the interval
            // decides here; the time of the last check is checked once per account in poll.
            if (hasPollIntervalSet(account)) {
                refreshFolders(account)
                refreshFolderUseCase.performRefreshFolder(account, folder.toImapFolder())

                // Recorded only after both refreshes succeed. On a MessagingException the time is
                // left unchanged, so the next run tries again.
                account.setLastAutomaticCheckTime(currentTime)
                account.save(preferences, true)
            }
        } catch (e: MessagingException) {
            Timber.e(e, "Error during poll")
        }
    }
}
