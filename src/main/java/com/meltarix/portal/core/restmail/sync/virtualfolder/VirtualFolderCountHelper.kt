package com.meltarix.portal.core.restmail.sync.virtualfolder

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.model.Folder
import javax.inject.Inject

/**
 * Keeps the unread counts of the smart folders in step when mails are marked read or unread
 * locally, before the next sync brings the service's counts.
 */
class VirtualFolderCountHelper @Inject constructor(
    private val virtualFolderRepository: VirtualFolderRepository
) {

    /**
     * Each virtual folder holding one of the mails gains (marked unread) or loses (marked read)
     * one unread mail per such mail; a count never drops below 0.
     */
    fun updateUnreadCounts(mailIds: Collection<Long>, markedAsUnread: Boolean) {
        val change = if (markedAsUnread) 1 else -1
        mailIds.flatMap { virtualFolderRepository.getVirtualFoldersForMail(it) }
            .groupBy { it.id }
            .forEach { (folderId, entries) ->
                val unreadCount = (entries.first().unreadCount + change * entries.size).coerceAtLeast(0)
                virtualFolderRepository.updateFolderUnreadCount(Folder.VirtualFolder(folderId), unreadCount)
            }
    }
}
