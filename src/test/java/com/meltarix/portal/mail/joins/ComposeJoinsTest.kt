/*
 * Drives ComposeActivityCompose end to end through JoinsProgram against a MailServiceStandIn
 * mailbox. Each test seeds folders and mails, starts the app as the launcher does, and reaches the
 * compose screen through the mail list, drawer, viewer or a direct intent. It fills the screen's
 * Compose fields through semantics actions, then polls the service's mailbox and the local draft
 * repository until the expected mails or drafts appear. The test builds every screen from the
 * intent another screen starts, and closes each one built through open after the test.
 */
package com.meltarix.portal.mail.joins

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.DialogFragment
import backend.MailAttachment
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.mail.compose.ComposeActivityCompose
import com.meltarix.portal.android.mail.compose.ui.OverflowMenuBottomSheetDialog
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogFragment
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.core.MailServiceStandIn
import com.meltarix.portal.mail.joins.JoinsProgram.Companion.nodes
import com.meltarix.portal.mail.joins.JoinsProgram.Companion.tap
import com.meltarix.portal.mail.joins.JoinsProgram.Companion.tappable
import com.meltarix.portal.mail.joins.JoinsProgram.Companion.text
import com.meltarix.portal.mail.joins.JoinsProgram.Companion.type
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mailview.ui.MailViewActivity
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.closeComposeScreens
import com.meltarix.portal.ui.waitUntil
import com.meltarix.portal.ui.maillist.MailComposeStarter
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.web.mobile.android.mail.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

