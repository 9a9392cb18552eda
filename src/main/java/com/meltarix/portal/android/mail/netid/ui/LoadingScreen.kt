package com.meltarix.portal.android.mail.netid.ui

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Loads the partner sign-in page of [state] in a web view whose user agent [getUserAgent] derives
 * from the web view's own.
 */
@Composable
fun LoadingScreen(
    state: NetIdState.LoadingScreenState,
    getUserAgent: (String) -> String,
    execute: (NetIdSideEffect) -> Unit,
) {
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                settings.userAgentString = getUserAgent(settings.userAgentString)
                webViewClient = WebViewClient()
            }
        },
        update = { webView -> if (webView.url != state.url) webView.loadUrl(state.url) },
    )
}
