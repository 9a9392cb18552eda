package com.meltarix.portal.queue.move

import com.meltarix.portal.queue.MailOperationData

/**
 * Moves the mails with the server uids [mailUids] to the folder [targetFolderId].
 */
data class MoveMailsOperationData(
    override val sourceFolderId: Long,
    val targetFolderId: Long,
    val accountId: Long,
    val mailUids: List<String>
) : MailOperationData
