/*
 * Decides whether a mail's external content may load without asking, from the account preference
 * and the mail's folder type.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mailview.MailViewModuleAdapter
import com.meltarix.portal.model.Folder

private const val EXPECTED_ACCOUNT_HAS_EXTERNAL_CONTENT = true

class ExternalContentManager(private val preferences: PreferencesInterface, private val moduleAdapter : MailViewModuleAdapter) {

    fun isAllowedToLoadContentAutomatically(mail: Mail, accountId: Long) : Boolean {
        val account = preferences.getAccount(accountId)

        // An unknown account makes the elvis yield !true, which is false, so content stays
        // blocked.
        return if (account?.isLoadExternalContentEnabled ?: !EXPECTED_ACCOUNT_HAS_EXTERNAL_CONTENT) {
            val fId = mail.folderId
            val serviceType = moduleAdapter.getFolderServiceType(Folder.ImapFolder(fId))
            // Even with the preference on, mails whose folder resolves to the IMAP spam type never
            // load content automatically.
            serviceType != FolderType.ImapFolder.Spam
        } else {
            false
        }
    }
}
