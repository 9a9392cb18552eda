/*
 * Drives a PinPadView linked to a ScreenLockIndicatorDotsView by clicking its key views. Every
 * PinLockChangeListener callback is recorded as a string, so one assertion checks both the order
 * of the events and their PIN values. Before any key can be clicked, the pad must be measured and
 * laid out and the main looper idled, because only then does it bind its items and create the
 * views that findViewHolderForAdapterPosition returns.
 */
package com.meltarix.portal.ui.pinlock

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PinPadViewTest {

    @Test
    fun typedDigitsFillTheDotsAndAFullPinIsReportedOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before the views are built with the activity as their context, so they
        // inflate against the app's theme.
        activity.setTheme(R.style.AppTheme)
        val dots = ScreenLockIndicatorDotsView(activity)
        val pad = PinPadView(activity)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(dots)
            addView(pad, LinearLayout.LayoutParams(1000, 2000))
        })
        val events = mutableListOf<String>()
        pad.setPinLockChangeListener(object : PinLockChangeListener {
            override fun onChanged(length: Int, pin: String) { events += "changed:$pin" }
            override fun onComplete(pin: String) { events += "complete:$pin" }
            override fun onEmpty() { events += "empty" }
            override fun onBiometricAuthenticationRequest() { events += "biometric" }
        })
        pad.setIndicatorDotsView(dots)
        // The pad gets an exact 1000x2000 size, and the idle main looper lets it bind its items;
        // unbound positions would give null, which the !! in key() turns into a failure.
        pad.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        pad.layout(0, 0, 1000, 2000)
        shadowOf(Looper.getMainLooper()).idle()
        // As the click comments below use them, positions 0 to 8 are digits 1 to 9 and position 10
        // is 0. Positions 9 and 11 hold drawable keys, which are clicked through their button
        // container.
        fun key(position: Int): View = pad.findViewHolderForAdapterPosition(position)!!.itemView
        fun drawableKey(position: Int): View = key(position).findViewById(R.id.pinlock_drawable_button_container)

        key(0).performClick()          // 1
        drawableKey(11).performClick() // delete
        key(10).performClick()         // 0
        key(1).performClick()          // 2
        key(2).performClick()          // 3
        // After 1, delete, 0, 2 and 3, the PIN is "023", so three dots are filled.
        assertEquals(3, dots.filledCount)
        key(3).performClick()          // 4
        key(4).performClick()          // ignored, the PIN is full
        drawableKey(9).performClick()  // biometric key

        // Deleting the only digit gives both "changed:" with an empty PIN and "empty". The fourth
        // digit gives "changed:0234" and then a single "complete". The ignored fifth digit adds
        // nothing, and the biometric key adds only its request.
        assertEquals(
            listOf("changed:1", "changed:", "empty", "changed:0", "changed:02", "changed:023", "changed:0234", "complete:0234", "biometric"),
            events,
        )
        // reset must also empty the linked dots view.
        pad.reset()
        assertEquals(0, dots.filledCount)
    }
}
