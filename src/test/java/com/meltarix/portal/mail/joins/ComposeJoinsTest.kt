package com.meltarix.portal.mail.joins

import android.app.Activity
import android.content.Intent
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import backend.MailAttachment
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.mail.commons.util.OpenedFrom
import com.meltarix.portal.android.mail.compose.ComposeActivityCompose
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.core.MailServiceStandIn
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.joins.JoinsProgram.Companion.nodes
import com.meltarix.portal.mail.joins.JoinsProgram.Companion.tap
import com.meltarix.portal.mail.joins.JoinsProgram.Companion.tappable
import com.meltarix.portal.mail.joins.JoinsProgram.Companion.text
import com.meltarix.portal.mail.joins.JoinsProgram.Companion.type
import com.meltarix.portal.mail.maillist.data.MailListMailItem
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
    fun aDraftOpenedFromTheDraftsFolderShowsItsFieldsAndSavingUpdatesIt() = LocalBackend(legacy = false).use { backend ->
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
        val toolbar = host.findViewById<Toolbar>(R.id.toolbar)
        fun burger() = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.firstOrNull { it is ImageButton }
        assertTrue(program.waitUntil { burger() != null })
        burger()!!.performClick()
        assertTrue(program.waitUntil(host) { tappable(toolbar, "drafts") != null })
        tappable(toolbar, "drafts")!!.tap()
        val mailList = program.mailList(host)
        fun subjects() = mailList.viewModel.mailsUpdateLiveData.value?.newListItems?.filterIsInstance<MailListMailItem>()?.map { it.subject }
        assertTrue(program.waitUntil(host) { subjects() == listOf("Plans") && mailList.binding!!.mailListView.findViewHolderForAdapterPosition(0) != null })
        mailList.binding!!.mailListView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var started: Intent? = null
        assertTrue(program.waitUntil { started = shadowOf(host).nextStartedActivity; started != null })
        val screen = open(started!!)
        assertTrue(program.waitUntil { screen.shown(ComposeActivityCompose.TAG_SUBJECT) == "Plans" })
        assertEquals("jo@example.org", screen.shown(ComposeActivityCompose.TAG_TO))

        // changed and saved, it stays one draft, here and on the mail service
        val logs = java.util.concurrent.CopyOnWriteArrayList<String>()
        timber.log.Timber.plant(object : timber.log.Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logs += "$priority $message ${t?.let { it.toString() + " at " + it.stackTrace.take(6).joinToString(" < ") + " cause " + it.cause } ?: ""}"
            }
        })
        screen.field(ComposeActivityCompose.TAG_SUBJECT).type("Plans for Friday")
        screen.field(ComposeActivityCompose.TAG_SAVE_DRAFT).tap()
        val tapped = System.currentTimeMillis()
        val done = (1..4).any { program.waitUntil { storedDrafts() == listOf("Plans for Friday") } }
        assertTrue(
            "after ${System.currentTimeMillis() - tapped} ms: drafts ${storedDrafts()}, local ${program.background { drafts.getDrafts(program.account.id) }.map { it.draftId.toString() + it.subject + it.pendingSyncState }} " +
                "logs " + logs.filter { "raft" in it || "peration" in it } + " queue " + org.robolectric.util.ReflectionHelpers.getField<Any>(org.robolectric.util.ReflectionHelpers.getField<Any>(
                    org.robolectric.util.ReflectionHelpers.getField<Any>(drafts, "draftOperationEnqueuer"), "queue"), "operationGraph").let { graph ->
                    org.robolectric.util.ReflectionHelpers.getField<List<Any>>(graph, "pending").map { it.toString() + " retries " + org.robolectric.util.ReflectionHelpers.getField<Any>(it, "retryCount") }
                } + " connected " + com.meltarix.portal.injection.ComponentProvider.getApplicationComponent().connectivityManagerWrapper.isConnected() + " " +
                Thread.getAllStackTraces().filter { (_, frames) -> frames.any { "meltarix" in it.className || "operationqueue" in it.className } }
                    .map { (thread, frames) -> thread.name + " " + thread.state + ": " + frames.take(14).joinToString(" < ") },
            done,
        )
        assertEquals(listOf("Plans for Friday"), program.background { drafts.getDrafts(program.account.id) }.map { it.subject })
    }

    @Test
    fun aForwardedMailListsAndSendsTheOriginalsAttachments() = LocalBackend(legacy = false).use { backend ->
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        service.folder("SENT", "SENT")
        service.mail("INBOX", "m1", "Invoice", html = "<p>Here it is</p>", attachments = listOf(MailAttachment("a1", "bill.pdf", "application/pdf", "PDF bytes".toByteArray())))
        val program = JoinsProgram(backend)
        val inbox = service.syncInbox(program.account, 1)
        val mail = ComponentProvider.getApplicationComponent().mailRepository.getMailsByFolderIdAndAccountUid(inbox, program.account.uuid).single()

        // the mail opened as the list opens it; the user forwards it
        val viewer = Robolectric.buildActivity(
            MailViewActivity::class.java,
            MailViewActivity.createIntent(program.app, program.account.id, mail.id, inbox, emptyList(), null, null, OpenedFrom.MAIL_LIST),
        ).setup().get()
        program.idle()
        shadowOf(viewer).clickMenuItem(R.id.forward)
        var started: Intent? = null
        assertTrue(program.waitUntil { started = shadowOf(viewer).nextStartedActivity; started != null })
        val screen = open(started!!)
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
