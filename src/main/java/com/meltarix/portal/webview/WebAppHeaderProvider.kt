package com.meltarix.portal.webview

import android.content.Context

/**
 * The extra request headers the app's own web pages are loaded with.
 */
class WebAppHeaderProvider(private val context: Context)
