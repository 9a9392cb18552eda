/*
 * Shows an account-deletion web page inside a Compose screen and tells the caller when the page
 * signals that deletion succeeded. Callers build the launch intent with newIntent, and onCreate
 * reads the URL back and passes it to AccountDeletionScreen along with three callbacks. The screen
 * hosts a WebView whose client intercepts two kinds of URL. A success marker sets RESULT_OK and
 * closes the activity, and mailto links are handed to an external mail app. Every other URL loads
 * inside the WebView as usual.
 */
package com.meltarix.portal.android.onlinestorage.activity

import android.annotation.SuppressLint
import android.app.Activity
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksIconButton
import com.meltarix.portal.android.looksui.components.LooksTopAppBar
import com.meltarix.portal.android.onlinestorage.R

class AccountDeletionActivity : BaseActivity() {
    companion object {
        private const val EXTRA_URL = "extra-url"

        /**
         * Stores the URL under EXTRA_URL, the same key that onCreate reads, so launching the
         * activity any other way makes onCreate throw.
         */
        fun newIntent(context: Context, accountDeletionUrl: String): Intent {
            val intent = Intent(context, AccountDeletionActivity::class.java)
            intent.putExtra(EXTRA_URL, accountDeletionUrl)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra throws immediately rather than showing an empty WebView.
        val accountDeletionUrl =
            intent.extras?.getString(EXTRA_URL) ?: throw IllegalArgumentException("An account deletion url must be provided")
        setContent {
            LooksTheme {
                // Keying on the activity keeps the same lambda instances across recompositions, so
                // the factory that is remembered on them is not rebuilt.
                val onBackButtonClick = remember(this) { { finish() } }
                val onAccountDeleted = remember(this) {
                    {
                        // The result is set before finish so the caller receives RESULT_OK. The
                        // back button finishes without setting any result.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
                val onMailToClicked = remember(this) {
                    { url: String ->
                        try {
                            // An ACTION_SENDTO intent with the mailto URI opens a mail app with
                            // the address filled in.
                            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
                        } catch (e: ActivityNotFoundException) {
                            // No app can handle the mail link, so it is ignored.
                        }
                    }
                }
                AccountDeletionScreen(accountDeletionUrl, onBackButtonClick, onAccountDeleted, onMailToClicked)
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
                    title = { Text(text = stringResource(id = R.string.account_deletion_title)) },
                    navigationIcon = {
                        LooksIconButton(onClick = onBackButtonClick) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = stringResource(id = R.string.close_account_deletion_screen)
                            )
                        }
                    }
                )
            },
            content = { paddings ->
                val modifier = Modifier
                    .fillMaxSize()
                    .padding(paddings)
                val factory = remember(onAccountDeleted, onMailToClicked) {
                    { context: Context ->
                        WebView(context).apply {
                            // JavaScript is turned on, which the lint suppression above
                            // acknowledges.
                            settings.javaScriptEnabled = true
                            webViewClient = AccountDeletionWebViewClient(onAccountDeleted, onMailToClicked)
                        }
                    }
                }
                val update = remember(accountDeletionUrl) {
                    { webView: WebView -> webView.loadUrl(accountDeletionUrl) }
                }
                AndroidView(factory = factory, modifier = modifier, update = update)
            }
        )
    }

    private class AccountDeletionWebViewClient(
        private val onAccountDeleted: () -> Unit,
        private val onMailToClicked: (String) -> Unit
    ) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request turns into the string "null", which matches neither prefix and falls
            // through to the default handling.
            val url = request?.url.toString()
            // Returning true stops the WebView from loading the URL itself. The else branch
            // returns the base class result, which lets the WebView navigate normally.
            return when {
                // A page navigation to this prefix is how the site reports success, so it is never
                // actually loaded.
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
}
