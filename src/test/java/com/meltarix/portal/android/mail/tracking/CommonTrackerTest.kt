/*
 * Feeds pixels through CommonTracker into a recording endpoint and checks the account, section and
 * label each pixel carries. The endpoint queues each submitPixel call, and next waits up to five
 * seconds for one, because the tracker may deliver on another thread. The section check, by
 * contrast, is expected to throw on the caller's thread. Accounts come from
 * FakeTrackingModuleAdapter, whose defaults are accounts 1 and 2, with 2 as the last used.
 */
package com.meltarix.portal.android.mail.tracking

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking.endpoints.TrackerEndpoint
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommonTrackerTest {

    private class RecordingEndpoint : TrackerEndpoint {
        /**
         * A LinkedBlockingQueue lets the test thread block on pixels added from another thread.
         */
        val pixels = LinkedBlockingQueue<Triple<TrackingAccountInfo?, HostTrackerSection, String?>>()
        override fun submitPixel(
            context: Context?,
            trackingAccountInfo: TrackingAccountInfo?,
            section: HostTrackerSection,
            labels: String?,
            tracking2Info: List<AdditionalTracking2Info>,
        ) {
            pixels.add(Triple(trackingAccountInfo, section, labels))
        }

        /**
         * poll returns null when nothing arrives within five seconds, and !! turns that into a
         * failure instead of a hang.
         */
        fun next() = pixels.poll(5, TimeUnit.SECONDS)!!
    }

    private val endpoint = RecordingEndpoint()
    private val section = TrackerSection("mail.open")

    private fun tracker(adapter: TrackingModuleAdapter = FakeTrackingModuleAdapter()) =
        CommonTracker(RuntimeEnvironment.getApplication(), adapter, listOf(endpoint))

    @Test
    fun aPixelReachesTheEndpointsWithTheAccountItNames() {
        // Account id 2 resolves through getTrackingAccountInfo to the fake's second account.
        tracker().submitPixel(2, section, "a=1")
        val (account, sentSection, label) = endpoint.next()
        assertEquals(2L, account?.id)
        assertEquals(section, sentSection)
        assertEquals("a=1", label)
    }

    @Test
    fun accountIdsChooseTheAccount() {
        val tracker = tracker()
        // Id -100 gives the last used account, 2 here. Id 0 gives the default, the first account,
        // 1. With no accounts at all the default is null, and so is the pixel's account.
        tracker.submitPixel(-100, section, null)
        assertEquals("last used account", 2L, endpoint.next().first?.id)
        tracker.submitPixel(0, section, null)
        assertEquals("default account", 1L, endpoint.next().first?.id)
        tracker(FakeTrackingModuleAdapter(accounts = emptyList())).submitPixel(0, section, null)
        assertNull("no account at all", endpoint.next().first)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aSectionWithAFormatPlaceholderIsRefusedOnTheCallersThread() {
        // %s in the section name is refused on the calling thread, so the expected exception
        // reaches the test directly.
        tracker().submitPixel(1, TrackerSection("mail.%s"), null)
    }

    @Test
    fun theIndexPixelCarriesTheLastUsedAccountsParameters() {
        // The label comes from the fake's constructIndexPixelParametersLabel, giving index=2 for
        // the last used account.
        tracker().callIndexPixel(RuntimeEnvironment.getApplication())
        val (account, sentSection, label) = endpoint.next()
        assertEquals(TrackerSection.INDEX, sentSection)
        assertEquals(2L, account?.id)
        assertEquals("index=2", label)
    }
}
