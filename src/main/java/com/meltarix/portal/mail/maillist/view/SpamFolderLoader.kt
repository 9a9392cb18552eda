/*
 * Fetches the spam IMAP folder entity through the view model's getFolder, suspending during the
 * lookup; the result may be null.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.mail.types.FolderType

internal class SpamFolderLoader(
    private val fragment: MailListFragment
) {

    suspend fun load(): FolderEntity? {
        return fragment.viewModel.getFolder(FolderType.ImapFolder.Spam)
    }
}
