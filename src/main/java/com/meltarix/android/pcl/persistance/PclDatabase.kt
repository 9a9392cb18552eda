/*
 * Wraps SQLiteOpenHelper around a single table whose columns mirror the message fields one to one.
 * save flattens a message into column values and replaces any row with its id. Every read goes
 * through one private query that sorts by importance and last display and maps each row back to a
 * message. The database opens on the first readable or writable access, which is when onCreate
 * runs.
 */
package com.meltarix.android.pcl.persistance

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.meltarix.android.pcl.model.PCLMessage

/**
 * SQLite store of the PCL messages, one row per message id.
 */
class PclDatabase(context: Context, name: String) : SQLiteOpenHelper(context, name, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        // Columns backed by primitive fields are NOT NULL; text columns allow NULL for unset
        // strings.
        db.execSQL(
            "CREATE TABLE $TABLE (id TEXT PRIMARY KEY NOT NULL, type INTEGER NOT NULL, tag TEXT, title TEXT, " +
                "message TEXT, first_action TEXT, first_action_string TEXT, first_action_highlight INTEGER NOT NULL, " +
                "second_action TEXT, second_action_string TEXT, image_drawable INTEGER NOT NULL, " +
                "important INTEGER NOT NULL, campaign TEXT, variant TEXT, tracker_section_prefix TEXT, " +
                "display_filter TEXT, user_action TEXT, shown_at INTEGER NOT NULL, display_counter INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Any version change discards every stored message, including user answers and counters,
        // and starts empty.
        db.execSQL("DROP TABLE IF EXISTS $TABLE")
        onCreate(db)
    }

    /**
     * Inserts the message, or replaces the stored one with the same id.
     */
    fun save(message: PCLMessage) {
        // Every column is written, so a save overwrites all stored state for that id, including
        // user answer and counters.
        val values = ContentValues().apply {
            put("id", message.id)
            put("type", message.type)
            put("tag", message.tag)
            put("title", message.title)
            put("message", message.message)
            put("first_action", message.firstAction)
            put("first_action_string", message.firstActionString)
            put("first_action_highlight", if (message.isFirstActionHighlight) 1 else 0)
            put("second_action", message.secondAction)
            put("second_action_string", message.secondActionString)
            put("image_drawable", message.imageDrawable)
            put("important", if (message.isImportant) 1 else 0)
            put("campaign", message.campaign)
            put("variant", message.variant)
            put("tracker_section_prefix", message.trackerSectionPrefix)
            put("display_filter", message.displayFilter)
            put("user_action", message.userAction)
            put("shown_at", message.shownAt)
            put("display_counter", message.displayCounter)
        }
        // A conflicting id deletes the old row and inserts this one.
        writableDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun delete(id: String) {
        // An unknown id deletes nothing.
        writableDatabase.delete(TABLE, "id = ?", arrayOf(id))
    }

    /**
     * The id is the primary key, so at most one row matches; null when none does.
     */
    fun queryById(id: String): PCLMessage? = query("id = ?", arrayOf(id)).firstOrNull()

    /**
     * SQL equality never matches NULL, so untagged messages are not returned.
     */
    fun queryByTag(tag: String): List<PCLMessage> = query("tag = ?", arrayOf(tag))

    /**
     * Important messages first, then the least shown ones.
     */
    fun queryAll(): List<PCLMessage> = query(null, null)

    private fun query(selection: String?, args: Array<String>?): List<PCLMessage> {
        // The ordering applies to every query. E.g. rows (important 0, shown_at 0), (1, 500), (1,
        // 100) come back as (1, 100), (1, 500), (0, 0). use closes the cursor, also when mapping
        // throws.
        readableDatabase.query(TABLE, null, selection, args, null, null, "important DESC, shown_at ASC").use { cursor ->
            val messages = mutableListOf<PCLMessage>()
            while (cursor.moveToNext()) {
                messages.add(cursor.toMessage())
            }
            return messages
        }
    }

    private fun Cursor.toMessage(): PCLMessage {
        fun text(column: String): String? = getString(getColumnIndexOrThrow(column))
        fun number(column: String): Long = getLong(getColumnIndexOrThrow(column))
        // The id column is NOT NULL, so the assertion holds for rows written by save.
        return PCLMessage(text("id")!!).apply {
            type = number("type").toInt()
            tag = text("tag")
            title = text("title")
            message = text("message")
            firstAction = text("first_action")
            firstActionString = text("first_action_string")
            // Booleans are stored as 0/1; any non-zero value reads as true.
            isFirstActionHighlight = number("first_action_highlight") != 0L
            secondAction = text("second_action")
            secondActionString = text("second_action_string")
            imageDrawable = number("image_drawable").toInt()
            isImportant = number("important") != 0L
            campaign = text("campaign")
            variant = text("variant")
            trackerSectionPrefix = text("tracker_section_prefix")
            displayFilter = text("display_filter")
            userAction = text("user_action")
            shownAt = number("shown_at")
            displayCounter = number("display_counter").toInt()
        }
    }

    private companion object {
        const val VERSION = 1
        const val TABLE = "pcl_message"
    }
}
