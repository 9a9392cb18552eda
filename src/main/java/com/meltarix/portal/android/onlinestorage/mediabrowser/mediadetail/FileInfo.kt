package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

/**
 * Name, formatted size and image dimensions of a media file. [calculatedPixelSize] is the resolution in
 * megapixels as text; [parentResourceId] is empty or null when the file can not be renamed from here.
 */
data class FileInfo(
    val fileName: String?,
    val fileSize: String?,
    val calculatedPixelSize: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val parentResourceId: String? = null
)
