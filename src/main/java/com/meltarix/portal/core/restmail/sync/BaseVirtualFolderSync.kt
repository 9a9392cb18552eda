package com.meltarix.portal.core.restmail.sync

import com.meltarix.portal.android.mail.mailsync.sync.FolderSync
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.requests.Condition
import timber.log.Timber

/**
 * Sync of a stored filter folder (such as Favorites) whose mails live in other folders: the
 * service is searched with the folder's condition, the hits are stored in their own folders, and
 * local mails that met the folder's where clause but are no hits any more leave it.
 * MailSyncer takes these from the injected map (SyncModule).
 */
abstract class BaseVirtualFolderSync(protected val virtualFolder: VirtualFolder) : FolderSync {

    /** Only a stored folder (isStoredFolder) is synced. */
    override fun preSync(account: MailSyncAccount, folder: Folder): Boolean =
        folder is Folder.ImapFolder && isStoredFolder(folder)

    override fun sync(account: MailSyncAccount, folder: Folder) {
        if (folder !is Folder.ImapFolder) {
            return
        }
        setRefreshing(folder, true)
        try {
            val matchedBefore = mailIdsMatching(virtualFolder.sqliteWhereClause(account.accountId))
            // No answer leaves the local state as it is; an empty answer means no mail matches.
            val storedIds = searchAndStore(account, virtualFolder.condition) ?: return
            onMailsLeftFolder(matchedBefore - storedIds.toSet())
            onSynced(account, folder, storedIds.size)
        } finally {
            setRefreshing(folder, false)
        }
        Timber.v("virtual folder sync done for %s", folder)
    }

    /** The search answers every hit at once, so loading more runs the sync again. */
    override fun loadMore(account: MailSyncAccount, folder: Folder) = sync(account, folder)

    protected abstract fun isStoredFolder(folder: Folder.ImapFolder): Boolean

    /** Marks the folder as refreshing while the sync runs. */
    protected abstract fun setRefreshing(folder: Folder.ImapFolder, isRefreshing: Boolean)

    /** Ids of the local mails meeting the where clause. */
    protected abstract fun mailIdsMatching(whereClause: String): List<Long>

    /** Searches the service with the condition and stores the hits: their local ids, null without an answer. */
    protected abstract fun searchAndStore(account: MailSyncAccount, condition: Condition): List<Long>?

    /** Brings local mails that no longer meet the condition out of the folder. */
    protected abstract fun onMailsLeftFolder(mailIds: List<Long>)

    /** Runs after a sync that got an answer: the folder's mail count and last sync time. */
    protected abstract fun onSynced(account: MailSyncAccount, folder: Folder.ImapFolder, mailCount: Int)
}
