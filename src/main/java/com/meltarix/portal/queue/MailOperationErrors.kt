package com.meltarix.portal.queue

import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.mailsync.operation.OperationHelper
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.event.stream.AppMessageDispatcher
import com.meltarix.portal.event.stream.AppMessageLocation
import com.meltarix.portal.event.stream.ErrorAppMessageTemplate
import de.web.mobile.android.mail.R

/**
 * A permanent failure ends the operation; any other is retried, after connectivity is back when
 * the failure was a network one.
 */
internal fun QueueException.toOperationResult(what: String): OperationResult =
    if (isPermanentFailure()) {
        OperationResult.FAILED("$what failed", this)
    } else {
        OperationResult.RETRY("$what failed, will retry", this, OperationHelper.shouldScheduleForInternet(this))
    }

/**
 * Tells the mail list that [count] mails could not be handled: a refusal of the server as a server
 * error, anything else as a network error.
 */
internal fun AppMessageDispatcher.publishMailOperationError(
    accountId: Long,
    count: Int,
    operation: Int,
    result: OperationResult
) {
    val error = if (result.exception is QueueException && result.exception.isPermanentFailure()) {
        R.string.operation_queue_server_error
    } else {
        R.string.operation_queue_network_error
    }
    publishTemplatedError(
        accountId,
        AppMessageLocation.MAIL_LIST,
        ErrorAppMessageTemplate(
            count,
            R.plurals.operation_queue_subject_mail,
            operation,
            error,
            R.string.operation_queue_user_action_retry_later
        )
    )
}
