/*
 * Builds square JPEG thumbnails for local images and parameterised thumbnail URLs for cloud files,
 * both sized to the compose attachment icon dimension. A local image is decoded, cropped and
 * scaled to that size, then turned upright using its EXIF orientation. It is written to a cache
 * subdirectory under the MD5 hex of the image path, so a later thumbnail for the same path
 * overwrites the earlier one.
 */
package com.meltarix.portal.android.mail.compose.attachment

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore

import androidx.exifinterface.media.ExifInterface

import com.meltarix.portal.android.mail.compose.R

import dagger.Reusable

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.math.BigInteger
import java.security.MessageDigest

import javax.inject.Inject

import timber.log.Timber

@Reusable
class ThumbnailGenerator @Inject constructor(context: Context, private val contentResolver: ContentResolver) {
    private val thumbnailDir = File(context.cacheDir, "thumbnails")
    /**
     * The dimension is read once, at construction, in pixels and truncated to an Int.
     */
    private val thumbnailSize = context.resources.getDimension(R.dimen.compose_attachment_item_icon_size).toInt()

    fun generateImageThumbnail(fileUri: Uri): Uri {
        val path = fileUri.path
        return if (!path.isNullOrEmpty()) {
            try {
                @Suppress("DEPRECATION")
                val rawBitmap = MediaStore.Images.Media.getBitmap(contentResolver, fileUri)
                val bitmap = ThumbnailUtils.extractThumbnail(rawBitmap, thumbnailSize, thumbnailSize)
                // Only the orientation values mapped in exifRotationToDegrees change the angle;
                // any other value rotates by 0 degrees.
                val rotatedBitmap = exifOrientation(fileUri).takeUnless { it == ExifInterface.ORIENTATION_UNDEFINED }?.let { orientation ->
                    rotate(bitmap, orientation)
                } ?: bitmap
                val outputFile = createThumbnailFile(fileUri.path!!.generateMd5())
                FileOutputStream(outputFile).use { rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                Uri.fromFile(outputFile)
            } catch (e: Exception) {
                Timber.d("Couldn't find file for uri: $fileUri")
                when (e) {
                    is FileNotFoundException,
                    is NullPointerException -> {
                        Uri.EMPTY
                    }
                    else -> throw e
                }
            }
        } else {
            Uri.EMPTY
        }
    }

    // NOSONAR: MD5 is used for thumbnail filename derivation only, not for security
    private fun String.generateMd5(): String {
        val digest = MessageDigest.getInstance("MD5").digest(toByteArray())
        // The digest is treated as a positive number and left-padded so leading zero bytes still
        // give 32 hex characters.
        return BigInteger(1, digest).toString(16).padStart(32, '0')
    }

    private fun createThumbnailFile(identifier: String): File {
        thumbnailDir.mkdirs()
        return File(thumbnailDir, "$identifier.jpg")
    }

    /**
     * The parameters begin with &, so thumbUrl must already carry a query string. With a 48 px
     * size, the URL gets &cmd=scale&width=48&height=48.
     */
    fun completeCloudThumbnailUrl(thumbUrl: String): Uri =
        Uri.parse("$thumbUrl&cmd=scale&width=$thumbnailSize&height=$thumbnailSize")

    private fun rotate(source: Bitmap, exifRotation: Int): Bitmap {
        val matrix = Matrix().apply { preRotate(exifRotationToDegrees(exifRotation)) }
        val result = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        // createBitmap can return the source itself for a zero rotation, so the source is recycled
        // only when a new bitmap was made.
        if (result !== source) {
            source.recycle()
        }
        return result
    }

    private fun exifOrientation(uri: Uri) = uri.path?.let {
        ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    } ?: ExifInterface.ORIENTATION_NORMAL

    private fun exifRotationToDegrees(exifRotation: Int): Float = when (exifRotation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90f
        ExifInterface.ORIENTATION_ROTATE_180 -> 180f
        // A rotation of -90 degrees gives the same result as 270.
        ExifInterface.ORIENTATION_ROTATE_270 -> -90f
        else -> 0f
    }
}
