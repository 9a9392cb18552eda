package com.meltarix.portal.android.mail.mailsync.operation

import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository
import com.meltarix.portal.android.mail.mailsync.data.RestMessageHeaderResponseConverter
import com.meltarix.portal.android.mail.mailsync.data.TrinityAttachmentConverter
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.core.BodyFileHelper
import dagger.Lazy
import dagger.Reusable
import timber.log.Timber

/**
 * Stores the mail headers a folder sync or a search downloaded: the mails with their attachments
 * and smart folder links.
 */
@Reusable
class RestMessageHeaderPersister(
    private val restMessageHeaderResponseConverter: RestMessageHeaderResponseConverter,
    private val context: Context,
    private val trinityAttachmentConverter: TrinityAttachmentConverter,
    private val mailSyncRepository: MailSyncRepository,
    private val mailSyncModuleAdapter: Lazy<MailSyncModuleAdapter>
) {

    /**
     * Stores the headers, grouped by the path of the folder holding them: a mail already stored
     * (same remote id) gets the service's flags, a new one is inserted. Headers of a folder the
     * account has not stored are skipped. Answers the local ids of all stored mails, new and known.
     */
    fun persist(accountUuid: String, headersByFolderPath: Map<String, List<RestMessageHeaderResponse>>): List<Long> {
        val accountId = mailSyncModuleAdapter.get().getAccountId(accountUuid)
        val storedIds = mutableListOf<Long>()
        headersByFolderPath.forEach { (path, headers) ->
            val folderId = mailSyncRepository.getFolderIdByPath(accountUuid, path)
            if (folderId == null) {
                Timber.w("Mails of a folder that is not stored are skipped")
                return@forEach
            }
            storedIds += persistInFolder(accountUuid, accountId, folderId, headers)
        }
        return storedIds
    }

    /** Stores the headers as mails of the folder [folderId]; answers their local ids. */
    fun persistInFolder(accountUuid: String, accountId: Long, folderId: Long, headers: List<RestMessageHeaderResponse>): List<Long> {
        val byUid = headers.filter { it.remoteUid != null }.associateBy { it.remoteUid!! }
        if (byUid.isEmpty()) {
            return emptyList()
        }
        val known: List<MailEntity> = mailSyncRepository.getMailsByRemoteUids(accountUuid, byUid.keys.toList())
        known.forEach { mail ->
            mail.folderId = folderId
            restMessageHeaderResponseConverter.update(accountUuid, mail, byUid.getValue(mail.remoteMailUid))
        }
        val knownUids = known.map { it.remoteMailUid }.toSet()
        val newMails = byUid.filterKeys { it !in knownUids }.values
            .mapNotNull { restMessageHeaderResponseConverter.toMailEntity(accountUuid, accountId, folderId, it) }
            // a body still to download points at the file its download writes: the viewer loads it,
            // and its load error starts the download
            .onEach { if (it.bodyDownloaded == 5) it.bodyUri = Uri.fromFile(BodyFileHelper.getNewFileForMailBody(context, accountUuid, it.remoteMailUid.substringAfterLast('/'))).toString() }
        val newIds = mailSyncRepository.insertAndUpdateMails(newMails, known)
        mailSyncRepository.insertAttachments(newMails.zip(newIds).filter { (_, id) -> id > 0 }.flatMap { (mail, id) ->
            trinityAttachmentConverter.toAttachmentEntities(id, byUid.getValue(mail.remoteMailUid).attachments)
        })
        return known.map { it.id } + newIds
    }
}
