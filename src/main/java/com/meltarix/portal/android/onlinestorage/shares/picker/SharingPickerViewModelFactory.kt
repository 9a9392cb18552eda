/*
 * Hands the Android view-model machinery a SharingPickerViewModel built from the six objects this
 * factory received when it was constructed. The factory keeps no other state, and each call to
 * create builds a new model.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.tracking.Tracker

/**
 * Creates the sharing picker's [SharingPickerViewModel] with the component's objects.
 */
internal class SharingPickerViewModelFactory(
    private val compatibleApps: CompatibleApps,
    private val shareUrlConstructor: ShareUrlConstructor,
    private val shareExpirityDecider: ShareExpirityDecider,
    private val sharesRepository: SharesRepository,
    private val tracker: Tracker,
    private val resourceOpenerDecider: ResourceOpenerDecider
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes when the requested class is SharingPickerViewModel or one of its
        // supertypes, such as ViewModel::class.java. A request for any other class throws
        // IllegalArgumentException with this message.
        require(modelClass.isAssignableFrom(SharingPickerViewModel::class.java)) { "Unknown view model $modelClass" }
        // The unchecked cast holds because the check above proved that a SharingPickerViewModel is
        // a T.
        return SharingPickerViewModel(
            compatibleApps, shareUrlConstructor, shareExpirityDecider, sharesRepository, tracker, resourceOpenerDecider
        ) as T
    }
}
