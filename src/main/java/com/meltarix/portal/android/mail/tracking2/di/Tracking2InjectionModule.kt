/*
 * Builds the Tracking2 object graph for the Dagger component. Each scope gets one adapter, one IO
 * dispatcher and one TimeProvider, plus three payload enrichers gathered into a set. It also
 * provides a Room database with its DAO, storage, the scheduler and finally the collector that
 * ties the enrichers and storage together. Storage and scheduler need each other, so each receives
 * the other through Lazy and resolves it only on first use.
 */
package com.meltarix.portal.android.mail.tracking2.di

import android.content.Context
import androidx.room.Room
import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.tracking2.Collector
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.Tracking2Scope
import com.meltarix.portal.android.mail.tracking2.internal.ScreenViewTracker
import com.meltarix.portal.android.mail.tracking2.internal.collector.EventCollector
import com.meltarix.portal.android.mail.tracking2.internal.enricher.ClientEventDataEnricher
import com.meltarix.portal.android.mail.tracking2.internal.enricher.MobileDeviceInfoEnricher
import com.meltarix.portal.android.mail.tracking2.internal.enricher.VisitInfoDataEnricher
import com.meltarix.portal.android.mail.tracking2.internal.scheduler.Scheduler
import com.meltarix.portal.android.mail.tracking2.internal.sender.Sender
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage
import com.meltarix.portal.android.mail.tracking2.internal.storage.Storage
import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDao
import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDatabase
import com.meltarix.portal.android.mail.tracking2.internal.visit.VisitTracker
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.multibindings.IntoSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Dependency injection module.
 *
 * @param appContext context used for different module internals
 * @param moduleAdapter adapter that provides dependencies used by the module
 */
@Module
internal class Tracking2InjectionModule(
    private val appContext: Context,
    private val moduleAdapter: Tracking2ModuleAdapter
) {
    @Reusable
    @Provides
    fun provideAppContext(): Context = appContext

    @Provides
    @Tracking2Scope
    fun getModuleAdapter(): Tracking2ModuleAdapter = moduleAdapter

    @Provides
    @Tracking2Scope
    fun getBackgroundDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * A single TimeProvider per scope is shared by the client-data enricher, the storage and the
     * scheduler, so they all read time from one source.
     */
    @Provides
    @Tracking2Scope
    fun provideTimeProvider(): TimeProvider = TimeProvider()

    @Provides
    @IntoSet
    @Tracking2Scope
    fun provideMobileDeviceInfoEnricher(): PayloadEnricher = MobileDeviceInfoEnricher(moduleAdapter)

    @Provides
    @IntoSet
    @Tracking2Scope
    fun provideClientEventDataEnricher(timeProvider: TimeProvider): PayloadEnricher = ClientEventDataEnricher(
        moduleAdapter = moduleAdapter,
        timeProvider = timeProvider
    )

    @Provides
    @IntoSet
    @Tracking2Scope
    fun provideVisitInfoDataEnricher(visitTracker: VisitTracker): PayloadEnricher = VisitInfoDataEnricher(visitTracker)

    @Tracking2Scope
    @Provides
    fun provideTrackingDatabase(context: Context): TrackingDatabase {
        // Every schema change needs a migration in ALL_MIGRATIONS. With no fallback configured,
        // Room fails to open a database whose version has no migration path.
        return Room.databaseBuilder(context, TrackingDatabase::class.java, "tracking.db")
            .addMigrations(*TrackingDatabase.ALL_MIGRATIONS)
            .build()
    }

    @Tracking2Scope
    @Provides
    fun provideTrackingDao(db: TrackingDatabase): TrackingDao {
        return db.trackingDao()
    }

    /**
     * Scheduler stays Lazy here because provideScheduler in turn needs storage. A direct reference
     * on both sides would be a dependency cycle that Dagger rejects.
     */
    @Tracking2Scope
    @Provides
    fun provideStorage(
        dao: TrackingDao,
        timeProvider: TimeProvider,
        scheduler: Lazy<Scheduler>
    ): Storage {
        return EventStorage(
            trackingDao = dao,
            moduleAdapter = moduleAdapter,
            timeProvider = timeProvider,
            scheduler = scheduler
        )
    }

    @Provides
    @Tracking2Scope
    fun provideScheduler(
        sender: Sender,
        eventStorage: Lazy<EventStorage>,
        timeProvider: TimeProvider
    ): Scheduler {
        return Scheduler(
            sender = sender,
            eventStorage = eventStorage,
            moduleAdapter = moduleAdapter,
            timeProvider = timeProvider
        )
    }

    /**
     * Each collector gets its own new ScreenViewTracker, while the adapter argument is the same
     * scoped instance the module holds.
     */
    @Tracking2Scope
    @Provides
    fun provideCollector(
        storage: Storage,
        enricherSet: Set<PayloadEnricher>,
        tracking2ModuleAdapter: Tracking2ModuleAdapter
    ): Collector {
        return EventCollector(
            screenViewTracker = ScreenViewTracker(),
            enricherSet = enricherSet,
            storage = storage,
            tracking2ModuleAdapter = tracking2ModuleAdapter
        )
    }
}
