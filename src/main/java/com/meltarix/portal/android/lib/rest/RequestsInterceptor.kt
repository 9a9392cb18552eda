package com.meltarix.portal.android.lib.rest

import android.content.Context
import com.meltarix.portal.webview.UserAgentCreator
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The first interceptor of the app's base HTTP client: every request names the app in its
 * User-Agent (the system agent with the app's name and version appended, as the app's web views
 * do), unless the request already sets one.
 */
class RequestsInterceptor(context: Context) : Interceptor {

    private val userAgentCreator = UserAgentCreator(context.applicationContext)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(USER_AGENT) != null) {
            return chain.proceed(request)
        }
        val userAgent = userAgentCreator.getAppSpecificUserAgent(System.getProperty("http.agent").orEmpty())
        return chain.proceed(request.newBuilder().header(USER_AGENT, userAgent).build())
    }

    private companion object {
        const val USER_AGENT = "User-Agent"
    }
}
