/*
 * Maps four address shapes onto two SQLite tables and sends each query, update and delete to the
 * matching table. Inserts go only to a whole queue. onCreate must run before any other call,
 * because it opens the database helper and registers each queue path with and without a numeric
 * id. An item address becomes a call on the whole table with an extra id condition. A change that
 * touched rows is announced at the queue's address, so observers of a queue also see changes made
 * through item addresses.
 */
package com.meltarix.portal.android.onlinestorage.transfer.database

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.net.Uri
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper

/**
 * Serves the upload and download queues of [TransferDatabaseHelper] at
 * content://<package>.cloud.transfer/upload_queue and .../download_queue (one item: .../<id>), for
 * [TransferQueueHelper], the transfer engine and the queue screens. Every change is notified at the queue's
 * address. Not exported.
 */
class TransferContentProvider : ContentProvider() {

    /**
     * Set only in onCreate; a call that comes before it throws, because the property is
     * uninitialized.
     */
    private lateinit var databaseHelper: TransferDatabaseHelper
    private val matcher = UriMatcher(UriMatcher.NO_MATCH)

    override fun onCreate(): Boolean {
        // With no context the database cannot be opened, so the provider reports that it did not
        // start.
        val context = context ?: return false
        databaseHelper = TransferDatabaseHelper(context)
        val authority = authority(context.packageName)
        matcher.addURI(authority, TransferQueueHelper.UPLOAD_QUEUE_PATH, UPLOADS)
        matcher.addURI(authority, TransferQueueHelper.UPLOAD_QUEUE_PATH + "/#", UPLOAD)
        matcher.addURI(authority, TransferQueueHelper.DOWNLOAD_QUEUE_PATH, DOWNLOADS)
        matcher.addURI(authority, TransferQueueHelper.DOWNLOAD_QUEUE_PATH + "/#", DOWNLOAD)
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val (table, where, args) = target(uri, selection, selectionArgs)
        // With no order given, rows come back by id, oldest first, since ids autoincrement. The
        // cursor watches the queue address, so any change notified by this provider refreshes it.
        return databaseHelper.readableDatabase.query(table, projection, where, args, null, null, sortOrder ?: TransferQueueHelper.COLUMN_ID)
            .apply { setNotificationUri(requireNotNull(context).contentResolver, queueUri(uri)) }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val match = matcher.match(uri)
        // Only a whole queue takes new rows; an item address or an unknown address throws
        // IllegalArgumentException.
        require(match == UPLOADS || match == DOWNLOADS) { "Cannot insert into $uri" }
        val id = databaseHelper.writableDatabase.insert(table(match), null, values ?: ContentValues())
        // SQLite answers -1 when the row was not stored, and the null returned here is what
        // TransferHelper counts as a failed queueing.
        if (id < 0) {
            return null
        }
        notifyChange(uri)
        // Example: an insert into .../upload_queue that gets row 7 answers .../upload_queue/7.
        return ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val (table, where, args) = target(uri, selection, selectionArgs)
        // Only a change that touched rows notifies, so an update that matches nothing wakes no
        // observer.
        return databaseHelper.writableDatabase.update(table, values, where, args).also { if (it > 0) notifyChange(uri) }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val (table, where, args) = target(uri, selection, selectionArgs)
        return databaseHelper.writableDatabase.delete(table, where, args).also { if (it > 0) notifyChange(uri) }
    }

    override fun getType(uri: Uri): String? = null

    /** The table, and the selection narrowed to the item's id for an item address. */
    private fun target(uri: Uri, selection: String?, selectionArgs: Array<String>?): Triple<String, String?, Array<String>?> {
        val match = matcher.match(uri)
        require(match != UriMatcher.NO_MATCH) { "Unknown address $uri" }
        if (match == UPLOADS || match == DOWNLOADS) {
            return Triple(table(match), selection, selectionArgs)
        }
        val idSelection = "${TransferQueueHelper.COLUMN_ID} = ?"
        // Example: a delete on .../upload_queue/7 with "state = ?" and [FAILED] becomes "(state =
        // ?) AND _id = ?" with [FAILED, 7]. The id goes last because its placeholder comes last.
        // The parentheses keep an OR in the caller's selection from getting around the id
        // condition.
        val where = if (selection.isNullOrEmpty()) idSelection else "($selection) AND $idSelection"
        return Triple(table(match), where, arrayOf(*(selectionArgs ?: emptyArray()), uri.lastPathSegment.orEmpty()))
    }

    private fun table(match: Int) =
        if (match == UPLOADS || match == UPLOAD) TransferDatabaseHelper.TABLE_UPLOAD_QUEUE else TransferDatabaseHelper.TABLE_DOWNLOAD_QUEUE

    /**
     * Keeps only the first path segment, so .../upload_queue/7 becomes .../upload_queue.
     */
    private fun queueUri(uri: Uri): Uri = uri.buildUpon().path(uri.pathSegments.firstOrNull().orEmpty()).build()

    private fun notifyChange(uri: Uri) = requireNotNull(context).contentResolver.notifyChange(queueUri(uri), null)

    companion object {
        // table() treats codes 1 and 2 as the upload queue and every other code as the download
        // queue, so the four values must stay distinct.
        private const val UPLOADS = 1
        private const val UPLOAD = 2
        private const val DOWNLOADS = 3
        private const val DOWNLOAD = 4

        @JvmStatic
        fun authority(packageName: String) = "$packageName.cloud.transfer"
    }
}
