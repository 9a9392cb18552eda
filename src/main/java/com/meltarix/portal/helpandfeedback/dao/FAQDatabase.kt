/*
 * Keeps the help screen's FAQ entries in one SQLite table, reachable only through the FAQDao
 * object returned by faqDao(). insertAll only adds rows, so replacing the list needs deleteAll
 * first; those are separate calls, and a read between them gets an empty list.
 */
package com.meltarix.portal.helpandfeedback.dao

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's store of FAQ entries (one table, in list order), replaced whole each time the FAQ
 * configuration is downloaded.
 */
class FAQDatabase(context: Context, name: String) : SQLiteOpenHelper(context, name, null, VERSION) {

    private val faqDao = object : FAQDao {
        // Columns come back in projection order, so index 0 is the title and 1 is the action. The
        // sequence ends at the first false moveToNext, and use closes the cursor even when an
        // exception is thrown.
        override fun getAll(): List<FAQEntity> =
            readableDatabase.query(TABLE, arrayOf(COLUMN_TITLE, COLUMN_ACTION), null, null, null, null, "$COLUMN_POSITION ASC")
                .use { cursor ->
                    generateSequence { if (cursor.moveToNext()) FAQEntity(cursor.getString(0), cursor.getString(1)) else null }
                        .toList()
                }

        override fun deleteAll() {
            writableDatabase.delete(TABLE, null, null)
        }

        override fun insertAll(entries: List<FAQEntity>) {
            val db = writableDatabase
            db.beginTransaction()
            try {
                // The position is the list index; for example, [A, B] stores 0 and 1, which getAll
                // sorts by. insertOrThrow stops at the first failing row and skips
                // setTransactionSuccessful, so endTransaction rolls back every row.
                entries.forEachIndexed { position, entry ->
                    db.insertOrThrow(TABLE, null, ContentValues().apply {
                        put(COLUMN_POSITION, position)
                        put(COLUMN_TITLE, entry.title)
                        put(COLUMN_ACTION, entry.action)
                    })
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    fun faqDao(): FAQDao = faqDao

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $TABLE ($COLUMN_POSITION INTEGER NOT NULL, $COLUMN_TITLE TEXT NOT NULL, $COLUMN_ACTION TEXT)"
        )
    }

    /** The entries come back with the next download, so an old table is just dropped. */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE")
        onCreate(db)
    }

    private companion object {
        /**
         * Raising this value makes onUpgrade drop and rebuild the table.
         */
        const val VERSION = 1
        const val TABLE = "faq"
        const val COLUMN_POSITION = "position"
        const val COLUMN_TITLE = "title"
        const val COLUMN_ACTION = "action"
    }
}
