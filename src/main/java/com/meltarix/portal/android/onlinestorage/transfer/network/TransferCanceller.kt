package com.meltarix.portal.android.onlinestorage.transfer.network

import okhttp3.Call

/**
 * Lets one thread stop the transfer another thread runs: the running network call is aborted, and a call
 * registered after [cancel] is aborted at once.
 */
class TransferCanceller {

    @Volatile
    var isCancelled = false
        private set

    private var call: Call? = null

    fun setUploadCall(call: Call) = register(call)

    fun setDownloadCall(call: Call) = register(call)

    @Synchronized
    private fun register(call: Call) {
        this.call = call
        if (isCancelled) {
            call.cancel()
        }
    }

    @Synchronized
    fun cancel() {
        isCancelled = true
        call?.cancel()
    }
}
