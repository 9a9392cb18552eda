package com.meltarix.portal.android.mail.tracking.operationqueue

import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/**
 * Sends one brain batch with a GET of its URL. A 2xx or 3xx answer (redirects are not followed by
 * the tracking client) delivers the batch; no connection or a server error (5xx, 429) keeps it
 * for a later run, at most [MAX_RETRIES] times; any other answer drops it.
 */
class PixelOperation(
    data: PixelOperationData,
    private val okHttpClient: OkHttpClient,
) : Operation<PixelOperationData>(data) {

    override fun getType(): OperationType = TYPE

    // Nothing happens locally when a batch is queued.
    override fun preQueueStep() = Unit

    override fun onExecute(): OperationResult {
        val request = Request.Builder().url(data.url).get().build()
        val code = try {
            okHttpClient.newCall(request).execute().use { it.code }
        } catch (e: IOException) {
            return retryOrFail("No connection", e, scheduleForInternet = true)
        }
        return when {
            code in 200..399 -> OperationResult.SUCCESS()
            code >= 500 || code == 429 -> retryOrFail("Server answered $code", null, scheduleForInternet = false)
            else -> OperationResult.FAILED("Server refused the batch: $code")
        }
    }

    private fun retryOrFail(message: String, exception: Throwable?, scheduleForInternet: Boolean): OperationResult =
        if (retryCount >= MAX_RETRIES) {
            OperationResult.FAILED("$message, given up after $retryCount retries", exception)
        } else {
            OperationResult.RETRY(message, exception, scheduleForInternet)
        }

    override fun onError(operationResult: OperationResult) {
        Timber.w(operationResult.exception, "Brain batch not sent: %s", operationResult)
    }

    companion object {
        val TYPE = OperationType("BRAIN_PIXEL_BATCH")
        const val MAX_RETRIES = 5
    }
}
