/*
 * Exposes the draft sync module's repository, address parser and operation enqueuer, and fills a
 * DraftSyncWorker's injected fields through inject.
 */
package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer

/**
 * What the draft sync module offers the app.
 */
interface DraftSyncComponent {
    val draftRepo: DraftRepo
    val addressParser: AddressParser
    val draftOperationEnqueuer: DraftOperationEnqueuer

    fun inject(draftSyncWorker: DraftSyncWorker)
}
