/*
 * Turns tracker sections into tracking events and hands them to a collector off the calling
 * thread. submitPixel drops calls that have no account info or no tracking2 event data. Otherwise
 * it maps the event data to a screen view or expose event, records screen views through validate,
 * then launches collector.track on a scope bound to the injected background dispatcher.
 * forceSendAll flushes every account present in the collector's first per-account snapshot.
 */
package com.meltarix.portal.android.mail.tracking.endpoints

import android.content.Context

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking2.Collector
import com.meltarix.portal.android.mail.tracking2.event.ExposeEvent
import com.meltarix.portal.android.mail.tracking2.event.ScreenViewEvent
import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.event.UserEvent
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.EventData
import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.android.mail.tracking2.model.MailMessageInfo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class Tracking2Endpoint(
    private val collector: Collector,
    backgroundDispatcher: CoroutineDispatcher,
    private val validateEvents: Boolean = false
) : TrackerEndpoint {

    /**
     * Built on the injected dispatcher, so track calls run there rather than on the thread that
     * called submitPixel.
     */
    private val scope = CoroutineScope(context = backgroundDispatcher)

    /**
     * Holds the most recent ScreenViewEvent passed to validate; it is written on the caller's
     * thread, not inside the scope.
     */
    private var lastScreenViewEvent: ScreenViewEvent? = null

    override fun submitPixel(
        context: Context?,
        trackingAccountInfo: TrackingAccountInfo?,
        section: HostTrackerSection,
        labels: String?,
        tracking2Info: List<AdditionalTracking2Info>
    ) {
        // Events are tracked under the account's uuid, so a call without account info is dropped
        // silently.
        if (trackingAccountInfo == null) return

        val eventData = section.tracking2EventData ?: return

        // Conversion runs synchronously, so an unsupported business event type throws here on the
        // caller's thread before anything is launched.
        val event = eventData.toEvent(tracking2Info)

        // validate the new event
        validate(event)

        scope.launch {
            // submitPixel returns without waiting for this call to finish.
            collector.track(trackingAccountInfo.uuid, event)
        }
    }

    private fun validate(event: TrackingEvent) {

        when (event) {
            is ScreenViewEvent -> {
                lastScreenViewEvent = event
            }

            is ExposeEvent, is UserEvent -> {// sanity checks
                // only reads the screen view the event belongs to, nothing is enforced
                if (validateEvents)
                    event.eventData.belongsToScreenView
            }
        }
    }

    /**
     * Example: with infos [MailMessageInfo a, MailListInfo l1, MailListInfo l2], an EXPOSE event
     * gets messages [a] and list l1, because only the first MailListInfo is kept; SCREEN_VIEW
     * ignores the infos.
     */
    private fun EventData.toEvent(tracking2Infos: List<AdditionalTracking2Info>): TrackingEvent {
        return when (businessEventType) {
            BusinessEventType.SCREEN_VIEW -> ScreenViewEvent(this)

            BusinessEventType.EXPOSE -> ExposeEvent(
                this,
                tracking2Infos.filterIsInstance<MailMessageInfo>(),
                tracking2Infos.filterIsInstance<MailListInfo>().firstOrNull()
            )

            else -> throw IllegalArgumentException("businessEventType not implemented yet: $businessEventType")
        }
    }

    suspend fun forceSendAll() {
        // Only the first emission of the per-account flow is read; an empty flow or a null map
        // returns without flushing.
        val map = collector.getEventsPerAccount().firstOrNull() ?: return

        // Accounts are flushed one after another in this coroutine, so a slow flush delays the
        // next account.
        for (entry in map.entries)
            collector.flush(entry.key)
    }
}
