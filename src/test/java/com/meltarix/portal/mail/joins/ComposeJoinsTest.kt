package com.meltarix.portal.mail.joins

import android.app.Activity
import android.content.Intent
import backend.MailAttachment
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.mail.compose.ComposeActivityCompose
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.core.MailServiceStandIn
import com.meltarix.portal.mail.joins.JoinsProgram.Companion.nodes
import com.meltarix.portal.mail.joins.JoinsProgram.Companion.tap
import com.meltarix.portal.mail.joins.JoinsProgram.Companion.text
import com.meltarix.portal.mail.joins.JoinsProgram.Companion.type
import com.meltarix.portal.mailview.ui.MailViewActivity
import com.meltarix.portal.ui.maillist.MailComposeStarter
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The compose screen opened on a stored mail: a draft to edit, a mail to forward with its attachments. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComposeJoinsTest {

    private fun open(intent: Intent): ComposeActivityCompose = Robolectric.buildActivity(ComposeActivityCompose::class.java, intent).setup().get()

    private fun Activity.field(tag: String) = nodes(window.decorView).single { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** The text a field shows (its editable text, not its label). */
    private fun Activity.shown(tag: String) = field(tag).let { node ->
        (listOf(node) + node.children).firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }.orEmpty()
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
        assertTrue(program.waitUntil { storedDrafts() == listOf("Plans") && program.background { drafts.getDrafts(program.account.id) }.singleOrNull()?.pendingSyncState == DraftSyncState.SYNCED })
        first.finish()

        // the drafts folder, chosen in the drawer, lists it; a tap opens it in the compose screen
        val host = program.start()
        program.drawerEntry(host, "drafts").tap()
        val screen = open(program.tapMail(host, "Plans"))
        assertTrue(program.waitUntil { screen.shown(ComposeActivityCompose.TAG_SUBJECT) == "Plans" })
        assertEquals("jo@example.org", screen.shown(ComposeActivityCompose.TAG_TO))

        // changed and saved, it stays one draft, here and on the mail service
        screen.field(ComposeActivityCompose.TAG_SUBJECT).type("Plans for Friday")
        screen.field(ComposeActivityCompose.TAG_SAVE_DRAFT).tap()
        assertTrue(program.waitUntil { storedDrafts() == listOf("Plans for Friday") })
        assertEquals(listOf("Plans for Friday"), program.background { drafts.getDrafts(program.account.id) }.map { it.subject })
    }

    @Test
    fun aForwardedMailListsAndSendsTheOriginalsAttachments() = LocalBackend().use { backend ->
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        service.folder("SENT", "SENT")
        service.mail("INBOX", "m1", "Invoice", html = "<p>Here it is</p>", attachments = listOf(MailAttachment("a1", "bill.pdf", "application/pdf", "PDF bytes".toByteArray())))
        val program = JoinsProgram(backend)
        service.syncInbox(program.account, 1)

        // the user opens the mail from the inbox and forwards it
        val host = program.start()
        val viewer = Robolectric.buildActivity(MailViewActivity::class.java, program.tapMail(host, "Invoice")).setup().get()
        program.idle()
        shadowOf(viewer).clickMenuItem(R.id.forward)
        val screen = open(program.started(viewer))
        assertTrue(program.waitUntil { nodes(screen.window.decorView).any { it.text() == "bill.pdf" } })
        screen.field(ComposeActivityCompose.TAG_TO).type("ann@example.org")
        screen.field(ComposeActivityCompose.TAG_SEND).tap()

        fun sent() = synchronized(service.mailbox) { service.mailbox.folderOfType("SENT").mails.toList() }
        assertTrue(program.waitUntil { sent().isNotEmpty() })
        val attachment = sent().single().attachments.single()
        assertEquals("bill.pdf", attachment.filename)
        assertEquals("PDF bytes", String(attachment.bytes))
    }
}
