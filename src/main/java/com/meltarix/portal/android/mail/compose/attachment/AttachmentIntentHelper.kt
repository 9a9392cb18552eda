/*
 * Collects the URIs that a picker or share intent hands back, and checks whether the clip data
 * holds only text and whether any returned URI uses the file scheme. Extraction tries ClipData
 * first, then the EXTRA_STREAM extra, then the intent's data URI, and hasFileUris runs that same
 * extraction.
 */
package com.meltarix.portal.android.mail.compose.attachment

import android.content.ClipData
import android.content.ClipDescription
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import dagger.Reusable

import javax.inject.Inject

@Reusable
class AttachmentIntentHelper @Inject constructor() {

    companion object {
        const val SMART_DRIVE_MODE_SELECT = 666
        const val SMART_DRIVE_KEY_RESULT_RESOURCE_KEY = "key_result_resource_key"
        const val SMART_DRIVE_KEY_RESULT_NAME = "key_result_name"
        const val SMART_DRIVE_KEY_RESULT_FILE_SIZE = "key_result_file_size"
        const val SMART_DRIVE_KEY_RESULT_THUMBNAIL_URI = "key_result_thumbnail_url"

        private const val MIME_TYPE_RFC_822 = "message/rfc822"
        private const val FILE_SCHEME = "file"
    }

    /**
     * Returns an empty list, not null, when nothing matches, and skips clip items that carry no
     * URI.
     */
    fun extractUrisFromResultIntent(intent: Intent): List<Uri> {
        val uris = mutableListOf<Uri>()
        val extras = intent.extras

        when {
            intent.clipData != null -> {
                for (clipItemIndex in 0 until intent.clipData!!.itemCount) {
                    intent.clipData!!.getItemAt(clipItemIndex).uri?.let(uris::add)
                }
                // Stream extras are read only when no clip item had a URI, so an intent with both
                // yields just the clip URIs.
                if (uris.isEmpty() && extras != null) {
                    extractUris(extras, uris)
                }
            }
            extras != null && intent.hasExtra(Intent.EXTRA_STREAM) -> {
                extractUris(extras, uris)
            }
            else -> {
                // Plain URI with no ClipData and no stream extra.
                intent.data?.let(uris::add)
            }
        }
        return uris
    }

    private fun extractUris(extras: Bundle, uris: MutableList<Uri>) {
        // The list form is tried first; a single Uri under EXTRA_STREAM is read only when no list
        // is there.
        val streamList = extras.getParcelableArrayList<Uri>(Intent.EXTRA_STREAM)
        if (streamList == null) {
            if (extras.containsKey(Intent.EXTRA_STREAM)) {
                extras.getParcelable<Uri>(Intent.EXTRA_STREAM)?.let(uris::add)
            }
        } else {
            uris += streamList
        }
    }

    /**
     * True only for exactly one item with no URI whose first MIME type is plain text or
     * message/rfc822.
     */
    fun hasTextInClipData(clipData: ClipData): Boolean =
        clipData.itemCount == 1 &&
            (clipData.description.getMimeType(0) == ClipDescription.MIMETYPE_TEXT_PLAIN ||
                clipData.description.getMimeType(0) == MIME_TYPE_RFC_822) &&
            clipData.getItemAt(0).uri == null

    fun hasFileUris(intent: Intent) = extractUrisFromResultIntent(intent).any(::isFileUri)

    private fun isFileUri(uri: Uri) = uri.scheme.equals(FILE_SCHEME, true)
}
