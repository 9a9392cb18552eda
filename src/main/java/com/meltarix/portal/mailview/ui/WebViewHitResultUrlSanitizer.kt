package com.meltarix.portal.mailview.ui

import dagger.Reusable

@Reusable
class WebViewHitResultUrlSanitizer {

    /**
     * Strips the local path prefix (up to ".../bodies/<id>/" or ".../cache/") from file:// URLs,
     * leaving the internal/inline link (e.g "#anchor_01"); other URLs are returned unchanged.
     */
    fun sanitize(uri: String): String {
        return if (uri.startsWith("file://")) {
            uri.replace("(.+?/bodies/\\d+/|.+?/cache/)".toRegex(), "")
        } else {
            uri
        }
    }
}
