package com.meltarix.portal.android.mail.mailsync.network

import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse

/**
 * Loads the headers of a smart folder's mails from the mail service, through the account's
 * MailSyncNetworkCommunicator.
 */
class DownloadSmartFolderMessagesHeadersCommand(private val mailSyncModuleAdapter: MailSyncModuleAdapter) {

    /**
     * The headers of the mails [remoteUids], grouped by the path of the folder holding them; none
     * for no ids. A failed search throws [CommandException].
     */
    @Throws(CommandException::class)
    fun download(accountUuid: String, remoteUids: List<String>): Map<String, List<RestMessageHeaderResponse>> =
        if (remoteUids.isEmpty()) emptyMap() else mailSyncModuleAdapter.searchForMessages(accountUuid, remoteUids).orEmpty()
}
