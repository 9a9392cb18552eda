package com.meltarix.portal.android.mail.mailsync.sync

import com.meltarix.portal.model.Folder

/**
 * One way of syncing a kind of folder (base, drafts, smart and virtual folders); MailSyncer picks
 * the one that fits the folder's type.
 */
interface FolderSync {

    /**
     * Readies the folder for a sync; false when there is nothing to sync (such as a folder that is
     * not stored), and the sync is then skipped.
     */
    fun preSync(account: MailSyncAccount, folder: Folder): Boolean

    /** Brings the newest mails of the folder in line with the service. */
    fun sync(account: MailSyncAccount, folder: Folder)

    /** Loads the next page of older mails of the folder. */
    fun loadMore(account: MailSyncAccount, folder: Folder)
}
