/*
 * Refreshes a single folder, IMAP or virtual, for one account, choosing between three paths by
 * connectivity and by whether a push triggered it. With no network after a push it shows a doze
 * notification if mail notifications are on, queues a persistent folder refresh and schedules the
 * retry worker. With a network it first refreshes the account's folder tree, then compares etags
 * to decide whether to enqueue a folder sync or just mark the folder as synced. With no network
 * otherwise, it clears the folder's refreshing flag and may post a toast. The account is fetched
 * again through getAccount wherever it is needed rather than kept in a field.
 */
package com.meltarix.portal.helper.refresh

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.commands.mail.rest.FolderNotFoundResponseHelper
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.notifications.message.MessageNotificationBuilder
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.worker.RetryOperationsWorker
import de.web.mobile.android.mail.R
import timber.log.Timber

class FolderRefresher(
    context: Context,
    private val folderRepository: FolderRepository,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val messageNotificationBuilder: MessageNotificationBuilder,
    private val accountId: Long,
    private val folder: Folder,
    private val triggeredByPush: Boolean,
    private val showErrorToast: Boolean,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val mailFolderTreeRefresher: MailFolderTreeRefresher,
    private val timeRetriever: TimeRetriever,
    private val crashManager: CrashManager
) : MailRefresher {
    /**
     * The application context is kept, so the toast posted later and the worker enqueue do not
     * hold on to the caller's context.
     */
    private val context: Context = context.applicationContext

    /**
     * Returns true only when the online path enqueued a folder sync; both offline paths return
     * false.
     */
    override fun refresh(): Boolean {
        val returnValue: Boolean
        if (!hasNetworkConnection() && triggeredByPush) {
            Timber.d("No network, but triggered by push; queue refresh for later and trigger RetryOperationsJob")
            // If no account exists for accountId, nothing is queued or scheduled, but false is
            // still returned.
            getAccount()?.let {
                if (it.notificationSetting.isMailNotificationEnabled) {
                    messageNotificationBuilder.showDozeNotification(context, it)
                }
                // The account id for the command comes from the stored folder row; an IMAP row is
                // also checked against this account before use.
                val folderAccountId = when (this.folder) {
                    is Folder.ImapFolder -> folderRepository.getMailFolder(this.folder)
                        ?.also {
                            FolderNotFoundResponseHelper.verifyFolderMatchesAccount(
                                crashManager,
                                MailSyncAccount(accountId, it.accountUuid),
                                it,
                                false
                            )
                        }?.accountId
                    is Folder.VirtualFolder -> virtualFolderRepository.getVirtualFolder(
                        this.folder
                    )?.accountId
                }
                // Account id is set to a dummy value as it is required, but not used in this case
                persistentCommandEnqueuer.refreshFolder(folderAccountId ?: -333L, this.folder)
                // Runs after the command is queued, so the retry worker is scheduled alongside it.
                scheduleRetry()
            }
            return false
        }
        // Connectivity is read again here, so a connection that drops between the two checks leads
        // to handleNoConnection.
        returnValue = if (hasNetworkConnection()) {
            refreshFolder()
        } else {
            handleNoConnection()
            false
        }
        return returnValue
    }

    private fun refreshFolder(): Boolean {
        // Holds the etag from before the tree refresh; it stays null if the account is missing,
        // which forces the sync branch below.
        var foldersEtag: String? = null
        try {
            getAccount()?.let {
                foldersEtag = it.foldersEtag
                mailFolderTreeRefresher.refreshFolders(it)
            }
        } catch (e: CommandException) {
            Timber.w(e, "Couldn't refresh FolderList before syncing Folder")
        }
        val newFoldersEtag = getAccount()?.foldersEtag
        var isFolderSyncTriggered = false
        // Example: before "A", after "A", folder "A" skips the sync and only marks the folder
        // synced; before "A", after "B" syncs; before and after "A" but folder "C" also syncs.
        if (foldersEtag == null || foldersEtag != newFoldersEtag || getEtagForFolder() != newFoldersEtag) {
            when (this.folder) {
                is Folder.ImapFolder -> {
                    // A missing folder row means nothing is enqueued and the result stays false.
                    folderRepository.getMailFolder(this.folder)?.let {
                        FolderNotFoundResponseHelper.verifyFolderMatchesAccount(
                            crashManager,
                            MailSyncAccount(accountId, it.accountUuid),
                            it,
                            false
                        )
                        persistentCommandEnqueuer.refreshFolder(
                            it.accountId,
                            this.folder
                        )
                        isFolderSyncTriggered = true
                    }
                }
                is Folder.VirtualFolder -> {
                    virtualFolderRepository.getVirtualFolder(
                        this.folder
                    )?.let {
                        persistentCommandEnqueuer.refreshFolder(
                            it.accountId,
                            this.folder
                        )
                        isFolderSyncTriggered = true
                    }
                }
            }
        } else {
            // Nothing changed, so no command is queued; the folder's sync time is recorded and,
            // for IMAP, its refreshing flag is cleared.
            with(folder) {
                when (this) {
                    is Folder.VirtualFolder -> virtualFolderRepository.updateBaseFolderSyncState(
                        this,
                        true,
                        timeRetriever.currentTimeMillis
                    )
                    is Folder.ImapFolder -> {
                        folderRepository.updateFolderLastSync(
                            this,
                            timeRetriever.currentTimeMillis
                        )
                        folderRepository.updateFolderIsRefreshing(this, false)
                    }
                }
            }
        }
        return isFolderSyncTriggered
    }

    /**
     * Null when the folder row is missing, which differs from a non-null account etag and so
     * forces a sync.
     */
    private fun getEtagForFolder(): String? {
        return with(folder) {
            when (this) {
                is Folder.ImapFolder -> folderRepository.getMailFolder(this)?.etag
                is Folder.VirtualFolder -> virtualFolderRepository.getVirtualFolder(this)?.etag
            }
        }
    }

    fun scheduleRetry() {
        val retryOperationsWorkerEnqueuer = RetryOperationsWorker.Enqueuer(context)
        retryOperationsWorkerEnqueuer.enqueue()
    }

    fun hasNetworkConnection(): Boolean {
        return connectivityManagerWrapper.isConnectedToInternet
    }

    private fun handleNoConnection() {
        // Invalid folders and unknown accounts keep their refreshing flag untouched.
        if (getAccount() != null && !folder.isInvalidFolder) {
            with(folder) {
                when (this) {
                    is Folder.VirtualFolder -> virtualFolderRepository.updateFolderIsRefreshing(this, false)
                    is Folder.ImapFolder -> folderRepository.updateFolderIsRefreshing(this, false)
                }
            }
        }
        if (showErrorToast) {
            // Posted to the main looper, because a Toast needs a looper thread and refresh may run
            // elsewhere.
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(
                    context,
                    this@FolderRefresher.context.getString(R.string.toast_no_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Looked up on every call rather than cached, so later calls can see values written in
     * between, such as the etag after the tree refresh.
     */
    internal fun getAccount(): Account? {
        return ComponentProvider.getApplicationComponent().preferences.getAccount(accountId)
    }
}
