package com.meltarix.portal.util

import android.webkit.URLUtil
import javax.inject.Inject

/**
 * [URLUtil] behind an instance, so callers can be given another one.
 */
class URLUtilWrapper @Inject constructor() {

    fun isValidUrl(url: String?): Boolean = URLUtil.isValidUrl(url)
}
