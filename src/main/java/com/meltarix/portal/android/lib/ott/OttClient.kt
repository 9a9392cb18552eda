package com.meltarix.portal.android.lib.ott

import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Talks to the one-time-token login: the account's token goes there with the page wanted, and the
 * login answers with a redirect to that page, signed in. Redirects are not followed, so the
 * address can be read.
 */
class OttClient private constructor(private val okHttpClient: OkHttpClient) {

    @Throws(OttException::class)
    fun requestOttUrl(request: OttRequest): String {
        val url = request.ottLoginUrl.toHttpUrlOrNull()?.newBuilder()
            ?.addQueryParameter("brand", request.brand.toString())
            ?.apply {
                request.serviceId?.let { addQueryParameter("serviceId", it) }
                request.confirmationId?.let { addQueryParameter("confirmationId", it) }
                request.targetUri?.let { addQueryParameter("target", it) }
            }
            ?.build()
            ?: throw OttException("Not an address: ${request.ottLoginUrl}")
        val httpRequest = Request.Builder().url(url).header("Authorization", "Bearer ${request.accessToken}").build()
        try {
            okHttpClient.newCall(httpRequest).execute().use { response ->
                val location = response.header("Location")
                if (!response.isRedirect || location == null) {
                    throw OttException("The one-time-token login answered ${response.code}")
                }
                return response.request.url.resolve(location)?.toString()
                    ?: throw OttException("Bad location $location")
            }
        } catch (e: IOException) {
            throw OttException("The one-time-token login could not be reached", e)
        }
    }

    companion object {
        fun of(okHttpClient: OkHttpClient) = OttClient(
            okHttpClient.newBuilder().followRedirects(false).followSslRedirects(false).build()
        )
    }
}
