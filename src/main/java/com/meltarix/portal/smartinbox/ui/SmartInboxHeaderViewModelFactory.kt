/*
 * Hands the four injected objects to a new SmartInboxHeaderViewModel on each create call; the
 * dispatcher comes from the component, so the component's binding decides where the view model's
 * background work runs.
 */
package com.meltarix.portal.smartinbox.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Builds the smart inbox header's view model from the component's shared objects.
 */
class SmartInboxHeaderViewModelFactory @Inject constructor(
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val preferences: Preferences,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val tracker: MailModuleTracker,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any supertype of SmartInboxHeaderViewModel passes this check; any other class throws
        // IllegalArgumentException naming it, which keeps the unchecked cast below sound.
        require(modelClass.isAssignableFrom(SmartInboxHeaderViewModel::class.java)) { "Unknown view model $modelClass" }
        @Suppress("UNCHECKED_CAST")
        return SmartInboxHeaderViewModel(smartInboxPermissionStore, preferences, backgroundDispatcher, tracker) as T
    }
}
