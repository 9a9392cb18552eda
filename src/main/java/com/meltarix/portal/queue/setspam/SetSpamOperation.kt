/*
 * Moves mails locally between sourceFolderId and targetFolderId around one REST move command.
 * preQueueStep moves them to the target, and onExecute sends the move with asSpam taken from
 * isSpam. onError, for a FAILED result only, moves them back to the source and publishes an error
 * with the uid count. moveLocally does the provider move and the folder count update in both
 * directions. A RETRY result only logs, and the mails stay in the target folder meanwhile.
 */
package com.meltarix.portal.queue.setspam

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
 * Reports mails as spam (they go to the Spam folder) or as no spam (back to the Inbox). The mails
 * move locally at once and go back if the service refuses for good.
 */
@Suppress("LongParameterList", "UnusedPrivateProperty")
class SetSpamOperation(
    setSpamOperationData: SetSpamOperationData,
    private val messageDispatcher: AppMessageDispatcher,
    private val folderRepository: FolderRepository,
    private val mailRepository: MailRepository,
    private val mailProviderClient: MailProviderClient,
    private val preferences: Preferences,
    private val commandsProvider: CommandsProvider,
    private val folderCountsUpdater: FolderCountsUpdater
) : Operation<SetSpamOperationData>(setSpamOperationData) {

    /**
     * Each read copies the data's array into a new List. Every read gives a separate copy that the
     * provider and command calls take.
     */
    private val mailUids: List<String>
        get() = data.mailUids.toList()

    override fun getType(): OperationType = MailOperations.SET_SPAM

    override fun preQueueStep() {
        moveLocally(data.targetFolderId)
    }

    override fun onExecute(): OperationResult {
        val account = preferences.getAccount(data.accountId) ?: return OperationResult.FAILED("Account is null")
        return try {
            // The same move command serves both directions; only the target folder and the asSpam
            // flag differ.
            commandsProvider.getMoveMessagesRestCommand(account, mailUids, data.targetFolderId, asSpam = data.isSpam)
                .doCommand()
            OperationResult.SUCCESS()
        } catch (exception: QueueException) {
            exception.toOperationResult(if (data.isSpam) "Marking as spam" else "Marking as no spam")
        }
    }

    override fun onError(operationResult: OperationResult) {
        Timber.i(operationResult.exception, "Setting spam to %s failed", data.isSpam)
        if (operationResult is OperationResult.FAILED) {
            moveLocally(data.sourceFolderId)
            messageDispatcher.publishMailOperationError(
                data.accountId,
                data.mailUids.size,
                R.plurals.operation_queue_operation_spam,
                operationResult
            )
        }
    }

    private fun moveLocally(folderId: Long) {
        // Reading before moveMessages gives mailsMoved the mails as they were before the move,
        // together with the destination folder id.
        val mails = mailProviderClient.getMails(data.accountId, mailUids)
        mailProviderClient.moveMessages(data.accountId, mailUids, folderId)
        folderCountsUpdater.mailsMoved(mails, folderId)
    }
}
