/*
 * Supplies each dependency of the orders module: its own Room database and the DAOs taken from it,
 * the app's mail database, an executor, a coroutine dispatcher, and the context and module adapter
 * given to the constructor. The component calls these methods. Those marked with the scope run
 * once per component, and the others run on each request. provideTrackAndTraceRepo assembles the
 * repository from all of them plus a new ShippableConverter.
 */
package com.meltarix.portal.android.mail.trackandtrace.di

import android.content.Context
import androidx.room.Room
import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.trackandtrace.ShippableConverter
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModuleAdapter
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase
import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao
import dagger.Module
import dagger.Provides
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The orders module's graph: its database and DAOs, the mail database it reads mails from, and the
 * repository.
 */
@Module
class TrackAndTraceInjectionModule(
    private val context: Context,
    private val moduleAdapter: TrackAndTraceModuleAdapter,
) {

    /**
     * Returns the context given at construction; both the database builder and the repository
     * receive it.
     */
    @Provides
    fun provideContext(): Context = context

    @Provides
    fun provideTrackAndTraceModulesAdapter(): TrackAndTraceModuleAdapter = moduleAdapter

    /**
     * Dispatchers.IO is a process-wide dispatcher, so this returns the same one every time.
     */
    @Provides
    fun provideBackgroundDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * Creates a new executor on each call; the repository, as a scoped binding, takes only one of
     * them.
     */
    @Provides
    fun provideSingleThreadedExecutorService(): ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Not scoped, so each request reads the mail database from DatabaseModule's component again.
     */
    @Provides
    fun provideMailDatabase(): MailDatabase = DatabaseModule.getRoomDatabaseComponent().mailDatabase

    /**
     * Room fails when the stored schema version has no migration. fallbackToDestructiveMigration
     * instead drops and recreates the tables, so stored orders, shipments and tracking events are
     * lost on such an upgrade. Scoped, so one database is built per component.
     */
    @Provides
    @TrackAndTraceScope
    fun provideTrackAndTraceDatabase(context: Context): TrackAndTraceDatabase =
        Room.databaseBuilder(context, TrackAndTraceDatabase::class.java, TrackAndTraceDatabase.DATABASE_NAME)
            .fallbackToDestructiveMigration()
            .build()

    /**
     * Scoped like the database, so each DAO is fetched once per component from that single
     * database instance.
     */
    @Provides
    @TrackAndTraceScope
    fun provideGenericOrderDao(db: TrackAndTraceDatabase): GenericOrderDao = db.genericOrderDao()

    @Provides
    @TrackAndTraceScope
    fun provideGenericOrderMetaDao(db: TrackAndTraceDatabase): GenericOrderMetaDao = db.genericOrderMetaDao()

    @Provides
    @TrackAndTraceScope
    fun provideShipmentDao(db: TrackAndTraceDatabase): ShipmentDao = db.shipmentDao()

    @Provides
    @TrackAndTraceScope
    fun provideTrackingDao(db: TrackAndTraceDatabase): TrackingDao = db.trackingDao()

    @Provides
    @TrackAndTraceScope
    fun provideGenericOrderShipmentCrossRefDao(db: TrackAndTraceDatabase): GenericOrderShipmentCrossRefDao =
        db.genericOrderShipmentCrossRefDao()

    @Provides
    @TrackAndTraceScope
    fun provideFolderMetaDao(db: TrackAndTraceDatabase): FolderMetaDao = db.folderMetaDao()

    /**
     * Runs once per component because of the scope. The ShippableConverter is the only dependency
     * created here instead of being injected.
     */
    @Provides
    @TrackAndTraceScope
    fun provideTrackAndTraceRepo(
        trackAndTraceDatabase: TrackAndTraceDatabase,
        moduleAdapter: TrackAndTraceModuleAdapter,
        genericOrderDao: GenericOrderDao,
        genericOrderMetaDao: GenericOrderMetaDao,
        shipmentDao: ShipmentDao,
        trackingDao: TrackingDao,
        mailDatabase: MailDatabase,
        genericOrderShipmentCrossRefDao: GenericOrderShipmentCrossRefDao,
        folderMetaDao: FolderMetaDao,
        executorService: ExecutorService,
        context: Context,
        backgroundDispatcher: CoroutineDispatcher,
    ): TrackAndTraceRepo = TrackAndTraceRepo(
        trackAndTraceDatabase,
        moduleAdapter,
        ShippableConverter(),
        genericOrderDao,
        genericOrderMetaDao,
        shipmentDao,
        trackingDao,
        mailDatabase,
        genericOrderShipmentCrossRefDao,
        folderMetaDao,
        executorService,
        context,
        backgroundDispatcher,
    )
}
