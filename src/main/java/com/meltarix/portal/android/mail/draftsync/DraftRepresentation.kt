package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import java.util.Date

/**
 * A draft as other modules see it: the latest revision's fields with the draft's ids. [draftId]
 * is null for a draft not stored yet; [uid] is the server's mail id once it was uploaded.
 */
data class DraftRepresentation(
    val draftId: Long? = null,
    val accountId: Long,
    val uid: String? = null,
    val timeSaved: Date,
    val pendingSyncState: DraftSyncState,
    val bodyUri: String?,
    val quotedMailUri: String?,
    val subject: String,
    val senderRealName: String,
    val senderMail: String,
    val searchSnippet: String,
    val to: String,
    val cc: String,
    val bcc: String,
    val priority: DraftPriority,
    val dispositionNotificationRequested: Boolean
) {
    /** The sender as a header value ("Name <address>"). */
    val from: String
        get() = senderMail
}
