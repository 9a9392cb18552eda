/*
 * Inflates the host layout under the app theme and works its bottom navigation view directly.
 * Three tabs are added to its menu, a listener records hide and show events, and badges are added
 * and removed by index. The main looper is idled after hide and after show, so each change
 * finishes before the recorded events are compared.
 */
package com.meltarix.portal.ui.view

import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.widget.FrameLayout
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HostLayoutTest {

    @Test
    fun bottomTabsCarryBadgesAndReportSlidingOutAndIn() {
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).get()
        // The theme is set before inflating so that the layout's views resolve the app theme's
        // attributes.
        activity.setTheme(R.style.AppTheme)
        val host = LayoutInflater.from(activity).inflate(R.layout.host_activity, FrameLayout(activity), false)
        val tabs = host.findViewById<AnimatedBottomNavigationView>(R.id.bottom_navigation_linear_layout)
        listOf("Mail", "Cloud", "News").forEachIndexed { i, name -> tabs.menu.add(Menu.NONE, i, Menu.NONE, name) }
        val events = mutableListOf<String>()
        tabs.addBottomNavigationStateListener(object : AnimatedBottomNavigationView.BottomNavigationStateListener {
            override fun bottomNavigationHidden() { events += "hidden" }
            override fun bottomNavigationShown() { events += "shown" }
        })

        tabs.addBadgeAt(1)
        // Index 5 lies beyond the three tabs; the test only requires that the call does not throw.
        tabs.addBadgeAt(5)
        assertNotNull(tabs.getBadge(1))
        tabs.removeBadgeAt(1)
        assertNull(tabs.getBadge(1))

        tabs.hide()
        // A second hide while already hidden adds no event, so the expected list holds a single
        // "hidden".
        tabs.hide()
        shadowOf(Looper.getMainLooper()).idle()
        tabs.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("hidden", "shown"), events)
        // After show, tab_one in the inflated layout is visible.
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.tab_one).visibility)
    }
}
