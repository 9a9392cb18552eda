package com.meltarix.portal.network.interceptor

import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent
import com.meltarix.portal.appmon.MailAppMonProxy
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Reports each request of the app's HTTP client to app monitoring: how long it took (by host), or
 * that it failed. The proxy drops the events while app monitoring is off.
 */
class AppMonNetworkInterceptor(private val mailAppMonProxy: MailAppMonProxy) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val host = request.url.host
        val startedAt = System.currentTimeMillis()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            mailAppMonProxy.sendEvent(NETWORK_ERROR, "$host: ${e.javaClass.simpleName}")
            throw e
        }
        if (response.isSuccessful) {
            mailAppMonProxy.sendEvent(SingleDurationEvent("$REQUEST_DURATION_PREFIX$host", System.currentTimeMillis() - startedAt))
        } else {
            mailAppMonProxy.sendEvent(HTTP_ERROR, "$host: ${response.code}")
        }
        return response
    }

    private companion object {
        const val REQUEST_DURATION_PREFIX = "REQUEST_DURATION_"
        val NETWORK_ERROR = ErrorEventName("NETWORK_ERROR")
        val HTTP_ERROR = ErrorEventName("HTTP_ERROR")
    }
}
