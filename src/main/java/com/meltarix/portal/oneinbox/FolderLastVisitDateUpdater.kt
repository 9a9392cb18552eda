package com.meltarix.portal.oneinbox

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.model.Folder
import javax.inject.Inject

/**
 * Stores when the user last opened a folder; mails that arrived before count as seen for the
 * folder's "new" marks. The unified inbox has no row of its own and is left alone.
 */
class FolderLastVisitDateUpdater @Inject constructor(
    private val folderRepository: FolderRepository,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val mailProviderClient: MailProviderClient,
) {

    fun update(accountId: Long, folder: Folder, now: Long = System.currentTimeMillis()) {
        val updated = when {
            folder == Folder.UnifiedInbox || folder.isInvalidFolder -> 0
            folder is Folder.ImapFolder -> folderRepository.updateFolderLastVisitDate(folder, now)
            folder is Folder.VirtualFolder -> virtualFolderRepository.updateFolderLastVisitDate(folder, now)
            else -> 0
        }
        // The list rows read their "new" state from the mail table, so its observers reload.
        if (updated > 0) {
            mailProviderClient.notifyMailTableChanged()
        }
    }
}
