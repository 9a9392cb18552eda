package com.meltarix.portal.mail.maillist.view

import android.os.Looper
import androidx.appcompat.view.ActionMode
import java.time.Duration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.MailListProgram
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MailListActionsTest {

    @Test
    fun openSelectAndSwipeMailsOfTheList() = LocalBackend().use { backend ->
        val program = MailListProgram(backend)
        val inbox = program.folder(FolderType.ImapFolder.Inbox, "INBOX")
        program.folder(FolderType.ImapFolder.Trash, "Trash")
        val first = program.mail(inbox, "m1", "Invoice March", date = 1_700_000_100_000)
        val second = program.mail(inbox, "m2", "Holiday plans")

        val host = program.start()
        val fragment = program.mailList(host)
        fun ids() = fragment.viewModel.mailsUpdateLiveData.value?.newListItems
            ?.filterIsInstance<MailListMailItem>()?.map { it.id }
        assertTrue(program.waitUntil { ids() == listOf(first, second) })
        val list = fragment.binding!!.mailListView
        fun row(position: Int): RecyclerView.ViewHolder {
            program.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
            return list.findViewHolderForAdapterPosition(position)!!
        }

        // a tap opens the mail in the viewer
        row(0).itemView.performClick()
        var opened: android.content.Intent? = null
        assertTrue(program.waitUntil { opened = shadowOf(host).nextStartedActivity; opened != null })
        assertEquals("com.meltarix.portal.mailview.ui.MailViewActivity", opened!!.component!!.className)

        // a long press starts the selection; the action mode selects all and marks them read
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row(0).itemView.performLongClick()
        program.idle()
        fun mode() = ReflectionHelpers.getField<ActionMode>(fragment, "actionMode")
        assertTrue(mode().menu.performIdentifierAction(R.id.select_all, 0))
        program.idle()
        assertTrue(mode().menu.performIdentifierAction(R.id.toggle_read, 0))
        assertTrue(program.waitUntil { !program.isUnread(first) && !program.isUnread(second) })

        // a swipe takes the mail out of the list, the snackbar's restore brings it back
        fragment.mailListSwipeHandler.onSwiped(row(0), ItemTouchHelper.LEFT)
        assertTrue(program.waitUntil { ids() == listOf(second) })
        val restore = host.findViewById<android.view.View>(R.id.snackbar_action)
        assertTrue(restore.isShown)
        restore.performClick()
        assertTrue(program.waitUntil { ids() == listOf(first, second) })
        assertFalse(backend.callsTo("/mail/").isEmpty())
    }
}
