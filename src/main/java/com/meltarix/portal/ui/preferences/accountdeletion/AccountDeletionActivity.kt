/*
 * Shows a web page where the user deletes their account, inside a Compose screen whose top bar has
 * a back arrow. Callers build the launch intent with newIntent, which stores the URL under
 * EXTRA_URL. onCreate reads the URL back, injects dependencies and sets the screen content. A
 * custom WebViewClient watches each navigation: a success redirect or the back arrow finishes the
 * activity, mailto links go to an outside mail app, and any other URL loads in the WebView.
 */
package com.meltarix.portal.ui.preferences.accountdeletion

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.meltarix.portal.R
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksIconButton
import com.meltarix.portal.android.looksui.components.LooksTopAppBar
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.BaseActivity
import com.meltarix.portal.ui.utils.WebviewDayNightHandler
import com.meltarix.portal.webview.UserAgentCreator
import javax.inject.Inject

class AccountDeletionActivity : BaseActivity() {

    override val screenName = "account_deletion"

    @Inject
    lateinit var webViewDayNightHandler: WebviewDayNightHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before setContent, because the WebView factory reads the lateinit
        // webViewDayNightHandler and would throw if it were still unset.
        ComponentProvider.getApplicationComponent().inject(this)

        val extras = intent.extras
        // A missing extras bundle and a bundle without the URL both throw
        // IllegalArgumentException, so the activity fails at creation unless it was started with
        // the URL set, as newIntent does.
        val accountDeletionUrl: String = if (extras != null) {
            extras.getString(EXTRA_URL) ?: throw IllegalArgumentException("An account deletion url must be provided")
        } else {
            throw IllegalArgumentException("An account deletion url must be provided")
        }

        setContent {
            LooksTheme {
                AccountDeletionScreen(
                    accountDeletionUrl = accountDeletionUrl,
                    onBackButtonClick = { finish() },
                    onAccountDeleted = { finish() },
                    onMailToClicked = { mailTo ->
                        try {
                            // SENDTO with the whole mailto URI hands the address, and anything
                            // encoded in the link, to a mail app instead of loading it in the
                            // WebView.
                            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(mailTo)))
                        } catch (e: ActivityNotFoundException) {
                            // No installed app can handle the mail link, so there is nothing to open.
                        }
                    }
                )
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Composable
    fun AccountDeletionScreen(
        accountDeletionUrl: String,
        onBackButtonClick: () -> Unit,
        onAccountDeleted: () -> Unit,
        onMailToClicked: (String) -> Unit
    ) {
        Scaffold(
            topBar = {
                LooksTopAppBar(
                    title = { Text(stringResource(id = R.string.account_deletion_title)) },
                    navigationIcon = {
                        LooksIconButton(
                            onClick = onBackButtonClick
                        ) {
                            Icon(
                                contentDescription = stringResource(R.string.toolbar_home_as_up_description),
                                painter = painterResource(R.drawable.ic_looks_arrow_back_24)
                            )
                        }
                    }
                )
            },
            content = { contentPadding ->
                val update = remember(accountDeletionUrl) { { webView: WebView -> webView.loadUrl(accountDeletionUrl) } }
                AndroidView(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding),
                    factory = { context ->
                        val creator = UserAgentCreator(context)
                        WebView(context).apply {
                            // The page needs JavaScript, which is why
                            // SuppressLint("SetJavaScriptEnabled") sits on this composable.
                            settings.javaScriptEnabled = true
                            settings.builtInZoomControls = true
                            // Pinch zoom stays on, but the on-screen zoom buttons are hidden.
                            settings.displayZoomControls = false
                            // The app-specific user agent is built from the WebView's default
                            // string.
                            settings.userAgentString = creator.getAppSpecificUserAgent(settings.userAgentString)
                            settings.allowContentAccess = false
                            webViewClient =
                                AccountDeletionWebViewClient(
                                    onAccountDeleted,
                                    onMailToClicked
                                )
                            // Sets the page's light or dark rendering to match the current
                            // configuration in resources.
                            webViewDayNightHandler.applyDayAndNightSettingFromConfiguration(
                                resources,
                                settings
                            )
                        }
                    },
                    update = update
                )
            }
        )
    }

    // Intercepts the deletion success redirect and mailto links; everything else loads normally.
    private class AccountDeletionWebViewClient(
        private val onAccountDeleted: () -> Unit,
        private val onMailToClicked: (String) -> Unit
    ) : WebViewClient() {

        /**
         * Returning true stops the WebView from loading the URL. Any URL that neither branch
         * matches goes to the base class and loads as usual.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            return when {
                url.startsWith("web://account-deletion-success") -> {
                    onAccountDeleted()
                    true
                }
                url.startsWith("mailto:") -> {
                    onMailToClicked(url)
                    true
                }
                else -> super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    companion object {

        /**
         * onCreate reads the URL back from this same key, so newIntent and onCreate must use the
         * same string.
         */
        private const val EXTRA_URL = "extra-url"

        fun newIntent(context: Context, accountDeletionUrl: String): Intent {
            return Intent(context, AccountDeletionActivity::class.java).apply {
                putExtra(EXTRA_URL, accountDeletionUrl)
            }
        }
    }
}
