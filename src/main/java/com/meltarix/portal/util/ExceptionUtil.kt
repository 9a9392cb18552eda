package com.meltarix.portal.util

import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Which caught exceptions are worth a crash report: not the expected ones of a device that is
 * offline or of work that was cancelled.
 */
object ExceptionUtil {

    @JvmStatic
    fun shouldBeLogged(throwable: Throwable): Boolean =
        generateSequence(throwable) { it.cause }.take(MAX_CAUSE_DEPTH)
            .none { it is IOException || it is CancellationException }

    private const val MAX_CAUSE_DEPTH = 10
}
