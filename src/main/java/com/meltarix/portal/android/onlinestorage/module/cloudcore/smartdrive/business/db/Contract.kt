package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db

import android.net.Uri
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

/**
 * The uris of the module's resource tables, one set per account.
 */
object Contract {

    const val AUTHORITY = "de.web.mobile.android.mail.onlinestorage.resources"

    /**
     * The quota names the account's user info carries.
     */
    object QUOTA_TYPES {
        /**
         * The key Quotas.get is asked with for the storage quota.
         */
        const val CONTENT_SIZE = "contentSize"
    }

    @JvmStatic
    fun getBaseAccountUri(accountId: AccountId): Uri = accountUri(accountId)

    private fun accountUri(accountId: AccountId): Uri =
        Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(accountId.value).build()

    @JvmStatic
    fun getBaseResourceUri(accountId: AccountId): Uri = accountUri(accountId).buildUpon().appendPath("resource").build()

    @JvmStatic
    fun getResourceTryInsertUri(accountId: AccountId): Uri =
        getBaseResourceUri(accountId).buildUpon().appendPath("tryinsert").build()

    @JvmStatic
    fun getBaseResourceContainerUri(accountId: AccountId): Uri =
        accountUri(accountId).buildUpon().appendPath("resource_container").build()

    /**
     * Ending in "upsert" makes the provider update the row with the same resource_id instead of
     * inserting a second one.
     */
    @JvmStatic
    fun getResourceMetaUpsertUri(accountId: AccountId): Uri =
        accountUri(accountId).buildUpon().appendPath("resource_meta").appendPath("upsert").build()

    @JvmStatic
    fun getBaseResourceShareUri(accountId: AccountId): Uri =
        accountUri(accountId).buildUpon().appendPath("resource_share").build()

    @JvmStatic
    fun getResourceShareUpsertUri(accountId: AccountId): Uri =
        getBaseResourceShareUri(accountId).buildUpon().appendPath("upsert").build()
}
