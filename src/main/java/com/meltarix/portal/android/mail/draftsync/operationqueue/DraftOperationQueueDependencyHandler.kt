package com.meltarix.portal.android.mail.draftsync.operationqueue

import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationData
import com.meltarix.portal.android.mail.operationqueue.graph.OperationDependencyHandler

/**
 * Operations on the same draft run in the order they were queued; different drafts do not wait
 * for each other.
 */
class DraftOperationQueueDependencyHandler : OperationDependencyHandler {
    override fun dependsOn(
        operation: Operation<out OperationData>,
        earlierOperation: Operation<out OperationData>
    ): Boolean {
        val data = operation.data as? DraftOperationData ?: return false
        val earlierData = earlierOperation.data as? DraftOperationData ?: return false
        return data.draftId == earlierData.draftId
    }
}
