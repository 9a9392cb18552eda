package com.meltarix.portal.trackingcrashes

import timber.log.Timber

/**
 * Writes an uncaught exception to the app's log (the file log too, while debug logging is on) and
 * then hands it to the handler installed before it (crash reporting), so the log shows what ended
 * the process.
 */
class CustomUncaughtExceptionHandler private constructor(
    private val previousHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Timber.e(throwable, "Uncaught exception in thread %s", thread.name)
        previousHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        /** Installs the handler in front of the current default one; a second call changes nothing. */
        fun setUp() {
            val current = Thread.getDefaultUncaughtExceptionHandler()
            if (current is CustomUncaughtExceptionHandler) return
            Thread.setDefaultUncaughtExceptionHandler(CustomUncaughtExceptionHandler(current))
        }
    }
}
