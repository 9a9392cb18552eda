/*
 * Hosts the change-password page in a WebView that is built once. Its client watches each
 * navigation and each load error and forwards them to the callbacks.
 */
package com.meltarix.portal.android.securityverification.ui.composable

import android.annotation.SuppressLint
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Shows the account's change-password page. Leaving the page's own host back to the app (a
 * redirect to a non-http link) takes the user to the inbox; a failed main-page load reports an
 * error.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun ChangePasswordScreen(
    changePasswordUrl: String,
    onGoToInboxClicked: () -> Unit,
    onErrorSubmittingPasswordChange: () -> Unit,
) {
    // The WebView and its client are created once in factory, so they read the callbacks through
    // updated state. Otherwise later recompositions with new lambdas would still call the first
    // ones.
    val onDone by rememberUpdatedState(onGoToInboxClicked)
    val onError by rememberUpdatedState(onErrorSubmittingPasswordChange)
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        val scheme = request.url.scheme
                        // Returning true stops the WebView from loading the link, and a null
                        // scheme also counts as leaving. http and https links keep loading in the
                        // page.
                        return if (scheme != "http" && scheme != "https") {
                            onDone()
                            true
                        } else {
                            false
                        }
                    }

                    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                        // Failures of subresources are ignored; only a failed load of the page
                        // itself reports an error.
                        if (request.isForMainFrame) {
                            onError()
                        }
                    }
                }
                // The page is loaded only here, so a later change of changePasswordUrl does not
                // reload it.
                loadUrl(changePasswordUrl)
            }
        }
    )
}
