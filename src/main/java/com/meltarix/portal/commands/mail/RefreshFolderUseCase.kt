package com.meltarix.portal.commands.mail

import com.meltarix.portal.account.Account
import com.meltarix.portal.core.restmail.sync.MailSyncer
import com.meltarix.portal.model.Folder
import timber.log.Timber
import javax.inject.Inject

/**
 * Brings one mail folder of an account up to date with the server (poll, emptied spam or trash):
 * the folder's pre-sync first, then its sync; a folder whose pre-sync declines (unknown locally)
 * is left alone.
 */
class RefreshFolderUseCase @Inject constructor(private val mailSyncer: MailSyncer) {

    fun performRefreshFolder(account: Account, folder: Folder.ImapFolder) {
        if (!mailSyncer.preSync(account, folder)) {
            Timber.d("Refresh of %s skipped: pre-sync declined", folder)
            return
        }
        mailSyncer.sync(account, folder)
    }
}
