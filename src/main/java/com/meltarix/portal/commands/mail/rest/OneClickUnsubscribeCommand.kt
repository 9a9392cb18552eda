package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.android.lib.commands.Command
import java.io.IOException
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/**
 * Unsubscribes from a newsletter with one click (RFC 8058): a POST of
 * "List-Unsubscribe=One-Click" to the address the newsletter's List-Unsubscribe header names.
 * True when the sender's server took it; an address that is not http(s) or a failed request
 * gives false.
 */
class OneClickUnsubscribeCommand(
    private val unsubscribeUri: String,
    private val okHttpClient: OkHttpClient = OkHttpClient(),
) : Command<Boolean> {

    override fun doCommand(): Boolean {
        val url = unsubscribeUri.toHttpUrlOrNull() ?: return false.also {
            Timber.w("Not a web address to unsubscribe at")
        }
        val request = Request.Builder()
            .url(url)
            .post(FormBody.Builder().add("List-Unsubscribe", "One-Click").build())
            .build()
        return try {
            okHttpClient.newCall(request).execute().use { it.isSuccessful }
        } catch (e: IOException) {
            Timber.w(e, "One-click unsubscribe failed")
            false
        }
    }
}
