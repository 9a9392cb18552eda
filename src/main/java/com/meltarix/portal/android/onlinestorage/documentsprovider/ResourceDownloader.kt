/*
 * Turns a Resource into a local File. A copy already on disk is reused; otherwise the file is
 * downloaded on a background thread while the calling thread waits for the result. One
 * single-thread executor per instance runs all downloads, so concurrent requests are queued one
 * after another. A CancellationSignal stops both the transfer and the waiting future. Null is
 * returned when there is no network, the download fails or the request is cancelled.
 */
package com.meltarix.portal.android.onlinestorage.documentsprovider

import android.os.CancellationSignal
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.transfer.network.TransferCanceller
import com.meltarix.portal.android.onlinestorage.utils.FileDownloaderForExternalOpening
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import timber.log.Timber
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Provides the file corresponding to given resource by downloading it (if necessary).
 */
class ResourceDownloader(
    private val networkUtils: NetworkUtils,
    private val fileDownloader: FileDownloaderForExternalOpening,
    private val fileUtil: FileUtilsWrapper
) {
    /**
     * A single thread, so downloads run one at a time in submission order, and a long download
     * delays every later request.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Returns the file for given [Resource]. This will download it if it is not already available locally.
     * This is supposed to be called off main thread as downloading may take time.
     */
    fun createFileForResource(
        accountId: AccountId,
        resource: Resource,
        cancellationSignal: CancellationSignal?
    ): File? = fileUtil.getFileOnDisk(accountId, resource) ?: fileForRemoteResource(
        accountId,
        resource,
        cancellationSignal
    )

    private fun fileForRemoteResource(
        accountId: AccountId,
        resource: Resource,
        cancellationSignal: CancellationSignal?
    ): File? {
        // Without a connection nothing is created or submitted, and null is returned.
        if (networkUtils.hasActiveNetworkConnection()) {
            val targetFile = fileUtil.createLocalTargetFile(accountId, resource)
            val canceller = TransferCanceller()

            // Whatever downloadData returns is ignored; the task yields the target file once
            // downloadData returns.
            val future = executor.submit<File> {
                fileDownloader.downloadData(
                    accountId,
                    resource.parentResourceId,
                    resource,
                    targetFile,
                    false,
                    canceller
                )
                targetFile
            }

            // If file provider canceled the request, we cancel our transfer
            // This will unblock future.get()
            cancellationSignal?.setOnCancelListener {
                // Stops the transfer itself. Cancelling the future with interruption makes the
                // blocked get() throw CancellationException.
                canceller.cancel()

                // Skips a second cancel if the future is already cancelled.
                if (!future.isCancelled) {
                    future.cancel(true)
                }
            }

            return try {
                // Blocks the caller, which is the provider's open call, until the download ends,
                // fails or is cancelled.
                future.get()

            } catch (exception: ExecutionException) {
                val smartDriveException = exception.cause as? SmartDriveException
                // When the disk is full, the provider cache for this account is cleared so later
                // downloads have room. This request still returns null.
                if (smartDriveException?.type == ErrorType.GENERAL_NOT_ENOUGH_DISK_SPACE) {
                    fileUtil.cleanupDocsProviderCache(accountId)
                }
                null
            } catch (exception: CancellationException) {
                // A cancelled download returns null, which openDocument turns into
                // FileNotFoundException.
                null
            }
        }

        // Reached only when there is no connection, because the connected branch always returns.
        Timber.e("No internet to download the remote resource.")
        return null
    }
}
