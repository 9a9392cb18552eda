/*
 * Builds the lock screen's view model for a ViewModelProvider. It hands the view model the
 * injected account remover, preferences, lock manager and crash manager, together with a coroutine
 * dispatcher.
 */
package com.meltarix.portal.ui.pinlock

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.trackingcrashes.CrashManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class LockScreenViewModelFactory @Inject constructor(
    private val accountRemover: AccountRemover,
    private val preferences: Preferences,
    private val pinLockManager: PinLockManager,
    private val crashManager: CrashManager
) : ViewModelProvider.Factory {

    /** Removing the accounts after too many wrong PINs runs on the IO dispatcher. */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes for LockScreenViewModel and for any of its supertypes. Any other class
        // throws IllegalArgumentException with this message.
        require(modelClass.isAssignableFrom(LockScreenViewModel::class.java)) {
            "Only LockScreenViewModel can be created by this factory"
        }
        // The unchecked cast holds because the check above limits T to LockScreenViewModel or a
        // supertype of it.
        return LockScreenViewModel(Dispatchers.IO, accountRemover, preferences, pinLockManager, crashManager) as T
    }
}
