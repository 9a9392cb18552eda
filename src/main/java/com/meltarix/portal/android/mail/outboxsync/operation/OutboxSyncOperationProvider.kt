package com.meltarix.portal.android.mail.outboxsync.operation

import javax.inject.Inject
import javax.inject.Provider

/**
 * Gives the app's graph the outbox module's [OutboxSyncOperation] without exposing the module's
 * own component.
 */
class OutboxSyncOperationProvider @Inject constructor(
    private val outboxSyncOperation: Provider<OutboxSyncOperation>
) : Provider<OutboxSyncOperation> {
    override fun get(): OutboxSyncOperation = outboxSyncOperation.get()
}
