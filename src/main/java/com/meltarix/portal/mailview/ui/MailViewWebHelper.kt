/*
 * Sends links tapped in the mail WebView to outside apps but keeps file-scheme URIs inside the
 * app. InterceptingWebViewClient gets openUrl as its link callback. openUrl builds a VIEW intent
 * and replaces a file URI with the sanitizer's output. It launches the intent only when the result
 * is not a file URI.
 */
package com.meltarix.portal.mailview.ui

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.VisibleForTesting
import androidx.core.net.toUri
import com.meltarix.portal.android.mail.esim.EsimApi
import com.meltarix.portal.mailview.MailViewModuleAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

class MailViewWebHelper(
    private val moduleAdapter: MailViewModuleAdapter,
    private val esimApi: EsimApi,
    private var webViewHitResultUrlSanitizer: WebViewHitResultUrlSanitizer,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Set only by initializeAndReturnWebViewClient; openUrl uses it to launch the intent, so
     * calling openUrl before initialization throws.
     */
    private lateinit var webView: WebView

    fun initializeAndReturnWebViewClient(
        webView: MessageWebView,
        mailViewModel: MailViewFragmentViewModel,
        showLongSnackBar: (Int) -> Unit,
    ): WebViewClient {

        this.webView = webView
        return InterceptingWebViewClient(
            esimApi,
            showLongSnackBar,
            mailViewModel,
            this::openUrl,
            moduleAdapter::submitHandledCrash,
            backgroundDispatcher
        )
    }

    private fun isFileUri(uri: Uri?): Boolean {
        // This is a prefix match, so "file" and any scheme that starts with it count; a null URI
        // or a missing scheme gives false.
        return uri?.scheme?.startsWith("file") ?: false
    }

    @VisibleForTesting
    internal fun isFileUri(uri: String?) =
         uri != null && isFileUri(uri.toUri())


    private fun isFileUri(intent: Intent?): Boolean =
        isFileUri(intent?.data)

    @VisibleForTesting
     internal fun sanitizeHitResultUri(uri: String?) = webViewHitResultUrlSanitizer.sanitize(uri!!)


    @VisibleForTesting
    internal fun openUrl(url: String): Boolean {
        val uri = url.toUri()
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndNormalize(uri)
        }
        if (isFileUri(intent)) {
            // Don't open file URIs directly from the WebView
            Timber.e("openUrl tried to open a file URI: %s", url)
            // replace with sanitized url
            intent.setDataAndNormalize(sanitizeHitResultUri(url).toUri())
        }
        // The file check runs again on the sanitized data; if it is still a file URI, nothing is
        // launched and false is returned.
        val isLeavingTheApp = !isFileUri(intent)

        if (isLeavingTheApp) {
            moduleAdapter.startActivitySafely(webView, intent)
        }
        return isLeavingTheApp
    }
}
