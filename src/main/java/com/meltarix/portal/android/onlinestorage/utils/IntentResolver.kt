package com.meltarix.portal.android.onlinestorage.utils

import android.content.Intent
import android.net.Uri

/**
 * Reads the files a picker returned: several in the clip data, or one as the data address.
 */
object IntentResolver {

    @JvmStatic
    fun getUris(data: Intent?): List<Uri> {
        if (data == null) {
            return emptyList()
        }
        val clipData = data.clipData
        if (clipData != null && clipData.itemCount > 0) {
            return (0 until clipData.itemCount).mapNotNull { clipData.getItemAt(it).uri }
        }
        return listOfNotNull(data.data)
    }
}
