/*
 * Lists what the outbox sync module hands the app (the repository, the mail-sent event dispatcher
 * and the operation provider) and fills in a worker's dependencies.
 */
package com.meltarix.portal.android.mail.outboxsync

import com.meltarix.portal.android.mail.outboxsync.event.MailSentEventDispatcher
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider

/**
 * What the outbox sync module offers the app.
 */
interface OutboxSyncComponent {
    val outboxRepo: OutboxRepo
    val mailSentEventDispatcher: MailSentEventDispatcher
    val outboxSyncOperationProvider: OutboxSyncOperationProvider

    fun inject(outboxSyncWorker: OutboxSyncWorker)
}
