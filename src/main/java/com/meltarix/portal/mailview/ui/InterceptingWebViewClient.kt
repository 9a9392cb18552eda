/*
 * Routes every link tapped in the mail body WebView through app code instead of letting the
 * WebView load it. Each URL is checked on a background coroutine; eSIM offer links are decorated
 * with the account id, tracked with their mc parameter and opened by an ACTION_VIEW intent. Other
 * links go to the openUrl callback, with a snackbar when it fails. Main-frame load errors ask the
 * view model to download the body again.
 */
package com.meltarix.portal.mailview.ui

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.meltarix.portal.android.mail.esim.EsimApi
import com.meltarix.portal.mailview.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class InterceptingWebViewClient(
    private val esimApi: EsimApi,
    private val showLongSnackBar: (id: Int) -> Unit,
    private val mailViewModel: MailViewFragmentViewModel,
    private val openUrl: (String) -> Boolean,
    private val submitHandledCrash: (throwable: Throwable, message: String) -> Unit,
    backgroundDispatcher: CoroutineDispatcher
) : WebViewClient() {

    /**
     * SupervisorJob keeps one failed link-handling coroutine from cancelling the scope, so later
     * taps still launch.
     */
    private val coroutineScope = CoroutineScope(backgroundDispatcher + SupervisorJob())

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.let { webResourceRequest ->
            val urlString = webResourceRequest.url.toString()
            performTrackingAndOpenUrl(view, urlString)
        }
        // Returning true always, even for a null request, stops the WebView from navigating by
        // itself.
        return true
    }

    internal fun performTrackingAndOpenUrl(view: WebView?, url: String) {
        coroutineScope.launch {
            val isUrlEsimOffer = esimApi.isUrlEsimOffer(url = url)

            if (!isUrlEsimOffer) {
                if (!openUrl(url)) {
                    showLongSnackBar(R.string.error_open_file_uri)
                }
                // Both branches record the generic link click; eSIM links also record their own
                // event before it.
                mailViewModel.trackMailBodyLinkClick()
                return@launch
            }

            val decoratedUrl =
                esimApi.decorateEsimOfferUrl(mailViewModel.getAccountIdWithUuid(), url)
            val mcParameterValue =
                Uri.parse(decoratedUrl).getQueryParameter("mc")
            // For a decorated URL with ?mc=abc this gives "mc=abc"; with no mc parameter it gives
            // an empty string.
            val customAttributeKeyValue =
                if (mcParameterValue == null) "" else "mc=" + mcParameterValue
            mailViewModel.trackMailBodyEsimLinkClick(customAttributeKeyValue)

            val webViewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(decoratedUrl))
            // With no view or context the intent is not started, but the click is still tracked.
            view?.context?.startActivity(webViewIntent)
            mailViewModel.trackMailBodyLinkClick()
        }
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)

        // A main-frame load error triggers a body re-download, except for inbox ads.
        if (request.isForMainFrame && mailViewModel.isInboxAd.not()) {
            mailViewModel.downloadEmailBody()
        }
    }
}
