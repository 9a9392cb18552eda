package com.meltarix.portal.android.mail.tracking.operationqueue

import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationData
import com.meltarix.portal.android.mail.operationqueue.graph.OperationDependencyHandler
import javax.inject.Inject

/**
 * Each batch carries its own events and header, so no batch waits for another: one kept for a
 * retry does not hold back the batches queued after it.
 */
class PixelOperationQueueDependencyHandler @Inject constructor() : OperationDependencyHandler {
    override fun dependsOn(
        operation: Operation<out OperationData>,
        earlierOperation: Operation<out OperationData>
    ): Boolean = false
}
