package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

/**
 * The camera a photo was taken with and its exposure settings, as read from the photo's metadata; a blank [model]
 * means the photo says nothing about its camera.
 */
data class DeviceInfo(
    val model: String,
    val fNumber: String? = null,
    val exposureTime: String? = null,
    val lensLength: String? = null,
    val isoValue: String? = null
)
