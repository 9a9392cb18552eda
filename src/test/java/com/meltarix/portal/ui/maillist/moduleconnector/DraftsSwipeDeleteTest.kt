/*
 * Runs the draft sync module against a LocalBackend: drafts are saved through the module's
 * repository, uploaded asynchronously to the backend's mail API, and the backend's Drafts folder
 * is read back for the checks. The adapter gives high space limits and a DraftCommunicator whose
 * Retrofit client sends the account's bearer token to the backend's /mail/ URL. setUp runs in a
 * fixed order: reset WorkManager, initialize a new one, then init the module. The test body runs
 * inside runBlocking on a separate single-thread executor, with waitUntil polls between its steps.
 */
package com.meltarix.portal.ui.maillist.moduleconnector

import com.meltarix.portal.LocalBackend
import android.app.Application
import android.net.Uri
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.meltarix.portal.android.mail.draftsync.DraftRepresentation
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.draftsync.rest.DraftCommunicator
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsDeletionActionHandler
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsGetter
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter
import java.io.File
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * A draft swiped away in the drafts folder leaves the list, its body file and the account's Drafts
 * on the mail service (the stand-in backend); undo brings it back with its text, as a new draft
 * that is uploaded again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DraftsSwipeDeleteTest {

    private val context = RuntimeEnvironment.getApplication()

    /** The account's mail service on the stand-in backend, reached with its token. */
    private val backend = LocalBackend()
    /**
     * A new account on the backend, with a token issued for "mail" that every draft request
     * carries.
     */
    private val account = backend.standIn.accounts.add("me@example.org", "secret")
    private val token = backend.standIn.signIn.newAccessToken(account, "mail")
    /**
     * Re-read on every access: copies the Drafts folder's mails while holding the mailbox's
     * monitor, so each poll sees a fresh snapshot.
     */
    private val drafts get() = backend.standIn.mail.mailbox(account).let { synchronized(it) { it.folderOfType("DRAFTS").mails.toList() } }

    private val adapter = object : DraftSyncModuleAdapter {
        // Both limits are far above the few bytes of body this test saves.
        override fun getFreeSpaceForAccount(accountId: Long) = 1_000_000L
        override fun getMaxMailSize(accountId: Long) = 1_000_000L
        // The interceptor adds the Authorization header to every request, and the base URL points
        // at the backend's /mail/ path.
        override fun getDraftCommunicator(accountId: Long) = DraftCommunicator(
            Retrofit.Builder().baseUrl(backend.url("/mail/"))
                .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build())
                .build()
                .create(DraftCommunicator.DraftService::class.java)
        )
        // Breadcrumbs are dropped.
        override fun addBreadCrumb(message: String, category: String, data: Map<String, String>) = Unit
    }

    @Before
    fun setUp() {
        LocalBackend.resetWorkManager() // a WorkManager left by an earlier test
        // WorkManager.initialize throws if one is already set up, so the reset on the line above
        // must come first.
        WorkManager.initialize(context, Configuration.Builder().build())
        // The module is set up only after a WorkManager exists, with the adapter that points it at
        // this backend.
        DraftSyncModule.init(context, adapter)
    }

    /** The backend's close forgets this test's WorkManager too, so later tests make their own. */
    @After
    fun tearDown() {
        backend.close()
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * Polls up to 100 times at 50 ms, about five seconds, blocking the calling thread, then fails
     * with an AssertionError that names the condition.
     */
    private fun waitUntil(what: String, done: () -> Boolean) {
        repeat(100) { if (done()) return else Thread.sleep(50) }
        throw AssertionError("waited for $what")
    }

    @Test
    fun swipedDraftIsDeletedAndComesBackOnUndo() {
        // get() blocks the test until the body ends and rethrows any failed assertion wrapped in
        // an ExecutionException, so the test still fails.
        Executors.newSingleThreadExecutor().submit(Callable {
            runBlocking {
                val repo = DraftSyncModule.draftSyncComponent.draftRepo
                // The draft's body is a temp file, passed as a file: URI string.
                val body = File.createTempFile("body", ".html").apply { writeText("<p>See you</p>") }
                // saveDraft returns the id that the mail-list row and the deletion calls use.
                val draftId = repo.saveDraft(
                    DraftRepresentation(
                        accountId = 7, timeSaved = Date(1_700_000_000_000), pendingSyncState = DraftSyncState.PENDING,
                        bodyUri = body.toURI().toString(), quotedMailUri = null, subject = "Plans", senderRealName = "Me",
                        senderMail = "me@example.org", searchSnippet = "See you", to = "jo@example.org", cc = "", bcc = "",
                        priority = DraftPriority.HIGH, dispositionNotificationRequested = false
                    ),
                    emptyList()
                )
                waitUntil("the draft uploaded") { drafts.size == 1 }
                val getter = DraftsGetter(DraftItemConverter(), repo)
                // single() fails unless the drafts folder lists exactly one row for the account.
                val row = getter.getMailListItems(7).single() as MailListMailItem
                assertEquals(draftId, row.id)
                assertEquals("Plans", row.subject)
                // The row carries the draft priority's priorityInt, not the enum.
                assertEquals(DraftPriority.HIGH.priorityInt, row.priority)

                val handler = DraftsDeletionActionHandler(repo)
                handler.deleteMails(setOf(draftId), accountId = 7)
                // The list is empty right after deleteMails, while removal on the service is
                // awaited separately below.
                assertTrue(getter.getMailListItems(7).isEmpty())
                waitUntil("the draft deleted on the mail service") { drafts.isEmpty() }

                handler.undoDeletion(listOf(draftId), folderId = -1, starredMails = emptyList())
                val restored = repo.getDrafts(7).single()
                assertEquals("Plans", restored.subject)
                // The body URI is turned back into a file path, and the restored file must hold
                // the original text.
                assertEquals("<p>See you</p>", File(Uri.parse(restored.bodyUri).path!!).readText())
                // The restored draft counts only once the service holds exactly one draft with
                // that HTML body.
                waitUntil("the draft uploaded again") { drafts.singleOrNull()?.html == "<p>See you</p>" }
                // A second undo of the same swipe restores nothing more.
                handler.undoDeletion(listOf(draftId), folderId = -1, starredMails = emptyList())
                assertEquals(1, repo.getDrafts(7).size)
            }
        }).get()
    }
}
