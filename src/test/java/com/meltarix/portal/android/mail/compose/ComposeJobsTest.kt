/*
 * Drives the compose screen in Robolectric, opened with the mail list's intent for an account
 * stored in a LocalBackend, and checks what that backend's mail service receives. Each test stores
 * an account and opens screens through openScreen, which records every controller so the @After
 * hook can close them. It then sets view-model state or acts on Compose semantics nodes found by
 * test tag. Sending, draft sync and attachment copying finish later, so the tests poll: waitFor
 * idles the main looper between checks, and waitOnScreen also pushes snapshot changes and advances
 * the looper clock so the screen recomposes. Assertions then read the folders of the account's
 * mailbox.
 */
package com.meltarix.portal.android.mail.compose

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.meltarix.portal.LocalBackend
import backend.Account
import backend.Mail
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.ui.closeComposeScreens
import com.meltarix.portal.ui.maillist.MailComposeStarter
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowStatFs

/**
 * The compose screen as the mail list opens it, on the application's own component: a mail sent
 * there goes through the outbox and its worker to the account's mail service.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeJobsTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The account's folder of [type] on the stand-in's mail service. */
    private fun LocalBackend.folder(type: String) = standIn.mail.mailbox("user@webde.example").folderOfType(type)

    /**
     * Holds every controller openScreen builds, including the second screen of the identity test,
     * so closeScreens can close them all after each test.
     */
    private val screens = mutableListOf<ActivityController<ComposeActivityCompose>>()

    /**
     * Builds the activity from the intent MailComposeStarter gives for accountId, and setup()
     * brings it to resumed and visible before it is returned; the controller is recorded first,
     * for teardown.
     */
    private fun openScreen(accountId: Long): ComposeActivityCompose =
        Robolectric.buildActivity(ComposeActivityCompose::class.java, MailComposeStarter().getComposeIntent(app, accountId)).setup().also { screens += it }.get()

    /** The screens' pending frames and effects (a recipient's suggestion wait) would keep later tests' screens from recomposing. */
    @After
    fun closeScreens() = closeComposeScreens(*screens.toTypedArray())

    /**
     * Polls condition up to 300 times, idling the main looper and sleeping 50 ms between tries, so
     * work posted back to the main thread can finish; after about 15 seconds without success it
     * returns quietly and the caller's next assertion reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            if (condition()) return
            // Runs only what is already due on the paused main looper without moving its clock, so
            // delayed messages stay queued.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** Lets the screen draw its frames (and its delayed effects run) until [condition] holds. */
    private fun waitOnScreen(condition: () -> Boolean) {
        // Bounded by 30 seconds of wall-clock time instead of a try count; like waitFor, it ends
        // without failing when the time runs out.
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // state written outside a frame reaches the screen once announced (as Compose's test rule does)
            Snapshot.sendApplyNotifications()
            // idleFor moves the looper clock forward by 100 ms, which lets frame callbacks and
            // delayed effects come due; plain idle() would leave them pending.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    /**
     * Collects the semantics nodes in all Compose roots of the window whose test tag equals tag.
     * It walks the view tree from the decor view, takes each ViewRootForTest's unmerged root, then
     * flattens each root's children recursively, so tagged children are found even under a merging
     * parent. The result is an empty list when nothing matches, for example before the suggestion
     * has been drawn.
     */
    private fun ComposeActivityCompose.nodes(tag: String): List<SemanticsNode> {
        fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { tree(it) }
        fun roots(view: View): List<SemanticsNode> = when (view) {
            is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        return roots(window.decorView).flatMap { tree(it) }.filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    }

    /**
     * Joins all Text values of the node with the default comma separator; a node without text
     * gives an empty result.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    /**
     * Invokes the click action directly, without touch input; it throws if the node has no OnClick
     * or the action is null.
     */
    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Uses SetText on this node or on the first direct child that has it, since a tagged wrapper
     * may hold the text field one level down; first() throws when neither has it.
     */
    private fun SemanticsNode.type(text: String) =
        (listOf(this) + children).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

    /**
     * Fills recipient, subject and body through the view model and sends; the body is looked for
     * in the HTML part if there is one, else the text part, and the screen must be finishing after
     * sending.
     */
    @Test
    fun aMailWrittenOnTheComposeScreenIsSubmittedToTheMailService() = LocalBackend().use { backend ->
        val account = backend.storeAccount(app)
        val screen = openScreen(account.id)

        // The account id has to travel from the intent into the view model's mail data.
        assertEquals(account.id, screen.viewModel.mailData.accountId)
        screen.viewModel.to.value = "Jo <jo@example.org>"
        screen.viewModel.subject.value = "Hello"
        screen.viewModel.onBodyChanged("Hi Jo")
        screen.viewModel.send()
        waitFor { backend.folder("SENT").mails.isNotEmpty() }

        val sent = backend.folder("SENT").mails.single()
        assertEquals("Hello", sent.fields.getString("subject"))
        assertTrue(sent.fields.getString("to").contains("jo@example.org"))
        assertTrue((sent.html ?: sent.text)!!.contains("Hi Jo"))
        assertTrue(screen.isFinishing)
    }

    /**
     * Saving a draft goes through the draft repository; once the account's only draft is SYNCED,
     * the DRAFTS folder holds it and the draft's uid names the stored mail.
     */
    @Test
    fun aSavedDraftIsUploadedToTheMailService() = LocalBackend().use { backend ->
        val account = backend.storeAccount(app)
        val screen = openScreen(account.id)

        screen.viewModel.subject.value = "Later"
        screen.viewModel.saveDraft()
        val drafts = DraftSyncModule.draftSyncComponent.draftRepo
        // Each poll reads the repository on a fresh single-thread executor, off the main thread;
        // singleOrNull gives null while there are zero or several drafts, so the loop keeps
        // waiting.
        waitFor { Executors.newSingleThreadExecutor().submit(Callable { drafts.getDrafts(account.id).singleOrNull()?.pendingSyncState }).get() == DraftSyncState.SYNCED }

        val stored = backend.folder("DRAFTS").mails.single()
        assertEquals("Later", stored.fields.getString("subject"))
        // For example, a stored mail with id 7 must give the draft uid Mail/7.
        assertEquals("Mail/${stored.id}", Executors.newSingleThreadExecutor().submit(Callable { drafts.getDrafts(account.id).single().uid }).get())
    }

    /**
     * Attaching from the phone: a content document is registered, the picker's result is delivered
     * back to the screen, and the sent mail must carry the file with its name and bytes.
     */
    @Test
    fun aFileAddedOnTheComposeScreenIsSentWithTheMail() = LocalBackend().use { backend ->
        val account = backend.storeAccount(app)
        val screen = openScreen(account.id)
        // Registers 100 total, free and available blocks for the attachments directory, so a
        // StatFs query on it reports room.
        ShadowStatFs.registerStats(app.getDir("attachments", 0), 100, 100, 100)
        // the system's file picker answers with the chosen document's content address
        val document = Uri.parse("content://documents.example/notes.txt")
        // The name-and-size query answers notes.txt and 9 bytes, matching the 9 characters of take
        // this registered below.
        shadowOf(app.contentResolver).setCursor(document, RoboCursor().apply {
            setColumnNames(listOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE))
            setResults(arrayOf(arrayOf<Any>("notes.txt", 9L)))
        })
        shadowOf(app.contentResolver).registerInputStream(document, "take this".byteInputStream())
        screen.onAttachFromPhoneClick()
        // Takes the intent the screen started for a result, so the answer is delivered under the
        // same intent and request code.
        val picker = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(document))
        // The attachment is added asynchronously, so the test waits for the view model's list
        // before sending.
        waitFor { screen.viewModel.attachments.value.isNotEmpty() }
        screen.viewModel.to.value = "jo@example.org"
        screen.viewModel.send()
        waitFor { backend.folder("SENT").mails.isNotEmpty() }

        val attachment = backend.folder("SENT").mails.single().attachments.single()
        assertEquals("notes.txt", attachment.filename)
        assertEquals("take this", String(attachment.bytes))
    }

    /**
     * With an alias on the account, the sender chooser of a second screen offers it; clicking it
     * must put the alias in the sent mail's From.
     */
    @Test
    fun theSenderChosenAmongTheAccountsIdentitiesIsTheSentMailsFrom() = LocalBackend().use { backend ->
        // the account sends from an alias too
        backend.standIn.accounts.add(Account("user@webde.example", "secret", "User", "webde", JSONObject().put("identities", JSONArray().put("alias@webde.example")), null))
        val account = backend.storeAccount(app)
        // the compose screen fetches the account's identities; the next one opened offers the other under the sender
        val first = openScreen(account.id)
        waitFor { first.viewModel.identities.value.size == 2 }
        val screen = openScreen(account.id)
        // single() fails unless exactly one identity node is shown, and that node must read as the
        // display name with the alias.
        val alias = screen.nodes(ComposeActivityCompose.TAG_IDENTITY).single()
        assertEquals("User <alias@webde.example>", alias.text())
        alias.click()
        screen.viewModel.to.value = "jo@example.org"
        screen.viewModel.send()
        waitFor { backend.folder("SENT").mails.isNotEmpty() }

        val from = backend.folder("SENT").mails.single().fields.getString("from")
        // The from value is the failure message, so a mismatch shows what was actually sent.
        assertTrue(from, from.contains("alias@webde.example"))
    }

    /**
     * A recipient found in the SENT folder is offered while jo is typed in the To field; choosing
     * it replaces the typed text with the bare address and a separator.
     */
    @Test
    fun aKnownAddressIsSuggestedWhileTypingAndChoosingItFillsTheRecipient() = LocalBackend().use { backend ->
        // the account has written to Jo before
        val account = backend.storeAccount(app)
        // The earlier mail is put straight into the SENT folder before the screen opens, so it is
        // there when suggestions are looked up.
        backend.folder("SENT").mails += Mail("m1", JSONObject().put("subject", "Lunch").put("to", "Jo <jo@example.org>"))
        val screen = openScreen(account.id)

        screen.nodes(ComposeActivityCompose.TAG_TO).single().type("jo")
        // The suggestion shows only after the screen's delayed effect and a recomposition, hence
        // waitOnScreen rather than waitFor.
        waitOnScreen { screen.nodes(ComposeActivityCompose.TAG_SUGGESTION).isNotEmpty() }
        val suggestion = screen.nodes(ComposeActivityCompose.TAG_SUGGESTION).single()
        assertEquals("Jo <jo@example.org>", suggestion.text())
        suggestion.click()

        assertEquals("jo@example.org, ", screen.viewModel.to.value)
    }
}
