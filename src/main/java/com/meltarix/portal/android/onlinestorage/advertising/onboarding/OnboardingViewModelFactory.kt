/*
 * Creates OnboardingViewModel for ViewModelProvider, passing the host API and enqueuer it was
 * given plus a NavigationStore built from its context.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore

/**
 * Creates the onboarding's [OnboardingViewModel], with the navigation store of the given context.
 */
class OnboardingViewModelFactory(
    private val context: Context,
    private val hostApi: HostApi,
    private val localPclEnqueuer: LocalPclEnqueuer,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Rejects, with IllegalArgumentException, any class that OnboardingViewModel is not a
        // subtype of, so the unchecked cast on the next line always holds.
        require(modelClass.isAssignableFrom(OnboardingViewModel::class.java)) { "Unknown view model $modelClass" }
        return OnboardingViewModel(hostApi, NavigationStore(context), localPclEnqueuer) as T
    }
}
