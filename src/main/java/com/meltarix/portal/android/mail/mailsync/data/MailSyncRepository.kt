package com.meltarix.portal.android.mail.mailsync.data

import com.meltarix.portal.android.database.room.MailDatabase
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
}
