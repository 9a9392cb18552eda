/*
 * Declares the singleton-scoped outbox sync component built from OutboxSyncInjectionModule, adding
 * access to the module adapter.
 */
package com.meltarix.portal.android.mail.outboxsync.di

import com.meltarix.portal.android.mail.outboxsync.OutboxSyncComponent
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [OutboxSyncInjectionModule::class])
interface OutboxSyncInjectionComponent : OutboxSyncComponent {
    val outboxSyncModuleAdapter: OutboxSyncModuleAdapter
}
