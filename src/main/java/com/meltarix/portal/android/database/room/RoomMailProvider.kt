/*
 * Serves cursor reads and writes on the mail and folder tables. Each content uri is matched to a
 * row source, and that source is wrapped in a SELECT built from the caller's projection, selection
 * and order, then run on Room's underlying SQLite database. For writes, the caller's selection is
 * first resolved against the same source to a set of ids, so conditions on `_id` or on joined
 * folder columns still reach the real table. Each successful write goes through changed, which
 * refreshes Room's change tracking and notifies the related uris. Inside applyBatch those
 * notifications are collected per thread and sent only after the transaction has ended.
 */
package com.meltarix.portal.android.database.room

import android.content.ContentProvider
import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.meltarix.portal.android.database.DatabaseModule
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

/**
 * The mail database as a content provider, for the callers that still read and write mails and
 * folders through cursors (MailProviderClient, the widget's folder picker). Rows carry `_id`
 * besides their own columns. The extended mail view adds the folder's type, name, path and sync
 * switch to each mail. Writes go to the Room tables, tell Room's observers and this provider's
 * observers, so the lists that read through Room flows follow.
 */
class RoomMailProvider : ContentProvider() {

    /**
     * Fetched from the module's component on each access; onCreate touches nothing, so no database
     * is reached until the first query or write.
     */
    private val mailDatabase: MailDatabase
        get() = DatabaseModule.getRoomDatabaseComponent().mailDatabase

    /** Uris changed by the batch running on this thread, told once it has committed. */
    private val batchChanges = ThreadLocal<MutableSet<Uri>?>()

    /**
     * Returns true without reaching the database; the component is only looked up through
     * mailDatabase.
     */
    override fun onCreate(): Boolean = true

    override fun getType(uri: Uri): String? = null

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor {
        // The four mail uris all read the plain mail table with `_id` added; only mail_extended
        // joins the folder columns. Any other uri throws before any SQL is built.
        val source = when (match(uri)) {
            MAIL, MAIL_MOVED, MAIL_HIDDEN, SINGLE_MAIL -> MAIL_SOURCE
            MAIL_EXTENDED -> MAIL_EXTENDED_SOURCE
            FOLDER -> FOLDER_SOURCE
            else -> throw IllegalArgumentException("Unknown uri $uri")
        }
        val (where, args) = where(uri, selection, selectionArgs)
        // A null or empty projection selects every column of the source; for example ["_id",
        // "subject"] becomes `SELECT _id, subject FROM (...)`.
        val columns = projection?.takeIf { it.isNotEmpty() }?.joinToString(", ") ?: "*"
        val order = sortOrder?.takeIf { it.isNotBlank() }?.let { " ORDER BY $it" }.orEmpty()
        val sql = "SELECT $columns FROM ($source)" + (where?.let { " WHERE $it" } ?: "") + order
        val cursor = mailDatabase.openHelper.readableDatabase.query(sql, args)
        // Registers the queried uri, so that a later notifyChange on it makes cursors and loaders
        // requery; this is skipped when the provider has no context.
        context?.let { cursor.setNotificationUri(it.contentResolver, uri) }
        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Only the mail and folder collection uris accept inserts; mail/5, moved, hidden and
        // mail_extended throw.
        val table = when (match(uri)) {
            MAIL -> MAIL_TABLE
            FOLDER -> FOLDER_TABLE
            else -> throw IllegalArgumentException("Insert not supported for $uri")
        }
        // With CONFLICT_IGNORE, a row that breaks a constraint is skipped and SQLite reports -1,
        // so the returned uri then ends in -1. Null values insert an empty row. changed is called
        // either way.
        val id = mailDatabase.openHelper.writableDatabase.insert(table, SQLiteDatabase.CONFLICT_IGNORE, values ?: ContentValues())
        changed(uri)
        return ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        // Null or empty values return 0 before writeTarget runs, so here even an unmatched uri
        // does not throw.
        if (values == null || values.isEmpty) {
            // Nothing to write (the old "notified" marking carries no column any more).
            Timber.d("Update of %s without values ignored", uri)
            return 0
        }
        // The selection becomes an id subquery over the uri's source, so it may name `_id` or, for
        // mail_extended, the folder columns.
        val (table, where, args) = writeTarget(uri, selection, selectionArgs)
        // The count is the number of rows changed; observers are told only when it is above zero.
        val count = mailDatabase.openHelper.writableDatabase.update(table, SQLiteDatabase.CONFLICT_NONE, values, where, args)
        if (count > 0) {
            changed(uri)
        }
        return count
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val (table, where, args) = writeTarget(uri, selection, selectionArgs)
        val count = mailDatabase.openHelper.writableDatabase.delete(table, where, args)
        if (count > 0) {
            changed(uri)
        }
        return count
    }

