package com.meltarix.portal.android.onlinestorage.utils

import android.content.ContentResolver
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SlimRestFSClientImpl
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest
import com.meltarix.portal.android.onlinestorage.transfer.network.TransferCanceller
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads a cloud file into a local file, so another app (or the system file picker) can open it. The
 * download address of a file shown from a share link is asked from that share, any other from its account's
 * RestFS. The file is written beside the
 * target and renamed when complete, so a broken download never looks like a finished one.
 */
class FileDownloaderForExternalOpening(
    private val contentResolver: ContentResolver,
    private val accountManager: OnlineStorageAccountManager,
    private val externalShareContextProvider: ExternalShareContextProvider,
    private val externalShareNetworkRequest: ExternalShareNetworkRequest,
) {

    private val okHttpClient = OkHttpClient()

    /**
     * Blocks until the file is in [targetFile]. With [overwrite] false a complete copy already there is kept.
     *
     * @throws SmartDriveException of [ErrorType.NETWORK_RESPONSE_NOT_FOUND] when the account is gone or no
     * download address is known, [ErrorType.GENERAL_NOT_ENOUGH_DISK_SPACE] when the disk ran full,
     * [ErrorType.GENERAL_NETWORK_CONNECTION_ERROR] when the download broke off or was cancelled
     */
    @Throws(SmartDriveException::class)
    fun downloadData(
        accountId: AccountId,
        parentResourceId: String?,
        resource: Resource,
        targetFile: File,
        overwrite: Boolean,
        canceller: TransferCanceller
    ) {
        if (!overwrite && targetFile.isFile && targetFile.length() == resource.size) {
            return
        }
        val account = accountManager.getAccount(accountId) ?: throw SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND)
        val url = getDownloadUrl(account, parentResourceId, resource)
        val partFile = File(targetFile.parentFile, targetFile.name + PART_SUFFIX)
        val call = okHttpClient.newCall(Request.Builder().url(url).build())
        canceller.setDownloadCall(call)
        try {
            call.execute().use { response ->
                if (!response.isSuccessful) {
                    throw SmartDriveException.createFromOkHttpResponse(response)
                }
                val body = response.body ?: throw SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND)
                partFile.outputStream().use { out -> body.byteStream().copyTo(out) }
            }
            if (!partFile.renameTo(targetFile)) {
                throw SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT)
            }
        } catch (e: IOException) {
            partFile.delete()
            val noSpace = e.message?.contains("ENOSPC") == true || e.message?.contains("No space left") == true
            throw SmartDriveException(
                if (noSpace) ErrorType.GENERAL_NOT_ENOUGH_DISK_SPACE else ErrorType.GENERAL_NETWORK_CONNECTION_ERROR, e
            )
        } catch (e: SmartDriveException) {
            partFile.delete()
            throw e
        }
    }

    private fun getDownloadUrl(account: OnlineStorageAccount, parentResourceId: String?, resource: Resource): String {
        val share = externalShareContextProvider.getExternalShareContext(resource.resourceId)
        val meta = if (share != null) {
            externalShareNetworkRequest.getShareDetails(
                share.externalShareContext.ownerId, share.externalShareContext.shareHash, resource.resourceId, share.pin
            ).meta
        } else {
            SlimRestFSClientImpl(account.smartDriveCommunicator).performResourceSync(parentResourceId, resource.resourceId, null)?.meta
        }
        return meta?.downloadURI ?: throw SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND)
    }

    private companion object {
        const val PART_SUFFIX = ".part"
    }
}
