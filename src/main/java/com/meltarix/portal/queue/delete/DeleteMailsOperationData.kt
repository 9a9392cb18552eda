package com.meltarix.portal.queue.delete

import com.meltarix.portal.queue.MailOperationData

/**
 * Moves the mails [mailIds] to the Trash folder [targetFolderId], or deletes them for good when
 * [skipMoveToTrash] (then there is no target, -1).
 */
data class DeleteMailsOperationData(
    override val sourceFolderId: Long,
    val targetFolderId: Long,
    val accountId: Long,
    val mailIds: List<Long>,
    val skipMoveToTrash: Boolean
) : MailOperationData