    /**
     * All operations in one transaction: either every one is applied or none.
     */
    override fun applyBatch(operations: ArrayList<ContentProviderOperation>): Array<ContentProviderResult> {
        // This is Room's underlying database. super.applyBatch calls this provider's insert,
        // update and delete on the same thread, so every operation joins the transaction begun
        // below.
        val database = mailDatabase.openHelper.writableDatabase
        val pending = LinkedHashSet<Uri>()
        // Set before the transaction starts, so each changed call inside the batch only records
        // its uri; the LinkedHashSet drops repeated uris and keeps first-seen order.
        batchChanges.set(pending)
        database.beginTransaction()
        val results = try {
            // setTransactionSuccessful is reached only if every operation returned; an exception
            // skips it, so endTransaction rolls back and the exception propagates.
            super.applyBatch(operations).also { database.setTransactionSuccessful() }
        } finally {
            // Cleared in finally, so a failed batch does not leave later writes on this thread
            // silently collecting uris.
            batchChanges.remove()
            database.endTransaction()
        }
        // Runs after batchChanges is cleared, so each recorded uri takes the immediate path of
        // changed; after a rollback this line is not reached and nothing is notified.
        pending.forEach { changed(it) }
        return results
    }

    /**
     * The table a write goes to and the condition on it: the caller's selection speaks of the
     * provider's columns (`_id`, folder columns of the extended view), so it selects the ids.
     */
    private fun writeTarget(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Triple<String, String?, Array<Any?>> {
        // Every uri writes to a real table through its `id` column; the source only decides which
        // columns the selection may name.
        val (table, source, idColumn) = when (match(uri)) {
            MAIL, MAIL_MOVED, MAIL_HIDDEN, SINGLE_MAIL -> Triple(MAIL_TABLE, MAIL_SOURCE, "id")
            MAIL_EXTENDED -> Triple(MAIL_TABLE, MAIL_EXTENDED_SOURCE, "id")
            FOLDER -> Triple(FOLDER_TABLE, FOLDER_SOURCE, "id")
            else -> throw IllegalArgumentException("Unknown uri $uri")
        }
        val (where, args) = where(uri, selection, selectionArgs)
        // With no selection and no single-mail id there is no condition, so the update or delete
        // reaches every row of the table.
        return if (where == null) {
            Triple(table, null, args)
        } else {
            Triple(table, "$idColumn IN (SELECT _id FROM ($source) WHERE $where)", args)
        }
    }

    /**
     * A single-mail uri adds `_id = ?` with the uri's trailing id first. The caller's selection is
     * wrapped in parentheses, so an OR inside it cannot escape the AND. The result is null when
     * neither applies.
     */
    private fun where(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Pair<String?, Array<Any?>> {
        val conditions = mutableListOf<String>()
        val args = mutableListOf<Any?>()
        if (match(uri) == SINGLE_MAIL) {
            conditions += "_id = ?"
            args += ContentUris.parseId(uri)
        }
        if (!selection.isNullOrBlank()) {
            conditions += "($selection)"
            // Selection args are kept only when a selection is present; args passed with a blank
            // selection are dropped.
            selectionArgs?.let { args.addAll(it) }
        }
        return (if (conditions.isEmpty()) null else conditions.joinToString(" AND ")) to args.toTypedArray()
    }

    private fun changed(uri: Uri) {
        // While a batch runs on this thread, the uri is only recorded and nothing is notified yet.
        batchChanges.get()?.let {
            it += uri
            return
        }
        // Makes Room re-check its table change log, so its own observers see writes made here
        // through raw SQL.
        mailDatabase.invalidationTracker.refreshVersionsAsync()
        val resolver = context?.contentResolver ?: return
        val authority = uri.authority ?: return
        // The written uri is notified first. A folder write then notifies mail_extended, because
        // that view joins the folder columns; any other write notifies both the mail and the
        // mail_extended uris.
        resolver.notifyChange(uri, null)
        if (match(uri) == FOLDER) {
            resolver.notifyChange(getMailExtendedViewUri(authority), null)
        } else {
            resolver.notifyChange(getMailUri(authority), null)
            resolver.notifyChange(getMailExtendedViewUri(authority), null)
        }
        // A write through mail/moved additionally notifies the folder uri.
        if (match(uri) == MAIL_MOVED) {
            resolver.notifyChange(getFolderUri(authority), null)
        }
    }

    /**
     * Matchers are keyed by the uri's own authority, so one provider class answers under whichever
     * authority the uri carries.
     */
    private fun match(uri: Uri): Int = uriMatcher(uri.authority.orEmpty()).match(uri)

    companion object {
        private const val MAIL = 1
        private const val SINGLE_MAIL = 2
        private const val MAIL_EXTENDED = 3
        private const val MAIL_MOVED = 4
        private const val MAIL_HIDDEN = 5
        private const val FOLDER = 6

        private const val MAIL_TABLE = "mail_entity"
        private const val FOLDER_TABLE = "folder_entity"

        // Mail columns that the extended source copies by name, each prefixed with m. so none
        // clashes with a folder column in the join; id is absent because it is selected as `_id`.
        private val MAIL_COLUMNS = listOf(
            "remote_mail_uid", "folderId", "account_uid", "account_id", "subject", "sender", "email_from",
            "replyTo", "email_to", "cc", "bcc", "date", "internalDate", "priority", "dispositionNotificationExpected",
            "body", "preview", "textbody", "hasAttachments", "hasNonInlineAttachments", "isUnread", "isForwarded",
            "isAnswered", "isStarred", "syncStatus", "isSynced", "isVisible", "isHidden", "sealUri", "trusted",
            "trustedLogoId", "trustedCheckId", "shouldShowPictures", "bodyDownloaded", "preview_downloaded",
            "mailBodyURI", "pgpType", "hasImages", "hasHtmlDisplayPart", "hasDisplayParts", "mailType",
            "isOneClickNewsletterUnsubscription", "newsletterUnsubscribeUri", "isNew", "brandAvatarUri"
        )

        // `_id` is added next to the table's own columns, so rows expose both `_id` and id.
        private const val MAIL_SOURCE = "SELECT id AS _id, * FROM mail_entity"

        // The LEFT JOIN keeps mails whose folderId matches no folder; for those, the four folder
        // columns come back NULL.
        private val MAIL_EXTENDED_SOURCE =
            "SELECT m.id AS _id, " + MAIL_COLUMNS.joinToString(", ") { "m.$it" } +
                ", f.name AS folderName, f.type AS folderType, f.path AS folderPath, " +
                "f.is_sync_enabled AS isSyncEnabled FROM mail_entity m LEFT JOIN folder_entity f ON f.id = m.folderId"

        private const val FOLDER_SOURCE = "SELECT id AS _id, * FROM folder_entity"

        // LOADER_ID_BASE is a compile-time constant, so declaring it below this field still yields
        // its value here; the first id handed out is base + 1.
        private val loaderIds = AtomicInteger(LOADER_ID_BASE)
        private const val LOADER_ID_BASE = 0x4d00

        // Guarded by synchronized on itself, since provider calls may arrive on several threads at
        // once.
        private val matchers = HashMap<String, UriMatcher>()

        private fun uriMatcher(authority: String): UriMatcher = synchronized(matchers) {
            matchers.getOrPut(authority) {
                // `moved` and `hidden` are literal segments and # matches only digits, so neither
                // can be read as a mail id; any other mail/<text> gives NO_MATCH.
                UriMatcher(UriMatcher.NO_MATCH).apply {
                    addURI(authority, "mail", MAIL)
                    addURI(authority, "mail/moved", MAIL_MOVED)
                    addURI(authority, "mail/hidden", MAIL_HIDDEN)
                    addURI(authority, "mail/#", SINGLE_MAIL)
                    addURI(authority, "mail_extended", MAIL_EXTENDED)
                    addURI(authority, "folder", FOLDER)
                }
            }
        }

        @JvmStatic
        fun getAuthority(context: Context): String = context.packageName + ".mailprovider"

        @JvmStatic
        fun getMailUri(authority: String): Uri = Uri.parse("content://$authority/mail")

        @JvmStatic
        fun getSingleMailUri(authority: String, mailId: Long): Uri = ContentUris.withAppendedId(getMailUri(authority), mailId)

        @JvmStatic
        fun getMailMovedUri(authority: String): Uri = Uri.parse("content://$authority/mail/moved")

        @JvmStatic
        fun getMailHiddenUri(authority: String): Uri = Uri.parse("content://$authority/mail/hidden")

        @JvmStatic
        fun getMailExtendedViewUri(authority: String): Uri = Uri.parse("content://$authority/mail_extended")

        @JvmStatic
        fun getFolderUri(authority: String): Uri = Uri.parse("content://$authority/folder")

        @JvmStatic
        fun getFolderUri(context: Context): Uri = getFolderUri(getAuthority(context))

        /** Every mail column with `_id`, as the mail uri returns them. */
        @JvmStatic
        fun getMailFullProjection(): List<String> = listOf("_id") + MAIL_COLUMNS + listOf("folderName", "folderType")

        /** A loader id no other caller of this method gets. */
        @JvmStatic
        fun getUniqueLoaderId(): Int = loaderIds.incrementAndGet()
    }
}
