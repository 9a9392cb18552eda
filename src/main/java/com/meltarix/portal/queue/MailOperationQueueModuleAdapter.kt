/*
 * Forwards breadcrumbs from the operation queue module to the crash manager, wrapping each
 * message, category and data map in a GenericBreadcrumb.
 */
package com.meltarix.portal.queue

import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.operationqueue.OperationQueueModuleAdapter
import com.meltarix.portal.trackingcrashes.CrashManager

import dagger.Reusable
import javax.inject.Inject

/**
 * Adapter for android.mail mobile Operation Queue Module.
 */
@Reusable
class MailOperationQueueModuleAdapter @Inject constructor(
    private val crashManager: CrashManager
) : OperationQueueModuleAdapter {

    /**
     * The data map is passed on as given, with no keys added or removed here.
     */
    override fun addBreadCrumb(
        message: String,
        category: String,
        data: Map<String, String>
    ) {
        crashManager.addBreadcrumb(
            GenericBreadcrumb(message = message, category = category, data = data)
        )
    }
}
