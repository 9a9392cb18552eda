package com.meltarix.portal.mailview.helper

import android.content.res.Resources
import android.webkit.WebSettings

/**
 * The app's web view day/night handling as the mail view reaches it.
 */
interface WebViewDayNightHandlerWrapper {
    fun applyDayAndNightSettingFromConfiguration(resources: Resources, webSettings: WebSettings)
    fun canForceLightMode(resources: Resources, webSettings: WebSettings): Boolean
    fun forceLightMode(webSettings: WebSettings)
}
