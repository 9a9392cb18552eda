/*
 * Tests the compose activity against a hand-wired object graph. setUp creates an in-memory
 * MailDatabase, installs an outbox sync component and initialises the draft sync module with an
 * adapter that reports no server space. It also stores one identity for account 1 and assembles
 * ComposeViewModelComposeFactory, which it exposes through
 * ComposeModule.composeInjectionComponent. WorkManager is initialised with executors that drop
 * every task, so mails the screen queues stay in the outbox for the test to read. openScreen
 * starts the activity for account 1 and keeps its controller, so tearDown can close it and clear
 * the WorkManager singletons before the next test.
 */
package com.meltarix.portal.android.mail.compose

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.compose.attachment.AttachmentEntityConverter
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHelper
import com.meltarix.portal.android.mail.compose.attachment.LocalAttachmentHandler
import com.meltarix.portal.android.mail.compose.attachment.ThumbnailGenerator
import com.meltarix.portal.android.mail.compose.attachment.security.SurreptitiousIntentShareDetector
import com.meltarix.portal.android.mail.compose.di.ComposeInjectionComponent
import com.meltarix.portal.android.mail.compose.draft.DraftHandler
import com.meltarix.portal.android.mail.compose.draft.DraftRepresentationConverter
import com.meltarix.portal.android.mail.compose.draft.MailBodyPersister
import com.meltarix.portal.android.mail.compose.draft.MailBodyLoader
import com.meltarix.portal.android.mail.compose.draft.MailEntityToDraftConverter
import com.meltarix.portal.android.mail.compose.draft.MailLoader
import com.meltarix.portal.android.mail.compose.draft.MailSender
import com.meltarix.portal.android.mail.compose.draft.QuoteMailLoader
import com.meltarix.portal.android.mail.compose.helper.DateTimeFormatter
import com.meltarix.portal.android.mail.compose.helper.StringProvider
import com.meltarix.portal.android.mail.compose.draft.OutboxRepresentationConverter
import com.meltarix.portal.android.mail.compose.draft.RestMailEntityCreator
import com.meltarix.portal.android.mail.compose.helper.FileWrapper
import com.meltarix.portal.android.mail.compose.helper.UriParser
import com.meltarix.portal.android.mail.compose.helper.WebUrlPattern
import com.meltarix.portal.android.mail.compose.identities.Identity
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.compose.network.ComposeCommunicatorProvider
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import com.meltarix.portal.ui.closeComposeScreens
import okhttp3.OkHttpClient
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModule
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker
import com.meltarix.portal.android.mail.outboxsync.di.DaggerOutboxSyncInjectionComponent
import com.meltarix.portal.android.mail.outboxsync.di.OutboxSyncInjectionModule
import com.meltarix.portal.android.mail.outboxsync.operation.network.SuggestionCommunicator
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper
import com.meltarix.portal.android.mail.tracking.Tracker
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * The compose screen writes a mail into the outbox (send) or the drafts (save), and refuses to
 * send without a recipient.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeActivityComposeTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Returns a dynamic proxy for interface T whose every method returns null. A call with a
     * primitive return type would throw when the null is unboxed, so this suits only collaborators
     * whose results go unused.
     */
    private inline fun <reified T> nothing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val tracker = nothing<Tracker>()

    /**
     * Works like nothing(), except getSuggestionCommunicator returns a real SuggestionCommunicator
     * built on Retrofit with a local base URL.
     */
    private val suggestionsOnly = Proxy.newProxyInstance(
        OutboxSyncModuleAdapter::class.java.classLoader, arrayOf(OutboxSyncModuleAdapter::class.java)
    ) { _, method, _ ->
        if (method.name == "getSuggestionCommunicator") {
            SuggestionCommunicator(
                Retrofit.Builder().baseUrl("http://127.0.0.1:9/").build().create(SuggestionCommunicator.SuggestionService::class.java)
            )
        } else {
            null
        }
    } as OutboxSyncModuleAdapter

    @Before
    fun setUp() {
        // Work is queued but never run here: the outbox keeps what the screen put there.
        WorkManager.initialize(context, Configuration.Builder().setExecutor { }.setTaskExecutor { }.build())
        // This one database is shared by the outbox component, the quote and mail loaders and the
        // attachment handler.
        val mailDatabase = Room.inMemoryDatabaseBuilder(context, MailDatabase::class.java).build()
        // The outbox component gets a null-returning adapter; suggestions are served only through
        // suggestionsOnly on the injection component.
        OutboxSyncModule.setOutboxSyncComponent(
            DaggerOutboxSyncInjectionComponent.builder()
                .outboxSyncInjectionModule(OutboxSyncInjectionModule(context, nothing<OutboxSyncModuleAdapter>(), tracker, mailDatabase))
                .build()
        )
        // The adapter reports zero free space and zero maximum mail size, and throws if a draft
        // communicator is requested.
        DraftSyncModule.init(context, object : DraftSyncModuleAdapter {
            // No room on the server: saved drafts stay on the device and nothing is uploaded.
            override fun getFreeSpaceForAccount(accountId: Long) = 0L
            override fun getMaxMailSize(accountId: Long) = 0L
            override fun getDraftCommunicator(accountId: Long) = throw UnsupportedOperationException()
            override fun addBreadCrumb(message: String, category: String, data: Map<String, String>) = Unit
        })
        // Account 1 gets one identity; the send test expects its address in the queued mail's
        // sender.
        val identityRepo = IdentityRepo(context).apply {
            insertIdentitiesBlocking(Identity(accountId = 1, email = "me@example.org", name = "Me"))
        }
        val timeRetriever = TimeRetriever()
        // The address parser and draft repo come from the component that DraftSyncModule.init just
        // created, so init must run before this.
        val addressParser = DraftSyncModule.draftSyncComponent.addressParser
        val outboxConverter = OutboxRepresentationConverter(addressParser, timeRetriever)
        // One DraftHandler is passed both to MailSender and to the factory, so sending and saving
        // use the same draft repo.
        val draftHandler = DraftHandler(
            DraftSyncModule.draftSyncComponent.draftRepo,
            DraftRepresentationConverter(
                addressParser, timeRetriever, MailBodyPersister(context, timeRetriever), AttachmentHelper(), FileWrapper(), UriParser()
            )
        )
        // Arguments follow the factory's constructor order. The plugin, the mail body loaders'
        // second dependency and the attachment handler's last dependency are null-returning
        // proxies.
        val factory = ComposeViewModelComposeFactory(
            nothing<ComposeModule.ComposeModulePlugin>(),
            tracker,
            identityRepo,
            MailSender(
                draftHandler,
                RestMailEntityCreator(MailBodyPersister(context, timeRetriever), WebUrlPattern(), outboxConverter),
                OutboxSyncModule.outboxSyncComponent.outboxRepo,
                outboxConverter,
                OutboxSyncWorker.Enqueuer(context, tracker, NetworkStateTrackingHelper(context))
            ),
            draftHandler,
            LocalAttachmentHandler(
                context, context.contentResolver, SurreptitiousIntentShareDetector(),
                ThumbnailGenerator(context, context.contentResolver), AttachmentHelper()
            ),
            QuoteMailLoader(mailDatabase, WebUrlPattern(), StringProvider(context), DateTimeFormatter(context), MailBodyLoader(mailDatabase, nothing())),
            Dispatchers.IO,
            // no accounts known here: the identities service is not asked
            AccountManager(context, nothing()).let { accounts ->
                ComposeCommunicatorProvider(NetworkCommunicatorProvider(context, OkHttpClient(), accounts, { nothing() }, nothing()), accounts, OkHttpClient(), context)
            },
            ThumbnailGenerator(context, context.contentResolver).let { thumbnails ->
                val local = LocalAttachmentHandler(context, context.contentResolver, SurreptitiousIntentShareDetector(), thumbnails, AttachmentHelper())
                AttachmentHandler(mailDatabase, local, AttachmentHelper(), AttachmentEntityConverter(AttachmentHelper(), thumbnails), thumbnails, nothing())
            },
            MailLoader(mailDatabase, MailBodyLoader(mailDatabase, nothing())),
            MailEntityToDraftConverter()
        )
        // This is the last step of setUp, so the screen created in openScreen resolves every
        // dependency from the objects built above.
        ComposeModule.composeInjectionComponent = object : ComposeInjectionComponent {
            override val identityRepo = identityRepo
            override val deleteDraftDialogPreferences = DeleteDraftDialogPreferences(context)
            override val composeModulePlugin = nothing<ComposeModule.ComposeModulePlugin>()
            override val composeViewModelComposeFactory = factory
            override val outboxSyncModuleAdapter = suggestionsOnly
        }
    }

    /**
     * Controllers of the screens opened in the current test, closed in tearDown.
     */
    private val screens = mutableListOf<ActivityController<ComposeActivityCompose>>()

    @After
    fun tearDown() {
        // a screen's pending frames and effects (a recipient's suggestion wait) would keep later tests' screens from recomposing
        closeComposeScreens(*screens.toTypedArray())
        // Clears any delegate left on WorkManagerImpl by this test.
        WorkManagerImpl.setDelegate(null)
        // The instance with the idle executors would otherwise be reused by later tests' WorkManager.initialize.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Account id 1 matches the identity stored in setUp.
     */
    private fun openScreen(): ComposeActivityCompose =
        Robolectric.buildActivity(ComposeActivityCompose::class.java, ComposeActivityCompose.createIntent(context, 1)).setup().also { screens += it }.get()

    /**
     * Checks the condition up to 100 times, draining the main looper and sleeping 50 ms between
     * tries, about five seconds in all. It returns silently on timeout, so callers assert the
     * condition again.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * runBlocking on Dispatchers.IO reads the repo off the test thread; both helpers query account
     * 1.
     */
    private fun outbox() = runBlocking(Dispatchers.IO) { OutboxSyncModule.outboxSyncComponent.outboxRepo.getMails(1) }

    private fun drafts() = runBlocking(Dispatchers.IO) { DraftSyncModule.draftSyncComponent.draftRepo.getDrafts(1) }

    @Test
    fun sendQueuesTheMailInTheOutboxAndClosesTheScreen() {
        val screen = openScreen()
        // A display name followed by an address in angle brackets is given as the recipient.
        screen.viewModel.to.value = "Jo <jo@example.org>"
        screen.viewModel.subject.value = "Hello"
        // The test waits for the activity to finish before reading the outbox.
        screen.viewModel.send()

        waitFor { screen.isFinishing }

        assertTrue(screen.isFinishing)
        // single() also fails if more than one mail was queued.
        val queued = outbox().single()
        assertEquals("Hello", queued.subject)
        // The sender comes from the identity stored in setUp.
        assertTrue(queued.from.contains("me@example.org"))
    }

    @Test
    fun withoutRecipientNothingIsSentButTheDraftCanBeSaved() {
        val screen = openScreen()
        screen.viewModel.subject.value = "Later"
        // Without a recipient, the test expects send to queue nothing; saveDraft then stores the
        // subject in the drafts.
        screen.viewModel.send()
        screen.viewModel.saveDraft()

        // The test waits on the drafts repo, because the draft is not there straight after
        // saveDraft returns.
        waitFor { drafts().isNotEmpty() }

        assertTrue(outbox().isEmpty())
        assertEquals("Later", drafts().single().subject)
        // Neither call closed the screen, since no recipient was given.
        assertTrue(!screen.isFinishing)
    }
}
