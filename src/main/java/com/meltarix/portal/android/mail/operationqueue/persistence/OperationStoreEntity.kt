package com.meltarix.portal.android.mail.operationqueue.persistence

import com.meltarix.portal.android.mail.operationqueue.OperationPriority
import com.meltarix.portal.android.mail.operationqueue.OperationType

/**
 * One stored operation: its type, its data as JSON and how often it was retried.
 */
data class OperationStoreEntity(
    val id: Long,
    val operationType: OperationType,
    val operationData: String,
    val priority: OperationPriority,
    val createdAt: Long,
    val retryCount: Int
)
