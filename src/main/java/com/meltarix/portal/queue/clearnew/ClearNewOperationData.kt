package com.meltarix.portal.queue.clearnew

import com.meltarix.portal.queue.MailOperationData

/**
 * Clears the new-mail state of the folder [sourceFolderId] of the account [accountUuid].
 */
data class ClearNewOperationData(
    val accountUuid: String,
    override val sourceFolderId: Long
) : MailOperationData
