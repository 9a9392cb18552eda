package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils

import android.net.Uri
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/**
 * Addresses of the previews the server renders for files.
 */
object ThumbnailUtils {

    private const val PARAM_WIDTH = "width"
    private const val PARAM_HEIGHT = "height"

    /**
     * The address of [resource]'s square preview with the edge [size] in pixels; null for a folder or a file
     * the server has no preview of.
     */
    @JvmStatic
    fun buildThumbnailUrl(resource: Resource, size: Int): String? {
        val thumbnailUri = resource.thumbnailUri
        if (resource.isContainer || thumbnailUri.isNullOrEmpty()) {
            return null
        }
        return Uri.parse(thumbnailUri).buildUpon()
            .appendQueryParameter(PARAM_WIDTH, size.toString())
            .appendQueryParameter(PARAM_HEIGHT, size.toString())
            .build()
            .toString()
    }
}
