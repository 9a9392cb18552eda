/*
 * Wires MailSender by hand with real draft and outbox components, an in-memory Room database and a
 * WorkManager bound to the test application, then sends one mail and checks what the backend's
 * mail service received. The outbox adapter hands out Retrofit services aimed at the
 * LocalBackend's /mail/ path, sending the account's bearer token; the draft adapter gives fixed
 * size limits. After sending, the test waits for the recipient in the mailbox's suggestions, then
 * checks the SENT folder, an empty outbox and a single tracking call. Teardown closes the backend
 * and clears any WorkManager delegate.
 */
package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.LocalBackend
import android.app.Application
import android.content.Intent
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHelper
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailData
import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import com.meltarix.portal.android.mail.compose.helper.FileWrapper
import com.meltarix.portal.android.mail.compose.helper.UriParser
import com.meltarix.portal.android.mail.compose.helper.WebUrlPattern
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModule
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker
import com.meltarix.portal.android.mail.outboxsync.di.DaggerOutboxSyncInjectionComponent
import com.meltarix.portal.android.mail.outboxsync.di.OutboxSyncInjectionModule
import com.meltarix.portal.android.mail.outboxsync.operation.network.MailSubmissionCommunicator
import com.meltarix.portal.android.mail.outboxsync.operation.network.SuggestionCommunicator
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper
import com.meltarix.portal.android.mail.tracking.Tracker
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * Sending a mail from the compose side: MailSender queues it in the outbox and the outbox worker
 * submits it to the account's mail service on the stand-in backend, which files it in Sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MailSenderTest {

    /** The account's mail service on the stand-in backend, reached with its token. */
    private val backend = LocalBackend()
    /**
     * Account and token are made when the test class is built, before the test method runs; the
     * token is scoped to mail.
     */
    private val account = backend.standIn.accounts.add("me@example.org", "secret")
    private val token = backend.standIn.signIn.newAccessToken(account, "mail")
    /**
     * The interceptor adds the Authorization header with the bearer token to every request of this
     * client; Jackson converts bodies.
     */
    private val retrofit = Retrofit.Builder().baseUrl(backend.url("/mail/"))
        .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build())
        .addConverterFactory(JacksonConverterFactory.create()).build()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * A copy-on-write list, since the tracker may be called from the worker's thread while the
     * test reads the list.
     */
    private val trackedSections = CopyOnWriteArrayList<Any>()
    /**
     * A dynamic proxy implements Tracker without a concrete class: every call returns null, and
     * each callTracker call records its second argument so the test can count them.
     */
    private val tracker = Proxy.newProxyInstance(Tracker::class.java.classLoader, arrayOf(Tracker::class.java)) { _, method, args ->
        if (method.name == "callTracker") trackedSections.add(args[1])
        null
    } as Tracker

    /**
     * Every account gets services built from the same Retrofit, so account ids are ignored; the
     * other hooks do nothing or return empty values.
     */
    private val outboxAdapter = object : OutboxSyncModuleAdapter {
        override fun reportHandledCrash(throwable: Throwable) = Unit
        override fun setOutboxIsRefreshing(accountId: Long, refreshing: Boolean) = Unit
        override fun saveAsDraft(mail: OutboxMailRepresentation, attachments: List<OutboxAttachmentRepresentation>) = Unit
        override fun getSuggestionCommunicator(accountId: Long) =
            SuggestionCommunicator(retrofit.create(SuggestionCommunicator.SuggestionService::class.java))
        override fun getMailSubmissionCommunicator(accountId: Long) =
            MailSubmissionCommunicator(retrofit.create(MailSubmissionCommunicator.MailSubmissionService::class.java))
        override fun getOutboxFolderId(accountId: Long): Long? = null
        override fun getDraftFolderIntent(accountId: Long) = Intent()
    }

    /**
     * Free space and maximum mail size are both 1,000,000; asking for a draft communicator throws,
     * so this test passes only while sending never needs one.
     */
    private val draftAdapter = object : DraftSyncModuleAdapter {
        override fun getFreeSpaceForAccount(accountId: Long) = 1_000_000L
        override fun getMaxMailSize(accountId: Long) = 1_000_000L
        override fun getDraftCommunicator(accountId: Long) = throw UnsupportedOperationException()
        override fun addBreadCrumb(message: String, category: String, data: Map<String, String>) = Unit
    }

    /**
     * Clears the delegate so the next test does not pick up this test's WorkManager.
     */
    @After
    fun tearDown() {
        backend.close()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun sentMailIsQueuedAndSubmittedByTheOutboxWorker() {
        // the manifest's meta-data leave Robolectric's application process name unset; WorkManager schedules in the
        // default process only
        // a WorkManager left by an earlier test: initialize() keeps a left delegate (an earlier application's
        // WorkManager, whose workers may still be busy) when only the default instance is forgotten
        WorkManagerImpl.setDelegate(null)
        // With the delegate cleared above and the default instance reset, initialize() below
        // builds a fresh WorkManager for this application.
        LocalBackend.resetWorkManager()
        WorkManager.initialize(context, Configuration.Builder().setDefaultProcessName(context.packageName).build())
        // Identity comparison makes sure the WorkManager in use belongs to this test's application
        // and not to one left from before.
        assertTrue((WorkManager.getInstance(context) as WorkManagerImpl).applicationContext === context)
        // In-memory, so the outbox starts empty on every run.
        val mailDatabase = Room.inMemoryDatabaseBuilder(context, MailDatabase::class.java).build()
        // The outbox component has to be set before outboxRepo is read when MailSender is built.
        OutboxSyncModule.setOutboxSyncComponent(
            DaggerOutboxSyncInjectionComponent.builder()
                .outboxSyncInjectionModule(OutboxSyncInjectionModule(context, outboxAdapter, tracker, mailDatabase))
                .build()
        )
        // Draft module init must come before draftSyncComponent is read for the address parser and
        // the draft repository.
        DraftSyncModule.init(context, draftAdapter)
        val timeRetriever = TimeRetriever()
        val addressParser = DraftSyncModule.draftSyncComponent.addressParser
        // One converter is shared by the mail entity creator and MailSender.
        val outboxConverter = OutboxRepresentationConverter(addressParser, timeRetriever)
        val sender = MailSender(
            DraftHandler(
                DraftSyncModule.draftSyncComponent.draftRepo,
                DraftRepresentationConverter(
                    addressParser, timeRetriever, MailBodyPersister(context, timeRetriever), AttachmentHelper(), FileWrapper(), UriParser()
                )
            ),
            RestMailEntityCreator(MailBodyPersister(context, timeRetriever), WebUrlPattern(), outboxConverter),
            OutboxSyncModule.outboxSyncComponent.outboxRepo,
            outboxConverter,
            OutboxSyncWorker.Enqueuer(context, tracker, NetworkStateTrackingHelper(context))
        )

        runBlocking {
            // sendMail only queues the mail and enqueues the worker; submission happens later,
            // hence the wait below. Account id 1 here matches the outbox query at the end.
            sender.sendMail(
                ComposeMailRepresentation(
                    fromIdentity = ComposeIdentity(address = "me@example.org", name = "Me", accountId = 1),
                    toAddresses = "Jo <jo@example.org>",
                    subject = "Hello",
                    composeMailBody = "Hi Jo",
                    composeMailData = ComposeMailData(accountId = 1)
                ),
                emptyList()
            )
        }
        val mailbox = backend.standIn.mail.mailbox(account)
        LocalBackend.waitFor { "jo@example.org" in mailbox.addedSuggestions }

        val sent = mailbox.folderOfType("SENT").mails.single()
        assertEquals("Hello", sent.fields.getString("subject"))
        assertEquals("Hi Jo", sent.text)
        assertTrue(sent.fields.getString("to").contains("jo@example.org"))
        // Queried on Dispatchers.IO, off the main thread; the outbox of account 1 must be empty
        // once sending is done.
        assertTrue(runBlocking(Dispatchers.IO) { OutboxSyncModule.outboxSyncComponent.outboxRepo.getMails(1) }.isEmpty())
        // Exactly one callTracker call is expected for the whole send.
        assertEquals(1, trackedSections.size)
    }
}
