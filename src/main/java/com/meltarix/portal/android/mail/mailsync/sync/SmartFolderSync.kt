/*
 * Runs the sync of one smart folder as a FolderSync. sync marks the folder refreshing, asks
 * GetSmartFolderMessageIdsCommand for the ids behind the stored ETag, checks which of those mails
 * are stored, and has only the missing headers downloaded by
 * DownloadSmartFolderMessagesHeadersCommand and stored by RestMessageHeaderPersister. It then
 * rewrites the folder's mail links and saves the id count and new ETag. Once refreshing is set,
 * the finally block records whether the sync succeeded, and failures go to the module adapter.
 */
package com.meltarix.portal.android.mail.mailsync.sync

import android.content.Context
import com.meltarix.portal.MailUriHelper
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository
import com.meltarix.portal.android.mail.mailsync.network.DownloadSmartFolderMessagesHeadersCommand
import com.meltarix.portal.android.mail.mailsync.network.GetSmartFolderMessageIdsCommand
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.core.restmail.sync.SyncChangeSetCalculator
import com.meltarix.portal.model.Folder
import timber.log.Timber

/**
 * Sync of a smart folder (a category the service sorts mails into): the service names the ids
 * of the folder's mails (an unchanged folder answers 304 to its ETag); the headers of mails not
 * stored yet are loaded and stored in their folders, and the folder's links are set to exactly
 * those mails. The service answers all ids at once, so loading more syncs again.
 */
class SmartFolderSync(
    private val mailSyncRepository: MailSyncRepository,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val restMessageHeaderPersister: RestMessageHeaderPersister,
    private val mailSyncModuleAdapter: MailSyncModuleAdapter,
    private val downloadHeadersCommand: DownloadSmartFolderMessagesHeadersCommand,
    private val getMessageIdsCommand: GetSmartFolderMessageIdsCommand,
) : FolderSync {

    /**
     * True only for a VirtualFolder whose row is stored; sync repeats both checks and returns
     * quietly when either fails.
     */
    override fun preSync(account: MailSyncAccount, folder: Folder): Boolean =
        folder is Folder.VirtualFolder && virtualFolderRepository.getVirtualFolder(folder) != null

    override fun sync(account: MailSyncAccount, folder: Folder) {
        val virtualFolder = folder as? Folder.VirtualFolder ?: return
        val entity = virtualFolderRepository.getVirtualFolder(virtualFolder) ?: return
        // From here on every path, the early return and any exception included, reaches the
        // finally that records the sync state.
        virtualFolderRepository.updateFolderIsRefreshing(virtualFolder, true)
        var synced = false
        try {
            // The stored ETag is sent along, so an unchanged folder costs no id list.
            val ids = getMessageIdsCommand.getMessageIds(account.accountUuid, entity.remoteUid, entity.etag)
            // Null stands for a 304 answer: the links and count stay as stored and the sync counts
            // as succeeded.
            if (ids == null) {
                synced = true
                return
            }
            // the service names the mails by their ids; the app stores them as "../../Mail/<id>"
            val known = mailSyncRepository.getMailsByRemoteUids(account.accountUuid, ids.remoteUids.map { MailUriHelper.addBackPathsToMailId(MailUriHelper.parseMailId(it)) })
            // Both sides go through parseMailId, so stored ids and the service's ids are compared
            // in the same form.
            val knownUids = known.map { MailUriHelper.parseMailId(it.remoteMailUid) }.toSet()
            // Only ids with no stored mail are downloaded; when all are known the list is empty
            // and download answers an empty map without a request.
            val newHeaders = downloadHeadersCommand.download(account.accountUuid, ids.remoteUids.filterNot { MailUriHelper.parseMailId(it) in knownUids })
            // Mails in folders the account has not stored are skipped by persist, so their ids get
            // no link here.
            val linkedIds = known.map { it.id } + restMessageHeaderPersister.persist(account.accountUuid, newHeaders)
            val linkedBefore = mailSyncRepository.getMailIdsForVirtualFolder(virtualFolder)
            // Only stale links are deleted; for example, linked before 1, 2, 3 and now 2, 3, 4:
            // link 1 is deleted and the upsert below writes 2, 3 and 4.
            mailSyncRepository.deleteXRefs(virtualFolder, linkedBefore - linkedIds.toSet())
            mailSyncRepository.insertOrUpdateXRefs(linkedIds.map { MailVirtualFolderXRefEntity(mailId = it, folderId = virtualFolder.folderId) })
            // The count is the service's full id count, including mails whose headers were
            // skipped; the new ETag serves the next 304 check.
            virtualFolderRepository.updateFolderData(virtualFolder, ids.remoteUids.size, ids.eTag)
            synced = true
        } catch (e: Exception) {
            // The exception is handed to the module adapter and not rethrown, so the caller
            // carries on, and synced stays false.
            mailSyncModuleAdapter.handleFolderSyncException(account.accountUuid, e, entity.remoteUid, "Sync of a smart folder failed")
        } finally {
            virtualFolderRepository.updateBaseFolderSyncState(virtualFolder, synced)
        }
        Timber.v("smart folder sync done for %s", folder)
    }

    override fun loadMore(account: MailSyncAccount, folder: Folder) = sync(account, folder)

    companion object {
        @Suppress("UNUSED_PARAMETER", "LongParameterList")
        fun create(
            applicationContext: Context,
            mailSyncRepository: MailSyncRepository,
            syncChangeSetCalculator: SyncChangeSetCalculator,
            trackerHelper: Tracker,
            virtualFolderRepository: VirtualFolderRepository,
            restMessageHeaderPersister: RestMessageHeaderPersister,
            mailSyncModuleAdapter: MailSyncModuleAdapter,
            downloadSmartFolderMessagesHeadersCommand: DownloadSmartFolderMessagesHeadersCommand,
            getSmartFolderMessageIdsCommand: GetSmartFolderMessageIdsCommand
        ) = SmartFolderSync(
            mailSyncRepository,
            virtualFolderRepository,
            restMessageHeaderPersister,
            mailSyncModuleAdapter,
            downloadSmartFolderMessagesHeadersCommand,
            getSmartFolderMessageIdsCommand
        )
    }
}
