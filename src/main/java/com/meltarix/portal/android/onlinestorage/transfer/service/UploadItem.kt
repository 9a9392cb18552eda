/*
 * Turns one upload queue row into an ItemResult for TransfererBase. upload checks the account and
 * the auto upload switch, then gets a readable local file and hands it to send. send asks
 * UploadRepository for an upload address and streams the file with CGateNormalUploadTransfer.
 * Failures are sorted into three end states: STATE_FAILED for passing trouble,
 * STATE_QUOTA_EXCEEDED for a full storage, and STATE_FAILED_PERMANENTLY otherwise. Progress from
 * the transfer flows back through the given Progress, whose canceller also stops the transfer once
 * the row is deleted.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupTrackingHelper
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper.Companion.COLUMN_NAME
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper.Companion.COLUMN_SOURCE_URI
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper.Companion.COLUMN_TARGET_ID
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateNormalUploadTransfer
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

/**
 * One queued upload: the picked file (copied into the app's cache first when it is a content address, so the
 * providing app's permission can lapse), an upload address from the account's storage or from the share, then
 * the bytes to that address. An address that expired on the way is asked for once more.
 */
class UploadItem(private val item: TransfererBase.QueueItem, private val isAutoUpload: Boolean) {

    @Inject
    lateinit var eventBusNotifications: EventBusNotifications

    /**
     * Told of each successful upload and of a full storage (status 507), per account.
     */
    @Inject
    lateinit var quotaHelper: QuotaHelper

    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var fileImportHelper: FileImportHelper

    /**
     * Gives the cache directory for imported copies and the API key string for the transfer.
     */
    @Inject
    lateinit var context: Context

    /**
     * Picks the target folder, asks for the upload address and announces a finished upload.
     */
    @Inject
    lateinit var uploadRepository: UploadRepository

    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    @Inject
    lateinit var backupTrackingHelper: BackupTrackingHelper

    init {
        // Fills the @Inject fields while the object is built, so every lateinit field read later
        // in upload and send already holds a value.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    fun upload(progress: TransfererBase.Progress): TransfererBase.ItemResult {
        val accountId = item.accountId
        // Checked first, so a row of a removed account ends for good without the file being
        // touched; NETWORK_RESPONSE_NOT_FOUND is the error stored with it.
        if (accountManager.getAccount(accountId) == null) {
            Timber.w("Upload %d: the account is gone", item.id)
            return failedForGood(ErrorType.NETWORK_RESPONSE_NOT_FOUND)
        }
        // With auto upload switched off, an auto upload row goes back to waiting instead of
        // failing, so it stays in the queue for when the switch is on again.
        if (isAutoUpload && !autoUploadManager.isAutoUploadEnabled()) {
            Timber.i("Upload %d: auto upload was switched off", item.id)
            return TransfererBase.ItemResult(TransferQueueHelper.STATE_WAITING)
        }
        val source = Uri.parse(item.string(COLUMN_SOURCE_URI).orEmpty())
        // One directory per queue id, e.g. cacheDir/uploads/42 for item 42, so a copy never mixes
        // with another item's files; the finally below deletes it.
        val copyDirectory = File(context.cacheDir, CACHE_DIRECTORY + "/" + item.id)
        return try {
            // A stored non-empty name wins; otherwise the name is read from the source, and if
            // that lookup throws one of the exceptions caught below it is handled like a read
            // failure.
            val name = item.string(COLUMN_NAME)?.takeIf { it.isNotEmpty() } ?: fileImportHelper.getFileProperties(source).name
            val file = localFile(source, copyDirectory)
            // Runs inside the try and before any network request, so a caught exception from it
            // ends the item without an upload address being requested.
            file.computeCDash()
            send(file, name, progress)
        } catch (e: SecurityException) {
            Timber.w(e, "Upload %d: the file may not be read any more", item.id)
            failedForGood(ErrorType.GENERAL_DATA_INCONSISTENT)
        } catch (e: FileNotFoundException) {
            Timber.w(e, "Upload %d: the file is gone", item.id)
            failedForGood(ErrorType.GENERAL_DATA_INCONSISTENT)
        } catch (e: IOException) {
            // Any other IOException reaching here ends as STATE_FAILED, which stays eligible for a
            // later retry, with GENERAL_NOT_ENOUGH_DISK_SPACE as the stored error.
            Timber.w(e, "Upload %d: the file could not be read", item.id)
            TransfererBase.ItemResult(TransferQueueHelper.STATE_FAILED, ErrorType.GENERAL_NOT_ENOUGH_DISK_SPACE)
        } finally {
            // Runs on success, on every caught failure and on an exception that escapes to
            // TransfererBase, so imported copies do not pile up in the cache.
            copyDirectory.deleteRecursively()
        }
    }

