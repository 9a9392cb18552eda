package com.meltarix.portal.queue.setspam

import com.meltarix.portal.queue.MailOperationData

/**
 * Marks the mails with the server uids [mailUids] as spam (moving them to Spam, [targetFolderId])
 * or, with [isSpam] false, as no spam (back to the Inbox).
 */
data class SetSpamOperationData(
    override val sourceFolderId: Long,
    val targetFolderId: Long,
    val accountId: Long,
    val mailUids: Array<String>,
    val isSpam: Boolean
) : MailOperationData
