package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util

/**
 * Tells the kind of media from a MIME type such as "video/mp4"; null or malformed types are no media.
 */
object MimeUtils {

    @JvmStatic
    fun isVideo(mimeType: String?): Boolean = hasTopLevelType(mimeType, "video")

    @JvmStatic
    fun isAudio(mimeType: String?): Boolean = hasTopLevelType(mimeType, "audio")

    @JvmStatic
    fun isImage(mimeType: String?): Boolean = hasTopLevelType(mimeType, "image")

    private fun hasTopLevelType(mimeType: String?, type: String): Boolean =
        mimeType?.substringBefore('/')?.trim()?.equals(type, ignoreCase = true) == true && mimeType.contains('/')
}
