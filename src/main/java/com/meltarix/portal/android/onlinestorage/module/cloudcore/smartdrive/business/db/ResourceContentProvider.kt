/*
 * Every call resolves the account from the uri's first segment and the table from the second, then
 * runs on that account's SQLite file, which database() opens on first use and reuses afterwards.
 * Reads of the resource table go through RESOURCE_VIEW, inserts to upsert uris first try an update
 * keyed by KEYS, and writes that change rows call changed(). applyBatch wraps the superclass's
 * per-operation dispatch, which calls back into insert, update and delete, in one transaction.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db

import android.content.ContentProvider
import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

/**
 * Serves the resource tables of [Contract], one database per account (the uri's first segment):
 * resource, resource_container (parent to child), resource_meta and resource_share. A query of
 * resource answers each resource with its parent, thumbnail and share. An insert to ".../upsert"
 * or "resource/tryinsert" updates the row with the same key instead when there is one. Every
 * change is told to the observers of the account's uris.
 */
class ResourceContentProvider : ContentProvider() {

    /**
     * Open helpers by account id; guarded by the synchronized database().
     */
    private val helpers = mutableMapOf<String, Helper>()

    override fun onCreate(): Boolean = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val table = table(uri)
        // The view lets projection, selection and sortOrder name parent_id, thumbnailURI and the
        // share columns as if they were resource columns; a resource with no container, meta or
        // share row still appears, with nulls in those columns.
        val source = if (table == TABLE_RESOURCE) RESOURCE_VIEW else table
        return database(uri).query(source, projection, selection, selectionArgs, null, null, sortOrder).apply {
            // Cursors watch the account uri, while changed() notifies the account's resource uri.
            setNotificationUri(context!!.contentResolver, Contract.getBaseAccountUri(accountId(uri)))
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val table = table(uri)
        val db = database(uri)
        // Only uris ending in "upsert" or "tryinsert" look for an existing row; a plain insert of
        // an existing key fails in insertOrThrow.
        val key = if (uri.lastPathSegment in UPSERTS) KEYS[table] else null
        // Updates only when every key column is in values; for example, resource_container/upsert
        // with parent_id A and child_id X moves an existing (B, X) row to parent A, since the key
        // is child_id alone.
        val updated = key != null && values != null && key.all { values.containsKey(it) } &&
            db.update(table, values, key.joinToString(" AND ") { "$it = ?" }, key.map { values.getAsString(it) }.toTypedArray()) > 0
        // Id 0 marks an update; otherwise this is the new row id.
        val id = if (updated) 0L else db.insertOrThrow(table, null, values ?: ContentValues())
        changed(uri)
        return uri.buildUpon().appendPath(id.toString()).build()
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        database(uri).update(table(uri), values, selection, selectionArgs).also { if (it > 0) changed(uri) }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        database(uri).delete(table(uri), selection, selectionArgs).also { if (it > 0) changed(uri) }

    override fun getType(uri: Uri): String? = null

    /** The operations of one account run in one transaction. */
    override fun applyBatch(operations: ArrayList<ContentProviderOperation>): Array<ContentProviderResult> {
        // An empty batch returns without opening a database.
        val db = operations.firstOrNull()?.let { database(it.uri) } ?: return emptyArray()
        db.beginTransaction()
        try {
            // Marked successful only after every operation has returned; an exception ends the
            // transaction and rolls all of them back.
            return super.applyBatch(operations).also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Whichever table changed, the notified uri is the account's resource uri.
     */
    private fun changed(uri: Uri) = context!!.contentResolver.notifyChange(Contract.getBaseResourceUri(accountId(uri)), null)

    private fun accountId(uri: Uri) = AccountId(uri.pathSegments[0])

    /**
     * For ".../resource/tryinsert" the table is "resource"; a missing or unknown second segment
     * throws.
     */
    private fun table(uri: Uri): String =
        uri.pathSegments.getOrNull(1)?.takeIf { it in KEYS } ?: throw IllegalArgumentException("Unknown uri $uri")

    /**
     * Synchronized so two threads never create two helpers for one account.
     */
    @Synchronized
    private fun database(uri: Uri): SQLiteDatabase =
        helpers.getOrPut(accountId(uri).value) { Helper(context!!, "cloud_resources_${accountId(uri).value}.db") }.writableDatabase

    private class Helper(context: Context, name: String) : SQLiteOpenHelper(context, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE resource (resourceURI TEXT PRIMARY KEY, name TEXT, resourceType TEXT, mimeType TEXT, " +
                    "size INTEGER, creationMillis INTEGER, modificationMillis INTEGER)"
            )
            db.execSQL("CREATE TABLE resource_container (parent_id TEXT, child_id TEXT, PRIMARY KEY (parent_id, child_id))")
            db.execSQL("CREATE TABLE resource_meta (resource_id TEXT PRIMARY KEY, thumbnailURI TEXT)")
            db.execSQL(
                "CREATE TABLE resource_share (resource_id TEXT PRIMARY KEY, shareUri TEXT, writable INTEGER, " +
                    "notificationsEnabled INTEGER, hasPin INTEGER, expirationMillis INTEGER)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    private companion object {
        const val TABLE_RESOURCE = "resource"
        /**
         * Compared with the uri's last segment, not the table segment.
         */
        val UPSERTS = setOf("upsert", "tryinsert")

        /** The tables, each with the columns that name one of its rows. */
        val KEYS = mapOf(
            TABLE_RESOURCE to listOf("resourceURI"),
            "resource_container" to listOf("child_id"),
            "resource_meta" to listOf("resource_id"),
            "resource_share" to listOf("resource_id"),
        )

        const val RESOURCE_VIEW = "(SELECT r.*, c.parent_id, m.thumbnailURI, s.shareUri, s.writable, " +
            "s.notificationsEnabled, s.hasPin, s.expirationMillis FROM resource r " +
            "LEFT JOIN resource_container c ON c.child_id = r.resourceURI " +
            "LEFT JOIN resource_meta m ON m.resource_id = r.resourceURI " +
            "LEFT JOIN resource_share s ON s.resource_id = r.resourceURI)"
    }
}
