package com.meltarix.portal.mail.maillist.view

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.DialogFragment
import java.time.Duration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.mail.maillist.MailListProgram
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MailListActionsTest {

    private lateinit var program: MailListProgram
    private lateinit var list: RecyclerView

    /** The list's row at [position], scrolled to as the user does (the list shows little under Robolectric's screen). */
    private fun row(position: Int): RecyclerView.ViewHolder {
        // Only rows near the visible area have view holders, so the list scrolls first and waits
        // until the holder for that position exists.
        list.scrollToPosition(position)
        program.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /** The account's inbox with two mails and a folder of its own, the mail tab shown. */
    private fun startWithTwoMails(backend: LocalBackend): MailListFragment {
        program = MailListProgram(backend)
        program.service.folder("INBOX", "INBOX")
        program.service.folder("TRASH", "TRASH")
        program.service.mailbox.addFolder("f1", "Projects")
        // m1's date is larger than m2's, and the list is expected to show "Invoice March" first,
        // so the newest mail leads.
        program.service.mail("INBOX", "m1", "Invoice March", date = 1_700_000_100_000)
        program.service.mail("INBOX", "m2", "Holiday plans", date = 1_700_000_000_000)
        val fragment = program.mailList(program.start())
        assertTrue(program.waitUntil { program.subjects(fragment) == listOf("Invoice March", "Holiday plans") })
        // list is assigned only after the subjects matched, so row() works on loaded data.
        list = fragment.binding!!.mailListView
        return fragment
    }

    /**
     * Reads the fragment's private actionMode field by reflection; a long press must have started
     * the mode before the menu is used.
     */
    private fun MailListFragment.mode() = ReflectionHelpers.getField<ActionMode>(this, "actionMode")

    @Test
    fun openSelectAndSwipeMailsOfTheList() = LocalBackend().use { backend ->
        val fragment = startWithTwoMails(backend)
        val host = fragment.requireActivity()

        // a tap opens the mail in the viewer
        row(0).itemView.performClick()
        var opened: android.content.Intent? = null
        // nextStartedActivity consumes the queued intent, so the loop keeps the first non-null
        // one.
        assertTrue(program.waitUntil { opened = shadowOf(host).nextStartedActivity; opened != null })
        assertEquals("com.meltarix.portal.mailview.ui.MailViewActivity", opened!!.component!!.className)

        // a long press starts the selection; the action mode selects all and marks them read, also on the service
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row(0).itemView.performLongClick()
        program.idle()
        assertTrue(fragment.mode().menu.performIdentifierAction(R.id.select_all, 0))
        program.idle()
        assertTrue(fragment.mode().menu.performIdentifierAction(R.id.toggle_read, 0))
        // Both mails' "seen" field on the service must be true, which shows select_all took in
        // every row before toggle_read.
        assertTrue(program.waitUntil { listOf("Invoice March", "Holiday plans").all { program.remote(it)!!.second.fields.optBoolean("seen") } })

        // a swipe takes the mail out of the list, the snackbar's restore brings it back
        fragment.mailListSwipeHandler.onSwiped(row(0), ItemTouchHelper.LEFT)
        assertTrue(program.waitUntil { program.subjects(fragment) == listOf("Holiday plans") })
        val restore = host.findViewById<android.view.View>(R.id.snackbar_action)
        assertTrue(restore.isShown)
        restore.performClick()
        assertTrue(program.waitUntil { program.subjects(fragment) == listOf("Invoice March", "Holiday plans") })
        // After the restore, remote().first is the mail's folder on the service, and it must be
        // the inbox again.
        assertEquals("INBOX", program.remote("Invoice March")!!.first.id)
    }

    @Test
    fun aStarredMailIsFlaggedAndAMovedOneIsInItsNewFolderOnTheService() = LocalBackend().use { backend ->
        val fragment = startWithTwoMails(backend)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row(0).itemView.performLongClick()
        program.idle()
        assertTrue(fragment.mode().menu.performIdentifierAction(R.id.toggle_star, 0))
        assertTrue(program.waitUntil { program.remote("Invoice March")!!.second.fields.optBoolean("starred") })

        // the action mode closed (its done button), the second mail is moved to the account's own folder
        fragment.mode().finish()
        program.idle()
        row(1).itemView.performLongClick()
        program.idle()
        assertTrue(fragment.mode().menu.performIdentifierAction(R.id.move, 0))
        program.idle()
        val dialog = (fragment.childFragmentManager.findFragmentByTag("ChooseFolderDialogFragment") as DialogFragment).dialog as AlertDialog
        // Waits for both adapter items and laid-out children, because the click below needs an
        // actual child view.
        assertTrue(program.waitUntil { dialog.listView.adapter.count > 0 && dialog.listView.childCount > 0 })
        // Picks the index of the child whose trimmed text is "Projects"; first() throws if no such
        // row is shown.
        val projects = (0 until dialog.listView.childCount).first { (dialog.listView.getChildAt(it) as TextView).text.trim() == "Projects" }
        dialog.listView.performItemClick(dialog.listView.getChildAt(projects), projects, 0)
        assertTrue(program.waitUntil { program.subjects(fragment) == listOf("Invoice March") })
        // "f1" is the id given to "Projects" in startWithTwoMails, so the move reached the
        // service.
        assertTrue(program.waitUntil { program.remote("Holiday plans")!!.first.id == "f1" })
    }
}
