/*
 * Builds the settings screen's SettingsViewModel for a ViewModelProvider, handing it the seven
 * collaborators this factory holds plus Dispatchers.IO. The provider calls create only when its
 * store has no model for the key, so one factory can stand behind the screen across configuration
 * changes.
 */
package com.meltarix.portal.ui.settings.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.helper.update.InAppUpdateHelper
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo
import com.meltarix.portal.trackingcrashes.CrashManager
import kotlinx.coroutines.Dispatchers

class SettingsViewModelFactory(
    private val preferences: Preferences,
    private val mailQuotaRepo: MailQuotaRepo,
    private val inAppUpdateHelper: InAppUpdateHelper,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val tracker: Tracker,
    private val accountRemover: AccountRemover,
    private val crashManager: CrashManager
) : ViewModelProvider.Factory {

    /** Account work runs on the IO dispatcher. */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for SettingsViewModel or any supertype such as ViewModel itself; any other class
        // fails with IllegalArgumentException.
        require(modelClass.isAssignableFrom(SettingsViewModel::class.java)) {
            "Only SettingsViewModel can be created by this factory"
        }
        // Each call builds a new instance, and the unchecked cast holds because the check above
        // limits T to SettingsViewModel or a supertype.
        return SettingsViewModel(
            preferences,
            mailQuotaRepo,
            inAppUpdateHelper,
            connectivityManagerWrapper,
            tracker,
            accountRemover,
            crashManager,
            Dispatchers.IO
        ) as T
    }
}
