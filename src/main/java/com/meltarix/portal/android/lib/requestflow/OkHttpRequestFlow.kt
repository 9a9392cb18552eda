/*
 * Lets an OkHttp interceptor run its request through RequestFlow's token and 401 retry handling.
 */
package com.meltarix.portal.android.lib.requestflow

import okhttp3.Response

/**
 * A [RequestFlow] for a plain OkHttp request (an interceptor's chain.proceed).
 */
abstract class OkHttpRequestFlow(
    loginSession: LoginSession,
    accessTokenProvider: AccessTokenProvider?,
) : RequestFlow<Response>(loginSession, accessTokenProvider) {

    /**
     * accessToken already reads "Bearer <token>", or is empty when there is no provider; a 401
     * response is closed before the retry.
     */
    abstract fun request(accessToken: String): Response

    override fun perform(accessToken: String): Response = request(accessToken)

    override fun statusCode(result: Response): Int = result.code

    override fun discard(result: Response) = result.close()
}
