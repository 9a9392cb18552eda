package com.meltarix.portal.queue

import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.model.Folder
import javax.inject.Inject

/**
 * Handed to the move, delete, set-flag and spam operations by MailOperationFactory, which keep the
 * mail folders' and virtual folders' counts in step with their local changes through it, until
 * the next sync brings the service's counts. No count drops below 0.
 */
class FolderCountsUpdater @Inject constructor(
    private val folderRepository: FolderRepository,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val virtualFolderCountHelper: VirtualFolderCountHelper
) {

    /** The mails were marked unread ([markedAsUnread]) or read; each changes its folders by one. */
    fun unreadStateChanged(mails: List<Mail>, markedAsUnread: Boolean) {
        val change = if (markedAsUnread) 1 else -1
        mails.groupBy { it.folderId }.forEach { (folderId, folderMails) ->
            changeCounts(folderId, change * folderMails.size, 0)
        }
        virtualFolderCountHelper.updateUnreadCounts(mails.map { it.id }, markedAsUnread)
    }

    /**
     * The mails left their folders: for another folder [targetFolderId], or for good (null), when
     * they also leave their virtual folders.
     */
    fun mailsMoved(mails: List<Mail>, targetFolderId: Long?) {
        mails.groupBy { it.folderId }.forEach { (folderId, folderMails) ->
            changeCounts(folderId, -folderMails.count { it.isUnread }, -folderMails.size)
        }
        if (targetFolderId == null) {
            virtualFolderCountHelper.updateUnreadCounts(mails.filter { it.isUnread }.map { it.id }, false)
            mails.flatMap { virtualFolderRepository.getVirtualFoldersForMail(it.id) }
                .groupBy { it.id }
                .forEach { (folderId, entries) ->
                    val total = (entries.first().totalMailCount - entries.size).coerceAtLeast(0)
                    virtualFolderRepository.updateTotalMailCount(Folder.VirtualFolder(folderId), total)
                }
        } else {
            changeCounts(targetFolderId, mails.count { it.isUnread }, mails.size)
        }
    }

    private fun changeCounts(folderId: Long, unreadChange: Int, totalChange: Int) {
        val folder = Folder.ImapFolder(folderId)
        val mailFolder = folderRepository.getMailFolder(folder) ?: return
        if (unreadChange != 0) {
            folderRepository.updateFolderUnreadCount(folder, (mailFolder.unreadCount + unreadChange).toInt().coerceAtLeast(0))
        }
        if (totalChange != 0) {
            folderRepository.updateFolderMessagesCount(folder, (mailFolder.messageCount + totalChange).toInt().coerceAtLeast(0))
        }
    }
}
