package com.meltarix.portal.android.mail.operationqueue

/**
 * An operation could not be queued (missing or unusable input).
 */
class OperationQueueException(message: String) : Exception(message)
