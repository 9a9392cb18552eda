/*
 * Derives an attachment's MIME type from its file name and estimates its Base64-encoded size.
 * Extensions are looked up first in a custom map, built lazily on first use, and then in Android's
 * MimeTypeMap. application/octet-stream is the fallback.
 */
package com.meltarix.portal.android.mail.compose.attachment

import android.annotation.SuppressLint
import android.webkit.MimeTypeMap

import dagger.Reusable

@Reusable
class AttachmentHelper {
    companion object {
        private const val MIME_TYPE_DEFAULT_ATTACHMENT = "application/octet-stream"
        private const val MIME_TYPE_APPLICATION_OCTET_STREAM = "application/octet-stream"
        private const val MIME_TYPE_TEXT_PLAIN = "text/plain"
        private const val MIME_TYPE_TEXT_HTML = "text/html"

        internal val MIME_TYPE_CUSTOM_MAP:
            Map<String, String> by lazy { buildMimeTypeCustomMap() }

        private const val BASE_64_ENCODING_RATE = 1.3333334F
    }

    @SuppressLint("DefaultLocale")
    fun getMimeTypeFromFileName(fileName: String): String {
        val extensionIndex = fileName.lastIndexOf('.')
        if (extensionIndex != -1) {
            // The lowercased text after the last dot is the extension, so report.tar.GZ gives gz.
            // A name with no dot gets the default type.
            val extension = fileName.substring(fileName.lastIndexOf('.') + 1).lowercase()
            val mimeType = MIME_TYPE_CUSTOM_MAP[extension] ?: (
                MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(extension)
                )
            return mimeType
                ?: MIME_TYPE_DEFAULT_ATTACHMENT
        }
        return MIME_TYPE_DEFAULT_ATTACHMENT
    }

    fun calculateBase64Size(fileSize: Long): Long {
        // Long times Float yields a Float, which is truncated back to Long. For example, 300 bytes
        // gives 400 and 1 byte gives 1.
        return (fileSize * BASE_64_ENCODING_RATE).toLong()
    }
}
