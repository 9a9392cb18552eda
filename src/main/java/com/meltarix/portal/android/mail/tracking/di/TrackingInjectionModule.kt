/*
 * Wires the tracking feature for Dagger. The caller's constructor values (context, adapter, two
 * URLs, an id and an HTTP client) become bindings or are passed directly into endpoints. Those
 * endpoints are combined into a single Tracker unless the adapter reports an instrumentation test.
 * The module also builds the Room database and DAO for brain events, and the pixel operation queue
 * handle with its queue. Providers marked TrackingScope give one instance per scoped component,
 * while Reusable ones may be cached or recreated as Dagger sees fit.
 */
package com.meltarix.portal.android.mail.tracking.di

import android.content.Context

import androidx.room.Room

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.android.mail.operationqueue.OperationQueueConfiguration
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle
import com.meltarix.portal.android.mail.operationqueue.OperationQueueModule
import com.meltarix.portal.android.mail.tracking.CollectorTracker
import com.meltarix.portal.android.mail.tracking.CommonTracker
import com.meltarix.portal.android.mail.tracking.InfOnlineReachTracker
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter
import com.meltarix.portal.android.mail.tracking.TrackingScope
import com.meltarix.portal.android.mail.tracking.brain.BrainDatabase
import com.meltarix.portal.android.mail.tracking.brain.BrainTrackingEventDao
import com.meltarix.portal.android.mail.tracking.endpoints.BrainEndpoint
import com.meltarix.portal.android.mail.tracking.endpoints.ToastDisplayingEndpoint
import com.meltarix.portal.android.mail.tracking.endpoints.TrackerEndpoint
import com.meltarix.portal.android.mail.tracking.endpoints.Tracking2Endpoint
import com.meltarix.portal.android.mail.tracking.endpoints.TropEndpoint
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationEnqueuer
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationFactory
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationQueueDependencyHandler
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationQueueModuleAdapter
import com.meltarix.portal.android.mail.tracking.operationqueue.RetryPixelSendingScheduler

import dagger.Module
import dagger.Provides
import dagger.Reusable

import kotlinx.coroutines.Dispatchers

import okhttp3.OkHttpClient

/**
 * The URL and id fields are read directly by the providers below rather than injected. Each
 * endpoint therefore receives exactly the values passed when the module was constructed.
 */
