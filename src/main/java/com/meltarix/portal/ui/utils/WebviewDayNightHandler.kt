package com.meltarix.portal.ui.utils

import android.content.res.Configuration
import android.content.res.Resources
import android.webkit.WebSettings
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

/**
 * Lets web content follow the app's day/night mode: in night mode the WebView may darken pages
 * that bring no dark style of their own; a user can switch a single page back to light.
 */
class WebviewDayNightHandler {

    fun applyDayAndNightSettingFromConfiguration(resources: Resources, webSettings: WebSettings) {
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            val forceDark = if (isNightMode(resources)) WebSettingsCompat.FORCE_DARK_ON else WebSettingsCompat.FORCE_DARK_OFF
            WebSettingsCompat.setForceDark(webSettings, forceDark)
        }
    }

    /** Light mode can be forced only where the page is currently being darkened. */
    fun canForceLightMode(resources: Resources, webSettings: WebSettings): Boolean =
        WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK) &&
            isNightMode(resources) &&
            WebSettingsCompat.getForceDark(webSettings) != WebSettingsCompat.FORCE_DARK_OFF

    fun forceLightMode(webSettings: WebSettings) {
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(webSettings, WebSettingsCompat.FORCE_DARK_OFF)
        }
    }

    private fun isNightMode(resources: Resources): Boolean =
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
