/*
 * Exercises the Tracking2 collector obtained from Tracking2Module against FakeAdapter, whose
 * FakeCommunicator keeps every batch it accepts. Events are tracked per account uid and read back
 * through getEventsPerAccount. They are sent either by flush or as soon as the adapter's batch
 * size is reached. The tests check the JSON of a sent batch, that refused events stay stored, that
 * disabled tracking stores nothing, and that an expose without an earlier screen view is dropped.
 * setUp reinitialises the module before each test, and the adapter's mutable fields let each test
 * steer batch size, acceptance and enablement.
 */
package com.meltarix.portal.android.mail.tracking2

import com.meltarix.portal.android.mail.tracking2.event.ExposeEvent
import com.meltarix.portal.android.mail.tracking2.event.ScreenViewEvent
import com.meltarix.portal.android.mail.tracking2.internal.model.AppEventBatchRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ClientInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.ClientInfoData
import com.meltarix.portal.android.mail.tracking2.model.EventData
import com.meltarix.portal.android.mail.tracking2.model.MailMessageInfo
import com.meltarix.portal.android.mail.tracking2.model.PageType
import com.meltarix.portal.android.mail.tracking2.model.ScreenOrientation
import com.meltarix.portal.android.mail.tracking2.model.Tracking2Brand
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class Tracking2CollectorTest {

    /**
     * Shared between the module and the tests, which change its fields before tracking.
     */
    private val adapter = FakeAdapter()
    private lateinit var collector: Collector

    private val mailList = EventData(BusinessEventType.SCREEN_VIEW, ApplicationArea.MAIL, "maillist", PageType.APPLICATION)
    /**
     * Same data as mailList, but typed as an expose with a component path, for use in ExposeEvent.
     */
    private val mailListExpose = mailList.copy(businessEventType = BusinessEventType.EXPOSE, componentPath = "maillist")

    @Before
    fun setUp() {
        // init must run before getComponent, and runs again before each test with this instance's
        // adapter.
        Tracking2Module.init(RuntimeEnvironment.getApplication(), adapter)
        collector = Tracking2Module.getComponent().provideCollector()
    }

    @Test
    fun collectedEventsAreStoredPerAccountAndSentAsOneBatchOnFlush() = runBlocking {
        collector.track("uid-1", ScreenViewEvent(mailList))
        collector.track("uid-1", ExposeEvent(mailListExpose, listOf(MailMessageInfo("m1", isUnread = true, isFavorite = false, hasAttachments = false))))
        // Both events are still held for uid-1, since the batch size of 50 is not reached.
        assertEquals(2, collector.getEventsPerAccount().first()["uid-1"]?.size)

        collector.flush("uid-1")

        val batch = adapter.communicator.batches.single()
        assertEquals(2, batch.contents.size)
        // Batch contents keep tracking order, with the screen view first and the expose second.
        val (screenView, expose) = batch.contents
        val screenViewId = screenView["eventData"]["screenViewId"].asText()
        // The expose carries the id of the screen view tracked before it, which links the two
        // events.
        assertEquals(screenViewId, expose["eventData"]["screenViewId"].asText())
        assertEquals("expose", expose["eventData"]["clientEventData"]["businessEventType"].asText())
        assertTrue(expose["eventData"]["clientEventData"]["mailMessagesInfo"][0]["isUnread"].asBoolean())
        // The userLevel value follows from isPayMailer returning true for every account.
        assertEquals("paymail", expose["eventData"]["clientEventData"]["clientSideMasterData"]["userLevel"].asText())
        // Once the batch is accepted, the account's events are removed from storage.
        assertTrue(collector.getEventsPerAccount().first().isEmpty())
    }

    @Test
    fun eventsStayStoredWhenTheBackendRefusesThem() = runBlocking {
        // From here sendEvents returns false and records no batch.
        adapter.communicator.accept = false
        collector.track("uid-1", ScreenViewEvent(mailList))
        collector.flush("uid-1")
        // The refused event is still stored after flush.
        assertEquals(1, collector.getEventsPerAccount().first()["uid-1"]?.size)
    }

    @Test
    fun aFullBatchIsSentWithoutFlushAndDisabledTrackingStoresNothing() = runBlocking {
        adapter.batchSize = 2
        collector.track("uid-1", ScreenViewEvent(mailList))
        collector.track("uid-1", ScreenViewEvent(mailList))
        // The second track fills the batch of two, which is sent without calling flush.
        assertEquals(1, adapter.communicator.batches.size)

        adapter.enabled = false
        collector.track("uid-1", ScreenViewEvent(mailList))
        // The two earlier events were sent and removed, and the third, tracked while disabled, was
        // never stored.
        assertTrue(collector.getEventsPerAccount().first().isEmpty())
    }

    @Test
    fun anExposeBeforeAnyScreenViewIsDropped() = runBlocking {
        // No screen view was tracked first, so this expose is not stored at all.
        collector.track("uid-1", ExposeEvent(mailListExpose))
        assertTrue(collector.getEventsPerAccount().first().isEmpty())
    }

    /**
     * Records a batch only when accept is true, and reports that same flag as the send result.
     */
    class FakeCommunicator : Tracking2NetworkCommunicator {
        val batches = mutableListOf<AppEventBatchRepresentationV1>()
        var accept = true
        override suspend fun sendEvents(batch: AppEventBatchRepresentationV1): Boolean {
            if (accept) batches.add(batch)
            return accept
        }
    }

    /**
     * Fixed answers except batchSize and enabled. Every account shares one communicator, which is
     * where the tests look for sent batches.
     */
    class FakeAdapter : Tracking2ModuleAdapter {
        val communicator = FakeCommunicator()
        var batchSize = 50
        var enabled = true
        override val maId = "maid"
        override val uaId = "uaid"
        override val applicationId = "app"
        override val softwareVersion = "1.0"
        override suspend fun getBatchSize() = batchSize
        override suspend fun getExpireThreshold(): Duration = 7.days
        override suspend fun getSendInterval(): Duration = 1.hours
        override suspend fun getVisitInterval(): Duration = 30.minutes
        override suspend fun getMaxEventsCountToStore() = 100
        override suspend fun isTracking2Enabled() = enabled
        override fun getAppBrand() = Tracking2Brand.WEBDE
        override suspend fun getHashedAccountId(accountUid: String) = "hash"
        override suspend fun getTcString(accountUid: String): String? = null
        override suspend fun isPayMailer(accountUid: String) = true
        override fun getTracking2BaseUrl() = "http://127.0.0.1/"
        override fun getTracking2Communicator(accountUid: String) = communicator
        override fun getClientInfo(accountUid: String) = ClientInfoData(
            ClientInfoRepresentationV1.ConnectionType.WIFI, deviceLanguage = "de-DE",
            screenOrientation = ScreenOrientation.PORTRAIT, screenHeight = 800, screenWidth = 400, screenPpi = 320,
        )
        override suspend fun saveLastTrackingTime(currentTimeMillis: Long) = Unit
        /**
         * Reports the current time as the last tracking time.
         */
        override suspend fun getLastTrackingTime() = System.currentTimeMillis()
    }
}
