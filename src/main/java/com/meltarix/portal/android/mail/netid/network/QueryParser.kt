/*
 * Collects only the query parameters named in NetIdQueryParameters from an intent URI into a
 * read-only map, and a null URI gives an empty map.
 */
package com.meltarix.portal.android.mail.netid.network

import android.net.Uri

class QueryParser {
    fun parseQueryParameters(intentUri: Uri?): Map<NetIdQueryParameters, String> {
        val result = mutableMapOf<NetIdQueryParameters, String>()
        NetIdQueryParameters.values().forEach { key ->
            intentUri
                ?.getQueryParameter(key.value)
                ?.let {
                    // A parameter that is present but empty is kept as an empty string.
                    result[key] = it
                }
        }
        return result.toMap()
    }
}
