package com.meltarix.portal.android.onlinestorage.transfer.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The module's transfer database, one per component. It holds the auto-upload's backup folders (see
 * [com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper]) and the queue of uploads and
 * downloads (see [com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper]).
 */
class TransferDatabaseHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE_BACKUP_FOLDERS ($COLUMN_PATH TEXT PRIMARY KEY NOT NULL)")
        createQueue(db)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (oldVersion < 2) {
            createQueue(db)
        }
    }

    private fun createQueue(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $TABLE_QUEUE (" +
                "$COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$COLUMN_DIRECTION TEXT NOT NULL, " +
                "$COLUMN_ACCOUNT_ID TEXT NOT NULL, " +
                "$COLUMN_SOURCE TEXT NOT NULL, " +
                "$COLUMN_TARGET TEXT NOT NULL, " +
                "$COLUMN_NAME TEXT NOT NULL, " +
                "$COLUMN_SIZE INTEGER NOT NULL DEFAULT 0, " +
                "$COLUMN_PROGRESS INTEGER NOT NULL DEFAULT 0, " +
                "$COLUMN_STATE TEXT NOT NULL, " +
                "$COLUMN_AUTO_UPLOAD INTEGER NOT NULL DEFAULT 0, " +
                "$COLUMN_SHARE_OWNER_ID TEXT, " +
                "$COLUMN_SHARE_HASH TEXT, " +
                "$COLUMN_ERROR TEXT, " +
                "$COLUMN_CREATED INTEGER NOT NULL)"
        )
    }

    companion object {
        const val DATABASE_NAME = "cloud_transfers.db"
        const val VERSION = 2
        const val TABLE_BACKUP_FOLDERS = "backup_folders"
        const val COLUMN_PATH = "path"

        const val TABLE_QUEUE = "transfer_queue"
        const val COLUMN_ID = "_id"
        const val COLUMN_DIRECTION = "direction"
        const val COLUMN_ACCOUNT_ID = "account_id"
        const val COLUMN_SOURCE = "source"
        const val COLUMN_TARGET = "target"
        const val COLUMN_NAME = "name"
        const val COLUMN_SIZE = "size"
        const val COLUMN_PROGRESS = "progress"
        const val COLUMN_STATE = "state"
        const val COLUMN_AUTO_UPLOAD = "auto_upload"
        const val COLUMN_SHARE_OWNER_ID = "share_owner_id"
        const val COLUMN_SHARE_HASH = "share_hash"
        const val COLUMN_ERROR = "error"
        const val COLUMN_CREATED = "created"
    }
}
