package com.meltarix.portal.queue.listfoldersandrefresh

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.mailsync.operation.OperationHelper
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.core.restmail.sync.MailSyncer
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.queue.MailOperations
import com.meltarix.portal.queue.listfolders.ListFoldersOperation
import com.meltarix.portal.queue.toOperationResult
import timber.log.Timber

/**
 * Lists the account's folders through its own [listFoldersOperation], then syncs each of the
 * requested folders that still exists. A failed listing is returned as it is, without syncing.
 */
class ListFoldersAndRefreshOperation(
    data: ListFoldersAndRefreshOperationData,
    private val listFoldersOperation: ListFoldersOperation,
    private val preferences: Preferences,
    private val mailSyncer: MailSyncer,
    private val folderRepository: FolderRepository
) : Operation<ListFoldersAndRefreshOperationData>(data) {

    override fun getType(): OperationType = MailOperations.LIST_FOLDERS_AND_REFRESH

    override fun preQueueStep() = Unit

    override fun onExecute(): OperationResult {
        val listResult = listFoldersOperation.onExecute()
        if (listResult !is OperationResult.SUCCESS) {
            return listResult
        }
        val account = preferences.getAccount(data.accountId) ?: return OperationResult.FAILED("Account is null")
        return try {
            data.folders
                .filter { folderRepository.getMailFolder(it) != null }
                .forEach { folder -> if (mailSyncer.preSync(account, folder)) mailSyncer.sync(account, folder) }
            OperationResult.SUCCESS()
        } catch (exception: QueueException) {
            exception.toOperationResult("Refreshing folders")
        } catch (exception: CommandException) {
            OperationResult.RETRY(
                "Refreshing folders failed, will retry",
                exception,
                OperationHelper.shouldScheduleForInternet(exception)
            )
        }
    }

    override fun onError(operationResult: OperationResult) {
        Timber.w(operationResult.exception, "Listing and refreshing folders failed")
    }
}
