package com.meltarix.portal.queue

import com.meltarix.portal.android.mail.operationqueue.OperationData

/**
 * Data of a mail operation: the folder whose mails it works on. Operations on the same source
 * folder run in the order they were queued (see [MailOperationQueueDependencyHandler]).
 */
interface MailOperationData : OperationData {
    val sourceFolderId: Long
}
