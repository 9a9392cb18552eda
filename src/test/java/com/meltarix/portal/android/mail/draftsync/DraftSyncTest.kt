/*
 * Saves drafts through the module's repository and checks, by reading the backend's Drafts folder
 * and the local sync state, that the background upload stores, replaces or refuses them. The
 * adapter given to DraftSyncModule.init supplies the quota and size limits and a DraftCommunicator
 * whose HTTP client adds the account's Bearer token to every request. setUp must reset and
 * initialise WorkManager before the module is initialised, and tearDown clears it again. Each test
 * runs on a worker thread and polls the repository until the upload has settled. freeSpace is a
 * mutable field that the adapter reads on every query, so a test can change the quota between
 * saves.
 */
package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.LocalBackend
import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.draftsync.rest.DraftCommunicator
import java.io.File
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Drafts saved through the module's own graph are uploaded by the draft queue to the account's
 * mail service on the stand-in backend, which keeps the last revision in Drafts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DraftSyncTest {

    /** The account's mail service on the stand-in backend, reached with its token. */
    private val backend = LocalBackend()
    private val account = backend.standIn.accounts.add("me@example.org", "secret")
    private val token = backend.standIn.signIn.newAccessToken(account, "mail")
    /**
     * A getter, not a stored list: each access reads the backend's Drafts folder again, so polling
     * loops see the latest server copy.
     */
    private val drafts get() = backend.standIn.mail.mailbox(account).folderOfType("DRAFTS").mails
    /**
     * Read by getFreeSpaceForAccount on every call, whatever the account id; the quota test lowers
     * it to 10 bytes and then raises it back.
     */
    private var freeSpace = 1_000_000L

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Ignores the account id in every method: the maximum mail size is fixed at 1_000_000 bytes
     * and breadcrumbs are dropped.
     */
    private val adapter = object : DraftSyncModuleAdapter {
        override fun getFreeSpaceForAccount(accountId: Long) = freeSpace
        override fun getMaxMailSize(accountId: Long) = 1_000_000L
        // A new Retrofit client is built per call; relative service paths resolve under /mail/,
        // which is why the quota test routes "/mail/Mail/draft".
        override fun getDraftCommunicator(accountId: Long) = DraftCommunicator(
            Retrofit.Builder().baseUrl(backend.url("/mail/"))
                .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build())
                .build()
                .create(DraftCommunicator.DraftService::class.java)
        )
        override fun addBreadCrumb(message: String, category: String, data: Map<String, String>) = Unit
    }

    @Before
    fun setUp() {
        LocalBackend.resetWorkManager() // a WorkManager left by an earlier test
        // WorkManager.initialize throws if an instance is already set, so the reset on the line
        // above has to come first.
        WorkManager.initialize(context, Configuration.Builder().build())
        DraftSyncModule.init(context, adapter)
    }

    @After
    fun tearDown() {
        backend.close()
        // Clearing the delegate lets the next test's setUp initialise WorkManager again.
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * Each call writes text to a new temp file and passes its file URI as the body; a null draftId
     * saves a new draft, while an existing id saves a new revision of that draft.
     */
    private fun draft(draftId: Long? = null, text: String) = DraftRepresentation(
        draftId = draftId, accountId = 7, timeSaved = Date(1_700_000_000_000), pendingSyncState = DraftSyncState.PENDING,
        bodyUri = File.createTempFile("body", ".html").apply { writeText(text) }.toURI().toString(),
        quotedMailUri = null, subject = "Plans", senderRealName = "Me", senderMail = "Me <me@example.org>",
        searchSnippet = text, to = "Jo <jo@example.org>, ann@example.org", cc = "", bcc = "",
        priority = DraftPriority.HIGH, dispositionNotificationRequested = false
    )

    /** Room refuses the main thread; the repo is called from a worker thread as the app does. */
    private fun onIoThread(block: () -> Unit) {
        // get() blocks the test thread until the block ends and rethrows its failure wrapped in an
        // ExecutionException, so a failed assertion still fails the test.
        Executors.newSingleThreadExecutor().submit(Callable { block() }).get()
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 s; the return inside the inline repeat leaves
     * awaitState with the first matching draft.
     */
    private fun awaitState(draftId: Long, state: DraftSyncState): DraftRepresentation {
        val repo = DraftSyncModule.draftSyncComponent.draftRepo
        repeat(100) {
        repo.getDraft(draftId)?.takeIf { it.pendingSyncState == state }?.let { return it }
        Thread.sleep(50)
        }
        throw AssertionError("draft $draftId never reached $state: ${repo.getDraft(draftId)}")
    }

    @Test
    fun savedDraftIsUploadedAndItsNewRevisionReplacesTheServerCopy() = onIoThread {
        val repo = DraftSyncModule.draftSyncComponent.draftRepo
        val draftId = repo.saveDraft(draft(text = "<p>Hi \"Jo\"</p>"), emptyList())

        // The uid is expected to be "Mail/" followed by the server copy's id.
        val first = awaitState(draftId, DraftSyncState.SYNCED).uid
        val stored = drafts.single()
        assertEquals("Mail/${stored.id}", first)
        assertEquals("<p>Hi \"Jo\"</p>", stored.html)
        assertEquals("Jo <jo@example.org>, ann@example.org", stored.fields.getString("to"))
        // DraftPriority.HIGH is expected to reach the server as priority 1.
        assertEquals(1, stored.fields.getInt("priority"))

        repo.saveDraft(draft(draftId, "<p>Hi again</p>"), emptyList())
        // Only waits for the new body and never fails by itself; the next line checks that the
        // local uid follows the new server copy.
        repeat(100) { if (drafts.singleOrNull()?.html != "<p>Hi again</p>") Thread.sleep(50) }
        assertEquals("Mail/${drafts.single().id}", awaitState(draftId, DraftSyncState.SYNCED).uid)
        // The second save added a revision to the same draft, so account 7 still has one local
        // draft.
        assertEquals(1, repo.getDrafts(7).size)
    }

    @Test
    fun draftsBeyondTheQuotaStayLocalAndRefusalsAreKept() = onIoThread {
        val repo = DraftSyncModule.draftSyncComponent.draftRepo
        freeSpace = 10
        val tooBig = repo.saveDraft(draft(text = "x".repeat(100)), emptyList())
        // Read at once, with no waiting: the 100-byte body is over the 10 bytes of free space, so
        // the state is set while saving, before any upload.
        assertEquals(DraftSyncState.MAILBOX_QUOTA_EXCEEDED, repo.getDraft(tooBig)!!.pendingSyncState)

        freeSpace = 1_000_000
        // the service finds the mailbox full
        backend.route("/mail/Mail/draft") { LocalBackend.Answer(507) }
        val refused = repo.saveDraft(draft(text = "short"), emptyList())
        awaitState(refused, DraftSyncState.MAILBOX_QUOTA_EXCEEDED)
        // The refused upload is made exactly once within the wait and is not retried.
        assertEquals(1, backend.callsTo("/mail/Mail/draft").size)

        repo.deleteDraft(refused)
        assertEquals(null, repo.getDraft(refused))
    }
}
