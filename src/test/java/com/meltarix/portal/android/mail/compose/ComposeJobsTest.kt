package com.meltarix.portal.android.mail.compose

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.net.Uri
import android.provider.OpenableColumns
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.LocalBackend.Answer
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.ui.maillist.MailComposeStarter
import java.util.Base64
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowStatFs

/**
 * The compose screen as the mail list opens it, on the application's own component: a mail sent
 * there goes through the outbox and its worker to the account's mail service.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeJobsTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun LocalBackend.mailService() {
        context["mailServicesBaseUrl"] = url("/mail/")
        context["mailOAuthScopeHint"] = "mail"
        scopes["mail"] = "mail_scope"
        route("/mail/") { Answer(200, "{}") }
        route("/mail/Mail/draft") { Answer(201, headers = mapOf("Location" to "../Mail/d1")) }
    }

    private fun openScreen(accountId: Long): ComposeActivityCompose =
        Robolectric.buildActivity(ComposeActivityCompose::class.java, MailComposeStarter().getComposeIntent(app, accountId)).setup().get()

    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun aMailWrittenOnTheComposeScreenIsSubmittedToTheMailService() = LocalBackend().use { backend ->
        backend.mailService()
        val account = backend.storeAccount(app)
        val screen = openScreen(account.id)

        assertEquals(account.id, screen.viewModel.mailData.accountId)
        screen.viewModel.to.value = "Jo <jo@example.org>"
        screen.viewModel.subject.value = "Hello"
        screen.viewModel.onBodyChanged("Hi Jo")
        screen.viewModel.send()
        waitFor { backend.callsTo("/mail/Mail/send").isNotEmpty() }

        val send = backend.callsTo("/mail/Mail/send").single()
        assertTrue(send.headers["Authorization"]!!.contains("token-mail_scope"))
        val json = JSONObject(send.body)
        assertEquals("Hello", json.getJSONObject("mailHeader").getString("subject"))
        assertTrue(json.getJSONObject("mailHeader").getJSONArray("to").getString(0).contains("jo@example.org"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aSavedDraftIsUploadedToTheMailService() = LocalBackend().use { backend ->
        backend.mailService()
        val account = backend.storeAccount(app)
        val screen = openScreen(account.id)

        screen.viewModel.subject.value = "Later"
        screen.viewModel.saveDraft()
        waitFor { backend.callsTo("/mail/Mail/draft").isNotEmpty() }

        val upload = backend.callsTo("/mail/Mail/draft").single()
        assertEquals("Later", JSONObject(upload.body).getJSONObject("mailHeader").getString("subject"))
        val drafts = DraftSyncModule.draftSyncComponent.draftRepo
        waitFor { Executors.newSingleThreadExecutor().submit(Callable { drafts.getDrafts(account.id).single().pendingSyncState }).get() == DraftSyncState.SYNCED }
        assertEquals("../Mail/d1", Executors.newSingleThreadExecutor().submit(Callable { drafts.getDrafts(account.id).single().uid }).get())
    }

    @Test
    fun aFileAddedOnTheComposeScreenIsSentWithTheMail() = LocalBackend().use { backend ->
        backend.mailService()
        val account = backend.storeAccount(app)
        val screen = openScreen(account.id)
        ShadowStatFs.registerStats(app.getDir("attachments", 0), 100, 100, 100)
        // the system's file picker answers with the chosen document's content address
        val document = Uri.parse("content://documents.example/notes.txt")
        shadowOf(app.contentResolver).setCursor(document, RoboCursor().apply {
            setColumnNames(listOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE))
            setResults(arrayOf(arrayOf<Any>("notes.txt", 9L)))
        })
        shadowOf(app.contentResolver).registerInputStream(document, "take this".byteInputStream())
        screen.onAttachFromPhoneClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(document))
        waitFor { screen.viewModel.attachments.value.isNotEmpty() }
        screen.viewModel.to.value = "jo@example.org"
        screen.viewModel.send()
        waitFor { backend.callsTo("/mail/Mail/send").isNotEmpty() }

        val attachment = JSONObject(backend.callsTo("/mail/Mail/send").single().body).getJSONArray("attachments").getJSONObject(0)
        assertEquals("notes.txt", attachment.getString("filename"))
        assertEquals("take this", String(Base64.getDecoder().decode(attachment.getString("base64data"))))
    }
}
