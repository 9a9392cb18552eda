package com.meltarix.portal.queue.refreshfolder

import com.meltarix.portal.queue.MailOperationData

/**
 * Refreshes one folder, a virtual one when [isVirtual].
 */
data class RefreshFolderOperationData(
    override val sourceFolderId: Long,
    val isVirtual: Boolean,
    val accountId: Long
) : MailOperationData
