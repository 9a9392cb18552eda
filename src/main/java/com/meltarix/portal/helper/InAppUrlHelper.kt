/*
 * Adds a source=inapp query parameter to a URL and keeps any "#" fragment at the end.
 */
package com.meltarix.portal.helper

fun String.addSourceParameterToUrl(): String {
    val url = this
    // For example, "a?b=1#top" becomes "a?b=1&source=inapp#top".
    val urlWithoutAnchor = url.substring(0, url.indexOfFirst { it == '#' }.takeIf { it != -1 } ?: url.length)
    val urlAnchor = url.substring(url.indexOfFirst { it == '#' }.takeIf { it != -1 } ?: url.length)
    val firstParameterPrefix = if (urlWithoutAnchor.contains("?")) "&" else "?"
    return "$urlWithoutAnchor${firstParameterPrefix}source=inapp$urlAnchor"
}
