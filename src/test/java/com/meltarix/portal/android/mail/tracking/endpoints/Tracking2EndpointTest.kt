/*
 * Verifies that Tracking2Endpoint turns tracker sections into Tracking2 events on a collector, and
 * flushes accounts on demand. RecordingCollector stores every track and flush call and reports
 * stored events for uid-1 and uid-2. Dispatchers.Unconfined runs the endpoint's coroutines on the
 * calling thread up to their first suspension, and the recording calls never suspend. Results can
 * therefore be asserted right after each call.
 */
package com.meltarix.portal.android.mail.tracking.endpoints

import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking.trackingAccount
import com.meltarix.portal.android.mail.tracking2.Collector
import com.meltarix.portal.android.mail.tracking2.event.ExposeEvent
import com.meltarix.portal.android.mail.tracking2.event.ScreenViewEvent
import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity
import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.android.mail.tracking2.model.MailMessageInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class Tracking2EndpointTest {

    private class RecordingCollector : Collector {
        val tracked = mutableListOf<Pair<String, TrackingEvent>>()
        val flushed = mutableListOf<String>()
        override suspend fun track(accountUid: String, event: TrackingEvent) {
            tracked.add(accountUid to event)
        }
        override suspend fun flush(accountUid: String) {
            flushed.add(accountUid)
        }
        override fun getEventsPerAccount(): Flow<Map<String, List<TrackingEventEntity>>> =
            flowOf(mapOf("uid-1" to emptyList(), "uid-2" to emptyList()))
        /**
         * Returns the same instance, so a forked collector still records into these lists.
         */
        override fun fork(): Collector = this
    }

    private val collector = RecordingCollector()
    private val endpoint = Tracking2Endpoint(collector, Dispatchers.Unconfined)

    @Test
    fun sectionsBecomeScreenViewsAndExposesOfTheAccount() {
        val mails = listOf(MailMessageInfo("m1", true, false, false), MailMessageInfo("m2", false, true, true))
        // Four submissions: a screen view, an expose with mail and list infos, one without an
        // account, and one whose section has no Tracking2 event. Only the first two are expected
        // to reach the collector.
        endpoint.submitPixel(null, trackingAccount(1), TrackerSection(tracking2Event = Tracking2Event.Mail.MailList), null)
        endpoint.submitPixel(
            null, trackingAccount(1), TrackerSection(tracking2Event = Tracking2Event.Mail.MailList.expose), null,
            mails + MailListInfo("inbox", "inbox") + MailListInfo("other", "other"),
        )
        endpoint.submitPixel(null, null, TrackerSection(tracking2Event = Tracking2Event.Mail.MailList), null)
        endpoint.submitPixel(null, trackingAccount(1), TrackerSection("brain.only"), null)

        assertEquals(2, collector.tracked.size)
        val (uid, screenView) = collector.tracked[0]
        assertEquals("uid-1", uid)
        // Tracking2Event.Mail.MailList yields the content name maillist.
        assertEquals("maillist", (screenView as ScreenViewEvent).eventData.contentName)
        val expose = collector.tracked[1].second as ExposeEvent
        // The expose names the screen view it belongs to with that same content name.
        assertEquals("maillist", expose.eventData.belongsToScreenView)
        assertEquals(mails, expose.mailMessagesInfoList)
        assertEquals("inbox", expose.mailListInfo?.listType)
    }

    @Test
    fun forceSendAllFlushesEveryAccountWithStoredEvents() = runBlocking {
        // Every account key from getEventsPerAccount is flushed in the map's order, even though
        // both of their event lists are empty.
        endpoint.forceSendAll()
        assertEquals(listOf("uid-1", "uid-2"), collector.flushed)
    }
}
