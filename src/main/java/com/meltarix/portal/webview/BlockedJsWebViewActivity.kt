/*
 * Shows one URL, passed in through the intent from getIntent, in a full-screen WebView. The
 * activity never enables JavaScript, turns off file access and adds app details from
 * UserAgentCreator to the user agent.
 */
package com.meltarix.portal.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

class BlockedJsWebViewActivity : AppCompatActivity() {
    private lateinit var webView: WebView
    private lateinit var userAgentCreator: UserAgentCreator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        userAgentCreator = UserAgentCreator(applicationContext)

        // The WebView is created with the activity context, not applicationContext
        webView = initWebView(this)
        setContentView(webView)

        // The extra is required: without it the value is null and the !! throws.
        val url = intent.getStringExtra(EXTRA_WEB_VIEW_URL)!!
        webView.loadUrl(url)
    }

    private fun initWebView(context: Context): WebView {
        val webView = WebView(context)
        // A plain WebViewClient makes clicked links load in this WebView instead of being handed
        // to another app.
        webView.webViewClient = WebViewClient()
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        // userAgentCreator must be set before this line runs, which is why onCreate assigns it
        // first.
        webView.settings.userAgentString = userAgentCreator.getAppSpecificUserAgent(webView.settings.userAgentString)
        webView.settings.allowFileAccess = false
        return webView
    }

    override fun onDestroy() {
        super.onDestroy()
        webView.destroy()
    }

    companion object {
        private const val EXTRA_WEB_VIEW_URL = "extra_web_view_url"

        @JvmStatic
        fun getIntent(context: Context, webViewUrl: String): Intent {
            val intent = Intent(context, BlockedJsWebViewActivity::class.java)
            intent.putExtra(EXTRA_WEB_VIEW_URL, webViewUrl)
            return intent
        }
    }
}
