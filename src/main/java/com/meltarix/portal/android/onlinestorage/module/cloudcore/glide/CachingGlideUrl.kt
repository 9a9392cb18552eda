package com.meltarix.portal.android.onlinestorage.module.cloudcore.glide

import android.net.Uri
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.meltarix.portal.android.lib.rest.HeaderProvider

/**
 * A thumbnail address for Glide that names the app in its request headers. Its cache key is the address
 * without its query (which may carry changing parameters) plus the thumbnail's edge, so a thumbnail
 * stays cached across requests for the same file and size.
 */
class CachingGlideUrl(headerProvider: HeaderProvider, url: String, private val size: Int) : GlideUrl(
    url,
    LazyHeaders.Builder().apply {
        headerProvider.getXuiAppHeader()?.let { addHeader(HEADER_X_UI_APP, it) }
    }.build()
) {

    private val cacheKey = Uri.parse(url).buildUpon().clearQuery().build().toString() + "#" + size

    override fun getCacheKey(): String = cacheKey

    override fun equals(other: Any?): Boolean = other is CachingGlideUrl && other.cacheKey == cacheKey

    override fun hashCode(): Int = cacheKey.hashCode()

    private companion object {
        const val HEADER_X_UI_APP = "X-UI-APP"
    }
}
