package com.meltarix.portal.queue.delete

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ads.inboxad.InboxAdDeleter
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.event.stream.AppMessageDispatcher
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.queue.FolderCountsUpdater
import com.meltarix.portal.queue.MailOperations
import com.meltarix.portal.queue.publishMailOperationError
import com.meltarix.portal.queue.toOperationResult
import de.web.mobile.android.mail.R
import timber.log.Timber

/**
 * Deletes mails: into the Trash folder, or for good when [DeleteMailsOperationData.skipMoveToTrash].
 * Inbox ads exist only locally: they are tracked as deleted and removed at once. Mails going to
 * the Trash move there locally at once; mails deleted for good are hidden until the service has
 * deleted them. A final refusal brings the mails back.
 */
@Suppress("LongParameterList", "UnusedPrivateProperty")
class DeleteMailsOperation(
    deleteMailsOperationData: DeleteMailsOperationData,
    private val messageDispatcher: AppMessageDispatcher,
    private val folderRepository: FolderRepository,
    private val mailRepository: MailRepository,
    private val mailProviderClient: MailProviderClient,
    private val commandsProvider: CommandsProvider,
    private val inboxAdDeleter: InboxAdDeleter,
    private val preferences: Preferences,
    private val folderCountsUpdater: FolderCountsUpdater
) : Operation<DeleteMailsOperationData>(deleteMailsOperationData) {

    override fun getType(): OperationType = MailOperations.DELETE

    override fun preQueueStep() {
        val (inboxAds, mails) = mailProviderClient.getMails(data.mailIds).partition { MessageType.isInboxAd(it.mailType) }
        if (inboxAds.isNotEmpty()) {
            inboxAds.forEach { inboxAdDeleter.deleteInboxAd(it) }
            mailRepository.deleteMailsByIds(inboxAds.map { it.id })
        }
        if (data.skipMoveToTrash) {
            mailProviderClient.setMessageHidden(mails.map { it.id }, HIDDEN)
        } else {
            moveLocally(mails, data.targetFolderId)
        }
    }

    override fun onExecute(): OperationResult {
        val account = preferences.getAccount(data.accountId) ?: return OperationResult.FAILED("Account is null")
        return try {
            val mails = mailProviderClient.getMails(data.mailIds)
            commandsProvider.getDeleteMessagesCommand(account, mails.map { it.uid }, !data.skipMoveToTrash).doCommand()
            if (data.skipMoveToTrash) {
                folderCountsUpdater.mailsMoved(mails, null)
            }
            OperationResult.SUCCESS()
        } catch (exception: QueueException) {
            exception.toOperationResult("Deleting mails")
        }
    }

    override fun onError(operationResult: OperationResult) {
        Timber.i(operationResult.exception, "Deleting mails failed")
        if (operationResult is OperationResult.FAILED) {
            val mails = mailProviderClient.getMails(data.mailIds)
            if (data.skipMoveToTrash) {
                mailProviderClient.setMessageHidden(mails.map { it.id }, VISIBLE)
            } else {
                moveLocally(mails, data.sourceFolderId)
            }
            messageDispatcher.publishMailOperationError(
                data.accountId,
                data.mailIds.size,
                R.plurals.operation_queue_operation_delete,
                operationResult
            )
        }
    }

    private fun moveLocally(mails: List<Mail>, folderId: Long) {
        if (mails.isEmpty()) return
        mailProviderClient.moveMessagesById(data.accountId, mails.map { it.id.toString() }, folderId)
        folderCountsUpdater.mailsMoved(mails, folderId)
    }

    private companion object {
        const val HIDDEN = 1
        const val VISIBLE = 0
    }
}
