/*
 * Builds and holds one process-wide dependency graph for outbox sync. init stores the adapter,
 * takes the mail database from DatabaseModule's Room component and the tracker from
 * TrackingModule, and builds the Dagger component from them. Callers then read
 * outboxSyncComponent. Either init or setOutboxSyncComponent must run first.
 */
package com.meltarix.portal.android.mail.outboxsync

import android.content.Context
import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.database.room.RoomDatabaseComponent
import com.meltarix.portal.android.mail.outboxsync.di.DaggerOutboxSyncInjectionComponent
import com.meltarix.portal.android.mail.outboxsync.di.OutboxSyncInjectionComponent
import com.meltarix.portal.android.mail.outboxsync.di.OutboxSyncInjectionModule
import com.meltarix.portal.android.mail.tracking.TrackingModule

class OutboxSyncModule {

    companion object {
        /**
         * Read before it is assigned, this lateinit field throws
         * UninitializedPropertyAccessException, so the getter below fails until init or the setter
         * has run.
         */
        private lateinit var component: OutboxSyncInjectionComponent
        private lateinit var moduleAdapter: OutboxSyncModuleAdapter

        @JvmStatic
        fun init(context: Context, moduleAdapter: OutboxSyncModuleAdapter) {
            OutboxSyncModule.moduleAdapter = moduleAdapter

            // The database and tracker components are fetched at call time, so their modules must
            // be able to supply them when init runs.
            val roomDb: RoomDatabaseComponent = DatabaseModule.getRoomDatabaseComponent()

            component = DaggerOutboxSyncInjectionComponent.builder()
                .outboxSyncInjectionModule(
                    OutboxSyncInjectionModule(
                        context,
                        moduleAdapter,
                        TrackingModule.getTrackingComponent().tracker,
                        roomDb.mailDatabase
                    )
                ).build()
        }

        /**
         * Returns whatever component was assigned last, typed as OutboxSyncComponent so callers
         * see only that interface.
         */
        @JvmStatic
        val outboxSyncComponent: OutboxSyncComponent
            get() = component

        /**
         * Swaps in a different component, such as a test double, without touching the stored
         * adapter.
         */
        fun setOutboxSyncComponent(testComponent: OutboxSyncInjectionComponent) {
            component = testComponent
        }
    }
}
