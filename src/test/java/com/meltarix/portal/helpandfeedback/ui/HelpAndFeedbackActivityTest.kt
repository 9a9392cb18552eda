/*
 * Stores an account and starts HelpAndFeedbackActivity with its own intent, then waits for the
 * help list to fill. It scrolls to the last row, which must show the feedback text, and taps that
 * row's button. The started intent must be ACTION_SENDTO to a mailto: URI for the feedback
 * address, with non-blank EXTRA_TEXT.
 */
package com.meltarix.portal.helpandfeedback.ui

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.ui.resetWorkManager
import com.meltarix.portal.ui.storeAccount
import com.meltarix.portal.ui.waitUntil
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

/** Help and feedback as the drawer opens it: the help entries, and a feedback mail with the app's details. */
@RunWith(RobolectricTestRunner::class)
class HelpAndFeedbackActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * WorkManager is reset after every test, so its state does not carry into the next one.
     */
    @After
    fun tearDown() = resetWorkManager()

    @Test
    fun theFeedbackButtonWritesAMailToTheSupport() {
        storeAccount(app)
        val screen = Robolectric.buildActivity(HelpAndFeedbackActivity::class.java, HelpAndFeedbackActivity.getIntent(app)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.helpAndFeedbackRecyclerView)
        waitUntil("help entries") { (list.adapter?.itemCount ?: 0) > 0 }

        // RecyclerView binds only rows near the visible area, so the last row has no view holder
        // until it is scrolled to.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitUntil("feedback row") { list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1) != null }
        val feedbackRow = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView
        assertEquals(app.getString(R.string.feedback_feature_section_2_text), feedbackRow.findViewById<TextView>(R.id.helpAndFeedbackItem).text.toString())
        feedbackRow.findViewById<TextView>(R.id.helpAndFeedbackActionButton).performClick()

        // peekNextStartedActivity leaves the intent queued; nextStartedActivity then takes it.
        waitUntil("feedback mail") { shadowOf(screen).peekNextStartedActivity() != null }
        val mail = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:" + app.getString(R.string.feedback_mail_address), mail.dataString)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.isNotBlank())
    }
}
