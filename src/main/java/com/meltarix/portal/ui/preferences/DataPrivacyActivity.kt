/*
 * DataPrivacyActivity reads a title resource id and a page address from its intent, in the form
 * newIntent builds them, and closes at once when the address is missing or empty. Otherwise it
 * gives the WebView the day or night settings first, then either restores a saved page state or
 * loads the address. PrivacyPageClient compares each navigation's host with the starting page's
 * host and shows the progress bar while a page loads. Each time the options menu is prepared, it
 * asks the day/night handler whether the light-mode item should show.
 */
package com.meltarix.portal.ui.preferences

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.annotation.StringRes
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.BaseActivity
import com.meltarix.portal.ui.utils.WebviewDayNightHandler
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * Shows a privacy page (the privacy policy, the CCPA page) inside the app, in the app's day or
 * night look; in the night look the menu offers the light look. Links that lead away from the
 * page's host open in a custom tab.
 */
class DataPrivacyActivity : BaseActivity() {

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    @Inject
    lateinit var webviewDayNightHandler: WebviewDayNightHandler

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before the first use of webviewDayNightHandler below, because reading a
        // lateinit field earlier would throw.
        ComponentProvider.getApplicationComponent().inject(this)
        setContentView(R.layout.data_privacy_activity)
        setupToolbar()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // When the extra is missing, the title falls back to privacy_pref_title.
        setTitle(intent.getIntExtra(EXTRA_TITLE, R.string.privacy_pref_title))

        val url = intent.getStringExtra(EXTRA_URL)
        // Finishing here returns before webView is assigned, which is why the later callbacks
        // check ::webView.isInitialized.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        val progress = findViewById<ProgressBar>(R.id.data_privacy_progress)
        webView = findViewById(R.id.data_privacy_web_view)
        webviewDayNightHandler.applyDayAndNightSettingFromConfiguration(resources, webView.settings)
        webView.webViewClient = PrivacyPageClient(android.net.Uri.parse(url).host, progress)
        // restoreState returns null when the bundle holds no WebView state, so the page is loaded
        // fresh in that case as well as on a first start.
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            webView.loadUrl(url)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::webView.isInitialized) {
            webView.saveState(outState)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.data_privacy_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.data_privacy_light_mode)?.isVisible =
            ::webView.isInitialized && webviewDayNightHandler.canForceLightMode(resources, webView.settings)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.data_privacy_light_mode -> {
            webviewDayNightHandler.forceLightMode(webView.settings)
            webView.reload()
            // Invalidating the menu makes onPrepareOptionsMenu run again, so the item hides once
            // canForceLightMode no longer allows it.
            invalidateOptionsMenu()
            true
        }
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override val screenName: String = SCREEN_NAME

    private inner class PrivacyPageClient(
        private val pageHost: String?,
        private val progress: ProgressBar
    ) : WebViewClient() {

        /**
         * Returning false lets the WebView load the link itself; returning true cancels that load
         * after the link has been handed to the custom tab.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            if (request.url.host == pageHost) {
                return false
            }
            customTabsLauncher.launch(request.url, this@DataPrivacyActivity)
            return true
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            progress.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String?) {
            progress.visibility = View.GONE
        }
    }

    companion object {
        private const val EXTRA_TITLE = "DataPrivacyActivity.title"
        private const val EXTRA_URL = "DataPrivacyActivity.url"
        private const val SCREEN_NAME = "data_privacy"

        /**
         * The title stays a resource id and is resolved by setTitle(Int), while the address is
         * resolved to its text here.
         */
        @JvmStatic
        /** [url] names the string resource holding the page's address. */
        fun newIntent(context: Context, @StringRes title: Int, @StringRes url: Int): Intent =
            Intent(context, DataPrivacyActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, context.getString(url))
    }
}
