package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import android.content.Context
import android.text.format.Formatter
import androidx.exifinterface.media.ExifInterface
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import java.io.IOException
import java.util.Locale
import kotlin.math.roundToLong
import timber.log.Timber

/**
 * What the details screen shows of a media file: name and size, the camera, where and when it was taken.
 */
data class MediaDetails(
    val fileInfo: FileInfo,
    val deviceInfo: DeviceInfo,
    val location: LocationData?,
    val takenMillis: Long
)

/**
 * Reads what a photo's metadata (Exif) says about it. Only a file already downloaded to the device is read; of
 * any other file only what its resource says is known (no camera, no place, the upload date).
 */
class ExifDataManager(
    private val context: Context,
    private val accountManager: OnlineStorageAccountManager
) {

    /** Reads the downloaded file, if any: call it off the main thread. */
    fun readMediaDetails(resource: Resource, accountId: AccountId?): MediaDetails {
        val exif = FileUtils.getFileForUri(accountId ?: accountManager.selectedAccountId, resource)?.let { file ->
            try {
                ExifInterface(file)
            } catch (e: IOException) {
                Timber.w(e, "No metadata readable from the downloaded file")
                null
            }
        }
        val width = exif?.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0) ?: 0
        val height = exif?.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0) ?: 0
        val fileInfo = FileInfo(
            fileName = resource.name,
            fileSize = Formatter.formatShortFileSize(context, resource.size),
            calculatedPixelSize = if (width > 0 && height > 0) {
                String.format(Locale.getDefault(), "%.1f MP", width.toLong() * height / PIXELS_PER_MEGAPIXEL)
            } else {
                null
            },
            width = width,
            height = height,
            parentResourceId = resource.parentResourceId
        )
        return MediaDetails(
            fileInfo = fileInfo,
            deviceInfo = exif?.let(::readDeviceInfo) ?: DeviceInfo(model = ""),
            location = exif?.latLong?.let { LocationData(locationName = "", latitude = it[0], longitude = it[1]) },
            takenMillis = exif?.dateTimeOriginal ?: resource.creationMillis
        )
    }

    private fun readDeviceInfo(exif: ExifInterface): DeviceInfo {
        val make = exif.getAttribute(ExifInterface.TAG_MAKE)?.trim().orEmpty()
        val model = exif.getAttribute(ExifInterface.TAG_MODEL)?.trim().orEmpty()
        // Most cameras repeat the maker in the model name.
        val camera = if (make.isEmpty() || model.startsWith(make, ignoreCase = true)) model else "$make $model".trim()
        val fNumber = exif.getAttributeDouble(ExifInterface.TAG_F_NUMBER, 0.0)
        val exposure = exif.getAttributeDouble(ExifInterface.TAG_EXPOSURE_TIME, 0.0)
        val focalLength = exif.getAttributeDouble(ExifInterface.TAG_FOCAL_LENGTH, 0.0)
        val iso = exif.getAttributeInt(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY, 0)
        return DeviceInfo(
            model = camera,
            fNumber = fNumber.takeIf { it > 0 }?.let { String.format(Locale.getDefault(), "f/%.1f", it) },
            exposureTime = exposure.takeIf { it > 0 }?.let {
                if (it < 1) "1/${(1 / it).roundToLong()} s" else String.format(Locale.getDefault(), "%.1f s", it)
            },
            lensLength = focalLength.takeIf { it > 0 }?.let { String.format(Locale.getDefault(), "%.0f mm", it) },
            isoValue = iso.takeIf { it > 0 }?.let { "ISO $it" }
        )
    }

    private companion object {
        const val PIXELS_PER_MEGAPIXEL = 1_000_000.0
    }
}
