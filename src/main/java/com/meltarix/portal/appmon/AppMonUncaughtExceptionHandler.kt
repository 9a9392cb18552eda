package com.meltarix.portal.appmon

import timber.log.Timber

/**
 * Reports an uncaught exception to app monitoring (uncaught_fatal_exception, with the exception's
 * class as the reason) and then hands it to the handler installed before it (crash reporting), which
 * ends the process as usual.
 */
class AppMonUncaughtExceptionHandler private constructor(
    private val mailAppMonProxy: MailAppMonProxy,
    private val previousHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            mailAppMonProxy.sendEvent(AppMonEvents.UNCAUGHT_FATAL_EXCEPTION, throwable.javaClass.name)
        } catch (e: Exception) {
            Timber.w(e, "Reporting the uncaught exception to app monitoring failed")
        }
        previousHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        /** Installs the handler in front of the current default one; a second call changes nothing. */
        @JvmStatic
        fun setup(mailAppMonProxy: MailAppMonProxy) {
            val current = Thread.getDefaultUncaughtExceptionHandler()
            if (current is AppMonUncaughtExceptionHandler) return
            Thread.setDefaultUncaughtExceptionHandler(AppMonUncaughtExceptionHandler(mailAppMonProxy, current))
        }
    }
}
