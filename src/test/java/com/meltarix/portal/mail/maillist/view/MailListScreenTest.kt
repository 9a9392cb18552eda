/*
 * Starts the mail list over a LocalBackend with two inbox mails. It checks the order of the mails,
 * the rendered rows, a contact badge's letter and the new-mail button. It then adds a third mail
 * to the service and fires a refresh that must bring it into the list. waitUntil awaits each
 * asynchronous update.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.LocalBackend
import com.meltarix.portal.mail.maillist.MailListProgram
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadgeView
import com.meltarix.portal.mail.maillist.ui.contactview.TextDrawable
import de.web.mobile.android.mail.R
import org.robolectric.util.ReflectionHelpers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MailListScreenTest {

    @Test
    fun theMailTabListsTheInboxAndPullToRefreshBringsItsNewMail() = LocalBackend().use { backend ->
        val program = MailListProgram(backend)
        program.service.folder("INBOX", "INBOX")
        program.service.mail("INBOX", "m1", "Invoice March", date = 1_700_000_000_000)
        program.service.mail("INBOX", "m2", "Holiday plans", date = 1_700_000_100_000)

        val fragment = program.mailList(program.start())
        // m2's date is the later one and it is listed first, so the list is newest first.
        assertTrue(program.waitUntil { program.subjects(fragment) == listOf("Holiday plans", "Invoice March") })
        assertTrue(program.waitUntil { "Holiday plans" in program.texts(fragment.binding!!.mailListView) })
        // the rows' contact badges show the sender's first letter
        val badge = fragment.binding!!.mailListView.findViewById<ContactBadgeView>(R.id.contact_badge)
        assertTrue(program.waitUntil { badge.frontImage.drawable is TextDrawable })
        // The letter is read from the TextDrawable's private "text" field by reflection.
        assertEquals("J", ReflectionHelpers.getField<String>(badge.frontImage.drawable, "text"))
        // the new-mail button shows its art and its word
        assertTrue(fragment.binding!!.newMailButton.icon != null)
        assertTrue(fragment.getString(R.string.mail_list_new_mail) in program.texts(fragment.binding!!.root))

        // a mail arrives; the user pulls the list down
        program.service.mail("INBOX", "m3", "Train tickets")
        // The refresh listener is taken from SwipeRefreshLayout's private mListener field and
        // invoked directly, as a pull gesture would; the new mail must then lead the list.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(fragment.binding!!.swipeContainer, "mListener").onRefresh()
        assertTrue(program.waitUntil { program.subjects(fragment) == listOf("Train tickets", "Holiday plans", "Invoice March") })
    }
}
