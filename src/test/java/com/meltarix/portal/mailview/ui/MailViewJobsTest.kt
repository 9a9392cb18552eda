package com.meltarix.portal.mailview.ui

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.LocalBackend.Answer
import com.meltarix.portal.android.mail.compose.ComposeActivityCompose
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mailview.mailheader.RfcHeaderDialogFragment
import com.meltarix.portal.model.Folder
import com.meltarix.portal.android.mail.commons.util.OpenedFrom
import de.web.mobile.android.mail.R
import kotlinx.coroutines.runBlocking
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The mail viewer as the program runs it: the inbox synced from the account's mail service, the
 * viewer opened with the intent the mail list builds; the mail marked read, its RFC headers,
 * starring it, and a reply that quotes its body downloaded from the service.
 */
@RunWith(RobolectricTestRunner::class)
class MailViewJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val component get() = ComponentProvider.getApplicationComponent()

    private var backend: LocalBackend? = null
    private var accountUuid = ""

    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what; calls: " + backend?.calls?.map { "${it.method} ${it.path}" })
    }

    /** The mail service with an inbox holding one unread mail m1. */
    private fun LocalBackend.mailService() {
        context["mailServicesBaseUrl"] = url("/mail/")
        context["mailOAuthScopeHint"] = "mail"
        context["mailServiceAtHint"] = "mail"
        scopes["mail"] = "mail_full"
        val mail = JSONObject().put("mailURI", "../Mail/m1").put("bodyURI", "../Mail/m1/Body").put("subject", "Hello")
            .put("from", "Jo <jo@example.org>").put("to", "user@webde.example").put("date", 1000L).put("receivedDate", 1000L)
            .put("seen", false).put("folderPath", "INBOX").put("hasDisplayParts", true).put("hasHtmlDisplayPart", true)
        route("/mail/MailFolder") { call ->
            if (call.path.trimEnd('/') == "/mail/MailFolder") {
                val attribute = JSONObject().put("folderName", "INBOX").put("folderFullname", "INBOX").put("folderType", "INBOX").put("systemFolder", true)
                Answer(200, JSONObject().put("mailFolders", JSONArray().put(
                    JSONObject().put("folderIdentifier", "INBOX").put("quota", JSONObject().put("unreadMessages", 1).put("totalMessages", 1)).put("attribute", attribute)
                )).toString())
            } else {
                Answer(200, JSONObject().put("mail", JSONArray().put(mail)).toString())
            }
        }
        route("/mail/m1") { call ->
            if (call.headers["Accept"].orEmpty().contains("rfc822-header")) Answer(200, "Subject: Hello\r\nFrom: Jo <jo@example.org>")
            else Answer(200, "<p>Hi Jo</p>", mapOf("Content-Type" to "text/html;charset=utf-8"))
        }
        route("/mail/Mail") { Answer(200, "{}") }
    }

    /** Syncs the inbox as the mail list's refresh does and opens its mail with the list's intent. */
    private fun openMail(backend: LocalBackend): Pair<MailViewActivity, Long> {
        backend.mailService()
        this.backend = backend
        // the device is online (Robolectric's network has no internet capability)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        )
        val account = backend.storeAccount(app)
        accountUuid = account.uuid
        val lists = component.mailListModuleAdapter
        runBlocking { lists.refreshFolder(account.id, Folder.Invalid) }
        waitFor("the folder list") { component.folderRepository.getMailFolder(account.id, FolderType.ImapFolder.Inbox) != null }
        val inbox = component.folderRepository.getMailFolder(account.id, FolderType.ImapFolder.Inbox)!!.toImapFolder()
        runBlocking { lists.refreshFolder(account.id, inbox) }
        waitFor("the inbox") { component.mailRepository.getMailsByFolderIdAndAccountUid(inbox, account.uuid).isNotEmpty() }
        val mail = component.mailRepository.getMailsByFolderIdAndAccountUid(inbox, account.uuid).single()
        assertTrue(mail.isUnread)

        val intent = MailViewActivity.createIntent(app, account.id, mail.id, inbox, emptyList(), null, null, OpenedFrom.MAIL_LIST)
        return Robolectric.buildActivity(MailViewActivity::class.java, intent).setup().get() to mail.id
    }

    @Test
    fun anOpenedMailIsShownAndMarkedRead() = LocalBackend().use { backend ->
        val (viewer, mailId) = openMail(backend)
        val fragment = viewer.supportFragmentManager.fragments.filterIsInstance<MailViewFragment>().single()
        waitFor("the mail shown") { fragment.mailViewModel.currentMail?.subject == "Hello" }

        // the body is not on the device yet: the web view's load of its file fails, which starts the download
        val web = shadowOf(viewer.findViewById<WebView>(R.id.messageView))
        waitFor("the body's file loaded") { web.lastLoadedUrl?.startsWith("file:") == true }
        assertFalse(File(Uri.parse(web.lastLoadedUrl).path!!).exists())
        web.webViewClient.onReceivedError(viewer.findViewById(R.id.messageView), LoadRequest(Uri.parse(web.lastLoadedUrl)), object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_FILE_NOT_FOUND
            override fun getDescription() = "not found"
        })
        waitFor("the body downloaded") { component.mailRepository.getMailsByIds(accountUuid, listOf(mailId)).single().bodyDownloaded == 1 }
        assertEquals("<p>Hi Jo</p>", File(Uri.parse(web.lastLoadedUrl).path!!).readText())
        // opened again, the viewer shows the downloaded body
        val again = Robolectric.buildActivity(MailViewActivity::class.java, viewer.intent).setup().get()
        val shown = again.supportFragmentManager.fragments.filterIsInstance<MailViewFragment>().single().mailViewModel
        waitFor("the body shown") { shown.mailBodyItem.value?.isBodyReady == true }
        assertEquals(web.lastLoadedUrl, shadowOf(again.findViewById<WebView>(R.id.messageView)).lastLoadedUrl)

        waitFor("the mail marked read") { backend.callsTo("/mail/Mail").any { it.method == "PATCH" } }
        assertFalse(component.mailRepository.getMailsByIds(accountUuid, listOf(mailId)).single().isUnread)
        assertTrue(backend.callsTo("/mail/Mail").single { it.method == "PATCH" }.body.contains("m1"))
    }

    @Test
    fun aReplyFromTheViewerQuotesTheDownloadedBody() = LocalBackend().use { backend ->
        val (viewer, _) = openMail(backend)
        val fragment = viewer.supportFragmentManager.fragments.filterIsInstance<MailViewFragment>().single()
        waitFor("the mail loaded") { fragment.mailViewModel.currentMail != null }

        shadowOf(viewer).clickMenuItem(R.id.reply)
        val started = shadowOf(viewer).nextStartedActivity
        val compose = Robolectric.buildActivity(ComposeActivityCompose::class.java, started).setup().get()
        waitFor("the quoted body") { compose.viewModel.bodyHtml.value.contains("Hi Jo") }
        assertEquals("Re: Hello", compose.viewModel.subject.value)
        assertTrue(compose.viewModel.to.value.contains("jo@example.org"))
    }

    @Test
    fun theViewerShowsTheRfcHeadersAndStarsTheMail() = LocalBackend().use { backend ->
        val (viewer, _) = openMail(backend)
        val fragment = viewer.supportFragmentManager.fragments.filterIsInstance<MailViewFragment>().single()
        waitFor("the mail loaded") { fragment.mailViewModel.currentMail != null }

        viewer.findViewById<View>(R.id.layMailRfcHeadersButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.findFragmentByTag(RfcHeaderDialogFragment.TAG) as RfcHeaderDialogFragment
        val headers = dialog.dialog!!.findViewById<RecyclerView>(R.id.rfcHeaderList)
        waitFor("the RFC headers") { (headers.adapter?.itemCount ?: 0) > 0 }

        shadowOf(viewer).clickMenuItem(R.id.star)
        waitFor("the mail starred") { backend.callsTo("/mail/Mail").count { it.method == "PATCH" } == 2 }
    }
}

/** The web view's request for the body file. */
private class LoadRequest(private val uri: Uri) : WebResourceRequest {
    override fun getUrl() = uri
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = false
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}
