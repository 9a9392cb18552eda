package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.Context
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

/**
 * Chooses the device folders auto upload backs up: at first the camera folders; later, a new camera folder is
 * added by itself, while another new media folder is offered to the user by a notification.
 */
class BackupFolderHelperTools(
    context: Context,
    private val syncDatabaseHelper: SyncDatabaseHelper,
    private val backupNotificationManager: BackupNotificationManager,
    private val androidPermissions: AndroidPermissions,
    private val cameraFolderDetector: CameraFolderDetector,
    private val mediaStoreHelper: MediaStoreHelper,
) {

    /** The media folders the user was already told about (or that were there when auto upload started). */
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** A media folder and whether auto upload backs it up. */
    data class BackupFolder(val path: String, val isBackedUp: Boolean)

    /**
     * On switching auto upload on: with no folder chosen yet, the camera folders are backed up. The folders there
     * now count as known, so they raise no "new folder" notification.
     */
    fun initializeBackupFolders() {
        if (!androidPermissions.isReadPermissionGranted) {
            return
        }
        val mediaFolders = mediaStoreHelper.getMediaFolders()
        if (syncDatabaseHelper.getBackupFolderPaths().isEmpty()) {
            syncDatabaseHelper.setBackupFolderPaths(cameraFolderDetector.getCameraFolders(mediaFolders))
        }
        markFoldersKnown(mediaFolders)
    }

    /** Every media folder of the device and every chosen one, chosen ones marked. */
    fun getBackupFolders(): List<BackupFolder> {
        val chosen = syncDatabaseHelper.getBackupFolderPaths().toSet()
        val all = if (androidPermissions.isReadPermissionGranted) mediaStoreHelper.getMediaFolders() + chosen else chosen
        return all.sorted().map { BackupFolder(it, it in chosen) }
    }

    fun getBackupFolderPaths(): List<String> = syncDatabaseHelper.getBackupFolderPaths()

    fun setBackupFolderPaths(paths: Collection<String>) {
        syncDatabaseHelper.setBackupFolderPaths(paths)
        backupNotificationManager.cancelNewFoldersNotification()
    }

    /**
     * Looks for media folders that appeared since the last look: camera folders are backed up at once, the
     * others are offered by a notification.
     */
    fun checkForNewMediaFolders() {
        if (!androidPermissions.isReadPermissionGranted) {
            return
        }
        val mediaFolders = mediaStoreHelper.getMediaFolders()
        val known = knownFolders()
        val newFolders = mediaFolders.filterNot { it in known }
        if (newFolders.isEmpty()) {
            return
        }
        val newCameraFolders = cameraFolderDetector.getCameraFolders(newFolders)
        syncDatabaseHelper.addBackupFolderPaths(newCameraFolders)
        val offered = newFolders - newCameraFolders.toSet()
        if (offered.isNotEmpty()) {
            backupNotificationManager.showNewFoldersNotification(offered.size)
        }
        markFoldersKnown(mediaFolders)
    }

    /** The user looked at the folder list (or dismissed the offer): the folders there now are known. */
    fun markMediaFoldersKnown() {
        if (androidPermissions.isReadPermissionGranted) {
            markFoldersKnown(mediaStoreHelper.getMediaFolders())
        }
        backupNotificationManager.cancelNewFoldersNotification()
    }

    private fun knownFolders(): Set<String> = preferences.getStringSet(KEY_KNOWN_FOLDERS, emptySet()).orEmpty()

    private fun markFoldersKnown(folders: Collection<String>) {
        preferences.edit().putStringSet(KEY_KNOWN_FOLDERS, knownFolders() + folders).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "cloud_backup_folders"
        const val KEY_KNOWN_FOLDERS = "known_media_folders"
    }
}
