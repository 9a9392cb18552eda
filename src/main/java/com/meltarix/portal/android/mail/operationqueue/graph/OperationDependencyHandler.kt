package com.meltarix.portal.android.mail.operationqueue.graph

import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationData

/**
 * Tells the graph whether [operation] must wait until [earlierOperation], queued before it, has
 * left the queue.
 */
interface OperationDependencyHandler {
    fun dependsOn(operation: Operation<out OperationData>, earlierOperation: Operation<out OperationData>): Boolean
}
