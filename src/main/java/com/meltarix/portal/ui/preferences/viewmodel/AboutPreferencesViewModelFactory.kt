/*
 * Builds AboutPreferencesViewModel for a ViewModelProvider, passing in the injected Preferences,
 * AccountPermissionOttJumpResultProvider and Tracker together with the first locale of the
 * application's current configuration.
 */
package com.meltarix.portal.ui.preferences.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider
import com.meltarix.portal.android.mail.tracking.Tracker
import javax.inject.Inject

class AboutPreferencesViewModelFactory @Inject constructor(
    private val application: Application,
    private val preferences: Preferences,
    private val accountPermissionOttJumpResultProvider: AccountPermissionOttJumpResultProvider,
    private val tracker: Tracker
) : ViewModelProvider.Factory {

    /** The view model gets the locale the app's resources are shown in at creation time. */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class throws IllegalArgumentException; a supertype of
        // AboutPreferencesViewModel, such as ViewModel itself, passes.
        require(modelClass.isAssignableFrom(AboutPreferencesViewModel::class.java)) {
            "Only AboutPreferencesViewModel can be created by this factory"
        }
        // locales[0] is the highest-priority locale in the configuration's list.
        return AboutPreferencesViewModel(
            application.resources.configuration.locales[0],
            preferences,
            accountPermissionOttJumpResultProvider,
            tracker
        ) as T
    }
}
