package com.meltarix.portal.android.onlinestorage.account.deletion

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Finds the deletion page of a cloud account, off the main thread.
 */
class AccountDeletionUrlProvider(
    private val accountDeletionOttProvider: AccountDeletionOttProvider,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val backgroundDispatcher: CoroutineDispatcher,
) {

    /**
     * [AccountDeletionUrlResult.Error] for an account the module does not know, and when the page can't be had.
     */
    suspend fun fetchAccountDeletionUrl(accountId: AccountId): AccountDeletionUrlResult =
        withContext(backgroundDispatcher) {
            val account = onlineStorageAccountManager.getAccount(accountId) ?: return@withContext AccountDeletionUrlResult.Error
            try {
                AccountDeletionUrlResult.Success(accountDeletionOttProvider.getAccountDeletionUrlWithOtt(account.toHostAccount()))
            } catch (e: Exception) {
                Timber.w(e, "No account deletion url")
                AccountDeletionUrlResult.Error
            }
        }
}
