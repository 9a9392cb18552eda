/*
 * Shows a web page from the intent in a WebView, with a progress bar visible from each page start
 * to its finish. Injection precedes reading the extras; the WebView's state is saved with the
 * activity and the address is loaded again only when nothing could be restored.
 */
package com.meltarix.portal.ui.smartinbox

import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.appbar.MaterialToolbar
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.utils.WebviewDayNightHandler
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * Shows a smart inbox privacy page (extra [EXTRA_PRIVACY_URL]) under the title [EXTRA_PRIVACY_TITLE],
 * in the app's day or night look. Without an address there is nothing to show and it closes.
 */
class SmartInboxPrivacyActivity : AppCompatActivity() {

    @Inject
    lateinit var webviewDayNightHandler: WebviewDayNightHandler

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before webviewDayNightHandler is used below, or reading that lateinit field
        // throws.
        ComponentProvider.getApplicationComponent().inject(this)
        val url = intent.getStringExtra(EXTRA_PRIVACY_URL)
        // Whitespace-only addresses also close; the early return leaves webView unassigned.
        if (url.isNullOrBlank()) {
            finish()
            return
        }
        setContentView(R.layout.data_privacy_activity)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing title extra falls back to a string resource; an empty one is shown as given.
        title = intent.getStringExtra(EXTRA_PRIVACY_TITLE) ?: getString(R.string.smart_inbox_settings_datenschutzhinweis)

        val progress = findViewById<ProgressBar>(R.id.data_privacy_progress)
        webView = findViewById(R.id.data_privacy_web_view)
        // Applied before the first load, so the page renders in the matching look from the start.
        webviewDayNightHandler.applyDayAndNightSettingFromConfiguration(resources, webView.settings)
        webView.webViewClient = object : WebViewClient() {
            // Fires for each navigation, including links followed in the page, so the bar shows
            // again for every page.
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                progress.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String?) {
                progress.visibility = View.GONE
            }
        }
        // First start has no bundle and loads the page; after recreation, restoreState returns
        // null when the bundle holds no WebView state, and only then is the address reloaded.
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            webView.loadUrl(url)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Covers the early-close path of onCreate, where webView was never assigned and reading it
        // would throw.
        if (::webView.isInitialized) {
            webView.saveState(outState)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    companion object {
        const val EXTRA_PRIVACY_URL = "PRIVACY_URL"
        const val EXTRA_PRIVACY_TITLE = "PRIVACY_TITLE"
    }
}
