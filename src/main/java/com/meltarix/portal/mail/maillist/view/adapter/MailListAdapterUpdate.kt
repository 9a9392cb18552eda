/*
 * Describes one update for the mail list adapter: the account, mail list, new items, folder
 * details, ads flag and optional virtual folder and trash subfolder data. The load-more flag is
 * derived from the list and folder type when not given.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem

data class MailListAdapterUpdate @JvmOverloads constructor(
    val accountId: Long,
    val mailList: MailList,
    val newListItems: List<MailListItem>,
    val folderUpdate: MailListAdapterFolderUpdate,
    val containsAds: Boolean,
    val oneInboxFolders: List<MailListVirtualFolderItem> = emptyList(),
    val trashSubFoldersCount: Int = 0,
    // Only real folders can load more mails, except outbox and drafts
    val listCouldHaveMoreMails: Boolean =
        mailList is Folder &&
            !foldersWithoutLoadMore.contains(folderUpdate.folderType),
) {
    /**
     * Adds up newMessages across oneInboxFolders; with the default empty list the result is 0.
     */
    fun newOneInboxMails(): Int {
        var newMails = 0
        for (folder in oneInboxFolders) {
            newMails += folder.newMessages
        }
        return newMails
    }
}

/**
 * Checked against folderUpdate.folderType when the load-more default is computed.
 */
private val foldersWithoutLoadMore: Set<FolderType.ImapFolder> =
    setOf(
        FolderType.ImapFolder.Outbox,
        FolderType.ImapFolder.Drafts,
    )
