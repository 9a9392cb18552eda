package com.meltarix.portal.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Drops a Content-Encoding header that names no transfer coding (some mail responses carry a
 * charset there), so the body is read as it is instead of failing to decode. A network
 * interceptor: it runs before OkHttp's own gzip handling sees the response.
 */
object FixContentEncodingInterceptor : Interceptor {

    private val KNOWN_ENCODINGS = setOf("gzip", "deflate", "br", "identity")

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val encoding = response.header("Content-Encoding") ?: return response
        return if (encoding.trim().lowercase() in KNOWN_ENCODINGS) {
            response
        } else {
            response.newBuilder().removeHeader("Content-Encoding").build()
        }
    }
}
