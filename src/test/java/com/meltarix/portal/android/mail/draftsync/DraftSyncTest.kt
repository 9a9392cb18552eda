package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.LocalBackend
import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.draftsync.rest.DraftCommunicator
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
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
import retrofit2.Retrofit

/**
 * Drafts saved through the module's own graph are uploaded by the draft queue to a local mail
 * service on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DraftSyncTest {

    private class Request(val method: String, val path: String, val uuid: String?, val body: String)

    private val requests = CopyOnWriteArrayList<Request>()
    private var answerCode = 201
    private var nextId = 42
    private var freeSpace = 1_000_000L
    private lateinit var server: HttpServer

    private val context = RuntimeEnvironment.getApplication()

    private val adapter = object : DraftSyncModuleAdapter {
        override fun getFreeSpaceForAccount(accountId: Long) = freeSpace
        override fun getMaxMailSize(accountId: Long) = 1_000_000L
        override fun getDraftCommunicator(accountId: Long) = DraftCommunicator(
            Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/rest/mail/").build()
                .create(DraftCommunicator.DraftService::class.java)
        )
        override fun addBreadCrumb(message: String, category: String, data: Map<String, String>) = Unit
    }

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val body = exchange.requestBody.readBytes().decodeToString()
                requests.add(Request(exchange.requestMethod, exchange.requestURI.path, exchange.requestHeaders.getFirst("X-UI-Send-UUID"), body))
                if (exchange.requestMethod == "POST" && answerCode == 201) {
                    exchange.responseHeaders.add("Location", "../../Mail/${nextId++}")
                }
                exchange.sendResponseHeaders(answerCode, -1)
                exchange.close()
            }
            start()
        }
        LocalBackend.resetWorkManager() // a WorkManager left by an earlier test
        WorkManager.initialize(context, Configuration.Builder().build())
        DraftSyncModule.init(context, adapter)
    }

    @After
    fun tearDown() {
        server.stop(0)
        WorkManagerImpl.setDelegate(null)
    }

    private fun draft(draftId: Long? = null, text: String) = DraftRepresentation(
        draftId = draftId, accountId = 7, timeSaved = Date(1_700_000_000_000), pendingSyncState = DraftSyncState.PENDING,
        bodyUri = File.createTempFile("body", ".html").apply { writeText(text) }.toURI().toString(),
        quotedMailUri = null, subject = "Plans", senderRealName = "Me", senderMail = "Me <me@example.org>",
        searchSnippet = text, to = "Jo <jo@example.org>, ann@example.org", cc = "", bcc = "",
        priority = DraftPriority.HIGH, dispositionNotificationRequested = false
    )

    /** Room refuses the main thread; the repo is called from a worker thread as the app does. */
    private fun onIoThread(block: () -> Unit) {
        Executors.newSingleThreadExecutor().submit(Callable { block() }).get()
    }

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

        assertEquals("../../Mail/42", awaitState(draftId, DraftSyncState.SYNCED).uid)
        val upload = requests.single()
        assertEquals("/rest/mail/Mail/draft", upload.path)
        assertTrue(upload.uuid!!.isNotEmpty())
        val json = ObjectMapper().readTree(upload.body)
        assertEquals("<p>Hi \"Jo\"</p>", json["htmlBody"].asText())
        assertEquals(listOf("Jo <jo@example.org>", "ann@example.org"), json["mailHeader"]["to"].map { it.asText() })
        assertEquals("1", json["mailHeader"]["priority"].asText())

        repo.saveDraft(draft(draftId, "<p>Hi again</p>"), emptyList())
        assertEquals("../../Mail/43", awaitState(draftId, DraftSyncState.SYNCED).uid)
        repeat(100) { if (requests.size < 3) Thread.sleep(50) }
        assertEquals("DELETE /Mail/42", requests[2].let { "${it.method} ${it.path}" })
        assertEquals(1, repo.getDrafts(7).size)
    }

    @Test
    fun draftsBeyondTheQuotaStayLocalAndRefusalsAreKept() = onIoThread {
        val repo = DraftSyncModule.draftSyncComponent.draftRepo
        freeSpace = 10
        val tooBig = repo.saveDraft(draft(text = "x".repeat(100)), emptyList())
        assertEquals(DraftSyncState.MAILBOX_QUOTA_EXCEEDED, repo.getDraft(tooBig)!!.pendingSyncState)

        freeSpace = 1_000_000
        answerCode = 507
        val refused = repo.saveDraft(draft(text = "short"), emptyList())
        awaitState(refused, DraftSyncState.MAILBOX_QUOTA_EXCEEDED)
        assertEquals(1, requests.size)

        repo.deleteDraft(refused)
        assertEquals(null, repo.getDraft(refused))
    }
}
