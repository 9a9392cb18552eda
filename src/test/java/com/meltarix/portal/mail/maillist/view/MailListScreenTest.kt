package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.MailListProgram
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meltarix.portal.mail.maillist.data.MailListMailItem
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
    fun theMailTabListsTheInboxFromTheDatabaseAndPullToRefreshAsksTheMailService() = LocalBackend().use { backend ->
        val program = MailListProgram(backend)
        val inbox = program.folder(FolderType.ImapFolder.Inbox, "INBOX")
        program.mail(inbox, "m1", "Invoice March")
        program.mail(inbox, "m2", "Holiday plans", date = 1_700_000_100_000)

        val fragment = program.mailList(program.start())
        fun subjects() = fragment.viewModel.mailsUpdateLiveData.value?.newListItems
            ?.filterIsInstance<MailListMailItem>()?.map { it.subject }
        assertTrue(program.waitUntil { subjects() == listOf("Holiday plans", "Invoice March") })
        assertTrue("Holiday plans" in program.texts(fragment.binding!!.mailListView))
        // the rows' contact badges show the sender's first letter
        val badge = fragment.binding!!.mailListView.findViewById<ContactBadgeView>(R.id.contact_badge)
        assertTrue(program.waitUntil { badge.frontImage.drawable is TextDrawable })
        assertEquals("J", ReflectionHelpers.getField<String>(badge.frontImage.drawable, "text"))

        val before = backend.callsTo("/mail/").size
        // the user pulls the list down
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(fragment.binding!!.swipeContainer, "mListener").onRefresh()
        val asked = program.waitUntil { backend.callsTo("/mail/").size > before }
        assertTrue(asked)
        assertEquals(2, subjects()?.size)
    }
}
