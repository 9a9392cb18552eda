package com.meltarix.portal.android.database.room.dao

import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import kotlinx.coroutines.flow.Flow

/**
 * The links between mails and virtual folders.
 */
abstract class MailVirtualFolderXRefDao {

    /**
     * Stores the links, replacing a link of the same mail and folder.
     */
    abstract fun insertOrReplace(xRefs: List<MailVirtualFolderXRefEntity>)

    abstract fun getXrefsForMail(mailId: Long): List<MailVirtualFolderXRefEntity>

    abstract fun getVirtualFolderForMail(mailId: Long): List<VirtualFolderEntity>

    abstract fun getVirtualFolderIdsForMailIds(mailIds: List<Long>): List<Long>

    abstract fun getMailIdsForVirtualFolder(folderId: Long): List<Long>

    /**
     * Mails of the folder received since its sync point; null for a folder without links.
     */
    abstract fun getNumberOfSyncedMails(folderId: Long): Int?

    abstract fun updateIsNewForMailsIn(mailIds: List<Long>)

    abstract fun removeXrefsFor(mailIds: List<Long>, folderId: Long)

    abstract fun getVisibleMailsForVirtualFolder(
        virtualFolderId: Long,
        isUnreadFlags: List<Boolean>,
        hasAttachmentsFlags: List<Boolean>,
        isFavoriteFlags: List<Boolean>
    ): Flow<List<MailListEntity>>
}