    /**
     * file: addresses and addresses without a scheme are read in place after checking that they
     * name an existing file; any other scheme, such as content:, is first copied into
     * copyDirectory through FileImportHelper.
     */
    private fun localFile(source: Uri, copyDirectory: File): UploadFile =
        if (source.scheme == ContentResolver.SCHEME_FILE || source.scheme == null) {
            UploadFile(source.path.orEmpty()).also { if (!it.isFile) throw FileNotFoundException(it.path) }
        } else {
            UploadFile(fileImportHelper.importFile(source, copyDirectory))
        }

    private fun send(file: UploadFile, name: String, progress: TransfererBase.Progress): TransfererBase.ItemResult {
        // Resolved once, outside the retry loop, so a second attempt uploads to the same folder.
        val targetResourceId = uploadRepository.resolveTarget(item.string(COLUMN_TARGET_ID))
        val share = item.share
        val notifications = object : SmartDriveNotifications {
            // Progress.update throttles these calls to at most one queue write a second, and
            // cancels the transfer if the row is gone.
            override fun notifyUploadProgress(trackingId: String?, transferred: Long, total: Long) = progress.update(transferred)
            // Forced, so the final byte count is written even when the last throttled write was
            // less than a second ago.
            override fun notifyUploadSuccess() = progress.update(file.length(), force = true)
            override fun notifyUploadCancelled() = Timber.i("Upload %d cancelled", item.id)
        }
        var attempt = 0
        while (true) {
            try {
                val uploadResource = uploadRepository.requestUploadResource(item.accountId, targetResourceId, name, share)
                // The tracking id is TRACKING_PREFIX plus the queue id, e.g. upload_42; the
                // canceller passed in lets Progress abort the transfer when the row is deleted.
                CGateNormalUploadTransfer(context.getString(R.string.cloud_upload_api_key), isAutoUpload)
                    .upload(uploadResource, file, TRACKING_PREFIX + item.id, progress.canceller, listOf(notifications))
                // Runs only after the bytes went through; for a share it tells open views of that
                // folder about the new file.
                uploadRepository.onUploaded(item.accountId, targetResourceId, share)
                quotaHelper.onUploadSucceeded(item.accountId)
                return TransfererBase.ItemResult(TransferQueueHelper.STATE_FINISHED)
            } catch (e: SmartDriveException) {
                // attempt++ == 0 holds only on the first expired address: attempt goes from 0 to 1
                // and the loop requests a fresh address; a second expiry finds 1 and falls to
                // resultOf. Other error types leave attempt unchanged because && stops at the type
                // check, and a cancelled item is never retried.
                if (e.type == ErrorType.GENERAL_EXPIRED_UPLOAD_URL && attempt++ == 0 && !progress.canceller.isCancelled) {
                    continue
                }
                return resultOf(e)
            } catch (e: ExternalShareNetworkRequest.PinMissingException) {
                // A share whose PIN is missing or wrong cannot succeed on a retry, so both cases
                // end for good.
                return failedForGood(ErrorType.UNKNOWN)
            } catch (e: ExternalShareNetworkRequest.WrongPinException) {
                return failedForGood(ErrorType.UNKNOWN)
            } catch (e: ExternalShareNetworkRequest.ExpiredShareException) {
                // An expired or vanished share is stored as NETWORK_RESPONSE_NOT_FOUND, like a
                // removed account.
                return failedForGood(ErrorType.NETWORK_RESPONSE_NOT_FOUND)
            } catch (e: ExternalShareNetworkRequest.NotFoundException) {
                return failedForGood(ErrorType.NETWORK_RESPONSE_NOT_FOUND)
            }
        }
    }

    /**
     * A full storage stops the item until space is freed (see PendingUploadRestarterWorker); a connection or
     * server trouble lets it wait for a retry; anything else fails it for good.
     */
    private fun resultOf(e: SmartDriveException): TransfererBase.ItemResult {
        Timber.w(e, "Upload %d failed", item.id)
        return when {
            // Checked first, so a 507 counts as full storage even when its type is also a network
            // error.
            e.statusCode == HTTP_INSUFFICIENT_STORAGE -> {
                quotaHelper.onQuotaExceeded(item.accountId)
                TransfererBase.ItemResult(TransferQueueHelper.STATE_QUOTA_EXCEEDED, e.type)
            }
            // Example: a 503 or any network-type error becomes STATE_FAILED, while a 404 of a
            // non-network type falls to the else branch and ends for good.
            e.type.isNetworkException || e.statusCode >= 500 ->
                TransfererBase.ItemResult(TransferQueueHelper.STATE_FAILED, e.type)
            else -> failedForGood(e.type)
        }
    }

    /**
     * Shared end state for errors that a retry cannot cure.
     */
    private fun failedForGood(error: ErrorType) = TransfererBase.ItemResult(TransferQueueHelper.STATE_FAILED_PERMANENTLY, error)

    private companion object {
        const val CACHE_DIRECTORY = "uploads"
        const val TRACKING_PREFIX = "upload_"
        const val HTTP_INSUFFICIENT_STORAGE = 507
    }
}
