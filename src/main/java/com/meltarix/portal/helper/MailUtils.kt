package com.meltarix.portal.helper

import timber.log.Timber

/**
 * Helpers for failures while writing mail data to the device.
 */
object MailUtils {
    private val OUT_OF_STORAGE_MARKERS = listOf("ENOSPC", "No space left on device")

    /** Whether the text of an I/O failure says the device storage is full. */
    @JvmStatic
    fun isOutOfStorageException(message: String?): Boolean =
        message != null && OUT_OF_STORAGE_MARKERS.any { message.contains(it, ignoreCase = true) }

    /** Records that a write failed for lack of storage; the caller passes the error on. */
    @JvmStatic
    fun handleOutOfStorageException() {
        Timber.e("Device storage is full, mail data could not be written")
    }
}
