/*
 * Queues the emptying of an account's Spam or Trash folder. preQueueStep hides the folder's mails
 * right away, and onExecute asks EmptySpamOrTrashFolderUseCase to empty the folder. If the result
 * is a final failure, onError clears the hidden flag and posts an error to the mail list. The
 * hidden flag on those mails is the state these steps share, and onError can only restore what
 * preQueueStep set. Only the Spam and Trash IMAP folder types are handled.
 */
package com.meltarix.portal.queue.emptyfolder

import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.mailsync.operation.OperationHelper
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.event.stream.AppMessageDispatcher
import com.meltarix.portal.event.stream.AppMessageLocation
import com.meltarix.portal.event.stream.ErrorAppMessageTemplate
import com.meltarix.portal.queue.MailOperations
import de.web.mobile.android.mail.R
import timber.log.Timber

class EmptyFolderOperation(
    data: EmptyFolderOperationData,
    private val messageDispatcher: AppMessageDispatcher,
    private val emptySpamOrTrashFolderUseCase: EmptySpamOrTrashFolderUseCase,
    private val mailProviderClient: MailProviderClient
) : Operation<EmptyFolderOperationData>(data) {

    override fun getType(): OperationType = MailOperations.EMPTY_FOLDER

    override fun preQueueStep() {
        // Hide the folder's mails while the operation is queued
        val mails = mailProviderClient.getMails(data.sourceFolderId, data.accountId, false, true)
        mailProviderClient.setMessageHidden(mails.map { it.id }, 1)
    }

    @Throws(CommandException::class)
    override fun onExecute(): OperationResult {
        return try {
            // Only Spam and Trash are accepted; any other ImapFolder type fails at once, with no
            // retry and no call to the use case.
            when (data.folderType) {
                is FolderType.ImapFolder.Spam,
                is FolderType.ImapFolder.Trash -> {
                    emptySpamOrTrashFolderUseCase.emptySpamOrTrash(data.accountId, data.folderType)
                    OperationResult.SUCCESS()
                }

                else -> OperationResult.FAILED("Could delete mails because of wrong folder type")
            }
        } catch (exception: QueueException) {
            // Only QueueException is caught here. A permanent one ends the operation as FAILED and
            // any other becomes RETRY, with OperationHelper deciding whether the retry should wait
            // for an internet connection. Other exceptions, such as the declared CommandException,
            // leave this method.
            if (exception.isPermanentFailure()) {
                OperationResult.FAILED("Could delete mails", exception)
            } else {
                OperationResult.RETRY(
                    "Could delete mails currently will retry",
                    exception,
                    OperationHelper.shouldScheduleForInternet(exception)
                )
            }
        }
    }

    override fun onError(operationResult: OperationResult) {
        Timber.i(operationResult.exception, "Operation failed")
        // Only a FAILED result is acted on; on RETRY the mails stay hidden while the operation is
        // retried.
        when (operationResult) {
            is OperationResult.FAILED -> {
                // Runs the same mail query as preQueueStep and sets the hidden flag back to 0, so
                // the mails reappear in the list.
                val mails = mailProviderClient.getMails(data.sourceFolderId, data.accountId, false, true)
                mailProviderClient.setMessageHidden(mails.map { it.id }, 0)

                // A QueueException is reported as a server error; any other exception, or none, is
                // reported as a network error. Both messages go to the same account's mail list
                // and suggest retrying later.
                if (operationResult.exception is QueueException) {
                    messageDispatcher.publishTemplatedError(
                        data.accountId,
                        AppMessageLocation.MAIL_LIST,
                        ErrorAppMessageTemplate(
                            1,
                            R.plurals.operation_queue_subject_folder,
                            R.plurals.operation_queue_operation_empty,
                            R.string.operation_queue_server_error,
                            R.string.operation_queue_user_action_retry_later
                        )
                    )
                } else {
                    messageDispatcher.publishTemplatedError(
                        data.accountId,
                        AppMessageLocation.MAIL_LIST,
                        ErrorAppMessageTemplate(
                            1,
                            R.plurals.operation_queue_subject_folder,
                            R.plurals.operation_queue_operation_empty,
                            R.string.operation_queue_network_error,
                            R.string.operation_queue_user_action_retry_later
                        )
                    )
                }
            }
            else -> Unit
        }
    }
}
