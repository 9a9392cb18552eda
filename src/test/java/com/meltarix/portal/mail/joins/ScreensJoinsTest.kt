/*
 * Robolectric tests that open screens the way a device would. The open extension first asserts
 * that the installed manifest resolves the intent to the expected activity, then builds and sets
 * it up. The first test goes from the account settings to the smart inbox overview and checks that
 * each of three entries starts a resolvable activity. It then opens package tracking, ticks it,
 * and reads the permission PUT the backend recorded. The second test seeds a config in-app message
 * whose action names the letter announcement, runs the message worker, and taps the message's
 * button on the mail list. It then checks the page loads the campaign URL.
 */
package com.meltarix.portal.mail.joins

import android.content.Intent
import android.webkit.WebView
import android.widget.Button
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroupAdapter
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.core.MailServiceStandIn
import com.meltarix.portal.core.runWorker
import com.meltarix.portal.pcl.RequestPCLWorker
import com.meltarix.portal.ui.post.PostAviseWebviewActivity
import com.meltarix.portal.ui.smartinbox.PackageTrackingSettingsActivity
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity
import de.web.mobile.android.mail.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** Screens the program starts that its manifest must declare: the smart inbox settings, the letter-announcement page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreensJoinsTest {

    /** The activity [intent] starts, once the installed app's manifest resolves it, as a phone does. */
    private inline fun <reified T : android.app.Activity> JoinsProgram.open(intent: Intent): T {
        // resolveActivity gives null for an activity the manifest does not declare, so the name
        // comparison fails before Robolectric could build that activity anyway.
        assertEquals(T::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    @Test
    fun theSmartInboxSettingsOpenEachOfTheirScreensAndAPackageTrackingTapReachesTheAccountServices() = LocalBackend().use { backend ->
        val program = JoinsProgram(backend)
        // the account's settings, opened from the drawer; the user taps the smart inbox row
        val settings = program.accountSettings(program.start())
        // The smart inbox entry is picked by title among the top-level preferences. single() fails
        // if none or several match.
        val fragment = settings.supportFragmentManager.findFragmentById(R.id.fragment_container) as PreferenceFragmentCompat
        val entry = (0 until fragment.preferenceScreen.preferenceCount).map { fragment.preferenceScreen.getPreference(it) }
            .single { it.title == settings.getString(R.string.smart_inbox_settings_overview_title) }
        // The row's adapter position can differ from the preference's index, so it is taken from
        // PreferenceGroupAdapter. Scrolling there and waiting lets the row's view holder be bound
        // before the click.
        val row = (fragment.listView.adapter as PreferenceGroupAdapter).getPreferenceAdapterPosition(entry)
        fragment.listView.scrollToPosition(row)
        assertTrue(program.waitUntil { fragment.listView.findViewHolderForAdapterPosition(row) != null })
        fragment.listView.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val overview = program.open<SmartInboxSettingsOverviewActivity>(program.started(settings))
        // Each of these entries only needs to start some activity the package manager can resolve.
        // nextStartedActivity pops one intent, so each loop step reads the intent its own click
        // started.
        listOf(R.id.smartInboxSettingsOverviewSmartInbox, R.id.smartInboxSettingsOverviewSmartAds, R.id.smartInboxSettingsOverviewPrivacy).forEach { entry ->
            overview.findViewById<android.view.View>(entry).performClick()
            val started = shadowOf(overview).nextStartedActivity
            assertNotNull(program.app.packageManager.resolveActivity(started, 0))
        }
        overview.findViewById<android.view.View>(R.id.smartInboxSettingsOverviewPackageTracking).performClick()
        // Package tracking is opened through open, because the test goes on to use that activity.
        val tracking = program.open<PackageTrackingSettingsActivity>(shadowOf(overview).nextStartedActivity)

        // the user ticks package tracking: the account services take the permission
        tracking.findViewById<android.view.View>(R.id.smartInboxSettingsHeaderWrapper).performClick()
        // The permission call arrives after the click returns, so the test waits for a PUT before
        // reading it. single then requires exactly one PUT, and only the array's first permission
        // is checked.
        assertTrue(program.waitUntil { backend.callsTo("/account/permissions").any { it.method == "PUT" } })
        val permission = JSONObject(backend.callsTo("/account/permissions").single { it.method == "PUT" }.body).getJSONArray("permissions").getJSONObject(0)
        assertEquals("SI_TRACK_AND_TRACE", permission.getString("permissionType"))
        assertEquals("VALID", permission.getString("status"))
    }

    @Test
    fun anInAppMessagesLetterAnnouncementOpensThePageItNames() = LocalBackend().use { backend ->
        // the config service's in-app message for the mail list, whose action is the letter announcement
        backend.standIn.config.put(
            "<COCOS_BUNDLE_ID>",
            """{"messages":[{"id":"letter","title":"A letter is coming","firstAction":"action://POST_AVISE?campaign=spring",
                "firstActionString":"Show it","displayFilter":{"location":"maillist"}}]}""",
        )
        val program = JoinsProgram(backend)
        // Listing the folders stores the inbox, so the mail list has an inbox to show when the
        // host starts.
        MailServiceStandIn(backend).apply { folder("INBOX", "INBOX") }.listFolders(program.account)
        // RequestPCLWorker runs before the host starts, so the config's message can be present
        // when the mail list first shows.
        runWorker(program.app, RequestPCLWorker::class.java)
        val host = program.start()
        val mailList = program.mailList(host)
        val list = mailList.requireView()
        fun action() = list.findViewsWithText("Show it").firstOrNull() as? Button
        // The failure message records the view model's message id, the current list, the swipe
        // layout's visibility and the button. It tells where the chain stopped when the button
        // never shows.
        assertTrue(
            "pcl ${mailList.viewModel.pclMessage.value?.id} list ${mailList.viewModel.currentMailList} swipe ${mailList.binding?.pclSwipeLayout?.visibility} action ${action()}",
            program.waitUntil { action()?.isShown == true },
        )

        action()!!.performClick()
        val page = program.open<PostAviseWebviewActivity>(shadowOf(host).nextStartedActivity)
        assertEquals("http://127.0.0.1:8480/postavise/?campaign=spring", shadowOf(page.findViewById<WebView>(R.id.data_privacy_web_view)).lastLoadedUrl)
    }

    /**
     * Wraps View.findViewsWithText, which fills a passed-in list, into a call that returns the
     * matches. action() keeps only the first match.
     */
    private fun android.view.View.findViewsWithText(text: String) =
        ArrayList<android.view.View>().also { findViewsWithText(it, text, android.view.View.FIND_VIEWS_WITH_TEXT) }
}
