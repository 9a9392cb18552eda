/*
 * Builds ShareDetailViewModel for a ViewModelProvider and passes the six objects it was
 * constructed with straight through.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository
import com.meltarix.portal.android.onlinestorage.tracking.Tracker

/**
 * Creates the share detail screen's [ShareDetailViewModel] with the component's objects.
 */
internal class ShareDetailViewModelFactory(
    private val tracker: Tracker,
    private val shareUrlConstructor: ShareUrlConstructor,
    private val sharesRepository: SharesRepository,
    private val shareExpirityDecider: ShareExpirityDecider,
    private val confirmationDialogEventBus: ConfirmationDialogEventBus,
    private val appSettingsPreferences: AppSettingsPreferences
) : ViewModelProvider.Factory {

    /**
     * A class that ShareDetailViewModel cannot be assigned to, such as an unrelated view model,
     * fails the require with IllegalArgumentException. Only ShareDetailViewModel or one of its
     * supertypes, such as ViewModel, gets past it, which is what makes the unchecked cast to T
     * hold. Each call builds a new instance.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(ShareDetailViewModel::class.java)) { "Unknown view model $modelClass" }
        return ShareDetailViewModel(
            tracker, shareUrlConstructor, sharesRepository, shareExpirityDecider, confirmationDialogEventBus, appSettingsPreferences
        ) as T
    }
}
