package com.meltarix.portal.ui.permissionPlayOut

import android.webkit.WebView
import com.meltarix.portal.account.Account

/**
 * A debug aid for the consent layer: while the debug tools switch a fake on, every check plays
 * out the chosen layer right away (optionally with a loading delay, to try slow networks), and the
 * layer's page can be replaced by a local one. With no fake set, both calls leave the real flow
 * untouched.
 */
class FakePermissionPlayout {

    /** What the debug tools set; null means no fake. */
    data class Fake(
        val forcedLayer: String,
        val loadingDelayMillis: Long = 0,
        val pageHtml: String? = null,
    )

    /**
     * Returns true when the fake took over this check. [showDialog] is the caller's way to show a
     * layer it prepared itself; the fake goes through [initializeBlocking], which prepares and
     * shows the forced layer like a real forced check.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun showFakePPPLayer(
        account: Account,
        showDialog: (PPPDialogInfoWrapper) -> Unit,
        initializeBlocking: suspend (Account, String, Usecase, Long) -> Unit,
    ): Boolean {
        val current = fake ?: return false
        initializeBlocking(account, current.forcedLayer, Usecase.Appstart, current.loadingDelayMillis)
        return true
    }

    /** Loads the fake page instead of the consent server's; false when there is none. */
    fun initWebView(webView: WebView): Boolean {
        val html = fake?.pageHtml ?: return false
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        return true
    }

    companion object {
        @Volatile
        var fake: Fake? = null
    }
}
