package com.meltarix.portal.commands.mail.rest

import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * What the queued mail REST commands share: the JSON body of a request and the check of the
 * answer. A failed connection or a server error (5xx) can be retried; any other refusal is
 * permanent, so the operation gives up and undoes its local change.
 */
internal object MailRestRequests {

    private val JSON = "application/json; charset=utf-8".toMediaType()
    private val MAPPER = ObjectMapper()

    fun jsonBody(content: Map<String, Any>): RequestBody = MAPPER.writeValueAsString(content).toRequestBody(JSON)

    @Throws(QueueException::class)
    fun <T> execute(what: String, request: () -> Response<T>) {
        val response = try {
            request()
        } catch (e: RequestException) {
            throw QueueException("$what failed", false, e.innerException ?: e)
        }
        (response.body() as? java.io.Closeable)?.close()
        if (!response.isSuccessful) {
            throw QueueException("$what refused with HTTP ${response.code()}", response.code() < SERVER_ERROR)
        }
    }

    private const val SERVER_ERROR = 500
}
