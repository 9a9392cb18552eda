/*
 * Checks how ExpireDaysHeaderView words a number of days, through its companion prettyPrintDays
 * and through a bound header, with the Robolectric application's resources. It also checks that
 * the header's settings button reaches the registered listener.
 */
package com.meltarix.portal.mail.maillist.view

import android.widget.TextView
import com.meltarix.portal.mail.maillist.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Mail list header of an expiring folder: the days are worded as never, one day, months or days. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExpireDaysHeaderViewTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun daysAreWordedAsNeverOneDayMonthsOrDays() {
        // 0 reads as "never" and 1 as the singular "1 day". 183 still reads in days while 184
        // already gives "6 months", so the change to months lies between the two.
        assertEquals("never", ExpireDaysHeaderView.prettyPrintDays(context, 0))
        assertEquals("1 day", ExpireDaysHeaderView.prettyPrintDays(context, 1))
        assertEquals("6 months", ExpireDaysHeaderView.prettyPrintDays(context, 184))
        assertEquals("183 days", ExpireDaysHeaderView.prettyPrintDays(context, 183))
    }

    @Test
    fun theHeaderShowsTheExpiryAndReportsTheChangeButton() {
        val header = ExpireDaysHeaderView(context)
        var clicked = false
        header.setOnChangeExpiryDateClickListener(object : ExpireDaysHeaderView.OnChangeExpiryDateClickListener {
            override fun onChangeExpiryDateClicked() {
                clicked = true
            }
        })
        // 365 days is worded as "12 months" in the header's sentence.
        header.bind(365)
        assertEquals("Mails here are deleted after 12 months", header.findViewById<TextView>(R.id.expire_days_text).text)
        // The settings button is a TextView; its click must reach the only callback of the
        // listener.
        header.findViewById<TextView>(R.id.expire_days_settings_button).performClick()
        assertEquals(true, clicked)
    }
}
