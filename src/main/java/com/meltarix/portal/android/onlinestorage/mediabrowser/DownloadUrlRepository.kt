package com.meltarix.portal.android.onlinestorage.mediabrowser

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SlimRestFSClientImpl
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest
import java.util.concurrent.ConcurrentHashMap

/**
 * The addresses the media viewer streams or loads a file from: a file of an opened share link is asked from
 * that share, any other from its account's RestFS; the answers are kept for the app's run, per account and file.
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
        val meta = if (share != null) {
            externalShareNetworkRequest.getShareDetails(
                share.externalShareContext.ownerId, share.externalShareContext.shareHash, resourceId, share.pin
            ).meta
        } else {
            val account = (accountId?.let { accountManager.getAccount(it) } ?: accountManager.getSelectedAccount())
                ?: throw SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND)
            SlimRestFSClientImpl(account.smartDriveCommunicator).performResourceSync(null, resourceId, null)?.meta
        }
        val url = meta?.downloadURI ?: throw SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND)
        urls[key] = url
        return url
    }
}
