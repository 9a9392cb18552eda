/*
 * Calls AppLifecycleTracker's process-start and activity-start callbacks directly and reads the
 * pixels a CollectorTracker records. Each foreground start must send an APP_STATES pixel whose
 * parameter names the last started activity, or carries none before any activity has started.
 */
package com.meltarix.portal.tracking

import android.app.Activity
import androidx.lifecycle.ProcessLifecycleOwner
import com.meltarix.portal.android.mail.tracking.CollectorTracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppLifecycleTrackerTest {

    @Test
    fun comingToTheForegroundSendsTheAppStatePixelWithTheStartedScreen() {
        val collector = CollectorTracker()
        val appLifecycleTracker = AppLifecycleTracker { collector }

        // This first start comes before any activity has started, so its pixel has a null
        // parameter.
        appLifecycleTracker.onStart(ProcessLifecycleOwner.get())
        appLifecycleTracker.onActivityStarted(Robolectric.buildActivity(Activity::class.java).get())
        appLifecycleTracker.onStart(ProcessLifecycleOwner.get())

        assertEquals(listOf(TrackerSection.APP_STATES to null, TrackerSection.APP_STATES to "screen=Activity"), collector.trackedPixels)
    }
}
