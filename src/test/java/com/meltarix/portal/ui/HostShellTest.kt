/*
 * Drives the real HostActivity against LocalBackend in two scenarios. With a stored account, the
 * toolbar's toggle opens the drawer, the bottom tabs switch modules, and the tab click must reach
 * the tracking backend. With the system account manager shadowed, start-up must load into a web
 * view the consent layer the backend names. Every wait pumps the main looper through waitUntil,
 * and the WorkManager is reset after each test so the next one starts fresh.
 */
package com.meltarix.portal.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.SystemAccountManager
import com.meltarix.portal.android.mail.tracking.worker.SendTrackingEventsWorker
import com.meltarix.portal.core.deviceOnline
import com.meltarix.portal.core.runWorker
import com.meltarix.portal.mail.maillist.view.MailListFragment
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutWebInterface
import com.meltarix.portal.ui.view.AnimatedBottomNavigationView
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The host shell with an account: the toolbar's burger opens the mail drawer, a bottom tab shows its module;
 * at the start the consent layer the account must see comes up.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HostShellTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = resetWorkManager()

    @Test
    fun theBurgerOpensTheDrawerAndTheTabsSwitchModules() = LocalBackend().use { backend ->
        backend.storeAccount(app)
        val host = Robolectric.buildActivity(HostActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().get()
        // setup() returns before the mail module's fragment sits in tab_one, so the test waits for
        // it.
        waitUntil("mail list") { host.supportFragmentManager.findFragmentById(R.id.tab_one) != null }

        val toolbar = host.findViewById<Toolbar>(R.id.toolbar)
        // Takes the toolbar's first ImageButton child as the toggle, looked up again on each call
        // because it may appear after setup.
        fun burger() = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.firstOrNull { it is ImageButton }
        waitUntil("drawer toggle") { burger() != null }
        burger()!!.performClick()
        // the drawer slides while it is drawn
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        waitUntil("open drawer") { host.window.decorView.draw(frame); host.isDrawerOpened }
        // Once open, the drawer container holds the NavigationDrawerFragment.
        assertTrue(host.supportFragmentManager.findFragmentById(R.id.navigation_drawer_container) is NavigationDrawerFragment)
        host.closeDrawer()

        val tabs = host.findViewById<AnimatedBottomNavigationView>(R.id.bottom_navigation_linear_layout)
        // Bottom bar items are found by the numeric view ids 1 and 0. Id 1 brings up tab_two, and
        // id 0 brings tab_one back, as the waits below check.
        tabs.findViewById<View>(1).performClick()
        waitUntil("second tab") { host.findViewById<View>(R.id.tab_two).visibility == View.VISIBLE }
        // Only the shown tab container is visible, and currentMainFragment follows it.
        assertEquals(View.GONE, host.findViewById<View>(R.id.tab_one).visibility)
        assertEquals(host.supportFragmentManager.findFragmentById(R.id.tab_two), host.currentMainFragment)
        // the tap on another tab is tracked as that tab's click
        val batches = backend.standIn.tracking.brainBatches
        // Each round runs SendTrackingEventsWorker so queued events get uploaded. The wait ends
        // once any uploaded batch holds an event starting with click.tabbar.
        waitUntil("tab click pixel") {
            runWorker(app, SendTrackingEventsWorker::class.java)
            batches.any { batch -> batch.events.any { it.startsWith("click.tabbar.") } }
        }

        tabs.findViewById<View>(0).performClick()
        waitUntil("mail tab again") { host.findViewById<View>(R.id.tab_one).visibility == View.VISIBLE }
        // Back on the first tab, its main fragment again has a MailListFragment among its
        // children.
        assertTrue(host.currentMainFragment!!.childFragmentManager.fragments.any { it is MailListFragment })
    }

    @Test
    @Config(shadows = [SystemAccountManager::class])
    fun theAppStartShowsTheConsentLayerTheAccountMustSee() = LocalBackend().use { backend ->
        val account = backend.storeAccount(app)
        // the consent service holds the layer the account must see next
        backend.standIn.extras.state[account.email].nextShowLayer = "tc_layer"
        // Connectivity, the account-manager permission and the bound SystemAccountManager are all
        // set before the activity is built, because the consent check runs during start-up.
        deviceOnline(app)
        shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER")
        SystemAccountManager.bind()

        // the start asks the consent service which layer the account must see next, and shows it
        val host = Robolectric.buildActivity(HostActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Waits for the dialog fragment's view, not just the fragment, because the web view inside
        // it is looked up next.
        waitUntil("consent layer") { host.supportFragmentManager.findFragmentByTag(PermissionPlayOutDialogFragment.TAG)?.view != null }
        val layer = host.supportFragmentManager.findFragmentByTag(PermissionPlayOutDialogFragment.TAG)!!
        val web = shadowOf(layer.requireView().findViewById<WebView>(R.id.permission_play_out_web_view))
        // The web view's last loaded URL must be the local backend's layer page.
        assertEquals(backend.url("/ppp/android/layer"), web.lastLoadedUrl)
        // the page gets the layer and a token of the account for the consent service
        val settings = (web.getJavascriptInterface("MaM_Mail_App") as PermissionPlayOutWebInterface).getSettings()
        assertTrue(settings, settings.contains("tc_layer"))
        // Pulls the accesstoken value out of the settings JSON with a regex. The backend's sign-in
        // service then reports the scope it issued that token for, which must be consents.
        val token = Regex("\"accesstoken\":\"([^\"]+)\"").find(settings)!!.groupValues[1]
        assertEquals("consents", backend.standIn.signIn.scopeOf(token))
    }
}
