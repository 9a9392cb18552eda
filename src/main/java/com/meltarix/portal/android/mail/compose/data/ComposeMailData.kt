package com.meltarix.portal.android.mail.compose.data

/**
 * Which stored mail the compose screen edits: the account, the local draft id and the draft's id
 * on the server, both null for a new mail.
 */
data class ComposeMailData(
    val draftMailId: Long? = null,
    val accountId: Long,
    val mailUid: String? = null
)
