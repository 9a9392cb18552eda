/*
 * Checks how SmartInboxHeaderView reacts to setState with each HeaderState and to disableLabel.
 * The view is created in a MaterialComponents light theme, and the action button and progress bar
 * are looked up by id on every access. Each test feeds states in sequence to one header.
 */
package com.meltarix.portal.smartinbox.ui

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The smart-inbox header over a mail: loading, an action link, a shipment count, a hidden label. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SmartInboxHeaderViewTest {
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )
    private val header = SmartInboxHeaderView(context)
    /**
     * Custom getters, so each assertion reads the view as it is after the latest state change.
     */
    private val action get() = header.findViewById<Button>(R.id.smartInboxActionButton)
    private val progress get() = header.findViewById<View>(R.id.circularProgressBar)

    @Test
    fun loadingShowsProgressAndALinkOffersItsAction() {
        header.setState(HeaderState.Loading)
        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals(View.GONE, action.visibility)

        var clicked = false
        // A Link carries the click lambda and a string resource; the button shows that resource's
        // text, here "Settings" from the default resources.
        header.setState(HeaderState.Link({ clicked = true }, R.string.settings))
        assertEquals(View.GONE, progress.visibility)
        assertEquals("Settings", action.text.toString())
        action.performClick()
        assertTrue(clicked)
    }

    @Test
    fun shipmentsAreCountedWithoutActionAndADisabledLabelHidesTheHeader() {
        // The count 3 is formatted into the given string resource, giving "3 days".
        header.setState(HeaderState.MultiShipment(3, R.string.folder_management_expires_days_item_days))
        assertEquals("3 days", action.text.toString())
        // no listener: a tap on the count does nothing
        assertFalse(action.performClick())
        // disableLabel hides the whole header, not only its button.
        header.disableLabel()
        assertEquals(View.GONE, header.visibility)
    }
}
