package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils

/**
 * Told how one transfer goes: its progress while the bytes flow, then its success or its cancel (a failure comes as the thrown exception).
 */
interface SmartDriveNotifications {

    /** [transferred] of [total] bytes are through; [trackingId] names the transfer. */
    fun notifyUploadProgress(trackingId: String?, transferred: Long, total: Long)

    fun notifyUploadSuccess()

    fun notifyUploadCancelled()
}
