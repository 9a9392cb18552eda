/*
 * Holds three independent checks of crash reporting rules. The opt-out flag survives across fresh
 * CrashTrackingOptOutPreferences instances. SentryThrottling limits repeats of one handled crash
 * under a clock the test moves. ModuleCrashDetector chooses the module a crash is charged to.
 */
package com.meltarix.portal.trackingcrashes

import com.meltarix.portal.android.lib.sentrythrottling.CaptureResult
import com.meltarix.portal.android.lib.sentrythrottling.SentryEventStore
import com.meltarix.portal.android.lib.sentrythrottling.SentryThrottling
import com.meltarix.portal.android.lib.sentrythrottling.StacktraceFingerprint
import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences
import com.meltarix.portal.trackingcrashes.sentry.ModuleCrashDetector
import io.sentry.event.EventBuilder
import io.sentry.event.interfaces.ExceptionInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CrashReportRulesTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun crashReportsAreAllowedUntilTheUserOptsOut() {
        // Allowed by default. A new instance reads false after the write, so the value outlives
        // the instance that wrote it.
        assertTrue(CrashTrackingOptOutPreferences(context).isCrashTrackingAllowed)
        CrashTrackingOptOutPreferences(context).isCrashTrackingAllowed = false
        assertFalse(CrashTrackingOptOutPreferences(context).isCrashTrackingAllowed)
    }

    @Test
    fun aHandledCrashIsReportedOncePerFingerprintAndDay() {
        // The clock only moves when the test moves it, so the one-day window can be crossed
        // without waiting.
        val clock = object : TimeProvider() {
            var now = 1_700_000_000_000L
            override fun getCurrentTimeMillis() = now
        }
        val throttling = SentryThrottling(SentryEventStore(context, "SentryEvents"), clock, StacktraceFingerprint())
        val crash = IllegalStateException("boom")

        // Across the three "sync failed" captures the first field climbs 0, 1, 2, and only the
        // first capture of each day is sent.
        assertEquals(CaptureResult(0, true), throttling.captureEvent(crash, "sync failed"))
        assertEquals(CaptureResult(1, false), throttling.captureEvent(crash, "sync failed"))
        // The same exception with a different message gives a different fingerprint, so it is sent
        // on its first capture.
        assertTrue("another fingerprint", throttling.captureEvent(crash, "upload failed").shouldSend)
        // Advances exactly one day (86,400,000 ms), after which the "sync failed" fingerprint is
        // sent again.
        clock.now += 24 * 60 * 60 * 1000L
        assertEquals(CaptureResult(2, true), throttling.captureEvent(crash, "sync failed"))
    }

    @Test
    fun theCrashModuleComesFromTheMessageThenTheStackElseMail() {
        fun moduleOf(throwable: Throwable) =
            ModuleCrashDetector.getModuleNameForCrash(EventBuilder().withSentryInterface(ExceptionInterface(throwable)))

        // A frame in the onlinestorage package maps to cloud even though the message names no
        // package. A message naming that package maps to cloud without any frames, and with
        // neither the result is mail.
        val cloudFrame = StackTraceElement("com.meltarix.portal.android.onlinestorage.ui.Viewer", "show", "Viewer.kt", 1)
        assertEquals("cloud", moduleOf(RuntimeException("failed").apply { stackTrace = arrayOf(cloudFrame) }))
        assertEquals("cloud", moduleOf(RuntimeException("in com.meltarix.portal.android.onlinestorage.Upload")))
        assertEquals("mail", moduleOf(RuntimeException("failed")))
    }
}
