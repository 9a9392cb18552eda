/*
 * Starts AccountDeletionActivity on a page served by LocalBackend and finds its WebView by walking
 * the view tree. It then calls the view's WebViewClient.shouldOverrideUrlLoading directly with
 * hand-built requests. A backend URL must stay in the page and leave the screen open, while the
 * success URL must be taken over and finish the screen.
 */
package com.meltarix.portal.ui.preferences.accountdeletion

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.ui.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The account deletion page: shown in the app, and the screen closes when the page reports the deletion. */
@RunWith(RobolectricTestRunner::class)
class AccountDeletionActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Searches depth-first and returns the first WebView found, or null when the tree holds none.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * A main-frame GET request with no gesture and no headers; only its URL changes between the
     * calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun theDeletionPageClosesTheScreenWhenDone() = LocalBackend().use { backend ->
        val page = backend.url("/pages/account-deletion")
        val screen = Robolectric.buildActivity(AccountDeletionActivity::class.java, AccountDeletionActivity.newIntent(app, page)).setup().get()
        // The web view is looked up again on each poll until its last loaded URL is the deletion
        // page.
        waitUntil("page loaded") { webView(screen.window.decorView)?.let { shadowOf(it).lastLoadedUrl } == page }
        val web = webView(screen.window.decorView)!!
        assertTrue(web.settings.javaScriptEnabled)

        val client = shadowOf(web).webViewClient
        // Returning false lets the WebView load the next step itself, and the screen stays open.
        assertFalse(client.shouldOverrideUrlLoading(web, request(backend.url("/pages/account-deletion/step2"))))
        assertFalse(screen.isFinishing)
        assertTrue(client.shouldOverrideUrlLoading(web, request("web://account-deletion-success")))
        assertTrue(screen.isFinishing)
    }
}
