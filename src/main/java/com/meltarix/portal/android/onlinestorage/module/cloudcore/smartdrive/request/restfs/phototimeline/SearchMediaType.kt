package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline

/**
 * Which media a timeline search returns.
 */
enum class SearchMediaType {
    PHOTOS,
    VIDEOS,
    ALL
}
