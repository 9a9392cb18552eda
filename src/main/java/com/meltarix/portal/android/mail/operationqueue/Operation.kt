package com.meltarix.portal.android.mail.operationqueue

/**
 * One unit of queued work. [preQueueStep] runs once, on the caller's thread, when the operation is
 * added (for local effects such as hiding mails); [onExecute] runs on the queue, possibly several
 * times; [onError] is told of every RETRY and FAILED result.
 */
abstract class Operation<T : OperationData>(val data: T) {

    /**
     * Row id in the operation store, 0 until stored.
     */
    internal var storeId: Long = 0

    internal var retryCount: Int = 0

    abstract fun getType(): OperationType

    abstract fun preQueueStep()

    abstract fun onExecute(): OperationResult

    abstract fun onError(operationResult: OperationResult)

    override fun toString(): String = "${getType().name}#$storeId"
}
