package com.meltarix.portal.ui.permissionPlayOut

import android.webkit.JavascriptInterface
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

/**
 * The bridge the consent page calls (as the JavaScript object the dialog registers): it reads its
 * settings, says when it is ready, asks to be shown or closed, and reports the settings the user
 * changed. The calls arrive on a WebView thread; the listener moves its work to the main thread.
 */
class PermissionPlayOutWebInterface(
    private val pppSettings: PPPSettings,
    private val listener: PermissionPlayOutWebInterfaceListener,
) {

    interface PermissionPlayOutWebInterfaceListener {
        fun closeWebView()

        fun closeWebView(layerTrackingData: String)

        fun showWebView()

        fun showWebView(layerTrackingData: String)

        fun permissionClientReady()

        fun onDataChanged(data: String)
    }

    /** The page's settings as JSON: URL, portal, access token, consent parameters, layer. */
    @JavascriptInterface
    fun getSettings(): String = mapper.writeValueAsString(pppSettings)

    @JavascriptInterface
    fun ready() = listener.permissionClientReady()

    /** [layerTrackingData] names the layer for tracking; empty when the page gives none. */
    @JavascriptInterface
    fun show(layerTrackingData: String?) {
        if (layerTrackingData.isNullOrEmpty()) listener.showWebView() else listener.showWebView(layerTrackingData)
    }

    @JavascriptInterface
    fun close(layerTrackingData: String?) {
        if (layerTrackingData.isNullOrEmpty()) listener.closeWebView() else listener.closeWebView(layerTrackingData)
    }

    @JavascriptInterface
    fun dataChanged(data: String) = listener.onDataChanged(data)

    private companion object {
        val mapper = jacksonObjectMapper()
    }
}