/**
 * The compose screen opened on a stored mail (a draft to edit, a mail to forward with its attachments or to send
 * again), and its overflow sheet's options.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComposeJoinsTest {

    /**
     * Controllers of every screen built through open; closeScreens closes all of them after each
     * test.
     */
    private val screens = mutableListOf<ActivityController<ComposeActivityCompose>>()

    /**
     * Robolectric only records intents that other screens start, so the test builds each compose
     * screen itself; setup() takes it through create, start and resume.
     */
    private fun open(intent: Intent): ComposeActivityCompose =
        Robolectric.buildActivity(ComposeActivityCompose::class.java, intent).setup().also { screens += it }.get()

    /** The screens' pending frames and effects (a recipient's suggestion wait) would keep later tests' screens from recomposing. */
    @After
    fun closeScreens() = closeComposeScreens(*screens.toTypedArray())

    /** The screen's field [tag], once the screen shows it (its frames drawn meanwhile, as the user waits to see it). */
    private fun Activity.field(tag: String): SemanticsNode {
        // Walks the whole window's semantics tree again on each call, since nodes change as the
        // screen recomposes; singleOrNull is null when no node or more than one node carries the
        // tag, so a duplicated tag also keeps the wait going.
        fun found() = nodes(window.decorView).singleOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        waitUntil("$tag shown") { found() != null }
        return found()!!
    }

    /** The text a field shows (its editable text, not its label). */
    private fun Activity.shown(tag: String) = field(tag).let { node ->
        (listOf(node) + node.children).firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }.orEmpty()
    }

    /** The compose screen that the mail list's new-mail button opens. */
    private fun newMail(program: JoinsProgram, host: HostActivity): ComposeActivityCompose {
        // check throws with "no mail list" when the fragment's binding is still null after
        // program.waitUntil gives up.
        check(program.waitUntil(host) { program.mailList(host).binding != null }) { "no mail list" }
        program.mailList(host).binding!!.newMailButton.performClick()
        // The button starts the compose screen by intent; started takes that intent and open
        // builds the screen from it.
        return open(program.started(host))
    }

    /** Opens the screen's overflow sheet by its toolbar button and answers the sheet's view. */
    private fun ComposeActivityCompose.overflowSheet(program: JoinsProgram): View {
        // The toolbar button is found by its "more" text, compared ignoring case; !! fails the
        // test when no clickable node shows it.
        tappable(window.decorView, getString(R.string.compose_screen_more))!!.tap()
        program.idle()
        // The sheet is a dialog with its own window, so its rows are searched under the dialog's
        // decor view, not the activity's.
        return (supportFragmentManager.findFragmentByTag(OverflowMenuBottomSheetDialog.TAG) as DialogFragment).dialog!!.window!!.decorView
    }

    @Test
    fun theReadReceiptAndPriorityChosenInTheOverflowSheetGoOutWithTheMail() = LocalBackend().use { backend ->
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        service.folder("SENT", "SENT")
        val program = JoinsProgram(backend)
        service.listFolders(program.account)

        val screen = newMail(program, program.start())
        screen.field(ComposeActivityCompose.TAG_TO).type("jo@example.org")
        screen.field(ComposeActivityCompose.TAG_SUBJECT).type("Urgent")
        val sheet = screen.overflowSheet(program)
        // Each sheet row is clicked once: the read receipt request, then high priority.
        sheet.findViewById<View>(R.id.composeReadReceiptTextView).performClick()
        sheet.findViewById<View>(R.id.composePriorityHighTextView).performClick()
        screen.field(ComposeActivityCompose.TAG_SEND).tap()

        // Copies the Sent folder's mails while holding the mailbox's lock, so the assertions read
        // a fixed list.
        fun sent() = synchronized(service.mailbox) { service.mailbox.folderOfType("SENT").mails.toList() }
        assertTrue(program.waitUntil { sent().isNotEmpty() })
        // The sent mail's fields carry both choices: dispositionNotificationExpected is true, and
        // high priority arrives as priority 1.
        assertTrue(sent().single().fields.getBoolean("dispositionNotificationExpected"))
        assertEquals(1, sent().single().fields.getInt("priority"))
    }

    @Test
    fun aDraftDeletedFromTheOverflowSheetIsGoneFromTheDraftsAndTheScreenCloses() = LocalBackend().use { backend ->
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        service.folder("DRAFTS", "DRAFTS")
        val program = JoinsProgram(backend)
        service.listFolders(program.account)
        val drafts = DraftSyncModule.draftSyncComponent.draftRepo
        // Subjects of the drafts on the service, copied under the mailbox's lock.
        fun storedDrafts() = synchronized(service.mailbox) { service.mailbox.folderOfType("DRAFTS").mails.map { it.fields.optString("subject") } }
        val host = program.start()

        /** Writes a mail, saves it as a draft and, once it is on the mail service, taps the sheet's Delete. */
        fun deleteSavedDraft(subject: String): ComposeActivityCompose = newMail(program, host).apply {
            field(ComposeActivityCompose.TAG_SUBJECT).type(subject)
            field(ComposeActivityCompose.TAG_SAVE_DRAFT).tap()
            // Deleting waits on both sides: the service holds exactly this subject and the one
            // local draft is SYNCED, so the delete acts on a draft already on the service.
            assertTrue(program.waitUntil { storedDrafts() == listOf(subject) && program.background { drafts.getDrafts(program.account.id) }.singleOrNull()?.pendingSyncState == DraftSyncState.SYNCED })
            overflowSheet(program).findViewById<View>(R.id.composeDeleteTextView).performClick()
            // Runs the main looper so whatever the Delete click posts takes effect before the
            // caller checks.
            program.idle()
        }

        // the user is asked first, and ticks not to be asked again
        val first = deleteSavedDraft("Plans")
        // The first Delete shows DeleteDraftDialogFragment; the cast fails if the tag finds no
        // dialog fragment.
        val dialog = (first.supportFragmentManager.findFragmentByTag(DeleteDraftDialogFragment.TAG) as DialogFragment).dialog as AlertDialog
        // Ticking the checkbox before confirming is what lets the second deletion skip the dialog.
        dialog.findViewById<CheckBox>(R.id.composeDontShowAgain)!!.performClick()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(program.waitUntil { storedDrafts().isEmpty() })
        assertTrue(first.isFinishing)

        // the next draft goes at once
        val second = deleteSavedDraft("Other plans")
        assertTrue(program.waitUntil { storedDrafts().isEmpty() })
        assertTrue(second.isFinishing)
        // The local draft store is empty too; background runs the read off the main thread.
        assertTrue(program.background { drafts.getDrafts(program.account.id) }.isEmpty())
    }

    @Test
    fun aSentMailWhoseBodyWasNeverOpenedIsSentAgainWithItsFieldsAndBody() = LocalBackend().use { backend ->
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        service.folder("SENT", "SENT")
        // The Sent mail is marked seen and has an HTML body plus from and to fields; its body is
        // never opened before the resend.
        service.mail("SENT", "m1", "Minutes", seen = true, html = "<p>The minutes of Monday</p>") { put("from", "User <user@webde.example>").put("to", "ann@example.org") }
        val program = JoinsProgram(backend)
        service.listFolders(program.account)

        // the user opens Sent from the drawer (which syncs it), selects the mail by a long press and sends it again
        val host = program.start()
        // Entries are matched by text ignoring case, so the lowercase "sent" matches however the
        // entry capitalizes it.
        program.drawerEntry(host, "sent").tap()
        val list = program.mailList(host)
        // Index of the Minutes mail among the list's items, which may include rows that are not
        // mails; -1 until it is listed.
        fun row() = list.viewModel.mailsUpdateLiveData.value?.newListItems.orEmpty().indexOfFirst { it is MailListMailItem && it.subject == "Minutes" }
        // Waits until the row is both listed and bound to a view holder, since only a bound row
        // can be long-pressed.
        assertTrue(program.waitUntil(host) { row() >= 0 && list.binding!!.mailListView.findViewHolderForAdapterPosition(row()) != null })
        // Moves the main looper's clock one second ahead, running any tasks posted with delays up
        // to that before the long press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.binding!!.mailListView.findViewHolderForAdapterPosition(row())!!.itemView.performLongClick()
        program.idle()
        // actionMode is read from the fragment's private field by reflection;
        // performIdentifierAction returns true only when the resend item was handled.
        assertTrue(ReflectionHelpers.getField<ActionMode>(list, "actionMode").menu.performIdentifierAction(R.id.resend, 0))
        val screen = open(program.started(host))

        // The fields fill in after the screen opens, so the subject is polled and the recipient is
        // then read once.
        assertTrue(program.waitUntil { screen.shown(ComposeActivityCompose.TAG_SUBJECT) == "Minutes" })
        assertEquals("ann@example.org", screen.shown(ComposeActivityCompose.TAG_TO))
        assertTrue(screen.bodyEditor.html, screen.bodyEditor.html.contains("The minutes of Monday"))
    }

    @Test
    fun aDraftOpenedFromTheDraftsFolderShowsItsFieldsAndSavingUpdatesIt() = LocalBackend().use { backend ->
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        service.folder("DRAFTS", "DRAFTS")
        val program = JoinsProgram(backend)
        service.listFolders(program.account)
        val drafts = DraftSyncModule.draftSyncComponent.draftRepo
        fun storedDrafts() = synchronized(service.mailbox) { service.mailbox.folderOfType("DRAFTS").mails.map { it.fields.optString("subject") } }

        // the user writes a mail and saves it as a draft
        val first = open(MailComposeStarter().getComposeIntent(program.app, program.account.id))
        first.field(ComposeActivityCompose.TAG_TO).type("jo@example.org")
        first.field(ComposeActivityCompose.TAG_SUBJECT).type("Plans")
        first.field(ComposeActivityCompose.TAG_SAVE_DRAFT).tap()
        // As in the deletion test, the draft must be on the service and SYNCED locally before the
        // screen is left.
        assertTrue(program.waitUntil { storedDrafts() == listOf("Plans") && program.background { drafts.getDrafts(program.account.id) }.singleOrNull()?.pendingSyncState == DraftSyncState.SYNCED })
        first.finish()

        // the drafts folder, chosen in the drawer, lists it; a tap opens it in the compose screen
        val host = program.start()
        program.drawerEntry(host, "drafts").tap()
        // The tap on the draft's row starts the compose screen, built here from that intent.
        val screen = open(program.tapMail(host, "Plans"))
        assertTrue(program.waitUntil { screen.shown(ComposeActivityCompose.TAG_SUBJECT) == "Plans" })
        assertEquals("jo@example.org", screen.shown(ComposeActivityCompose.TAG_TO))

        // changed and saved, it stays one draft, here and on the mail service
        screen.field(ComposeActivityCompose.TAG_SUBJECT).type("Plans for Friday")
        screen.field(ComposeActivityCompose.TAG_SAVE_DRAFT).tap()
        // Exactly one draft on the service, with the new subject: the save replaced the old draft
        // rather than adding another.
        assertTrue(program.waitUntil { storedDrafts() == listOf("Plans for Friday") })
        assertEquals(listOf("Plans for Friday"), program.background { drafts.getDrafts(program.account.id) }.map { it.subject })
    }

    @Test
    fun aForwardedMailListsAndSendsTheOriginalsAttachments() = LocalBackend().use { backend ->
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        service.folder("SENT", "SENT")
        // One attachment, bill.pdf, whose bytes are the text PDF bytes.
        service.mail("INBOX", "m1", "Invoice", html = "<p>Here it is</p>", attachments = listOf(MailAttachment("a1", "bill.pdf", "application/pdf", "PDF bytes".toByteArray())))
        val program = JoinsProgram(backend)
        service.syncInbox(program.account, 1)

        // the user opens the mail from the inbox and forwards it
        val host = program.start()
        // tapMail answers the viewer's intent; the viewer is built from it, and idle lets it load
        // before its menu is used.
        val viewer = Robolectric.buildActivity(MailViewActivity::class.java, program.tapMail(host, "Invoice")).setup().get()
        program.idle()
        shadowOf(viewer).clickMenuItem(R.id.forward)
        val screen = open(program.started(viewer))
        // The original's attachment shows as a node with its file name once the forward screen has
        // loaded it.
        assertTrue(program.waitUntil { nodes(screen.window.decorView).any { it.text() == "bill.pdf" } })
        screen.field(ComposeActivityCompose.TAG_TO).type("ann@example.org")
        screen.field(ComposeActivityCompose.TAG_SEND).tap()

        fun sent() = synchronized(service.mailbox) { service.mailbox.folderOfType("SENT").mails.toList() }
        assertTrue(program.waitUntil { sent().isNotEmpty() })
        // single() on both levels: exactly one sent mail with exactly one attachment, having the
        // original's name and bytes.
        val attachment = sent().single().attachments.single()
        assertEquals("bill.pdf", attachment.filename)
        assertEquals("PDF bytes", String(attachment.bytes))
    }
}
