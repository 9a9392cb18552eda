/*
 * Turns a queued refresh into one MailSyncer pass over a folder. onExecute looks up the account,
 * wraps the id as a VirtualFolder or ImapFolder according to isVirtual, and calls sync only after
 * preSync returns true. A QueueException is mapped by toOperationResult. A CommandException
 * becomes RETRY, which asks to wait for the internet when OperationHelper says so. Nothing is
 * applied locally, so onError only logs.
 */
package com.meltarix.portal.queue.refreshfolder

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.mailsync.operation.OperationHelper
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.core.restmail.sync.MailSyncer
import com.meltarix.portal.model.Folder
import com.meltarix.portal.queue.MailOperations
import com.meltarix.portal.queue.toOperationResult
import timber.log.Timber

/**
 * Syncs one mail or virtual folder with the service. A folder or account that is gone ends the
 * operation; a failed sync is retried.
 */
open class RefreshFolderOperation(
    data: RefreshFolderOperationData,
    private val preferences: Preferences,
    private val mailSyncer: MailSyncer
) : Operation<RefreshFolderOperationData>(data) {

    override fun getType(): OperationType = MailOperations.REFRESH_FOLDER

    /**
     * A refresh writes nothing locally ahead of time, so there is nothing to apply before queuing
     * and nothing to undo in onError.
     */
    override fun preQueueStep() = Unit

    override fun onExecute(): OperationResult {
        val account = preferences.getAccount(data.accountId) ?: return OperationResult.FAILED("Account is null")
        val folder = if (data.isVirtual) Folder.VirtualFolder(data.sourceFolderId) else Folder.ImapFolder(data.sourceFolderId)
        return try {
            // This return inside try ends the operation as FAILED, not RETRY, and sync is never
            // called.
            if (!mailSyncer.preSync(account, folder)) {
                return OperationResult.FAILED("Folder ${data.sourceFolderId} can't be refreshed")
            }
            mailSyncer.sync(account, folder)
            OperationResult.SUCCESS()
        } catch (exception: QueueException) {
            exception.toOperationResult("Refreshing folder")
        } catch (exception: CommandException) {
            OperationResult.RETRY(
                "Refreshing folder failed, will retry",
                exception,
                OperationHelper.shouldScheduleForInternet(exception)
            )
        }
    }

    override fun onError(operationResult: OperationResult) {
        Timber.w(operationResult.exception, "Refreshing folder %s failed", data.sourceFolderId)
    }
}
