/*
 * Names the account and folder for a folder-list operation and gives every such operation the
 * FIRST priority.
 */
package com.meltarix.portal.queue.listfolders

import com.meltarix.portal.android.mail.operationqueue.OperationPriority
import com.meltarix.portal.queue.MailOperationData

data class ListFoldersOperationData(
    override val sourceFolderId: Long,
    val accountId: Long
) : MailOperationData {

    override val priority: OperationPriority = OperationPriority.FIRST
}
