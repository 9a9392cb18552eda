package com.meltarix.portal.android.mail.operationqueue.graph

import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationData
import com.meltarix.portal.android.mail.operationqueue.OperationPriority

/**
 * The pending operations in queue order. An operation is ready when no earlier pending operation
 * is one it depends on; among the ready ones FIRST priority goes before DEFAULT, then queue order.
 * Not thread-safe: the queue guards it.
 */
class OperationGraph(private val dependencyHandler: OperationDependencyHandler) {

    private val pending = mutableListOf<Operation<out OperationData>>()

    val size: Int
        get() = pending.size

    fun add(operation: Operation<out OperationData>) {
        pending.add(operation)
    }

    fun remove(operation: Operation<out OperationData>) {
        pending.remove(operation)
    }

    /**
     * The next operation to run, leaving out [held] (they stay pending, so what depends on them
     * keeps waiting); null when nothing is ready.
     */
    fun next(held: Set<Operation<out OperationData>> = emptySet()): Operation<out OperationData>? {
        val ready = pending.filterIndexed { index, operation ->
            operation !in held && pending.subList(0, index).none { dependencyHandler.dependsOn(operation, it) }
        }
        return ready.firstOrNull { it.data.priority == OperationPriority.FIRST } ?: ready.firstOrNull()
    }
}
