package com.meltarix.portal.android.onlinestorage.utils

import android.net.Uri
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The module's local files. Photos taken for an upload go to their own folder in the app's cache, which the
 * FileProvider shares with the camera app (res/xml/cloud_file_paths.xml) and which holds at most the photo of the
 * running capture.
 */
object FileUtils {

    private const val PHOTO_UPLOAD_DIR = "photo_upload"

    private fun photoUploadDir(): File =
        File(ComponentProvider.getApplicationComponent().context.cacheDir, PHOTO_UPLOAD_DIR)

    /**
     * A new, empty file for the camera to write into, named by the time it was taken.
     */
    @JvmStatic
    fun createPhotoUploadFile(): File {
        val dir = photoUploadDir()
        dir.mkdirs()
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        return File.createTempFile("IMG_${timestamp}_", ".jpg", dir)
    }

    /**
     * Removes what earlier captures left, so the next capture is the only file there.
     */
    @JvmStatic
    fun cleanPhotoUploadDir() {
        photoUploadDir().listFiles()?.forEach { it.delete() }
    }

    /**
     * The most recently written, non-empty photo of the upload folder, or null when the camera wrote none.
     */
    @JvmStatic
    fun getLatestPhotoUploadFileUri(): Uri? =
        photoUploadDir().listFiles()
            ?.filter { it.isFile && it.length() > 0 }
            ?.maxByOrNull { it.lastModified() }
            ?.let { Uri.fromFile(it) }

    private const val DOWNLOAD_DIR = "downloads"

    /**
     * Where [resource] of the account is downloaded to: a folder of its own (by account and resource id) holding
     * the file under the resource's name. Null without an account.
     */
    @JvmStatic
    fun getCacheFile(accountId: AccountId?, resource: Resource): File? {
        accountId ?: return null
        val dir = File(
            ComponentProvider.getApplicationComponent().context.cacheDir,
            DOWNLOAD_DIR + "/" + Uri.encode(accountId.value) + "/" + Uri.encode(resource.resourceId)
        )
        return File(dir, resource.name)
    }

    /**
     * The downloaded file of [resource], or null when it has not been downloaded (or is empty).
     */
    @JvmStatic
    fun getFileForUri(accountId: AccountId?, resource: Resource): File? =
        getCacheFile(accountId, resource)?.takeIf { it.isFile && it.length() > 0 }

    /** Deletes every download kept for the account. */
    @JvmStatic
    fun deleteDownloads(accountId: AccountId) {
        File(ComponentProvider.getApplicationComponent().context.cacheDir, DOWNLOAD_DIR + "/" + Uri.encode(accountId.value))
            .deleteRecursively()
    }
}
