package com.meltarix.portal.queue.move

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.event.stream.AppMessageDispatcher
import com.meltarix.portal.queue.FolderCountsUpdater
import com.meltarix.portal.queue.MailOperations
import com.meltarix.portal.queue.publishMailOperationError
import com.meltarix.portal.queue.toOperationResult
import de.web.mobile.android.mail.R
import timber.log.Timber

/**
 * Moves mails to another folder. They move locally at once (counts included) and go back to
 * their folder if the service refuses the move for good.
 */
@Suppress("LongParameterList", "UnusedPrivateProperty")
class MoveMailsOperation(
    moveMailsOperationData: MoveMailsOperationData,
    private val messageDispatcher: AppMessageDispatcher,
    private val commandsProvider: CommandsProvider,
    private val mailProviderClient: MailProviderClient,
    private val folderRepository: FolderRepository,
    private val mailRepository: MailRepository,
    private val preferences: Preferences,
    private val folderCountsUpdater: FolderCountsUpdater
) : Operation<MoveMailsOperationData>(moveMailsOperationData) {

    override fun getType(): OperationType = MailOperations.MOVE

    override fun preQueueStep() {
        moveLocally(data.targetFolderId)
    }

    override fun onExecute(): OperationResult {
        val account = preferences.getAccount(data.accountId) ?: return OperationResult.FAILED("Account is null")
        return try {
            commandsProvider.getMoveMessagesRestCommand(account, data.mailUids, data.targetFolderId).doCommand()
            OperationResult.SUCCESS()
        } catch (exception: QueueException) {
            exception.toOperationResult("Moving mails")
        }
    }

    override fun onError(operationResult: OperationResult) {
        Timber.i(operationResult.exception, "Moving mails to %s failed", data.targetFolderId)
        if (operationResult is OperationResult.FAILED) {
            moveLocally(data.sourceFolderId)
            messageDispatcher.publishMailOperationError(
                data.accountId,
                data.mailUids.size,
                R.plurals.operation_queue_operation_move,
                operationResult
            )
        }
    }

    private fun moveLocally(folderId: Long) {
        val mails = mailProviderClient.getMails(data.accountId, data.mailUids)
        mailProviderClient.moveMessages(data.accountId, data.mailUids, folderId)
        folderCountsUpdater.mailsMoved(mails, folderId)
    }
}
