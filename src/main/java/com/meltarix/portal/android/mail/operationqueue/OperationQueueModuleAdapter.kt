package com.meltarix.portal.android.mail.operationqueue

/**
 * What the queue needs from the app that hosts it.
 */
interface OperationQueueModuleAdapter {
    fun addBreadCrumb(message: String, category: String, data: Map<String, String>)
}
