package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

/**
 * Where a photo was taken; [locationName] is empty when no place name is known for the coordinates.
 */
data class LocationData(
    val locationName: String,
    val latitude: Double,
    val longitude: Double
)
