package com.meltarix.portal.android.mail.mailsync.operation

import java.io.IOException

object OperationHelper {

    /**
     * A retry waits for connectivity when the failure (or one of its causes) is a network
     * failure; other failures are retried on the queue's normal schedule.
     */
    @JvmStatic
    fun shouldScheduleForInternet(exception: Throwable?): Boolean =
        generateSequence(exception) { it.cause.takeIf { cause -> cause !== it } }.any { it is IOException }
}
