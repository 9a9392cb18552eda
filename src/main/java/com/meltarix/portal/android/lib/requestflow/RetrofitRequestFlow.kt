/*
 * Adapts a Retrofit call to RequestFlow: each attempt builds a new Call with the token and
 * executes it synchronously, and IO errors become RequestException.
 */
package com.meltarix.portal.android.lib.requestflow

import com.meltarix.portal.android.lib.RequestException
import java.io.IOException
import retrofit2.Call
import retrofit2.Response

/**
 * A [RequestFlow] for a Retrofit call.
 */
abstract class RetrofitRequestFlow<T>(
    loginSession: LoginSession,
    accessTokenProvider: AccessTokenProvider?,
) : RequestFlow<Response<T>>(loginSession, accessTokenProvider) {

    abstract fun request(accessToken: String): Call<T>

    /** A flow that is not ready fails without a request. */
    abstract fun isRequestReady(): Boolean

    override fun perform(accessToken: String): Response<T> {
        // Checked before each attempt, including the retry.
        if (!isRequestReady()) {
            throw RequestException("Request is not ready")
        }
        return try {
            request(accessToken).execute()
        } catch (e: IOException) {
            throw RequestException(e)
        }
    }

    override fun statusCode(result: Response<T>): Int = result.code()

    override fun discard(result: Response<T>) {
        // A 401 response's content sits in its error body; closing it releases the connection
        // before the retry.
        result.errorBody()?.close()
    }
}
