package com.meltarix.portal.android.onlinestorage.shares

import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContext
import org.json.JSONObject

/**
 * The share links an account has opened ("connected shares"), kept on the device per account and
 * keyed by share hash. Every change is posted as
 * [ExternalShareAlteredEventBus.EventType.CONNECTED_SHARE_MODIFIED].
 */
class ConnectedSharesRepository(
    private val accountManager: OnlineStorageAccountManager,
    @Suppress("unused") private val shareExpirityDecider: ShareExpirityDecider,
    private val externalShareAlteredEventBus: ExternalShareAlteredEventBus,
    @Suppress("unused") private val userInfoRepository: UserInfoRepository
) {

    private val context: Context by lazy { ComponentProvider.getApplicationComponent().context }

    private fun preferences(accountId: AccountId) =
        context.getSharedPreferences(PREFERENCES + Uri.encode(accountId.value), Context.MODE_PRIVATE)

    /**
     * Stores the share as the root answer of its link describes it (name, expiry, PIN, write
     * permission), replacing what was stored for it.
     */
    fun createOrUpdateConnectedShare(accountId: AccountId, externalShareContext: ExternalShareContext, shareResponse: ResponseInfo) {
        val share = shareResponse.share?.share?.firstOrNull()
        val entry = JSONObject()
            .put(OWNER_ID, externalShareContext.ownerId)
            .put(NAME, shareResponse.info.name.orEmpty())
            .put(EXPIRATION, share?.expirationMillis ?: -1L)
            .put(HAS_PIN, share?.hasPin ?: false)
            .put(WRITABLE, share?.resourcePermission?.writable ?: false)
            .put(TYPE, shareResponse.info.resourceType ?: ResourceType.CONTAINER.value)
        preferences(accountId).edit().putString(externalShareContext.shareHash, entry.toString()).apply()
        notifyChanged()
    }

    /**
     * Marks a stored share as expired ([expirationMillis]) or protected ([hasPin]) after its link
     * answered so; false when the account has not connected it.
     */
    fun updateConnectedShareOnError(
        accountId: AccountId,
        externalShareContext: ExternalShareContext,
        expirationMillis: Long? = null,
        hasPin: Boolean? = null
    ): Boolean {
        val preferences = preferences(accountId)
        val stored = preferences.getString(externalShareContext.shareHash, null) ?: return false
        val entry = JSONObject(stored)
        expirationMillis?.let { entry.put(EXPIRATION, it) }
        hasPin?.let { entry.put(HAS_PIN, it) }
        preferences.edit().putString(externalShareContext.shareHash, entry.toString()).apply()
        notifyChanged()
        return true
    }

    /**
     * Whether the selected account has connected the share.
     */
    fun isShareConnected(externalShareContext: ExternalShareContext): Boolean {
        val accountId = accountManager.selectedAccountId ?: return false
        return preferences(accountId).contains(externalShareContext.shareHash)
    }

    /**
     * Removes the share from the selected account's connected shares.
     */
    fun deleteShare(shareHash: String) {
        val accountId = accountManager.selectedAccountId ?: return
        preferences(accountId).edit().remove(shareHash).apply()
        notifyChanged()
    }

    /**
     * The selected account's connected shares, each as its link and a resource named like the shared
     * resource whose id and share hash are the link's hash.
     */
    fun getConnectedShares(): List<Pair<ExternalShareContext, Resource>> {
        val accountId = accountManager.selectedAccountId ?: return emptyList()
        return preferences(accountId).all.mapNotNull { (shareHash, stored) ->
            val entry = (stored as? String)?.let { JSONObject(it) } ?: return@mapNotNull null
            ExternalShareContext(entry.getString(OWNER_ID), shareHash) to Resource(
                resourceId = shareHash,
                parentResourceId = null,
                name = entry.optString(NAME),
                resourceType = entry.optString(TYPE, ResourceType.CONTAINER.value),
                mimeType = null,
                size = 0L,
                creationMillis = 0L,
                modificationMillis = 0L,
                isShared = true,
                shareHash = shareHash,
                shareExpirationDateMillis = entry.optLong(EXPIRATION, -1L),
                sharePin = entry.optBoolean(HAS_PIN)
            )
        }.sortedBy { it.second.name.lowercase() }
    }

    private fun notifyChanged() = externalShareAlteredEventBus.post(
        ExternalShareAlteredEventBus.Event(ExternalShareAlteredEventBus.EventType.CONNECTED_SHARE_MODIFIED)
    )

    private companion object {
        const val PREFERENCES = "cloud_connected_shares_"
        const val OWNER_ID = "ownerId"
        const val NAME = "name"
        const val EXPIRATION = "expirationMillis"
        const val HAS_PIN = "hasPin"
        const val WRITABLE = "writable"
        const val TYPE = "resourceType"
    }
}
