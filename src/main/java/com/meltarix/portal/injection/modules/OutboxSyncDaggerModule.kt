/*
 * Exposes three outbox-sync objects to this graph by reading them from
 * OutboxSyncModule.outboxSyncComponent. The component property is read each time one is injected,
 * so instance sharing depends on what that component returns.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModule
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEventDispatcher
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider

import dagger.Module
import dagger.Provides

/**
 * Dagger outbox sync module.
 */
@Module
class OutboxSyncDaggerModule {

    @Provides
    fun provideOutboxRepo(): OutboxRepo {
        return OutboxSyncModule.outboxSyncComponent.outboxRepo
    }

    @Provides
    fun provideMailSentEventDispatcher(): MailSentEventDispatcher {
        return OutboxSyncModule.outboxSyncComponent.mailSentEventDispatcher
    }

    @Provides
    fun provideOutboxSyncOperationProvider(): OutboxSyncOperationProvider {
        return OutboxSyncModule.outboxSyncComponent.outboxSyncOperationProvider
    }
}
