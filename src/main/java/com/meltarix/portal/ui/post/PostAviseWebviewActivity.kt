/*
 * Shows a web page in a screen with a toolbar. The address comes from a string resource, with a
 * `campaign` query parameter added when the start intent carries a newsletter promotion. On
 * re-creation the `WebView` restores its saved state and loads the address only if there is none.
 * The toolbar's up arrow finishes the screen, and `getIntent` builds the intent that starts it.
 */
package com.meltarix.portal.ui.post

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.BaseActivity
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * The letter-announcement web page that the host screen starts (an in-app message's action): the
 * page of [R.string.post_avise_webpage_url], with the newsletter promotion its intent names as the
 * campaign.
 */
class PostAviseWebviewActivity : BaseActivity() {

    @Inject
    lateinit var mailAppMonProxy: MailAppMonProxy

    @Inject
    lateinit var viewModelFactory: PostAviseWebviewViewModelFactory

    override val screenName: String = "post_avise"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component sets the injected fields here, after `super.onCreate` and before the view
        // is built.
        ComponentProvider.getApplicationComponent().inject(this)
        // The layout is shared with another screen, which is why the view id below is
        // `data_privacy_web_view`.
        setContentView(R.layout.data_privacy_activity)
        setupToolbar()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.post_avise_title)
        // `buildUpon` keeps any query the resource address already has, so the campaign parameter
        // is added after it with `&` or `?` as needed.
        val page = Uri.parse(getString(R.string.post_avise_webpage_url)).buildUpon()
        // A missing or null extra adds no parameter. `getIntent` stores null when no promotion is
        // given.
        intent.getStringExtra(EXTRA_NEWSLETTER_PROMOTION)?.let { page.appendQueryParameter(CAMPAIGN_PARAMETER, it) }
        findViewById<WebView>(R.id.data_privacy_web_view).apply {
            // With a plain `WebViewClient`, links open inside this `WebView` instead of being
            // handed to another app.
            webViewClient = WebViewClient()
            // The fresh address is loaded on a first start, or when `restoreState` returns null
            // because the bundle holds no usable page state.
            if (savedInstanceState == null || restoreState(savedInstanceState) == null) loadUrl(page.build().toString())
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
        /**
         * Extra keys are prefixed with the class name so they cannot clash with extras of other
         * screens.
         */
        private const val EXTRA_ACCOUNT_ID = "PostAviseWebviewActivity.accountId"
        private const val EXTRA_NEWSLETTER_PROMOTION = "PostAviseWebviewActivity.newsletterPromotion"
        private const val CAMPAIGN_PARAMETER = "campaign"

        @JvmStatic
        fun getIntent(context: Context, accountId: Long, newsletterPromotion: String?): Intent =
            Intent(context, PostAviseWebviewActivity::class.java)
                .putExtra(EXTRA_ACCOUNT_ID, accountId)
                .putExtra(EXTRA_NEWSLETTER_PROMOTION, newsletterPromotion)
    }
}
