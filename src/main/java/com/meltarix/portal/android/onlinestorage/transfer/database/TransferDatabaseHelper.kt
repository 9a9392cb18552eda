package com.meltarix.portal.android.onlinestorage.transfer.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The module's transfer database, one per component. It holds the auto-upload's backup folders (see
 * [com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper]).
 */
class TransferDatabaseHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE_BACKUP_FOLDERS ($COLUMN_PATH TEXT PRIMARY KEY NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    companion object {
        const val DATABASE_NAME = "cloud_transfers.db"
        const val VERSION = 1
        const val TABLE_BACKUP_FOLDERS = "backup_folders"
        const val COLUMN_PATH = "path"
    }
}
