/*
 * Runs data migrations when the system reports that this app's own package was replaced by an
 * update. Each broadcast first injects the two migrators from the application component. Then the
 * upselling config migration runs, and after it the backup folder path migration.
 */
package com.meltarix.portal.android.onlinestorage.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;

import javax.inject.Inject;

import timber.log.Timber;

public class OnModuleAppUpdateReceiver extends BroadcastReceiver {

    @Inject
    UpsellingConfigMigrator upsellingConfigMigrator;
    @Inject
    BackupFoldersMigrator backupFoldersMigrator;

    @Override
    public void onReceive(Context context, Intent intent) {
        // This must run before either field is read, or both migrators stay null.
        ComponentProvider.getApplicationComponent().inject(this);
        if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
            Timber.i("Module App updated");
            // The version name is a constant literal, so every update passes the same value to the
            // migrator.
            String moduleVersionName = "6.77.1";
            onAppUpdated(context, moduleVersionName);
        }
    }

    private void onAppUpdated(Context context, String moduleVersionName) {
        upsellingConfigMigrator.migrate(moduleVersionName);
        backupFoldersMigrator.migrateStoredPathsIfNeeded();
    }

}
