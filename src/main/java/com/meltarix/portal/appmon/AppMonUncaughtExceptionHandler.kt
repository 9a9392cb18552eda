package com.meltarix.portal.appmon

/**
 * Reports a crash to app monitoring (the exception's type as the reason) before the handler
 * installed earlier handles it.
 */
class AppMonUncaughtExceptionHandler private constructor(
    private val mailAppMonProxy: MailAppMonProxy,
    private val previousHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            mailAppMonProxy.sendEvent(AppMonEvents.UNCAUGHT_FATAL_EXCEPTION, throwable.javaClass.name)
        } finally {
            previousHandler?.uncaughtException(thread, throwable)
        }
    }

    companion object {
        /** Puts the handler in front of the current default one. */
        @JvmStatic
        fun setup(mailAppMonProxy: MailAppMonProxy) {
            val current = Thread.getDefaultUncaughtExceptionHandler()
            if (current !is AppMonUncaughtExceptionHandler) {
                Thread.setDefaultUncaughtExceptionHandler(AppMonUncaughtExceptionHandler(mailAppMonProxy, current))
            }
        }
    }
}
