/*
 * Tests ForceAppUpdateHelper against Play Core's FakeAppUpdateManager, with coroutines run on the
 * calling thread. The Tracker is a recordingFake that appends one entry to calls per tracking
 * call, so the tests assert on the events sent. The check shows the immediate update flow and
 * records its staleness. The result handler tracks unknown result codes and finishes the activity
 * when the update is cancelled.
 */
package com.meltarix.portal.android.mail.login

import android.app.Activity
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.meltarix.portal.android.mail.login.application.ForceAppUpdateHelper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.authentication.recordingFake
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ForceAppUpdateTest {
    private val calls = mutableListOf<String>()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val updateManager = FakeAppUpdateManager(activity)
    /**
     * Dispatchers.Unconfined runs coroutine steps on the calling thread up to their first
     * suspension.
     */
    private val helper = ForceAppUpdateHelper(updateManager, Dispatchers.Unconfined, recordingFake<Tracker>(calls))

    @Test
    fun immediateUpdateIsShownWithItsStaleness() {
        updateManager.setUpdateAvailable(2, AppUpdateType.IMMEDIATE)
        updateManager.setClientVersionStalenessDays(40)
        helper.checkForceUpdateAvailability(activity)
        // Runs the main-looper tasks queued by the update manager, so the update flow is shown
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(updateManager.isImmediateFlowVisible)
        // 40 staleness days are expected to be tracked as the "31d+" variant, and this check makes
        // exactly one tracking call.
        assertTrue(calls.single().contains("pi.inappupdate.immediate") && calls.single().endsWith("uivariant=31d+"))
    }

    @Test
    fun cancellingTheUpdateClosesTheApp() {
        // 42 is not a known result code: it is tracked with the code in errtype, and the activity
        // keeps running.
        helper.handleAppUpdateResult(42, activity)
        assertFalse(activity.isFinishing)
        assertTrue(calls.last().endsWith("errtype=UNKNOWN_RESULT_CODE_42"))

        helper.handleAppUpdateResult(Activity.RESULT_CANCELED, activity)
        assertTrue(activity.isFinishing)
        // One entry for code 42 and one for the cancellation.
        assertEquals(2, calls.size)
    }
}
