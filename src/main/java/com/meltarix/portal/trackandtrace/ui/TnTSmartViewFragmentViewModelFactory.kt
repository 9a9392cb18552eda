/*
 * Factory handed to ViewModelProvider. It holds the dependencies the app component supplies and
 * builds a TnTSmartViewFragmentViewModel from the orders repository and the preferences whenever
 * the provider needs a new instance.
 */
package com.meltarix.portal.trackandtrace.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.helper.NetworkWatcherWrapper
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider
import com.meltarix.portal.trackandtrace.OrderConverter
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore

/**
 * Builds the order smart view's view model from what the app component hands it.
 */
class TnTSmartViewFragmentViewModelFactory(
    private val networkWatcherWrapper: NetworkWatcherWrapper,
    private val trackAndTraceTrackingHelper: TrackAndTraceTrackingHelper,
    private val mailModuleTracker: MailModuleTracker,
    private val trackAndTraceRepo: TrackAndTraceRepo,
    private val orderConverter: OrderConverter,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val preferences: Preferences,
    private val virtualFolderProvider: VirtualFolderProvider,
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so the cast holds only when the requested class is
     * TnTSmartViewFragmentViewModel or a supertype; any other request fails only later, where the
     * result is used as the requested type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TnTSmartViewFragmentViewModel(trackAndTraceRepo, preferences) as T
}
