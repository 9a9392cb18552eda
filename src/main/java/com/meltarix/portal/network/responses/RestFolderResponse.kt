package com.meltarix.portal.network.responses

/**
 * One folder of the account's folder tree as the mail service lists it, flattened: its
 * identifier, its mail counts and its attributes (display name, full path, server type such as
 * "INBOX" or "SPAM_UNKNOWN", whether the server made it, days until its mails expire).
 */
data class RestFolderResponse(
    val folderIdentifier: String,
    val quota: FolderQuota,
    val attribute: FolderAttribute
) {
    data class FolderQuota(
        val unreadMessages: Int,
        val totalMessages: Int
    )

    data class FolderAttribute(
        val folderName: String,
        val folderFullname: String,
        val folderType: String?,
        val systemFolder: Boolean,
        val expireDays: Int?
    )
}
