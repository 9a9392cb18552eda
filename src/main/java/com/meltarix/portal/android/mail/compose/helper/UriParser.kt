/*
 * Parses a string into a Uri, giving Uri.EMPTY for null or empty input.
 */
package com.meltarix.portal.android.mail.compose.helper

import android.net.Uri

class UriParser {

    fun parseUriString(uriString: String?): Uri =
        if (uriString.isNullOrEmpty()) {
            Uri.EMPTY
        } else {
            Uri.parse(uriString)
        }
}
