package com.meltarix.portal.android.onlinestorage.mediabrowser

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest
import java.util.concurrent.ConcurrentHashMap

/**
 * The addresses the media viewer streams or loads a file from. A file of an opened share link is asked from
 * that share; the answers are kept for the app's run, per account and file.
 */
class DownloadUrlRepository(
    private val accountManager: OnlineStorageAccountManager,
    private val externalShareNetworkRequest: ExternalShareNetworkRequest,
    private val externalShareContextProvider: ExternalShareContextProvider
) {

    private val urls = ConcurrentHashMap<String, String>()

    /**
     * Blocks on the network: call it off the main thread. Fails with a [SmartDriveException] when the file
     * has no download address.
     */
    @Throws(SmartDriveException::class)
    fun getDownloadUrl(resourceId: String, accountId: AccountId?): String {
        val key = (accountId ?: accountManager.getSelectedAccountId())?.value + "/" + resourceId
        urls[key]?.let { return it }
        val share = externalShareContextProvider.getExternalShareContext(resourceId)
            ?: throw SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND)
        val url = externalShareNetworkRequest.getShareDetails(
            share.externalShareContext.ownerId, share.externalShareContext.shareHash, resourceId, share.pin
        ).meta?.downloadURI ?: throw SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND)
        urls[key] = url
        return url
    }
}
