package com.meltarix.portal.queue.clearnew

import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.mailsync.operation.OperationHelper
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.commands.mail.rest.CommandResult
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.queue.MailOperations
import timber.log.Timber

/**
 * Tells the mail service that the new mails of a smart folder were seen. Nothing changes locally
 * before it runs; a refused request ends the operation, a failed connection retries it. Parked
 * with CommandsProvider (and the mail sync module's QueueException and OperationHelper).
 */
class ClearNewOperation(
    data: ClearNewOperationData,
    private val commandsProvider: CommandsProvider
) : Operation<ClearNewOperationData>(data) {

    override fun getType(): OperationType = MailOperations.CLEAR_NEW

    override fun preQueueStep() = Unit

    override fun onExecute(): OperationResult =
        try {
            when (commandsProvider.getClearNewRestCommand(data.accountUuid, data.sourceFolderId).doCommand()) {
                CommandResult.SUCCESS -> OperationResult.SUCCESS()
                else -> OperationResult.FAILED("Clearing new mails was refused")
            }
        } catch (exception: QueueException) {
            if (exception.isPermanentFailure()) {
                OperationResult.FAILED("Clearing new mails failed", exception)
            } else {
                OperationResult.RETRY(
                    "Clearing new mails failed, will retry",
                    exception,
                    OperationHelper.shouldScheduleForInternet(exception)
                )
            }
        }

    override fun onError(operationResult: OperationResult) {
        Timber.i(operationResult.exception, "Clearing new mails of folder %s failed", data.sourceFolderId)
    }
}
