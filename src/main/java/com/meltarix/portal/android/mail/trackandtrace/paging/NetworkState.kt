package com.meltarix.portal.android.mail.trackandtrace.paging

enum class Status {
    RUNNING,
    SUCCESS,
    FAILED,
}

/**
 * The state of a request for the orders list: running, done, or failed with its cause.
 */
data class NetworkState(val status: Status, val throwable: Throwable? = null) {
    companion object {
        val LOADED = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.RUNNING)

        fun error(throwable: Throwable?) = NetworkState(Status.FAILED, throwable)
    }
}
