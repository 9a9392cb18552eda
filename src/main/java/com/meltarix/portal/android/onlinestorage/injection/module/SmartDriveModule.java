/*
 * Tells Dagger how to build the cloud's database helpers, PCL store, header provider and data
 * cleaner. The three Singleton bindings are made once per component and chained: the
 * TransferDatabaseHelper built from the Context is the one the SyncDatabaseHelper wraps.
 * HeaderProvider and CloudCoreDataCleaner carry no scope, so each injection gets a new object.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.android.pcl.persistance.PclDatabaseProvider;
import com.meltarix.portal.android.lib.rest.HeaderProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The cloud's storage: the transfer database (with the auto-upload sync records in it), the in-app message store,
 * and the request headers and data cleaning of the cloud core.
 */
@Module
public class SmartDriveModule {

    @Provides
    @Singleton
    public TransferDatabaseHelper provideTransferDatabaseHelper(Context context) {
        return new TransferDatabaseHelper(context);
    }

    @Provides
    @Singleton
    public SyncDatabaseHelper provideSyncDatabaseAccessor(TransferDatabaseHelper transferDatabaseHelper) {
        // Receives the singleton TransferDatabaseHelper rather than a Context, so that helper is
        // always built first.
        return new SyncDatabaseHelper(transferDatabaseHelper);
    }

    @Provides
    @Singleton
    public PCLProvider providePCLProvider(Context context) {
        // PclDatabaseProvider.getInstance() hands out the database stored under
        // ApplicationModule.PCL_DATABASE_NAME.
        return new PCLProvider(PclDatabaseProvider.getInstance()
                .getPclDatabase(context, ApplicationModule.PCL_DATABASE_NAME));
    }

    @Provides
    public HeaderProvider provideHeaderProvider(Context context) {
        return new HeaderProvider(context);
    }

    @Provides
    public CloudCoreDataCleaner provideCloudCoreDataCleaner(Context context) {
        return new CloudCoreDataCleaner();
    }
}
