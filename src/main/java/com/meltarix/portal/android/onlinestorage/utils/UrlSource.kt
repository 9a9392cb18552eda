package com.meltarix.portal.android.onlinestorage.utils

import android.net.Uri

/**
 * The URL with the query parameter that tells the web page it was opened from the app.
 */
fun String.addSourceParameterToUrl(): String =
    Uri.parse(this).buildUpon().appendQueryParameter("source", "app").build().toString()
