/*
 * Drives the mail viewer end to end under Robolectric against a LocalBackend. Each test seeds the
 * account's mail service, stores and syncs the account, opens MailViewActivity with the mail
 * list's intent, then acts on the viewer's views, menus, web view client and dialogs. Progress is
 * observed by polling with waitFor, which idles the main looper between checks so that work the
 * viewer posts can run. openMail fills the fields backend, service, served and accountUuid that
 * later checks read. Results are checked both on the served mail's fields and on the local mail in
 * the app's repository.
 */
package com.meltarix.portal.mailview.ui

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.view.ContextMenu
import android.view.View
import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.compose.ComposeActivityCompose
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.joins.JoinsProgram
import com.meltarix.portal.mailview.mailheader.RfcHeaderDialogFragment
import com.meltarix.portal.android.mail.commons.util.OpenedFrom
import de.web.mobile.android.mail.R
import java.io.File
import backend.Mail
import backend.MailAttachment
import com.meltarix.portal.core.MailServiceStandIn
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/**
 * The mail viewer as the program runs it: the inbox synced from the account's mail service, the
 * viewer opened with the intent the mail list builds; the mail marked read, its RFC headers,
 * starring it, and a reply that quotes its body downloaded from the service.
 */
@RunWith(RobolectricTestRunner::class)
class MailViewJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the component is fetched from ComponentProvider on every access rather than
     * captured when the test object is built.
     */
    private val component get() = ComponentProvider.getApplicationComponent()

    /**
     * Used only for waitFor's timeout message; it stays null until openMail or a test assigns it,
     * and the message then reports null.
     */
    private var backend: LocalBackend? = null
    /**
     * Set by openMail; checks use it with the local mail id to read the mail back from the
     * repository.
     */
    private var accountUuid = ""

    /**
     * Returns as soon as done() is true, possibly on the first check before any idling. Otherwise
     * it tries 300 times with a 50 ms sleep each, at least 15 s in all, then fails with the method
     * and path of every call the backend saw.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            // Robolectric runs main-thread tasks only when the test idles the looper, so without
            // this step nothing posted back to the viewer would run while this thread sleeps.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what; calls: " + backend?.calls?.map { "${it.method} ${it.path}" })
    }

    /** The mail m1 on the service. */
    private lateinit var served: Mail
    /**
     * The mail service seeded by openMail; the read receipt test reads its mailbox for the sent
     * receipt.
     */
    private lateinit var service: MailServiceStandIn

    /**
     * The account's inbox on the mail service holds one unread mail m1 with [body] ([header] adds
     * to its fields); syncs the inbox as the mail list's refresh does and opens its mail with the
     * list's intent. [settings] changes the account's settings first.
     */
    private fun openMail(
        backend: LocalBackend,
        body: String = "<p>Hi Jo</p>",
        attachments: List<MailAttachment> = emptyList(),
        header: JSONObject.() -> Unit = {},
        settings: Account.() -> Unit = {},
    ): Pair<MailViewActivity, Long> {
        // Kept so that waitFor's timeout message lists this backend's calls.
        this.backend = backend
        service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        // served is the mail object the service answers with; tests change served.html or read
        // served.fields to see what the viewer did on the service.
        served = service.mail("INBOX", "m1", "Hello", date = 1000L, html = body, attachments = attachments, fields = header)
        // settings runs before save, so the viewer and the sync already see the changed account,
        // for example with external content turned off.
        val account = backend.storeAccount(app).apply { settings(); save(component.preferences) }
        accountUuid = account.uuid
        // The returned inbox value is used both to query the repository and as the folder in the
        // viewer's intent; single() fails unless exactly one mail was synced.
        val inbox = service.syncInbox(account, mails = 1)
        val mail = component.mailRepository.getMailsByFolderIdAndAccountUid(inbox, account.uuid).single()
        // The mail must arrive unread, so a later read state can only come from the viewer.
        assertTrue(mail.isUnread)

        val intent = MailViewActivity.createIntent(app, account.id, mail.id, inbox, emptyList(), null, null, OpenedFrom.MAIL_LIST)
        // setup() takes the activity through create, start and resume; messageView then waits for
        // the mail's web view, so callers always get a viewer whose page is present, paired with
        // the local mail id.
        return Robolectric.buildActivity(MailViewActivity::class.java, intent).setup().get().also { messageView(it) } to mail.id
    }

    /** The open viewer's web view, once the viewer's page for the mail is there (its mail list loads in the background). */
    private fun messageView(viewer: MailViewActivity): WebView {
        waitFor("the mail's page") { viewer.findViewById<WebView>(R.id.messageView) != null }
        return viewer.findViewById<WebView>(R.id.messageView)
    }

    /** The body's load fails (see [failBodyLoad]); answers the body's file once the open viewer shows it. */
    private fun downloadBody(viewer: MailViewActivity): String {
        val view = messageView(viewer)
        val bodyUrl = failBodyLoad(view)
        // The download is finished once the web view loads the same body URL again, now backed by
        // a file.
        waitFor("the downloaded body shown") { shadowOf(view).lastLoadedUrl == bodyUrl }
        return bodyUrl
    }

    @Test
    fun anOpenedMailIsShownAndMarkedRead() = LocalBackend().use { backend ->
        val (viewer, mailId) = openMail(backend)
        val fragment = viewer.supportFragmentManager.fragments.filterIsInstance<MailViewFragment>().single()
        // The view model's current mail carries the subject seeded by openMail.
        waitFor("the mail shown") { fragment.mailViewModel.currentMail?.subject == "Hello" }

        val bodyUrl = downloadBody(viewer)
        // The reloaded file holds exactly the HTML the service served, unchanged.
        assertEquals("<p>Hi Jo</p>", File(Uri.parse(bodyUrl).path!!).readText())
        assertTrue(fragment.mailViewModel.mailBodyItem.value!!.isBodyReady)

        // optBoolean gives false while the field is missing, so this waits until the viewer told
        // the service the mail is seen.
        waitFor("the mail marked read on the service") { served.fields.optBoolean("seen") }
        assertFalse(component.mailRepository.getMailsByIds(accountUuid, listOf(mailId)).single().isUnread)
    }

    @Test
    fun aBodyTheServiceNoLongerHasIsAskedForOnce() = LocalBackend().use { backend ->
        val (viewer, mailId) = openMail(backend)
        // With no HTML left on the service for m1, the body download the error starts cannot get a
        // body.
        served.html = null
        // Only requests to the mail's path that ask for text/html count as body downloads; other
        // calls to the same path are left out.
        val bodyCalls = { backend.callsTo("/mail/m1").filter { it.headers["Accept"] == "text/html" } }
        val view = messageView(viewer)
        val web = shadowOf(view)
        waitFor("the body's file loaded") { web.lastLoadedUrl?.startsWith("file:") == true }
        view.loadUrl("about:blank")
        web.webViewClient.onReceivedError(view, LoadRequest(Uri.parse("file:///body")), object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_FILE_NOT_FOUND
            override fun getDescription() = "not found"
        })
        // the download sets 3 before it asks; the 404 sets 5 again
        waitFor("the download refused") { bodyCalls().isNotEmpty() && component.mailRepository.getMailsByIds(accountUuid, listOf(mailId)).single().bodyDownloaded == 5 }
        // About 1 s of idling and sleeping gives a repeated load or download time to happen;
        // waitFor cannot be used because the expected outcome is that nothing changes.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        // the viewer does not load the missing file again, whose error would ask again
        assertEquals("about:blank", web.lastLoadedUrl)
        // Exactly one body request: a second would mean the viewer asked again after the refusal.
        assertEquals(1, bodyCalls().size)
    }

    @Test
    fun aReplyFromTheViewerQuotesTheDownloadedBody() = LocalBackend().use { backend ->
        val (viewer, _) = openMail(backend)
        val fragment = viewer.supportFragmentManager.fragments.filterIsInstance<MailViewFragment>().single()
        waitFor("the mail loaded") { fragment.mailViewModel.currentMail != null }

        // The reply menu item makes the viewer start the compose activity, whose intent
        // nextStartedActivity hands over and consumes.
        shadowOf(viewer).clickMenuItem(R.id.reply)
        val started = shadowOf(viewer).nextStartedActivity
        // Built from the viewer's own intent, so compose gets the extras the viewer put there.
        val compose = Robolectric.buildActivity(ComposeActivityCompose::class.java, started).setup().get()
        // The quote contains the text of the body downloaded from the service, which compose fills
        // in asynchronously.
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
        // Idling runs the click's fragment transaction, so the dialog fragment can be found by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.findFragmentByTag(RfcHeaderDialogFragment.TAG) as RfcHeaderDialogFragment
        // The fragment's dialog exists once it is shown; the list is looked up inside the dialog,
        // not the viewer.
        val headers = dialog.dialog!!.findViewById<RecyclerView>(R.id.rfcHeaderList)
        // Date, From, To and Subject
        waitFor("the RFC headers, one row a line") { headers.adapter?.itemCount == 4 }

        shadowOf(viewer).clickMenuItem(R.id.star)
        // Starring is seen on the service as the served field starred turning true.
        waitFor("the mail starred on the service") { served.fields.optBoolean("starred") }
    }

    @Test
    fun imagesLoadWhenTheReaderLetsThemIn() = LocalBackend().use { backend ->
        // an external image and an inline one (content id "image001", as the service writes it)
        val cid = Base64.encodeToString("cid:image001".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        // The attachment's content id equals the one encoded above, and external content is turned
        // off, so the page starts with network loads blocked.
        val (viewer, mailId) = openMail(
            backend,
            body = """<p>Hi</p><img src="https://images.example.org/a.png"><img src="Attachment/$cid">""",
            attachments = listOf(MailAttachment("image001", "logo.png", "image/png", "png".toByteArray(), "inline")),
            settings = { isLoadExternalContentEnabled = false },
        )
        downloadBody(viewer)
        val web = viewer.findViewById<WebView>(R.id.messageView)
        val choice = viewer.findViewById<View>(R.id.show_external_content)
        waitFor("the load images choice") { choice.visibility == View.VISIBLE }
        assertTrue(web.settings.blockNetworkLoads)

        // A single click lifts the block, turns on automatic image loading and reloads the page
        // exactly once.
        choice.performClick()
        assertFalse(web.settings.blockNetworkLoads)
        assertTrue(web.settings.loadsImagesAutomatically)
        assertEquals(1, shadowOf(web).reloadInvocations)
        // The choice is also kept on the local mail as shouldShowPictures.
        waitFor("the choice stored") { component.mailRepository.getMailsByIds(accountUuid, listOf(mailId)).single().shouldShowPictures }

        // the inline image is downloaded and the body shown again, its image served by the app's provider
        waitFor("the body with inline images") { shadowOf(web).lastLoadedUrl.orEmpty().contains("inlined_body_") }
        // Takes the first content URI found in the inlined body file; the double bang fails if the
        // body references none.
        val image = Regex("content://[^\"]+").find(File(Uri.parse(shadowOf(web).lastLoadedUrl).path!!).readText())!!.value
        // Reading through the content resolver returns the attachment's bytes, the text png.
        assertEquals("png", app.contentResolver.openInputStream(Uri.parse(image))!!.reader().readText())
    }

    @Test
    fun anInlineImageOfAMailOpenedFromTheInboxIsServedByTheApp() = LocalBackend().use { backend ->
        this.backend = backend
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        val image = "PNG bytes".toByteArray()
        // The body refers to the image by cid with the attachment's file name, while the
        // attachment's id is 1.
        service.mail("INBOX", "m1", "The first tulip", html = """<p>Look:</p><img src="cid:tulip.png">""",
            attachments = listOf(MailAttachment("1", "tulip.png", "image/png", image)))
        val program = JoinsProgram(backend)
        // One mail is synced into the program's account before the app starts, so the inbox shows
        // it.
        service.syncInbox(program.account, 1)

        // the user opens the mail from the inbox; its body and then its inline image are downloaded
        val host = program.start()
        // tapMail gives the intent the inbox builds when the mail with this subject is tapped.
        val viewer = Robolectric.buildActivity(MailViewActivity::class.java, program.tapMail(host, "The first tulip")).setup().get()
        val web = shadowOf(messageView(viewer))
        // The test does not wait for the plain body to reload; it waits directly for the inlined
        // body that follows the image download.
        failBodyLoad(messageView(viewer))
        waitFor("the body with its inline image") { web.lastLoadedUrl.orEmpty().contains("inlined_body_") }

        // the web view asks the app's provider for the image the body shows
        val src = Uri.parse(Regex("<img src=\"([^\"]+)\"").find(File(Uri.parse(web.lastLoadedUrl).path!!).readText())!!.groupValues[1])
        // The authority must be the app's InlineAttachmentProvider, and reading it gives the
        // attachment's exact bytes.
        assertEquals(InlineAttachmentProvider.getAuthority(app), src.authority)
        assertArrayEquals(image, app.contentResolver.openInputStream(src)!!.readBytes())
    }

    @Test
    fun aLinkTappedOrLongPressedInTheMailOpensIt() = LocalBackend().use { backend ->
        val (viewer, _) = openMail(backend)
        val fragment = viewer.supportFragmentManager.fragments.filterIsInstance<MailViewFragment>().single()
        waitFor("the mail loaded") { fragment.mailViewModel.currentMail != null }
        val web = viewer.findViewById<WebView>(R.id.messageView)
        val link = Uri.parse("https://example.org/offer")

        // A true result means the viewer handles the link itself instead of letting the web view
        // navigate; it opens the link by starting an activity.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, LoadRequest(link)))
        // peek leaves the intent in place; the next line consumes it to check its data.
        waitFor("the link opened") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(link, shadowOf(app).nextStartedActivity.data)

        // a long press on the link: the context menu the framework builds for the web view
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, link.toString()))
        // ContextMenuBuilder is not public API, so it is created by reflection through its
        // constructor that takes a Context.
        val menu = Class.forName("com.android.internal.view.menu.ContextMenuBuilder").getConstructor(Context::class.java).newInstance(viewer) as ContextMenu
        web.createContextMenu(menu)
        // Exactly three items, in this order: open in browser, copy address, share.
        assertEquals(listOf(R.id.item_open_in_browser, R.id.item_copy_url, R.id.item_share_link), (0 until menu.size()).map { menu.getItem(it).itemId })
        // true means the item was found and its action ran, which again starts an activity with
        // the link.
        assertTrue(menu.performIdentifierAction(R.id.item_open_in_browser, 0))
        assertEquals(link, shadowOf(app).nextStartedActivity.data)
    }

    @Test
    fun theViewerSendsTheReadReceiptTheSenderAsksFor() = LocalBackend().use { backend ->
        val (viewer, mailId) = openMail(backend, header = { put("dispositionNotificationExpected", true) })
        val fragment = viewer.supportFragmentManager.fragments.filterIsInstance<MailViewFragment>().single()
        // Waits until the fragment with this tag exists and its dialog has been created.
        waitFor("the read receipt offered") { fragment.childFragmentManager.findFragmentByTag("AskToSendDispositionConfirmationDialogFragment")?.let { it as DialogFragment }?.dialog != null }
        val dialog = (fragment.childFragmentManager.findFragmentByTag("AskToSendDispositionConfirmationDialogFragment") as DialogFragment).dialog as AlertDialog
        // The positive button confirms sending the receipt.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The receipt arrives in the service's SENT folder with the subject built from the mail's
        // subject.
        waitFor("the read receipt sent") { service.mailbox.folderOfType("SENT").mails.any { it.fields.getString("subject") == "Read: Hello" } }
        // getBoolean throws on a missing field, so the field must still be there, now false.
        assertFalse(served.fields.getBoolean("dispositionNotificationExpected"))
        waitFor("the receipt no longer asked for") { component.mailRepository.getMailsByIds(accountUuid, listOf(mailId)).single().dispositionNotificationExpected == false }
    }

    @Test
    fun theViewerUnsubscribesFromANewsletter() = LocalBackend().use { backend ->
        val (viewer, _) = openMail(backend, header = { put("unsubscribeURI", backend.url("/newsletter/stop")).put("oneClickUnsubscribe", true) })
        val fragment = viewer.supportFragmentManager.fragments.filterIsInstance<MailViewFragment>().single()
        waitFor("the mail loaded") { fragment.mailViewModel.currentMail != null }

        // the options menu as the tool bar builds it
        val menu = MenuBuilder(viewer)
        viewer.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
        viewer.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)
        waitFor("the unsubscribe offered") { menu.findItem(R.id.unsubscribe_newsletter).isVisible }
        shadowOf(viewer).clickMenuItem(R.id.unsubscribe_newsletter)
        // A one-click unsubscribe is a POST to the given address whose body carries
        // List-Unsubscribe=One-Click.
        waitFor("the newsletter told") { backend.callsTo("/newsletter/stop").any { it.method == "POST" && it.body.contains("List-Unsubscribe=One-Click") } }
    }
}

