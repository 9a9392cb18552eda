/*
 * Reads and rewrites the folder paths kept in the backup folders table of the transfer database.
 * Both rewriting methods run inside a transaction and mark it successful only after every
 * statement ran, so a thrown exception rolls all their changes back; adding paths writes row by
 * row without one.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.ContentValues
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper.Companion.COLUMN_PATH
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper.Companion.TABLE_BACKUP_FOLDERS

/**
 * Access to the auto-upload's sync records, which live in the transfer database: the folders it backs up.
 */
class SyncDatabaseHelper(private val transferDatabaseHelper: TransferDatabaseHelper) {

    /**
     * Only the path column is queried, so index 0 is that column; use closes the cursor even when
     * reading throws. With no ORDER BY, row order is whatever the database returns; an empty table
     * gives an empty list.
     */
    fun getBackupFolderPaths(): List<String> =
        transferDatabaseHelper.readableDatabase.query(TABLE_BACKUP_FOLDERS, arrayOf(COLUMN_PATH), null, null, null, null, null)
            .use { cursor -> buildList { while (cursor.moveToNext()) add(cursor.getString(0)) } }

    /**
     * Stores [newPath] in place of [oldPath]; a folder already stored under [newPath] is kept once.
     */
    fun replaceBackupFolderPath(oldPath: String, newPath: String) {
        val db = transferDatabaseHelper.writableDatabase
        db.beginTransaction()
        try {
            // If oldPath equals newPath, the row is deleted and then inserted again, so it stays;
            // if oldPath is not stored, only the insert takes effect.
            db.delete(TABLE_BACKUP_FOLDERS, "$COLUMN_PATH = ?", arrayOf(oldPath))
            db.insertWithOnConflict(TABLE_BACKUP_FOLDERS, null, ContentValues().apply { put(COLUMN_PATH, newPath) }, android.database.sqlite.SQLiteDatabase.CONFLICT_IGNORE)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** Stores exactly [paths] as the folders auto upload backs up. */
    fun setBackupFolderPaths(paths: Collection<String>) {
        val db = transferDatabaseHelper.writableDatabase
        db.beginTransaction()
        try {
            db.delete(TABLE_BACKUP_FOLDERS, null, null)
            // toSet drops repeats in the input, so [a, a, b] inserts two rows; an empty collection
            // leaves the table empty.
            for (path in paths.toSet()) {
                db.insert(TABLE_BACKUP_FOLDERS, null, ContentValues().apply { put(COLUMN_PATH, path) })
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun addBackupFolderPaths(paths: Collection<String>) {
        val db = transferDatabaseHelper.writableDatabase
        for (path in paths) {
            db.insertWithOnConflict(TABLE_BACKUP_FOLDERS, null, ContentValues().apply { put(COLUMN_PATH, path) }, android.database.sqlite.SQLiteDatabase.CONFLICT_IGNORE)
        }
    }
}
