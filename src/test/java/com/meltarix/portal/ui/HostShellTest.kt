package com.meltarix.portal.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.meltarix.portal.mail.maillist.view.MailListFragment
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment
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
import org.robolectric.annotation.GraphicsMode

/** The host shell with an account: the toolbar's burger opens the mail drawer, a bottom tab shows its module. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HostShellTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = resetWorkManager()

    @Test
    fun theBurgerOpensTheDrawerAndTheTabsSwitchModules() {
        storeAccount(app)
        val host = Robolectric.buildActivity(HostActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().get()
        waitUntil("mail list") { host.supportFragmentManager.findFragmentById(R.id.tab_one) != null }

        val toolbar = host.findViewById<Toolbar>(R.id.toolbar)
        fun burger() = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.firstOrNull { it is ImageButton }
        waitUntil("drawer toggle") { burger() != null }
        burger()!!.performClick()
        // the drawer slides while it is drawn
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        waitUntil("open drawer") { host.window.decorView.draw(frame); host.isDrawerOpened }
        assertTrue(host.supportFragmentManager.findFragmentById(R.id.navigation_drawer_container) is NavigationDrawerFragment)
        host.closeDrawer()

        val tabs = host.findViewById<AnimatedBottomNavigationView>(R.id.bottom_navigation_linear_layout)
        tabs.findViewById<View>(1).performClick()
        waitUntil("second tab") { host.findViewById<View>(R.id.tab_two).visibility == View.VISIBLE }
        assertEquals(View.GONE, host.findViewById<View>(R.id.tab_one).visibility)
        assertEquals(host.supportFragmentManager.findFragmentById(R.id.tab_two), host.currentMainFragment)

        tabs.findViewById<View>(0).performClick()
        waitUntil("mail tab again") { host.findViewById<View>(R.id.tab_one).visibility == View.VISIBLE }
        assertTrue(host.currentMainFragment!!.childFragmentManager.fragments.any { it is MailListFragment })
    }
}
