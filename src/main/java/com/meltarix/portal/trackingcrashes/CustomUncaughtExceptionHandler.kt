package com.meltarix.portal.trackingcrashes

import timber.log.Timber

/**
 * Logs an uncaught exception (to the app's log, the file log included when it is on) before the
 * handler installed earlier (the crash reporter's, then the system's) handles it.
 */
class CustomUncaughtExceptionHandler(
    private val previousHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Timber.e(throwable, "Uncaught exception in thread %s", thread.name)
        previousHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        /** Puts the handler in front of the current default one. */
        fun setUp() {
            val current = Thread.getDefaultUncaughtExceptionHandler()
            if (current !is CustomUncaughtExceptionHandler) {
                Thread.setDefaultUncaughtExceptionHandler(CustomUncaughtExceptionHandler(current))
            }
        }
    }
}
