/*
 * A Dagger module that provides the draft-sync graph: the Context and DraftSyncModuleAdapter
 * passed to its constructor, a Room database named drafts with its DAOs, on-disk directories and
 * preferences for draft data, and the draft OperationQueue. The database, DAOs, queue handle,
 * queue and TimeRetriever are @DraftSyncScope, so the component keeps one instance of each. The
 * File and SharedPreferences bindings are unscoped and are rebuilt on each request. The queue is
 * created through OperationQueueModule with its own store name and then gated on current
 * connectivity.
 */
package com.meltarix.portal.android.mail.draftsync.di

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import androidx.room.migration.Migration
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.draftsync.DraftDatabase
import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter
import com.meltarix.portal.android.mail.draftsync.MIGRATION_1_2
import com.meltarix.portal.android.mail.draftsync.dao.DraftAttachmentDao
import com.meltarix.portal.android.mail.draftsync.dao.DraftDao
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationFactory
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationQueueDependencyHandler
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationQueueModuleAdapter
import com.meltarix.portal.android.mail.draftsync.operationqueue.RetryCommandsScheduler
import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.android.mail.operationqueue.OperationQueueConfiguration
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle
import com.meltarix.portal.android.mail.operationqueue.OperationQueueModule
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import dagger.Module
import dagger.Provides
import dagger.Reusable
import java.io.File
import javax.inject.Named

@Module
class DraftSyncInjectionModule(private val context: Context, private val moduleAdapter: DraftSyncModuleAdapter) {

    @Provides
    @Reusable
    fun provideDraftSyncModulesAdapter(): DraftSyncModuleAdapter {
        // Returns the adapter given to the constructor, so every consumer in the graph receives
        // that same instance.
        return moduleAdapter
    }

    @Provides
    @Reusable
    fun provideContext(): Context {
        return context
    }

    /**
     * No fallbackToDestructiveMigration is set, so Room fails to open the database on an upgrade
     * that ALL_MIGRATIONS does not cover, rather than wiping it.
     */
    @DraftSyncScope
    @Provides
    fun provideDraftsDatabase(context: Context): DraftDatabase {
        return Room
                .databaseBuilder(context, DraftDatabase::class.java, "drafts")
                .addMigrations(*ALL_MIGRATIONS)
                .build()
    }

    @DraftSyncScope
    @Provides
    fun provideDraftsDao(db: DraftDatabase): DraftDao {
        return db.draftDao()
    }

    @DraftSyncScope
    @Provides
    fun provideDraftAttachmentDao(db: DraftDatabase): DraftAttachmentDao {
        return db.draftAttachmentDao()
    }

    /**
     * The unqualified File binding is the draft root. getDir creates it under the app's private
     * data directory if it is missing.
     */
    @Provides
    fun provideDraftDirectory(context: Context): File {
        return context.getDir("drafts", Context.MODE_PRIVATE)
    }

    @Provides
    @Named("bodyDirectory")
    fun provideBodyDirectory(draftDirectory: File): File {
        return File(draftDirectory, "bodies")
    }

    @Provides
    @Named("attachmentDirectory")
    fun provideAttachmentDirectory(draftDirectory: File): File {
        return File(draftDirectory, "attachments")
    }

    @Provides
    fun provideDraftSyncPreferences(context: Context): SharedPreferences {
        // Although unscoped, this binding shares state: Context returns the same preferences
        // instance for the same name within a process.
        return context.getSharedPreferences("draft_sync", Context.MODE_PRIVATE)
    }

    @DraftSyncScope
    @Provides
    fun provideDraftOperationQueueHandle(
            context: Context,
            draftOperationFactory: DraftOperationFactory,
            dependencyHandler: DraftOperationQueueDependencyHandler,
            retryCommandsScheduler: RetryCommandsScheduler,
            draftOperationQueueModuleAdapter: DraftOperationQueueModuleAdapter
    ): OperationQueueHandle {

        // Because this provider is scoped, createInstance runs once per component, and the queue
        // provided below always comes from this one handle.
        return OperationQueueModule.createInstance(
                context = context,
                moduleAdapter = draftOperationQueueModuleAdapter,
                operationFactory = draftOperationFactory,
                dependencyHandler = dependencyHandler,
                retryCommandsScheduler = retryCommandsScheduler,
                operationQueueConfiguration = OperationQueueConfiguration(DRAFT_OPERATION_STORE_NAME)
        )
    }

    @DraftSyncScope
    @Provides
    fun provideDraftOperationQueue(
            operationQueueHandle: OperationQueueHandle,
            connectivityManagerWrapper: ConnectivityManagerWrapper
    ): OperationQueue {
        val operationQueue = operationQueueHandle.getOperationQueue()
        // operations are only executed while a connection is available
        operationQueue.setExecutingConstraint {
            connectivityManagerWrapper.isConnected()
        }
        return operationQueue
    }

    @DraftSyncScope
    @Provides
    fun provideTimeRetriever(): TimeRetriever {
        return TimeRetriever()
    }

    /**
     * An instance property, initialised when the module is constructed, so it is ready before
     * Dagger calls provideDraftsDatabase. Each new Migration must be added here for Room to use it
     * on upgrade.
     */
    private val ALL_MIGRATIONS = arrayOf<Migration>(MIGRATION_1_2);

    companion object {
        private const val DRAFT_OPERATION_STORE_NAME = "draft_operation_store"
    }
}