/**
 * The body is not on the device yet: the web view's load of its file fails, which starts the
 * download; answers the body's file.
 */
internal fun failBodyLoad(view: WebView): String {
    val web = shadowOf(view)
    // Uses MailServiceStandIn.waitFor because this top-level function has no test instance; being
    // internal, other tests in the package can call it.
    MailServiceStandIn.waitFor("the body's file loaded") { web.lastLoadedUrl?.startsWith("file:") == true }
    val bodyUrl = web.lastLoadedUrl
    // The file must be missing, otherwise the viewer could show it without any download.
    assertFalse(File(Uri.parse(bodyUrl).path!!).exists())
    // the web view shows its error page and tells its client
    view.loadUrl("about:blank")
    // The client is told of a main-frame GET of the body URL failing with ERROR_FILE_NOT_FOUND;
    // its handling of that error is what starts the download.
    web.webViewClient.onReceivedError(view, LoadRequest(Uri.parse(bodyUrl)), object : WebResourceError() {
        override fun getErrorCode() = WebViewClient.ERROR_FILE_NOT_FOUND
        override fun getDescription() = "not found"
    })
    // Callers wait for the web view to load this URL again once the body is on the device.
    return bodyUrl
}

/** The web view's request for [uri]. */
private class LoadRequest(private val uri: Uri) : WebResourceRequest {
    override fun getUrl() = uri
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = false
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}
