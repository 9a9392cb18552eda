/*
 * Moves a URL onto a configured base URL's scheme, host and port, keeping the rest.
 */
package com.meltarix.portal.authentication.network

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

fun HttpUrl.mergeWith(baseUrl: String): HttpUrl {
    // toHttpUrl throws IllegalArgumentException for a malformed base URL.
    val urlInConfiguration = baseUrl.toHttpUrl()
    return newBuilder()
        .scheme(urlInConfiguration.scheme)
        .host(urlInConfiguration.host)
        .port(urlInConfiguration.port)
        .build()
}
