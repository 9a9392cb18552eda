/*
 * Lets a ViewModelProvider build the account screen's view model with constructor arguments that
 * the default factory could not supply.
 */
package com.meltarix.portal.android.onlinestorage.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlProvider
import com.meltarix.portal.android.onlinestorage.tracking.Tracker

/**
 * Creates the account screen's [AccountInfoViewModel] with the objects the component hands in.
 */
class AccountInfoActivityViewModelFactory(
    private val tracker: Tracker,
    private val accountDeletionUrlProvider: AccountDeletionUrlProvider,
    private val hostApi: HostApi,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself. Any other class
        // fails with IllegalArgumentException carrying this message.
        require(modelClass.isAssignableFrom(AccountInfoViewModel::class.java)) { "Unknown view model $modelClass" }
        // Each call builds a new view model; the unchecked cast holds because of the check above.
        return AccountInfoViewModel(tracker, accountDeletionUrlProvider, hostApi) as T
    }
}
