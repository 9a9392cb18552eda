package com.meltarix.portal.android.mail.trackandtrace.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.Executor

/**
 * Keeps at most one page request of each [RequestType] running, remembers the ones that failed so they can
 * be retried, and reports the combined state of all types.
 */
class PagingRequestHelper(private val retryService: Executor) {

    enum class RequestType { INITIAL, BEFORE, AFTER }

    fun interface Request {
        fun run(callback: Callback)

        /**
         * Handed to a running request; the request reports its end through exactly one of the two calls.
         */
        class Callback internal constructor(
            private val type: RequestType,
            private val request: Request,
            private val helper: PagingRequestHelper,
        ) {
            fun recordSuccess() = helper.finish(type, request, null)

            fun recordFailure(throwable: Throwable) = helper.finish(type, request, throwable)
        }
    }

    private val lock = Any()
    private val running = mutableSetOf<RequestType>()
    private val failed = mutableMapOf<RequestType, Pair<Request, Throwable>>()
    private val listeners = mutableListOf<(NetworkState) -> Unit>()

    /**
     * Runs [request] on the calling thread unless a request of the same type is running; true when it ran.
     */
    fun runIfNotRunning(type: RequestType, request: Request): Boolean {
        synchronized(lock) {
            if (type in running) return false
            running += type
            failed.remove(type)
        }
        dispatch()
        request.run(Request.Callback(type, request, this))
        return true
    }

    /**
     * Starts every failed request again on the retry executor.
     */
    fun retryAllFailed() {
        val toRetry = synchronized(lock) { failed.toMap().also { failed.clear() } }
        toRetry.forEach { (type, requestAndError) ->
            retryService.execute { runIfNotRunning(type, requestAndError.first) }
        }
    }

    fun createStatusLiveData(): LiveData<NetworkState> {
        val liveData = MutableLiveData<NetworkState>()
        synchronized(lock) { listeners += { liveData.postValue(it) } }
        return liveData
    }

    private fun finish(type: RequestType, request: Request, throwable: Throwable?) {
        synchronized(lock) {
            running -= type
            if (throwable != null) failed[type] = request to throwable
        }
        dispatch()
    }

    private fun dispatch() {
        val (state, toNotify) = synchronized(lock) {
            val state = when {
                running.isNotEmpty() -> NetworkState.LOADING
                failed.isNotEmpty() -> NetworkState.error(failed.values.first().second)
                else -> NetworkState.LOADED
            }
            state to listeners.toList()
        }
        toNotify.forEach { it(state) }
    }
}
