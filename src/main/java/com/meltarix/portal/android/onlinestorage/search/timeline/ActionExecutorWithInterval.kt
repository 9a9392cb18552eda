package com.meltarix.portal.android.onlinestorage.search.timeline

import android.os.Handler
import android.os.Looper

/**
 * Runs an action after a delay on the main thread; an action scheduled while another still waits replaces it,
 * so quick repeated taps run only the last one.
 */
class ActionExecutorWithInterval(private val handler: Handler = Handler(Looper.getMainLooper())) {

    private var pending: Runnable? = null

    fun executeWithIntervalAndCancelNotYetExecutedAction(action: () -> Unit, delayMillis: Long = DEFAULT_DELAY_MILLIS) {
        pending?.let { handler.removeCallbacks(it) }
        val runnable = Runnable {
            pending = null
            action()
        }
        pending = runnable
        handler.postDelayed(runnable, delayMillis)
    }

    private companion object {
        const val DEFAULT_DELAY_MILLIS = 500L
    }
}
