/*
 * Checks AccountDeletionActivity when started through newIntent with a deletion URL. It loads that
 * URL in its WebView, hands mailto links to a mail app as ACTION_SENDTO, and finishes with
 * RESULT_OK when the page navigates to the success URL. Started without a URL, it throws
 * IllegalArgumentException during setup. The WebView is found by walking the view tree, and its
 * client is driven directly with hand-built requests.
 */
package com.meltarix.portal.android.onlinestorage.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountDeletionActivityTest {

    /**
     * A main-frame GET with a gesture and no headers, where only the URL differs between calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /**
     * Depth-first search that returns the first WebView in the tree, or null when there is none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun deletionPageIsLoadedAndItsEndClosesTheScreenWithSuccess() {
        val url = "http://127.0.0.1:8080/cloud/account-deletion?ott=abc"
        val intent = AccountDeletionActivity.newIntent(RuntimeEnvironment.getApplication(), url)
        val activity = Robolectric.buildActivity(AccountDeletionActivity::class.java, intent).setup().get()
        // Runs pending main-looper tasks so the load has been issued before lastLoadedUrl is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()

        val webView = findWebView(activity.window.decorView)!!
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        val client = shadowOf(webView).webViewClient

        // Support links go to the mail app, not into the page.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("mailto:support@example.org")))
        // The link is started as an activity instead, so the shadow records the intent.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@example.org", mail.dataString)

        // The success URL ends the screen rather than loading a page.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("web://account-deletion-success")))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun screenWithoutDeletionUrlRefusesToStart() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AccountDeletionActivity::class.java)
        // The plain intent carries no deletion URL, so creating the activity throws.
        assertThrows(IllegalArgumentException::class.java) {
            Robolectric.buildActivity(AccountDeletionActivity::class.java, intent).setup()
        }
    }
}
