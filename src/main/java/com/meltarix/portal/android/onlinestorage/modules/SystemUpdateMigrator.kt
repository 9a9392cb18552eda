package com.meltarix.portal.android.onlinestorage.modules

import android.os.Build
import com.meltarix.portal.android.onlinestorage.receiver.BackupFoldersMigrator
import timber.log.Timber

/**
 * Runs the migrations a system (Android) update needs, once per update: the stored backup folder paths can
 * change their form between Android versions.
 */
class SystemUpdateMigrator(
    private val backupFoldersMigrator: BackupFoldersMigrator,
    private val systemUpdateStore: SystemUpdateStore,
) {

    fun migrateIfSystemUpdated() {
        val sdkVersion = Build.VERSION.SDK_INT
        val lastSdkVersion = systemUpdateStore.lastSdkVersion
        if (lastSdkVersion == sdkVersion) {
            return
        }
        // the first run has nothing stored in an older form
        if (lastSdkVersion != 0) {
            Timber.i("System updated from SDK %d to %d", lastSdkVersion, sdkVersion)
            backupFoldersMigrator.migrateStoredPathsIfNeeded()
        }
        systemUpdateStore.lastSdkVersion = sdkVersion
    }
}
