/*
 * Runs OutboxSyncOperation against an in-process HTTP server under /rest/ and checks what happens
 * to a queued mail for each send answer. The DAOs, network executor, converter, event dispatcher
 * and notification helper are all real; the adapter builds Retrofit communicators against the
 * server, records each draft by subject and returns a drafts intent that carries the account id.
 * The server records every request and answers the send path with `sendAnswer`, so each test sets
 * it before calling syncOutbox and then checks the database, `drafts`, the sent events or the
 * posted notifications.
 */
package com.meltarix.portal.android.mail.outboxsync.operation

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import androidx.room.Room
import com.meltarix.portal.android.mail.outboxsync.OutboxDatabase
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.outboxsync.conversion.RepresentationConverter
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxMailPriority
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEventDispatcher
import com.meltarix.portal.android.mail.outboxsync.helper.AddressParser
import com.meltarix.portal.android.mail.outboxsync.helper.AtomQuoter
import com.meltarix.portal.android.mail.outboxsync.helper.Rfc822TokenizerWrapper
import com.meltarix.portal.android.mail.outboxsync.notification.MailErrorsNotificationHelper
import com.meltarix.portal.android.mail.outboxsync.operation.exception.NonPermanentException
import com.meltarix.portal.android.mail.outboxsync.operation.network.MailSubmissionCommunicator
import com.meltarix.portal.android.mail.outboxsync.operation.network.OutboxNetworkExecutor
import com.meltarix.portal.android.mail.outboxsync.operation.network.SuggestionCommunicator
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * What a local mail service on 127.0.0.1 answers decides whether a queued mail waits for a retry,
 * becomes a draft or counts as already sent (the plain send is MailSenderTest's).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OutboxSyncOperationTest {

    /**
     * The uuid is the X-UI-Send-UUID header, null when the request lacks it.
     */
    private class Request(val path: String, val uuid: String?, val body: String)

    /**
     * Thread-safe lists, because the server's handler thread adds to them while the test thread
     * reads.
     */
    private val requests = CopyOnWriteArrayList<Request>()
    private val drafts = CopyOnWriteArrayList<String?>()
    /**
     * Status and body for the send path; every other path gets 200 with no body.
     */
    private var sendAnswer = 200 to ""

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests.add(
                Request(exchange.requestURI.path, exchange.requestHeaders.getFirst("X-UI-Send-UUID"), exchange.requestBody.readBytes().decodeToString())
            )
            // Only a path ending in Mail/send takes the scripted answer.
            val (code, body) = if (exchange.requestURI.path.endsWith("Mail/send")) sendAnswer else 200 to ""
            val bytes = body.toByteArray()
            // A length of -1 means no body, which the empty 200 answers rely on.
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
            exchange.close()
        }
        start()
    }

    /**
     * Retrofit needs the base URL to end in a slash, so relative service paths resolve under
     * /rest/.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/rest/")
        .addConverterFactory(JacksonConverterFactory.create()).build()

    private val adapter = object : OutboxSyncModuleAdapter {
        override fun reportHandledCrash(throwable: Throwable) = Unit
        override fun setOutboxIsRefreshing(accountId: Long, refreshing: Boolean) = Unit
        override fun saveAsDraft(
            outboxMailRepresentation: OutboxMailRepresentation,
            attachmentRepresentations: List<OutboxAttachmentRepresentation>
        ) {
            // Only the subject is kept, which is enough to tell which mail became a draft.
            drafts.add(outboxMailRepresentation.subject)
        }
        override fun getSuggestionCommunicator(accountId: Long) =
            SuggestionCommunicator(retrofit.create(SuggestionCommunicator.SuggestionService::class.java))
        override fun getMailSubmissionCommunicator(accountId: Long) =
            MailSubmissionCommunicator(retrofit.create(MailSubmissionCommunicator.MailSubmissionService::class.java))
        // No outbox folder id is known for any account.
        override fun getOutboxFolderId(accountId: Long): Long? = null
        // The account id rides in the intent, so each notification can be traced back to its
        // account.
        override fun getDraftFolderIntent(accountId: Long) = Intent().putExtra("accountId", accountId)
    }

    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, OutboxDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The dispatcher is set to account 1, the account the first test syncs.
     */
    private val events = MailSentEventDispatcher().apply { setAccountId(1) }
    /**
     * A test observer that records only each event's success flag.
     */
    private val sentEvents = events.subscribe().map { it.isSuccess }.test()

    private val operation = OutboxSyncOperation(
        db.outboxDao(), db.outboxAttachmentDao(),
        OutboxNetworkExecutor(adapter, AddressParser(Rfc822TokenizerWrapper(), AtomQuoter())),
        adapter, RepresentationConverter(), events, MailErrorsNotificationHelper(context, adapter)
    )

    @After
    fun tearDown() {
        server.stop(0)
        db.close()
    }

    /**
     * Queues a pending mail of the given account whose body lives in a new temp file and whose
     * uuid derives from the subject, and returns the row id.
     */
    private fun queue(subject: String, accountId: Long = 1): Long = db.outboxDao().insertMail(
        OutboxMail(
            accountId = accountId, subject = subject, sender = "Me", from = "Me <me@example.org>", previewText = null,
            to = "jo@example.org", cc = null, bcc = null, priority = OutboxMailPriority.NORMAL,
            dispositionNotificationRequested = false,
            bodyUri = File.createTempFile("body", ".txt").apply { writeText("Hello \"Jo\"") }.toURI().toString(),
            creationDate = Date(1_700_000_000_000), outboxSyncState = OutboxSyncState.PENDING,
            forwardedQuotedMailId = null, replayedQuotedMailId = null, isHtml = false, pgpType = "", uuid = "uuid-$subject"
        )
    )

    @Test
    fun busyServerKeepsTheMailForARetryAndRefusalsBecomeDraftsExceptDuplicates() {
        val busy = queue("Busy")
        sendAnswer = 503 to ""
        // A 503 throws NonPermanentException out of syncOutbox, and runCatching catches it so it
        // can be checked.
        val retried = runCatching { operation.syncOutbox(1) }.exceptionOrNull()
        assertTrue(retried is NonPermanentException)
        // The mail stays in the outbox, marked ERROR.
        assertEquals(OutboxSyncState.ERROR, db.outboxDao().getAllMails(1).single { it.id == busy }.outboxSyncState)
        // Removed so the following runs see only the mail queued next.
        db.outboxDao().deleteMailById(busy)

        queue("Refused")
        sendAnswer = 400 to """{"code":400,"status":"RECIPIENT_INVALID"}"""
        operation.syncOutbox(1)
        // A RECIPIENT_INVALID refusal turns the mail into a draft.
        assertEquals(listOf("Refused"), drafts)

        queue("Twice")
        sendAnswer = 400 to """{"code":400,"status":"DUPLICATE_MESSAGE_SEND_UUID"}"""
        operation.syncOutbox(1)
        // A duplicate send uuid counts as already sent, so no new draft appears.
        assertEquals(listOf("Refused"), drafts)
        // Neither the drafted mail nor the duplicate is left in the outbox.
        assertTrue(db.outboxDao().getAllMails(1).isEmpty())
        // The three runs produce exactly two events, and both are unsuccessful.
        sentEvents.assertValues(false, false)
    }

    @Test
    fun eachRefusalNotificationOpensTheDraftsOfItsOwnAccount() {
        sendAnswer = 400 to """{"code":400,"status":"RECIPIENT_INVALID"}"""
        queue("From the first account", accountId = 1)
        operation.syncOutbox(1)
        queue("From the second account", accountId = 2)
        operation.syncOutbox(2)

        // Robolectric's shadow exposes every notification that was posted.
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        // Sorted because the notification order is not fixed; a missing extra would read as 0 and
        // fail the comparison.
        assertEquals(listOf(1L, 2L), notifications.map { shadowOf(it.contentIntent).savedIntent.getLongExtra("accountId", 0) }.sorted())
    }
}
