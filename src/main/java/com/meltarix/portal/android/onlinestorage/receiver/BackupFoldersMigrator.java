package com.meltarix.portal.android.onlinestorage.receiver;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;

import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;

import java.util.List;

import timber.log.Timber;

/**
 * Rewrites the backup folders that the sync database keeps as absolute file paths (how older versions stored
 * them) into the media store's relative paths, which stay valid under scoped storage.
 */
public class BackupFoldersMigrator {

    private final Migrator migrator;
    private final SyncDatabaseHelper syncDatabaseHelper;

    public BackupFoldersMigrator(Migrator migrator, SyncDatabaseHelper syncDatabaseHelper) {
        this.migrator = migrator;
        this.syncDatabaseHelper = syncDatabaseHelper;
    }

    /**
     * Migrates every stored folder still given as an absolute path; one the media store does not know stays as
     * it is (it is tried again after the next update).
     */
    public void migrateStoredPathsIfNeeded() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        List<String> storedPaths = syncDatabaseHelper.getBackupFolderPaths();
        for (String storedPath : storedPaths) {
            if (!storedPath.startsWith("/")) {
                continue;
            }
            String relativePath = migrator.toRelativePath(storedPath);
            if (relativePath != null) {
                syncDatabaseHelper.replaceBackupFolderPath(storedPath, relativePath);
            } else {
                Timber.w("Backup folder not migrated: %s", storedPath);
            }
        }
    }

    /**
     * Looks up a folder's relative path in the media store.
     */
    public static class Migrator {

        private final ContentResolver contentResolver;
        private final SyncDatabaseHelper syncDatabaseHelper;

        public Migrator(ContentResolver contentResolver, SyncDatabaseHelper syncDatabaseHelper) {
            this.contentResolver = contentResolver;
            this.syncDatabaseHelper = syncDatabaseHelper;
        }

        /**
         * The relative path of the media directly in the folder at {@code absolutePath}, or null when the media
         * store holds none there.
         */
        String toRelativePath(String absolutePath) {
            String folder = absolutePath.endsWith("/") ? absolutePath : absolutePath + "/";
            String[] projection = {MediaStore.MediaColumns.RELATIVE_PATH};
            String selection = MediaStore.MediaColumns.DATA + " LIKE ? AND " + MediaStore.MediaColumns.DATA + " NOT LIKE ?";
            String[] args = {folder + "%", folder + "%/%"};
            try (Cursor cursor = contentResolver.query(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL),
                    projection, selection, args, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            }
            return null;
        }
    }
}
