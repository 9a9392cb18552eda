/*
 * Supplies the compose graph with twelve objects made elsewhere and a few built here. Most provide
 * methods return a constructor value unchanged, and the three @ComposeScope methods build
 * context-based objects that the component keeps once. An instance must reach
 * DaggerComposeInjectionComponent's builder before build(), which fails without it.
 */
package com.meltarix.portal.android.mail.compose.di

import android.content.Context
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.compose.network.ComposeCommunicatorProvider
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.emig.DomainRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient

/**
 * Built by ComposeModule.init around the other modules' objects; the compose screen's own classes
 * are made from these.
 */
@Module
class ComposeInjectionModule(
    private val domainRepo: DomainRepo,
    private val mailDatabase: MailDatabase,
    private val tracker: Tracker,
    private val draftRepo: DraftRepo,
    private val addressParser: AddressParser,
    private val context: Context,
    private val outboxRepo: OutboxRepo,
    private val composeModulePlugin: ComposeModule.ComposeModulePlugin,
    private val networkCommunicatorProvider: NetworkCommunicatorProvider,
    private val accountManager: AccountManager,
    private val okHttpClient: OkHttpClient,
    private val outboxSyncModuleAdapter: OutboxSyncModuleAdapter
) {
    /**
     * The module leaves this unscoped, but the component wraps it in scoped(); either way the
     * result is the same field.
     */
    @Provides
    fun provideContext(): Context = context

    @Provides
    fun provideTracker(): Tracker = tracker

    @Provides
    fun provideDraftRepo(): DraftRepo = draftRepo

    @Provides
    fun provideAddressParser(): AddressParser = addressParser

    @Provides
    fun provideOutboxRepo(): OutboxRepo = outboxRepo

    @Provides
    fun provideComposeModulePlugin(): ComposeModule.ComposeModulePlugin = composeModulePlugin

    @Provides
    fun provideOutboxSyncModuleAdapter(): OutboxSyncModuleAdapter = outboxSyncModuleAdapter

    @Provides
    fun provideDomainRepo(): DomainRepo = domainRepo

    /**
     * Returns the same database on every call; the quote loader, both body loaders, the mail
     * loader and the attachment handler all get it from here.
     */
    @Provides
    fun provideMailDatabase(): MailDatabase = mailDatabase

    @Provides
    fun provideNetworkCommunicatorProvider(): NetworkCommunicatorProvider = networkCommunicatorProvider

    @Provides
    fun provideAccountManager(): AccountManager = accountManager

    @Provides
    fun provideOkHttpClient(): OkHttpClient = okHttpClient

    /**
     * Makes a new TimeRetriever per call, but the component wraps this in scoped(), so all its
     * users in one component share a single instance.
     */
    @Provides
    fun provideTimeRetriever(): TimeRetriever = TimeRetriever()

    /**
     * Dispatchers.IO is the pool meant for blocking file, database and network work; it reaches
     * the ViewModel as its background dispatcher.
     */
    @Provides
    fun provideBackgroundDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @ComposeScope
    fun provideIdentityRepo(context: Context): IdentityRepo = IdentityRepo(context)

    /**
     * Only the context is a parameter resolved through the graph; the network communicator
     * provider, account manager and HTTP client come from the module's fields.
     */
    @Provides
    @ComposeScope
    fun provideComposeCommunicatorProvider(context: Context): ComposeCommunicatorProvider =
        ComposeCommunicatorProvider(networkCommunicatorProvider, accountManager, okHttpClient, context)

    /**
     * Scoped the same way, so every reader of one component gets the same preferences object.
     */
    @Provides
    @ComposeScope
    fun provideDeleteDraftDialogPreferences(context: Context): DeleteDraftDialogPreferences =
        DeleteDraftDialogPreferences(context)
}
