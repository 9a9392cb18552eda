package com.meltarix.portal.android.onlinestorage.utils

import android.net.Uri
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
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
}
