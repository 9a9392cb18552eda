package com.meltarix.portal.queue

import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationData
import com.meltarix.portal.android.mail.operationqueue.graph.OperationDependencyHandler
import javax.inject.Inject

/**
 * A mail operation waits for the earlier ones on the same source folder (a move after a flag
 * change on the same mails, a refresh after a delete ...); operations on other folders do not
 * wait for each other.
 */
class MailOperationQueueDependencyHandler @Inject constructor() : OperationDependencyHandler {

    override fun dependsOn(
        operation: Operation<out OperationData>,
        earlierOperation: Operation<out OperationData>
    ): Boolean {
        val data = operation.data as? MailOperationData ?: return false
        val earlierData = earlierOperation.data as? MailOperationData ?: return false
        return data.sourceFolderId == earlierData.sourceFolderId
    }
}
