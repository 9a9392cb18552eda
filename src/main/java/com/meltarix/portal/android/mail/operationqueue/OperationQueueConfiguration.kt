package com.meltarix.portal.android.mail.operationqueue

/**
 * [storeName] is the database file that keeps this queue's operations; each queue needs its own.
 */
data class OperationQueueConfiguration(val storeName: String)
