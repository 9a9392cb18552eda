/*
 * Points an OkHttp request at the given base URL, drops X-ACCOUNT-ID, and adds Authorization with
 * an empty value for a null token.
 */
package com.meltarix.portal.authentication.network

import okhttp3.HttpUrl
import okhttp3.Request

class RequestModifier {

    fun modify(request: Request, baseUrl: HttpUrl, accessToken: String?): Request {
        return request.newBuilder()
            .url(baseUrl)
            .removeHeader("X-ACCOUNT-ID")
            .addHeader("Authorization", accessToken ?: "")
            .build()
    }
}
