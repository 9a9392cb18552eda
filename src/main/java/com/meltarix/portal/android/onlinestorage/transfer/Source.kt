package com.meltarix.portal.android.onlinestorage.transfer

import android.net.Uri

/**
 * Where a file to upload comes from.
 */
sealed class Source {

    /** A file the user picked. */
    data class Manual(val uri: Uri) : Source()

    companion object {
        @JvmStatic
        fun fromUris(uris: List<Uri>): List<Manual> = uris.map { Manual(it) }
    }
}
