package com.meltarix.portal.android.mail.tracking2.internal.collector

import com.meltarix.portal.android.mail.tracking2.Collector
import com.meltarix.portal.android.mail.tracking2.PayloadBuilderProvider
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.event.ScreenViewEvent
import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.internal.ScreenViewTracker
import com.meltarix.portal.android.mail.tracking2.internal.builder.DefaultPayloadBuilderProvider
import com.meltarix.portal.android.mail.tracking2.internal.storage.Storage
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

/**
 * Component to collect and enrich the tracking events.
 *
 * The tracking events are collected. After a round of enrichers, the events are sent to the [Storage].
 * By default, the default implementation of [PayloadBuilderProvider] is used to get the [PayloadBuilder].
 */
internal class EventCollector(
    private val screenViewTracker: ScreenViewTracker,
    private val enricherSet: Set<PayloadEnricher>,
    private val storage: Storage,
    private val tracking2ModuleAdapter: Tracking2ModuleAdapter,
    private val payloadBuilderProvider: PayloadBuilderProvider = DefaultPayloadBuilderProvider()
) : Collector {

    /**
     * Collects and enriches a specific tracking event.
     *
     * @param accountUid The account UID is the identifier connected with a specific tracking event.
     * @param event The event contains all relevant information about the user interaction.
     */
    override suspend fun track(accountUid: String, event: TrackingEvent) {
        // When tracking is disabled, return before asking for a screen view id. The tracker's
        // state stays untouched and nothing is stored.
        if (!tracking2ModuleAdapter.isTracking2Enabled()) {
            return
        }

        // An IllegalStateException from the tracker is logged and the event is dropped. Other
        // exceptions propagate to the caller.
        val screenViewId = try {
            getScreenViewId(event)
        } catch (exception: IllegalStateException) {
            Timber.e(exception)
            return
        }

        val builder = payloadBuilderProvider.getBuilder(event, screenViewId)
        // The event's own data goes in before any enricher runs, so every enricher sees a builder
        // that already holds it.
        builder.set(event.eventData)

        // Enrichers run one after another in the set's iteration order. If one throws, the payload
        // is never built or stored.
        for (enricher in enricherSet) {
            enricher.enrich(accountUid, event, builder)
        }

        val payload = builder.build()
        storage.store(accountUid, payload)
    }

    /**
     * Internally used to create a new [EventCollector] with its own [ScreenViewTracker]
     **/
    override fun fork() = EventCollector(ScreenViewTracker(), enricherSet, storage, tracking2ModuleAdapter, payloadBuilderProvider)

    /**
     * Flushes the [Storage] for a specific accountUid.
     *
     * @param accountUid The accountUid
     */
    override suspend fun flush(accountUid: String) {
        storage.flush(accountUid)
    }

    /**
     * Getter to provide a [Flow] of [TrackingEventEntity] per accountUid.
     */
    override fun getEventsPerAccount(): Flow<Map<String, List<TrackingEventEntity>>> {
        return storage.eventsPerAccount
    }

    /**
     * The dummy-screen check must stay above the general ScreenViewEvent branch, because `when`
     * takes the first match. Screen views pass true and all other events pass false.
     */
    private fun getScreenViewId(event: TrackingEvent): String {
        return when {
            event is ScreenViewEvent && event.isDummyScreen -> screenViewTracker.getDummyScreenViewId()
            event is ScreenViewEvent -> screenViewTracker.getScreenViewId(true)
            else -> screenViewTracker.getScreenViewId(false)
        }
    }
}
