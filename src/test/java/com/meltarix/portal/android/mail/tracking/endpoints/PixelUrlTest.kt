package com.meltarix.portal.android.mail.tracking.endpoints

import com.meltarix.portal.android.mail.tracking.brain.BrainBatchTrackingUrlCreator
import com.meltarix.portal.android.mail.tracking.brain.BrainTrackingEvent
import com.meltarix.portal.android.mail.tracking.data.BatchHeaderOverride
import com.meltarix.portal.android.mail.tracking.FakeTrackingModuleAdapter
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.trackingAccount
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider
import de.web.mobile.android.mail.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PixelUrlTest {

    private val context = RuntimeEnvironment.getApplication()
    private val tropFormat = context.getString(R.string.einsundeins_tracking_url_trop)
    private val tropSection = TrackerSection.APP_STATES

    @Test
    fun tropUrlCarriesTheAccountUnlessItOptedOut() {
        val adapter = FakeTrackingModuleAdapter()
        // Allowed tracking puts the hash, ad id, lower-cased country and oo=0 into the query, so
        // country DE comes out as c=de.
        val allowed = TropEndpoint(adapter, tropFormat).generateTropUrl(tropSection, trackingAccount(1, country = "DE"))
        assertTrue(allowed, allowed.startsWith("http://127.0.0.1:8480/trop/webde_de/android/mail/event/stateforeground?hid=hash1&av=760&aid=ad-id&c=de&oo=0&d="))

        // Without permission, the hash, ad id and country are blanked, oo becomes 1, and the first
        // path segment loses its country suffix.
        val optedOut = TropEndpoint(adapter, tropFormat).generateTropUrl(tropSection, trackingAccount(1, trackingAllowed = false, country = "_"))
        assertTrue(optedOut, optedOut.contains("/webde/android/mail/event/stateforeground?hid=&av=760&aid=&c=&oo=1&d="))

        // The advertising opt-out alone blanks only aid; hash, country and oo=0 stay.
        adapter.advertisingOptedOut = true
        val noAdId = TropEndpoint(adapter, tropFormat).generateTropUrl(tropSection, trackingAccount(1))
        assertTrue(noAdId, noAdId.contains("hid=hash1&av=760&aid=&c=de&oo=0"))
    }

    @Test
    fun brainBatchUrlHasTheHeaderAndOneEntryPerEvent() {
        // Account 2 is built with tracking disallowed.
        val creator = BrainBatchTrackingUrlCreator(
            context.getString(R.string.brain_batch_base_tracking_url_live), "agof",
            FakeTrackingModuleAdapter(listOf(trackingAccount(1), trackingAccount(2, trackingAllowed = false))),
            UserAgentIdProvider(context),
        )
        // Each event becomes one e parameter: section, timestamp and then labels, comma-joined and
        // URL-encoded. So mail.open at 1000 with a=1 and b=2 gives
        // mail.open%2C1000%2Ca%3D1%2Cb%3D2, and an event without labels ends at its timestamp.
        val events = listOf(BrainTrackingEvent(1, 1000, "mail.open", 1, listOf("a=1", "b=2")), BrainTrackingEvent(2, 2000, "mail.close", 1, emptyList()))

        val url = creator.generatedBatchUrl(1, events, BatchHeaderOverride())
        assertTrue(url, url.startsWith("http://127.0.0.1:8480/brain/batch?agof=agof&uaid="))
        assertTrue(url, url.endsWith("&appversion=760&os=android&tg=tg1&accid=hash1&e=mail.open%2C1000%2Ca%3D1%2Cb%3D2&e=mail.close%2C2000"))

        // For account 2, which opted out, optout=1 replaces accid, and the override's test group
        // and app version replace tg and appversion.
        val optedOut = creator.generatedBatchUrl(2, events.take(1), BatchHeaderOverride(testGroups = "new", appVersion = "761"))
        assertTrue(optedOut, optedOut.contains("&appversion=761&os=android&tg=new&optout=1&e="))
        assertFalse(optedOut, optedOut.contains("accid"))
    }
}
