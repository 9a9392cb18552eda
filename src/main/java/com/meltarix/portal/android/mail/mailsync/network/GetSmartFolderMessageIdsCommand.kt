package com.meltarix.portal.android.mail.mailsync.network

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import java.net.HttpURLConnection

/**
 * Loads the ids of a smart folder's mails from the mail service, through the account's
 * MailSyncNetworkCommunicator.
 */
class GetSmartFolderMessageIdsCommand(private val mailSyncModuleAdapter: MailSyncModuleAdapter) {

    /**
     * The ids and the answer's ETag; null when the folder is unchanged since [eTag]. A refusal or
     * a failed request throws [CommandException].
     */
    @Throws(CommandException::class)
    fun getMessageIds(accountUuid: String, smartFolderId: String, eTag: String?): SmartFolderMessageIds? {
        val response = try {
            mailSyncModuleAdapter.getMailSyncServiceCommunicator(accountUuid).getSmartFolderMailIds(smartFolderId, eTag)
        } catch (e: RequestException) {
            throw CommandException(e)
        }
        return when {
            response.code() == HttpURLConnection.HTTP_NOT_MODIFIED -> null
            response.isSuccessful -> SmartFolderMessageIds(response.body()?.mailIds.orEmpty(), response.headers()["ETag"])
            else -> throw CommandException("Smart folder mail ids refused with HTTP ${response.code()}")
        }
    }

    data class SmartFolderMessageIds(val remoteUids: List<String>, val eTag: String?)
}
