package com.meltarix.portal.android.mail.mailsync.network

import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter

/**
 * Loads the ids of a smart folder's mails from the mail service, through the account's
 * MailSyncNetworkCommunicator.
 */
class GetSmartFolderMessageIdsCommand(private val mailSyncModuleAdapter: MailSyncModuleAdapter)
