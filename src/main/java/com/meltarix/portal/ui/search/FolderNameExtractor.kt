package com.meltarix.portal.ui.search

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.model.Folder
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * Names the folder a search hit lies in, for the mail list of the search screen.
 */
class FolderNameExtractor @Inject constructor(
    private val context: Context,
    private val preferences: Preferences
) {

    /**
     * The folder's own name, or the inbox label when the folder is not stored (the unified inbox,
     * or a folder removed meanwhile). With more than one account the account's address follows in
     * brackets, so hits of equally named folders can be told apart. Reads the database, so it runs off
     * the main thread.
     */
    fun extractFromIds(accountId: Long, imapFolder: Folder.ImapFolder): String {
        val folderName = DatabaseModule.getRoomDatabaseComponent().mailDatabase.folderDao()
            .getFolder(imapFolder.folderId)?.name
            ?: context.getString(R.string.special_mailbox_name_inbox)
        if (preferences.accounts.size < 2) {
            return folderName
        }
        val email = preferences.getAccount(accountId)?.email ?: return folderName
        return "$folderName ($email)"
    }
}
