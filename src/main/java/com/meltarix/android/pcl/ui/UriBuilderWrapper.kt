package com.meltarix.android.pcl.ui

import android.net.Uri

/**
 * Parses action strings into URIs; a seam so the delegate can be exercised without real URIs.
 */
open class UriBuilderWrapper {
    open fun parse(uriString: String): Uri = Uri.parse(uriString)
}
