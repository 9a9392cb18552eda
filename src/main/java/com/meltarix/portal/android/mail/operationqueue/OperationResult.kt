package com.meltarix.portal.android.mail.operationqueue

/**
 * What one run of an operation came to. SUCCESS and FAILED take the operation off the queue;
 * RETRY keeps it and asks for another run, after connectivity is back when [RETRY.scheduleForInternet].
 */
sealed class OperationResult(val message: String, val exception: Throwable?) {

    class SUCCESS : OperationResult("", null)

    class FAILED(message: String, exception: Throwable? = null) : OperationResult(message, exception)

    class RETRY(
        message: String,
        exception: Throwable? = null,
        val scheduleForInternet: Boolean = false
    ) : OperationResult(message, exception)

    override fun toString(): String = "${javaClass.simpleName}($message)"
}
