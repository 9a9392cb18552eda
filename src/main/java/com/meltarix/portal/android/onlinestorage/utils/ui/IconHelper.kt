/*
 * Maps a file to one of four thumbnail icons by the top-level part of its MIME type.
 */
package com.meltarix.portal.android.onlinestorage.utils.ui

import android.webkit.MimeTypeMap
import androidx.annotation.DrawableRes
import com.meltarix.portal.android.onlinestorage.module.R
import java.util.Locale

/**
 * Icons of files by their kind: the MIME type when known, else the one of the name's extension.
 */
object IconHelper {

    @JvmStatic
    @DrawableRes
    fun getFileIconRes(name: String?, mimeType: String?): Int {
        // A non-blank MIME type wins and the name is ignored; otherwise the text after the last
        // dot is lowercased and looked up, so "Photo.JPG" is looked up as "jpg".
        val type = mimeType?.takeIf { it.isNotBlank() } ?: name
            ?.substringAfterLast('.', "")
            ?.lowercase(Locale.ROOT)
            ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
        // Any other type, such as application/pdf, gets the generic file icon, same as an unknown
        // one.
        return when {
            type == null -> R.drawable.cloud_ic_thumb_file
            type.startsWith("image/") -> R.drawable.cloud_ic_thumb_file_image
            type.startsWith("video/") -> R.drawable.cloud_ic_thumb_file_video
            type.startsWith("audio/") -> R.drawable.cloud_ic_thumb_file_audio
            else -> R.drawable.cloud_ic_thumb_file
        }
    }
}
