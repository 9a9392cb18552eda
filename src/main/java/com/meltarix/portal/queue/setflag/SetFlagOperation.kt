/*
 * Runs a flag change in three steps around the queue. preQueueStep writes the new state locally.
 * onExecute resolves the mails' server uids and runs the REST set-flag command. onError, for a
 * FAILED result only, calls applyLocally again with the inverse state and publishes an error with
 * the mail count. Because apply and revert share applyLocally, the revert also moves the unread
 * counts back and notifies the widgets. A RETRY result only logs.
 */
package com.meltarix.portal.queue.setflag

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.WidgetNotifier
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.core.Flag
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper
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
 * Sets or clears a flag (read, starred, answered, forwarded) on mails. The change shows locally
 * at once, with the folders' unread counts; it is undone if the service refuses it for good.
 */
@Suppress("LongParameterList", "UnusedPrivateProperty")
class SetFlagOperation(
    private val widgetNotifier: WidgetNotifier,
    setFlagOperationData: SetFlagOperationData,
    private val messageDispatcher: AppMessageDispatcher,
    private val mailProviderClient: MailProviderClient,
    private val folderRepository: FolderRepository,
    private val commandsProvider: CommandsProvider,
    private val preferences: Preferences,
    private val virtualFolderCountHelper: VirtualFolderCountHelper,
    private val mailRepository: MailRepository,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val trackAndTraceRepo: TrackAndTraceRepo,
    private val folderCountsUpdater: FolderCountsUpdater
) : Operation<SetFlagOperationData>(setFlagOperationData) {

    override fun getType(): OperationType = MailOperations.SET_FLAG

    override fun preQueueStep() {
        applyLocally(data.newState)
    }

    override fun onExecute(): OperationResult {
        val account = preferences.getAccount(data.accountId) ?: return OperationResult.FAILED("Account is null")
        return try {
            // mailIds are local database ids, but the service command takes server uids. They are
            // looked up here, when the operation runs.
            val uids = mailRepository.getMailUidsByIds(data.mailIds)
            commandsProvider.getSetFlagRestCommand(account, uids, data.flag, data.newState).doCommand()
            OperationResult.SUCCESS()
        } catch (exception: QueueException) {
            exception.toOperationResult("Setting ${data.flag}")
        }
    }

    override fun onError(operationResult: OperationResult) {
        Timber.i(operationResult.exception, "Setting %s failed", data.flag)
        if (operationResult is OperationResult.FAILED) {
            applyLocally(!data.newState)
            messageDispatcher.publishMailOperationError(
                data.accountId,
                data.mailIds.size,
                R.plurals.operation_queue_operation_flag,
                operationResult
            )
        }
    }

    private fun applyLocally(state: Boolean) {
        when (data.flag) {
            Flag.SEEN -> {
                // Only the mails whose state changes move the unread counts.
                val changing = mailProviderClient.getMails(data.mailIds).filter { it.isUnread == state }
                mailRepository.updateMailUnreadState(data.mailIds, !state)
                folderCountsUpdater.unreadStateChanged(changing, !state)
            }
            Flag.FLAGGED -> mailRepository.updateMailStarredState(data.mailIds, state)
            // The Boolean selects which replied state is written: true here for ANSWERED, false on
            // the next line for FORWARDED.
            Flag.ANSWERED -> mailRepository.updateMailRepliedState(data.mailIds, true, state)
            Flag.FORWARDED -> mailRepository.updateMailRepliedState(data.mailIds, false, state)
        }
        // Runs after every local write, so the widgets are refreshed on both apply and revert.
        widgetNotifier.notifyWidgets()
    }
}
