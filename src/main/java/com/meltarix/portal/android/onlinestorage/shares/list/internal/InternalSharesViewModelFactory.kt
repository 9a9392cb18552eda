/*
 * Builds InternalSharesViewModel for ViewModelProvider from the four objects the component
 * supplies, and rejects any other requested class.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus

/**
 * Creates the own-shares list's [InternalSharesViewModel] with the component's objects.
 */
class InternalSharesViewModelFactory(
    private val context: Context,
    private val accountManager: OnlineStorageAccountManager,
    private val confirmationDialogEventBus: ConfirmationDialogEventBus,
    private val resourceOpenerDecider: ResourceOpenerDecider
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class to which InternalSharesViewModel cannot be assigned fails with
        // IllegalArgumentException. ViewModel::class.java itself passes this check.
        require(modelClass.isAssignableFrom(InternalSharesViewModel::class.java)) { "Unknown view model $modelClass" }
        // This makes a new instance on each call. The ViewModelProvider keeps it for the fragment
        // afterwards.
        return InternalSharesViewModel(context, accountManager, confirmationDialogEventBus, resourceOpenerDecider) as T
    }
}
