package com.meltarix.portal.android.mail.mailsync

import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.data.Folders
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.mailsync.network.MailSyncNetworkCommunicator
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.model.Folder

/**
 * What the mail sync module needs from the app: accounts, their folder state and the app's own
 * mail services.
 */
interface MailSyncModuleAdapter {

    fun getMailSyncServiceCommunicator(accountUuid: String): MailSyncNetworkCommunicator

    /** The stored etag of the account's folder list, null when it must be loaded in full. */
    fun getFoldersEtag(accountUuid: String): String?

    fun saveFoldersEtag(accountUuid: String, eTag: String?)

    fun getAccountId(accountUUid: String): Long

    fun persistNonVirtualFolders(accountUUid: String, nonVirtualFolders: List<Folders>)

    /** Keys are the service's special folder types (INBOX, DRAFTS, ...), values the folder paths. */
    fun saveSpecialFolders(accountUuid: String, specialFolderMap: Map<String, String>)

    @Throws(CommandException::class)
    fun refreshSpamSetting(accountUUid: String)

    fun getTrustedMailIcon(accountUuid: String, message: RestMessageHeaderResponse): String?

    fun updateInboxAds(accountUuid: String, folder: Folder.ImapFolder)

    fun isSyncErrorTrackingActive(): Boolean

    fun handleFolderSyncException(
        accountUuid: String,
        exception: Exception,
        remoteQuery: String,
        commandExceptionErrorMessage: String
    )

    @Throws(QueueException::class)
    fun downloadTextBodies(accountUuid: String, accountId: Long, folder: Folder)

    @Throws(CommandException::class)
    fun searchForMessages(accountUuid: String, mailUuids: List<String>): Map<String, List<RestMessageHeaderResponse>>?

    fun retrieveInboxAdsOnSync(accountUUid: String)
}
