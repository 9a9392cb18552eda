package com.meltarix.portal.authentication.authenticator

import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the installation's user agent id to the token requests of the authenticator.
 */
class UserAgentIdInterceptor(private val userAgentIdProvider: UserAgentIdProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header(HEADER_USER_AGENT_ID, userAgentIdProvider.getUserAgentId())
                .build(),
        )

    private companion object {
        const val HEADER_USER_AGENT_ID = "X-UA-ID"
    }
}
