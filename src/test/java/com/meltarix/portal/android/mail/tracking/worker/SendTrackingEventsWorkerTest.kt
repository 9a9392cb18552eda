/*
 * Runs the worker that sends stored brain tracking pixels, end to end. Pixels are written into the
 * Room database before the worker starts. The worker is invoked directly with hand-built
 * WorkerParameters, and a loopback server records the raw query of each request to /batch. The
 * test then expects exactly one request per account. Account 1 sends its event normally, while
 * account 2, whose tracking is not allowed, carries optout=1.
 */
package com.meltarix.portal.android.mail.tracking.worker

import androidx.room.Room
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.meltarix.portal.android.mail.tracking.FakeTrackingModuleAdapter
import com.meltarix.portal.android.mail.tracking.TrackingModule
import com.meltarix.portal.android.mail.tracking.brain.BrainDatabase
import com.meltarix.portal.android.mail.tracking.brain.BrainTrackingEvent
import com.meltarix.portal.android.mail.tracking.trackingAccount
import com.meltarix.portal.android.mail.tracking2.Collector
import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SendTrackingEventsWorkerTest {

    /**
     * Filled from the server thread and read with timed polls, so the test waits for requests
     * without a fixed sleep.
     */
    private val queries = LinkedBlockingQueue<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/batch") { exchange ->
            queries.add(exchange.requestURI.rawQuery)
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        start()
    }

    /**
     * A Collector that records nothing and reports no events, so only the brain pixels reach the
     * server.
     */
    private val noTracking2Events = object : Collector {
        override suspend fun track(accountUid: String, event: TrackingEvent) = Unit
        override suspend fun flush(accountUid: String) = Unit
        override fun getEventsPerAccount() = flowOf(emptyMap<String, List<TrackingEventEntity>>())
        override fun fork(): Collector = this
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun storedBrainPixelsAreSentAsOneBatchPerAccount() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val adapter = FakeTrackingModuleAdapter(listOf(trackingAccount(1), trackingAccount(2, trackingAllowed = false)), collector = noTracking2Events)
        // The first URL points at the loopback /batch context, and no listener exists for the
        // second one in this test.
        TrackingModule.init(context, adapter, "http://127.0.0.1:${server.address.port}/batch", "http://127.0.0.1/trop", "agof1")
        // Pixels stored by an earlier process, in the database the brain endpoint uses.
        Room.databaseBuilder(context, BrainDatabase::class.java, "brain_events").allowMainThreadQueries().build().apply {
            // The expected queries tie this 1L event to account 1 and the 2L event to account 2.
            // Name, the 1000 value and the parameters are joined by encoded commas, as in
            // mail.open%2C1000%2Ca%3D1. An empty parameter list adds nothing after 2000.
            brainTrackingEventDao().insert(BrainTrackingEvent(null, 1000L, "mail.open", 1L, listOf("a=1")))
            brainTrackingEventDao().insert(BrainTrackingEvent(null, 2000L, "mail.list", 2L, emptyList()))
            // Closed before the worker runs, so only the worker's own database access is open
            // while it reads these rows.
            close()
        }
        // Built by hand so doWork can be called without WorkManager. The progress and foreground
        // updaters throw, so any use of them fails the test.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
            WorkerFactory.getDefaultWorkerFactory(), ProgressUpdater { _, _, _ -> error("no progress") },
            ForegroundUpdater { _, _, _ -> error("no foreground") },
        )

        // WorkManager runs a CoroutineWorker off the main thread.
        withContext(Dispatchers.Default) { SendTrackingEventsWorker(context, params).doWork() }

        // Waits up to ten seconds for each of two requests. Sorting by whether the query contains
        // optout puts account 1 first whatever the arrival order, since false sorts before true.
        val sent = listOf(queries.poll(10, TimeUnit.SECONDS), queries.poll(10, TimeUnit.SECONDS)).sortedBy { it?.contains("optout") }
        assertTrue(sent[0]!!.startsWith("agof=agof1&"))
        assertTrue(sent[0]!!.endsWith("&tg=tg1&accid=hash1&e=mail.open%2C1000%2Ca%3D1"))
        assertTrue(sent[1]!!.endsWith("&tg=tg2&optout=1&e=mail.list%2C2000"))
        // A third request within half a second would mean events were sent twice or split into
        // extra batches.
        assertEquals(null, queries.poll(500, TimeUnit.MILLISECONDS))
    }
}
