package com.meltarix.portal.android.onlinestorage.transfer

import android.net.Uri

/**
 * Where a file to upload comes from.
 */
sealed class Source {

    /** A file the user picked; [name] when the sender names it (else the file's own name). */
    data class Manual(val uri: Uri, val name: String? = null) : Source()

    companion object {
        @JvmStatic
        fun fromUris(uris: List<Uri>): List<Manual> = uris.map { Manual(it) }
    }
}
