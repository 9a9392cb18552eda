/*
 * Supplies each object of the outbox sync graph from four values given at construction: context,
 * adapter, tracker and the app's mail database. Methods marked @Singleton are cached by the
 * singleton component, so the outbox database, repo and event dispatcher exist once per component.
 * Each other provide method builds a new object whenever asked. The DAOs come from the one outbox
 * database, and the repo joins them with the app's mail database.
 */
package com.meltarix.portal.android.mail.outboxsync.di

import android.content.Context
import androidx.room.Room
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.outboxsync.OutboxDatabase
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.outboxsync.conversion.RepresentationConverter
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxAttachmentDao
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEventDispatcher
import com.meltarix.portal.android.mail.outboxsync.helper.AddressParser
import com.meltarix.portal.android.mail.outboxsync.helper.AtomQuoter
import com.meltarix.portal.android.mail.outboxsync.helper.Rfc822TokenizerWrapper
import com.meltarix.portal.android.mail.outboxsync.notification.MailErrorsNotificationHelper
import com.meltarix.portal.android.mail.outboxsync.operation.network.OutboxNetworkExecutor
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper
import com.meltarix.portal.android.mail.tracking.Tracker
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Builds the outbox sync graph from what the app hands over at init.
 */
@Module
class OutboxSyncInjectionModule(
    private val context: Context,
    private val moduleAdapter: OutboxSyncModuleAdapter,
    private val tracker: Tracker,
    private val mailDatabase: MailDatabase
) {
    @Provides
    fun provideContext(): Context = context

    @Provides
    fun provideOutboxSyncModuleAdapter(): OutboxSyncModuleAdapter = moduleAdapter

    @Provides
    fun provideTracker(): Tracker = tracker

    /** "outbox" is the file name on disk; renaming it loses queued mails. */
    @Singleton
    @Provides
    fun provideOutboxDatabase(): OutboxDatabase =
        Room.databaseBuilder(context, OutboxDatabase::class.java, "outbox").build()

    /**
     * The database argument is the component's single instance, so all DAOs work on one Room
     * database.
     */
    @Provides
    fun provideOutboxDao(db: OutboxDatabase): OutboxDao = db.outboxDao()

    @Provides
    fun provideOutboxAttachmentDao(db: OutboxDatabase): OutboxAttachmentDao = db.outboxAttachmentDao()

    /**
     * A new converter per request, so the repo and each operation hold separate instances.
     */
    @Provides
    fun provideRepresentationConverter(): RepresentationConverter = RepresentationConverter()

    /**
     * Scoped so that every caller, the injected worker included, shares one repo over the same
     * DAOs and the app's mail database.
     */
    @Singleton
    @Provides
    fun provideOutboxRepo(
        outboxDao: OutboxDao,
        attachmentDao: OutboxAttachmentDao,
        representationConverter: RepresentationConverter
    ): OutboxRepo = OutboxRepo(outboxDao, attachmentDao, representationConverter, mailDatabase, moduleAdapter)

    /**
     * Not scoped: each operation gets its own executor, with a fresh address parser built from a
     * tokenizer wrapper and an atom quoter.
     */
    @Provides
    fun provideOutboxNetworkExecutor(): OutboxNetworkExecutor =
        OutboxNetworkExecutor(moduleAdapter, AddressParser(Rfc822TokenizerWrapper(), AtomQuoter()))

    /** One dispatcher, so the screen that subscribes sees the worker's events. */
    @Singleton
    @Provides
    fun provideMailSentEventDispatcher(): MailSentEventDispatcher = MailSentEventDispatcher()

    /**
     * Unscoped; each request builds a new helper around the app context and adapter.
     */
    @Provides
    fun provideMailErrorsNotificationHelper(): MailErrorsNotificationHelper =
        MailErrorsNotificationHelper(context, moduleAdapter)

    /**
     * Built fresh each time a worker is injected.
     */
    @Provides
    fun provideNetworkStateTrackingHelper(): NetworkStateTrackingHelper = NetworkStateTrackingHelper(context)
}
