package com.meltarix.portal.android.mail.mailsync.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * One mail folder of the mail service's folder list, with its subfolders nested below it.
 * folderType is the service's type (INBOX, DRAFTS, SENT, TRASH, SPAM, OUTBOX, ARCHIV) or the name
 * of a smart folder.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Folders(
    val folderIdentifier: String = "",
    val quota: Quota = Quota(),
    val attribute: Attribute = Attribute(),
    val subFolders: List<Folders>? = null
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Quota(val unreadMessages: Int = 0, val totalMessages: Int = 0)

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Attribute(
        val folderName: String = "",
        val folderFullname: String = "",
        // a folder the user made comes without a type: "" (FolderHelper's display name switches on it)
        val folderType: String? = "",
        val systemFolder: Boolean = false,
        val expireDays: Int = 0,
        val clearNewQuery: String? = null
    )
}

/** The mail service's answer to a folder list request. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FolderListResponse(val mailFolders: List<Folders> = emptyList())
