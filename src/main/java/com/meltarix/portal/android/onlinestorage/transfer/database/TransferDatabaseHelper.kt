/*
 * Creates the SQLite file and its schema. onCreate builds the backup folder table and both queues
 * for a new database. onUpgrade adds only the two queues to a database below version 2, whose
 * backup folder table is already there. The column names come from TransferQueueHelper's
 * companion, so the schema, the provider and the queue helper use the same names.
 */
package com.meltarix.portal.android.onlinestorage.transfer.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper

/**
 * The module's transfer database, one per component. It holds the auto-upload's backup folders (see
 * [com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper]) and the upload and download queues
 * that [TransferContentProvider] serves.
 */
class TransferDatabaseHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE_BACKUP_FOLDERS ($COLUMN_PATH TEXT PRIMARY KEY NOT NULL)")
        createQueues(db)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (oldVersion < 2) {
            createQueues(db)
        }
    }

    private fun createQueues(db: SQLiteDatabase) {
        // with puts the companion's constants in scope, so the SQL strings can name the columns
        // directly.
        with(TransferQueueHelper.Companion) {
            // In the upload queue, account, source address and state are NOT NULL, so an insert
            // that lacks any of them fails and the provider answers null. Size, flags, counters
            // and created fall back to 0.
            db.execSQL(
                "CREATE TABLE $TABLE_UPLOAD_QUEUE ($COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "$COLUMN_ACCOUNT_ID TEXT NOT NULL, $COLUMN_SOURCE_URI TEXT NOT NULL, $COLUMN_NAME TEXT, " +
                    "$COLUMN_SIZE INTEGER NOT NULL DEFAULT 0, $COLUMN_TARGET_ID TEXT, $COLUMN_SHARE_OWNER TEXT, " +
                    "$COLUMN_SHARE_HASH TEXT, $COLUMN_SHARE_PIN TEXT, $COLUMN_AUTO_UPLOAD INTEGER NOT NULL DEFAULT 0, " +
                    "$COLUMN_STATE TEXT NOT NULL, $COLUMN_ERROR TEXT, $COLUMN_TRANSFERRED INTEGER NOT NULL DEFAULT 0, " +
                    "$COLUMN_ATTEMPTS INTEGER NOT NULL DEFAULT 0, $COLUMN_CREATED INTEGER NOT NULL DEFAULT 0)"
            )
            // Download items also need a resource id and a name. created has no default here, so
            // an insert that leaves it out fails; addDownloadItem always sets it.
            db.execSQL(
                "CREATE TABLE $TABLE_DOWNLOAD_QUEUE ($COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "$COLUMN_ACCOUNT_ID TEXT NOT NULL, $COLUMN_RESOURCE_ID TEXT NOT NULL, $COLUMN_PARENT_ID TEXT, " +
                    "$COLUMN_NAME TEXT NOT NULL, $COLUMN_SIZE INTEGER NOT NULL DEFAULT 0, $COLUMN_SHARE_OWNER TEXT, " +
                    "$COLUMN_SHARE_HASH TEXT, $COLUMN_SHARE_PIN TEXT, $COLUMN_STATE TEXT NOT NULL, $COLUMN_ERROR TEXT, " +
                    "$COLUMN_TRANSFERRED INTEGER NOT NULL DEFAULT 0, $COLUMN_LOCAL_PATH TEXT, $COLUMN_CREATED INTEGER NOT NULL)"
            )
        }
    }

    companion object {
        const val DATABASE_NAME = "cloud_transfers.db"
        /**
         * Opening a database stored with a lower number runs onUpgrade with that number as
         * oldVersion.
         */
        const val VERSION = 2
        const val TABLE_BACKUP_FOLDERS = "backup_folders"
        const val COLUMN_PATH = "path"
        const val TABLE_UPLOAD_QUEUE = "upload_queue"
        const val TABLE_DOWNLOAD_QUEUE = "download_queue"
    }
}
