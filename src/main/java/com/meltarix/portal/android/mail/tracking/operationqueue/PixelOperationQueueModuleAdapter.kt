package com.meltarix.portal.android.mail.tracking.operationqueue

import com.meltarix.portal.android.mail.operationqueue.OperationQueueModuleAdapter
import javax.inject.Inject
import timber.log.Timber

/**
 * The pixel queue's breadcrumbs go to the log only: crash reports would otherwise fill up with
 * tracking traffic.
 */
class PixelOperationQueueModuleAdapter @Inject constructor() : OperationQueueModuleAdapter {
    override fun addBreadCrumb(message: String, category: String, data: Map<String, String>) {
        Timber.d("%s: %s %s", category, message, data)
    }
}
