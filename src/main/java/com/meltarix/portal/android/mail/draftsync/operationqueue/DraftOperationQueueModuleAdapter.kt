/*
 * Adapts the generic queue's breadcrumb hook to the draft sync module adapter, passing message,
 * category and data through unchanged.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue

import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter
import com.meltarix.portal.android.mail.operationqueue.OperationQueueModuleAdapter

/** Hands the draft queue's breadcrumbs to the app. */
class DraftOperationQueueModuleAdapter(private val draftSyncModuleAdapter: DraftSyncModuleAdapter) :
    OperationQueueModuleAdapter {
    /**
     * No filtering or rewriting happens here.
     */
    override fun addBreadCrumb(message: String, category: String, data: Map<String, String>) =
        draftSyncModuleAdapter.addBreadCrumb(message, category, data)
}
