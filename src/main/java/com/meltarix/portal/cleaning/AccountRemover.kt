package com.meltarix.portal.cleaning

import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.modules.AccountCleanupModule
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Removes an account from the app with all its data.
 */
@Singleton
class AccountRemover @Inject constructor(private val backgroundDispatcher: CoroutineDispatcher) {

    /**
     * Builds the account's clean-up component and runs its cleaner on the background dispatcher.
     */
    suspend fun removeAccount(accountUuid: String) = withContext(backgroundDispatcher) {
        ComponentProvider.getApplicationComponent()
            .accountCleanupBuilder()
            .accountCleanupModule(AccountCleanupModule(accountUuid))
            .build()
            .accountDataCleaner()
            .cleanAccountData()
    }
}
