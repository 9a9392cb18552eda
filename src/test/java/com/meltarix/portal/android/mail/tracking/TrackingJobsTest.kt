package com.meltarix.portal.android.mail.tracking

import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.mail.tracking.worker.SendTrackingEventsWorker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections
import com.meltarix.portal.manager.Tracking2DataStoreManager
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.UUID
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * The tracking jobs as the program runs them: pixels through the component's tracker, sent by the
 * app's SendTrackingEventsWorker; crash reports through the component's crash manager.
 */
@RunWith(RobolectricTestRunner::class)
class TrackingJobsTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The periodic sender as WorkManager makes it (the app has no worker factory of its own). */
    private fun worker(): ListenableWorker {
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
            WorkerFactory.getDefaultWorkerFactory(), ProgressUpdater { _, _, _ -> error("no progress") },
            ForegroundUpdater { _, _, _ -> error("no foreground") },
        )
        return WorkerFactory.getDefaultWorkerFactory().createWorkerWithDefaultFallback(app, SendTrackingEventsWorker::class.java.name, params)!!
    }

    /** Runs the app's periodic sender until [received] holds at the stand-in (the pixel is stored in the background). */
    private fun sendUntil(received: () -> Boolean) {
        repeat(50) {
            runBlocking { withContext(Dispatchers.Default) { (worker() as SendTrackingEventsWorker).doWork() } }
            repeat(5) {
                shadowOf(Looper.getMainLooper()).idle()
                if (received()) return
                Thread.sleep(100)
            }
        }
    }

    /** An account as the login stores it, with the display name the login gives it. */
    private fun storeAccount(backend: LocalBackend) = backend.storeAccount(app).apply {
        name = email
        save(ComponentProvider.getApplicationComponent().preferences)
    }

    @Test
    fun aTrackedPixelReachesTheTropPixelAndTheBrainBatch() = LocalBackend().use { backend ->
        val account = storeAccount(backend)

        ComponentProvider.getApplicationComponent().tracker.callTracker(account.id, MailTrackerSections.SETTINGS, null)

        val tracking = backend.standIn.tracking
        sendUntil { tracking.brainBatches.isNotEmpty() }
        val batch = tracking.brainBatches.single()
        assertEquals("mailapp", batch.header["agof"])
        assertTrue(batch.events.toString(), batch.events.single().startsWith("pi.settings,"))
        assertEquals(1, tracking.pixels.count { it.first.endsWith("/android/mail/pi/settings") })
    }

    @Test
    fun tracking2EventsAreSentToTheAccountsServerConfiguration() = LocalBackend().use { backend ->
        val account = storeAccount(backend)
        // as the config service's Tracking2 block leaves it
        runBlocking { Tracking2DataStoreManager(app).saveTracking2Configuration(true, 1000) }

        ComponentProvider.getApplicationComponent().tracker.callTracker(account.id, MailViewTrackerSections.MESSAGEVIEW_TRACKING2, null)

        val events = backend.standIn.tracking.tracking2Events
        sendUntil { events.isNotEmpty() }
        assertTrue(events.toString(), events.single().toString().contains("maildetail"))
    }

    @Test
    fun crashReportsAreSentUntilTheUserOptsOut() = LocalBackend().use { backend ->
        val reports = backend.standIn.tracking.crashReports
        // onCreate registered the crash manager with the crash service of the settings (sentry_dsn)
        ComponentProvider.getApplicationComponent().crashManager.submitHandledCrash(IllegalStateException("boom"), "handled")
        val deadline = System.currentTimeMillis() + 10_000
        while (reports.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(100)
        assertTrue(reports.toString(), reports.single().toString().contains("boom"))

        CrashTrackingOptOutPreferences(app).isCrashTrackingAllowed = false
        ComponentProvider.getApplicationComponent().crashManager.submitHandledCrash(IllegalStateException("after"), "handled")
        Thread.sleep(1000)
        assertEquals(1, reports.size)
    }
}
