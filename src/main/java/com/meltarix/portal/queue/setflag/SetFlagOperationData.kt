package com.meltarix.portal.queue.setflag

import com.meltarix.portal.core.Flag
import com.meltarix.portal.queue.MailOperationData

/**
 * Sets ([newState] true) or clears [flag] on the mails [mailIds] of the account.
 */
data class SetFlagOperationData(
    override val sourceFolderId: Long,
    val accountId: Long,
    val mailIds: List<Long>,
    val flag: Flag,
    val newState: Boolean
) : MailOperationData
