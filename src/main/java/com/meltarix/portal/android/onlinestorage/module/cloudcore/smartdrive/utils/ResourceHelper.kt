/*
 * Reads the stored resources of one account through the content resolver and turns each cursor row
 * into a Resource with toResource. The lookups by id, by parent and by share state differ only in
 * their selection. Each returns an empty result rather than failing when the provider gives no
 * cursor. Share expiry follows one rule: a null or non-positive expiration means the share never
 * ends.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/**
 * Reads resources of an account from the module's local resource tables.
 */
open class ResourceHelper(context: Context) {

    /**
     * Only the resolver of the application context is stored, so the helper keeps no reference to
     * the context it was built with.
     */
    private val contentResolver: ContentResolver = context.applicationContext.contentResolver

    open fun getResourceById(resourceId: String?, accountId: AccountId?): Resource? {
        // A null id or account gives null without a query. If several rows match, the first one
        // the provider returns is used.
        if (resourceId == null || accountId == null) {
            return null
        }
        return query(contentResolver, accountId, "$COLUMN_RESOURCE_URI = ?", arrayOf(resourceId)).firstOrNull()
    }

    /**
     * Like [getResourceById], with an absent resource as an empty [Optional].
     */
    open fun getResourceByIdSafe(resourceId: String?, accountId: AccountId?): Optional<Resource> =
        Optional.ofNullable(getResourceById(resourceId, accountId))

    /**
     * The shared resources whose share never expires or expires later than now.
     */
    open fun queryAllActiveShares(accountId: AccountId, contentResolver: ContentResolver): List<Resource> =
        query(
            contentResolver, accountId,
            "$COLUMN_SHARE_URI IS NOT NULL AND ($COLUMN_EXPIRATION IS NULL OR $COLUMN_EXPIRATION <= 0 OR $COLUMN_EXPIRATION > ?)",
            arrayOf(System.currentTimeMillis().toString())
        )

    /**
     * Example with now at 1000: an expiration of 500, or of exactly 1000, is expired here. An
     * expiration of 0, 2000 or null falls under queryAllActiveShares instead, so each shared row
     * lands in exactly one of the two lists.
     */
    open fun queryAllExpiredShares(accountId: AccountId, contentResolver: ContentResolver): List<Resource> =
        query(
            contentResolver, accountId,
            "$COLUMN_SHARE_URI IS NOT NULL AND $COLUMN_EXPIRATION > 0 AND $COLUMN_EXPIRATION <= ?",
            arrayOf(System.currentTimeMillis().toString())
        )

    /**
     * The stored resources of the folder [parentResourceId], in [sortOrder] (an SQL order of the resource
     * table's columns) or, with null, in the provider's order.
     */
    open fun getChildren(accountId: AccountId, parentResourceId: String, sortOrder: String?): List<Resource> =
        contentResolver.query(
            Contract.getBaseResourceUri(accountId), null, "$COLUMN_PARENT_ID = ?", arrayOf(parentResourceId), sortOrder
        )?.use { cursor ->
            buildList { while (cursor.moveToNext()) add(cursor.toResource()) }
        } ?: emptyList()

    /**
     * Rows come in the provider's order. A null cursor gives an empty list, and the cursor is
     * closed after reading.
     */
    private fun query(resolver: ContentResolver, accountId: AccountId, selection: String, args: Array<String>): List<Resource> =
        resolver.query(Contract.getBaseResourceUri(accountId), null, selection, args, null)?.use { cursor ->
            buildList { while (cursor.moveToNext()) add(cursor.toResource()) }
        } ?: emptyList()

    private fun Cursor.toResource(): Resource {
        // A missing or null column reads as null for strings and as 0 for numbers. An unset
        // expiration therefore becomes 0, which the share queries treat as never expiring.
        fun string(column: String) = getColumnIndex(column).takeIf { it >= 0 && !isNull(it) }?.let { getString(it) }
        fun long(column: String) = getColumnIndex(column).takeIf { it >= 0 && !isNull(it) }?.let { getLong(it) } ?: 0L
        // A row counts as shared exactly when it has a share uri, and that uri also serves as the
        // share hash.
        val shareUri = string(COLUMN_SHARE_URI)
        return Resource(
            resourceId = string(COLUMN_RESOURCE_URI).orEmpty(),
            parentResourceId = string(COLUMN_PARENT_ID),
            name = string("name").orEmpty(),
            resourceType = string("resourceType").orEmpty(),
            mimeType = string("mimeType"),
            size = long("size"),
            creationMillis = long("creationMillis"),
            modificationMillis = long("modificationMillis"),
            isShared = shareUri != null,
            shareHash = shareUri,
            shareExpirationDateMillis = long(COLUMN_EXPIRATION),
            sharePin = long("hasPin") != 0L,
            thumbnailUri = string("thumbnailURI")
        )
    }

    private companion object {
        const val COLUMN_RESOURCE_URI = "resourceURI"
        const val COLUMN_PARENT_ID = "parent_id"
        const val COLUMN_SHARE_URI = "shareUri"
        const val COLUMN_EXPIRATION = "expirationMillis"
    }
}
