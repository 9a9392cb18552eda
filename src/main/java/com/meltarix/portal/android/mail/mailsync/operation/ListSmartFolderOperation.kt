package com.meltarix.portal.android.mail.mailsync.operation

import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.data.Folders
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.types.FolderType
import dagger.Lazy
import timber.log.Timber
import java.net.HttpURLConnection

/**
 * Lists an account's folders on the mail service and stores them: mail folders through the app,
 * smart folders in the virtual folder table, special folder paths and the list's etag with the
 * account.
 */
class ListSmartFolderOperation(
    private val moduleAdapter: Lazy<MailSyncModuleAdapter>,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val specialFolderDetector: SpecialFolderDetector
) {

    fun listFolders(accountUuid: String): OperationResult {
        val adapter = moduleAdapter.get()
        return try {
            val response = adapter.getMailSyncServiceCommunicator(accountUuid)
                .getFolders(adapter.getFoldersEtag(accountUuid))
            when {
                response.code() == HttpURLConnection.HTTP_NOT_MODIFIED ->
                    OperationResult.SUCCESS().also { adapter.retrieveInboxAdsOnSync(accountUuid) }
                response.isSuccessful -> {
                    val folders = response.body()?.mailFolders.orEmpty()
                    val (virtualFolders, mailFolders) = folders.partition { it.virtualFolderType() != null }
                    // New mail folders get their type from the account's special folder paths, so those come first.
                    adapter.saveSpecialFolders(accountUuid, specialFolderDetector.detectSpecialFolders(mailFolders))
                    adapter.persistNonVirtualFolders(accountUuid, mailFolders)
                    persistVirtualFolders(accountUuid, adapter.getAccountId(accountUuid), virtualFolders)
                    adapter.saveFoldersEtag(accountUuid, response.headers()["ETag"])
                    // The account's inbox ads follow each folder sync (smart categories only once stored).
                    adapter.retrieveInboxAdsOnSync(accountUuid)
                    OperationResult.SUCCESS()
                }
                // The service is busy or down: try again later. Any other answer will not change.
                response.code() >= HttpURLConnection.HTTP_INTERNAL_ERROR ->
                    OperationResult.RETRY("Listing folders failed with ${response.code()}")
                else -> OperationResult.FAILED("Listing folders failed with ${response.code()}")
            }
        } catch (e: RequestException) {
            Timber.w(e, "Listing folders failed")
            OperationResult.RETRY("Listing folders failed", e, OperationHelper.shouldScheduleForInternet(e))
        } catch (e: Exception) {
            Timber.w(e, "Listing folders failed")
            OperationResult.FAILED("Listing folders failed", e)
        }
    }

    /**
     * New smart folders are added, known ones updated (their local sync state kept) and those the
     * service no longer lists removed.
     */
    private fun persistVirtualFolders(accountUuid: String, accountId: Long, folders: List<Folders>) {
        val entities = folders.map {
            VirtualFolderEntity(
                remoteUid = it.folderIdentifier,
                accountUid = accountUuid,
                accountId = accountId,
                name = it.attribute.folderName,
                type = it.virtualFolderType()!!.name,
                unreadCount = it.quota.unreadMessages,
                totalMailCount = it.quota.totalMessages,
                clearNewQuery = it.attribute.clearNewQuery
            )
        }
        val known = virtualFolderRepository.getVirtualFolders(accountUuid).map { it.remoteUid }.toSet()
        val (existing, added) = entities.partition { it.remoteUid in known }
        virtualFolderRepository.updateFolders(accountUuid, existing)
        virtualFolderRepository.insertOrUpdateFolders(added)
        val removed = known - entities.map { it.remoteUid }.toSet()
        if (removed.isNotEmpty()) {
            virtualFolderRepository.deleteFolders(removed.toList())
        }
    }

    private fun Folders.virtualFolderType(): FolderType.VirtualFolder? =
        attribute.folderType?.let { FolderType.VirtualFolder.fromName(it.lowercase()) }
}
