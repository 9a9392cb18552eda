/*
 * Refreshes an account's folder list as a queued operation. onExecute resolves the account from
 * Preferences, runs ListSmartFolderOperation and stops the folder-list spinner. It then counts
 * favourite mails twice and passes both counts to RestUiController to set up the favourites
 * folder. The listing's result is returned unchanged, so the spinner is stopped and favourites are
 * refreshed even when the listing did not succeed.
 */
package com.meltarix.portal.queue.listfolders

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.queue.MailOperations
import com.meltarix.portal.ui.SpinnerStateManager
import timber.log.Timber

open class ListFoldersOperation(
    data: ListFoldersOperationData,
    private val preferences: Preferences,
    private val restUiController: RestUiController,
    private val spinnerStateManager: SpinnerStateManager,
    private val listSmartFolderOperation: ListSmartFolderOperation,
    private val mailRepository: MailRepository
) : Operation<ListFoldersOperationData>(data) {

    override fun getType(): OperationType = MailOperations.LIST_FOLDERS

    override fun preQueueStep() {
    }

    override fun onExecute(): OperationResult {
        val account = preferences.getAccount(data.accountId) ?: return OperationResult.FAILED("Account is null")

        val result = listSmartFolderOperation.listFolders(account.uuid)
        stopListFolderSpinner()

        // The first count uses the filter set containing true and the second uses no filter; both
        // go to the favourites setup in that order.
        val favouriteMailsCount = mailRepository.getFavouriteMailsCount(account.uuid, setOf(true))
        val totalFavouriteCount = mailRepository.getFavouriteMailsCount(account.uuid)
        restUiController.setupFavoritesFolder(account, favouriteMailsCount, totalFavouriteCount)

        return result
    }

    private fun stopListFolderSpinner() {
        spinnerStateManager.stopListFolderSpinner()
    }

    /**
     * Only logs the failure; no UI or stored state is rolled back.
     */
    override fun onError(operationResult: OperationResult) {
        Timber.w(operationResult.exception, "Operation failed")
    }
}
