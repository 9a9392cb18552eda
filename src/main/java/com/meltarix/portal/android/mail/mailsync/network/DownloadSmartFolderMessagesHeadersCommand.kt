package com.meltarix.portal.android.mail.mailsync.network

import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter

/**
 * Loads the headers of a smart folder's mails from the mail service, through the account's
 * MailSyncNetworkCommunicator.
 */
class DownloadSmartFolderMessagesHeadersCommand(private val mailSyncModuleAdapter: MailSyncModuleAdapter)