@Module
@Suppress("LongParameterList")
class TrackingInjectionModule(
    private val context: Context,
    private val moduleAdapter: TrackingModuleAdapter,
    private val thiloBatchBaseUrl: String,
    private val eueTropUrl: String,
    private val agofId: String,
    private val okHttpClient: OkHttpClient
) {

    @Provides
    @Reusable
    fun provideContext(): Context = context

    @Provides
    @Reusable
    fun provideModuleAdapter(): TrackingModuleAdapter = moduleAdapter

    /**
     * The client is supplied by the caller, not created here, so the tracking graph shares the
     * caller's client instance.
     */
    @Provides
    @TrackingScope
    fun provideOkHttpClient(): OkHttpClient = okHttpClient

    /**
     * Scoped so the graph holds a single brain endpoint. The batch base URL and the id come
     * straight from the constructor fields.
     */
    @Provides
    @TrackingScope
    fun provideBrainEndpoint(
        moduleAdapter: TrackingModuleAdapter,
        userAgentIdProvider: UserAgentIdProvider,
        brainTrackingEventDao: BrainTrackingEventDao,
        timeRetriever: TimeRetriever,
        pixelOperationEnqueuer: PixelOperationEnqueuer,
    ): BrainEndpoint = BrainEndpoint(
        moduleAdapter,
        userAgentIdProvider,
        brainTrackingEventDao,
        timeRetriever,
        thiloBatchBaseUrl,
        agofId,
        pixelOperationEnqueuer,
    )

    @Provides
    @Reusable
    fun provideTropEndpoint(moduleAdapter: TrackingModuleAdapter): TropEndpoint =
        TropEndpoint(moduleAdapter, eueTropUrl)

    @Provides
    @Reusable
    fun provideToastEndpoint(): ToastDisplayingEndpoint = ToastDisplayingEndpoint()

    /**
     * Returns the endpoint owned by the scoped reach tracker. Even though this binding is only
     * Reusable, every copy is the same object held by that one tracker.
     */
    @Provides
    @Reusable
    fun provideReachTrackerEndpoint(infOnlineReachTracker: InfOnlineReachTracker): TrackerEndpoint =
        infOnlineReachTracker.trackerEndpoint

    @Provides
    @TrackingScope
    fun provideReachTracker(moduleAdapter: TrackingModuleAdapter) = InfOnlineReachTracker(moduleAdapter)

    /**
     * Built on the adapter's tracking2Collector, with Dispatchers.IO handed to the endpoint as its
     * dispatcher.
     */
    @Provides
    @TrackingScope
    fun provideTracking2Endpoint(moduleAdapter: TrackingModuleAdapter): Tracking2Endpoint =
        Tracking2Endpoint(moduleAdapter.tracking2Collector, Dispatchers.IO)

    @Provides
    @TrackingScope
    fun provideTracker(
        context: Context,
        trackingModuleAdapter: TrackingModuleAdapter,
        brainEndpoint: BrainEndpoint,
        tropEndpoint: TropEndpoint,
        toastDisplayingEndpoint: ToastDisplayingEndpoint,
        reachTrackerEndpoint: TrackerEndpoint,
        tracking2Endpoint: Tracking2Endpoint,
    ): Tracker {
        // In instrumentation tests a CollectorTracker is returned and the endpoints are ignored.
        // Dagger still creates every endpoint parameter, and with them the database and enqueuer,
        // before this method runs.
        return if (trackingModuleAdapter.isInstrumentationTest) {
            CollectorTracker()
        } else {
            // The five endpoints are passed in this list order: toast, brain, trop, reach, then
            // tracking2.
            CommonTracker(
                context,
                trackingModuleAdapter,
                listOf(
                    toastDisplayingEndpoint,
                    brainEndpoint,
                    tropEndpoint,
                    reachTrackerEndpoint,
                    tracking2Endpoint
                )
            )
        }
    }

    /**
     * These three providers return the raw constructor strings unchanged.
     */
    @Provides
    @Reusable
    fun provideThiloUrl(): String = thiloBatchBaseUrl

    @Provides
    @Reusable
    fun provideEueTropUrl(): String = eueTropUrl

    @Provides
    @Reusable
    fun provideAgofId(): String = agofId

    @Provides
    @TrackingScope
    fun provideBrainDatabase(context: Context): BrainDatabase {
        // Events are kept in the database file named "brain_events". With
        // fallbackToDestructiveMigration, a schema version change that has no matching migration
        // drops and recreates the tables, discarding any stored events.
        return Room.databaseBuilder(context, BrainDatabase::class.java, "brain_events").fallbackToDestructiveMigration()
            .build()
    }

    @Provides
    @TrackingScope
    fun provideDatabaseDao(db: BrainDatabase): BrainTrackingEventDao {
        // The DAO comes from the scoped database, so every DAO user works against the same
        // database instance.
        return db.brainTrackingEventDao()
    }

    @Provides
    @TrackingScope
    fun provideTrackingOperationQueueHandle(
        context: Context,
        pixelOperationFactory: PixelOperationFactory,
        pixelOperationQueueDependencyHandler: PixelOperationQueueDependencyHandler,
        retryPixelSendingScheduler: RetryPixelSendingScheduler,
        pixelOperationQueueModuleAdapter: PixelOperationQueueModuleAdapter,
    ): OperationQueueHandle {
        // The store name is the only value in the configuration. Everything else the queue needs
        // (context, adapter, factory, dependency handler and retry scheduler) is supplied by
        // Dagger.
        val operationQueueConfiguration = OperationQueueConfiguration("pixel_queue_store")
        return OperationQueueModule.createInstance(
            context,
            pixelOperationQueueModuleAdapter,
            pixelOperationFactory,
            pixelOperationQueueDependencyHandler,
            retryPixelSendingScheduler,
            operationQueueConfiguration
        )
    }

    @Provides
    @TrackingScope
    fun provideTrackingOperationQueue(operationQueueHandle: OperationQueueHandle): OperationQueue {
        // The queue is taken from the scoped handle rather than built separately, so both bindings
        // refer to the same queue.
        return operationQueueHandle.operationQueue
    }
}
