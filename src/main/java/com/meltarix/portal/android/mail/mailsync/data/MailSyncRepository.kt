package com.meltarix.portal.android.mail.mailsync.data

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity
import com.meltarix.portal.model.Folder

/**
 * The mail sync's reads and writes of synced mails and their smart folder links.
 */
class MailSyncRepository(private val mailDatabase: MailDatabase) {

    /** Stores the links, replacing a link of the same mail and folder. */
    fun insertOrUpdateXRefs(xRefs: List<MailVirtualFolderXRefEntity>) =
        mailDatabase.mailVirtualFolderXRefDao().insertOrReplace(xRefs)

    /** The ids of the mails linked to the smart folder; none for a missing folder. */
    fun getMailIdsForVirtualFolder(virtualFolder: Folder.VirtualFolder?): List<Long> =
        virtualFolder?.let { mailDatabase.mailVirtualFolderXRefDao().getMailIdsForVirtualFolder(it.folderId) }.orEmpty()

    fun getMailsByRemoteUids(accountUid: String, remoteMailUids: List<String>): List<MailEntity> =
        mailDatabase.mailDao().getMailsByRemoteUids(accountUid, remoteMailUids)

    /** The id of the account's folder at [path]; null when it is not stored. */
    fun getFolderIdByPath(accountUid: String, path: String): Long? =
        mailDatabase.folderDao().getByAccountAndPath(accountUid, path)?.id

    /** Inserts the new mails and updates the known ones in one transaction; answers the new rows' ids. */
    fun insertAndUpdateMails(newMails: List<MailEntity>, changedMails: List<MailEntity>): List<Long> {
        var ids: List<Long> = emptyList()
        mailDatabase.runInTransaction {
            if (changedMails.isNotEmpty()) {
                mailDatabase.mailDao().update(changedMails)
            }
            ids = if (newMails.isEmpty()) emptyList() else mailDatabase.mailDao().insert(newMails)
        }
        return ids
    }

    /** Stores the attachment rows of new mails. */
    fun insertAttachments(attachments: List<AttachmentEntity>) {
        if (attachments.isNotEmpty()) {
            mailDatabase.attachmentDao().insert(attachments)
        }
    }

    /** Removes the smart folder's links of the mails (they left the folder on the service). */
    fun deleteXRefs(virtualFolder: Folder.VirtualFolder, mailIds: List<Long>) {
        if (mailIds.isNotEmpty()) {
            mailDatabase.mailVirtualFolderXRefDao().removeXrefsFor(mailIds, virtualFolder.folderId)
        }
    }
}
