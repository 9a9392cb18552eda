/*
 * Creates the wizard's view model for one account and campaign. Its constructor asks the
 * application component to fill the injected fields, and create then passes those fields, together
 * with the account and campaign given to the factory, into a new OnboardingViewModel.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.NetworkWatcherWrapper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlowRepository
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingScreenRepository
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import javax.inject.Inject

/**
 * Builds the wizard's [OnboardingViewModel] for one account and the campaign that opened it; everything
 * else comes from the app component.
 */
class OnboardingViewModelFactory(
    private val accountUuid: String,
    private val campaign: String?,
) : ViewModelProvider.Factory {

    /**
     * Each lateinit field is filled by the inject call in init; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var preferences: Preferences
    @Inject lateinit var smartInboxPermissionStore: SmartInboxPermissionStore
    @Inject lateinit var networkWatcherWrapper: NetworkWatcherWrapper
    @Inject lateinit var mailCommunicatorProvider: MailCommunicatorProvider
    @Inject lateinit var onboardingTrackerHelper: OnboardingTrackerHelper
    @Inject lateinit var onboardingWizardConfigSharedPrefWrapper: OnboardingWizardConfigSharedPrefWrapper
    @Inject lateinit var onboardingScreenRepository: OnboardingScreenRepository
    @Inject lateinit var onboardingFlowRepository: OnboardingFlowRepository
    @Inject lateinit var navigationDrawerManager: NavigationDrawerManager
    @Inject lateinit var featureManager: FeatureManager

    /**
     * Injection happens during construction, so every field is set before create can be called.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * The unchecked cast to T is permitted only because the require check below has vetted
     * modelClass.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts OnboardingViewModel itself or a supertype such as ViewModel;
        // any other class fails with IllegalArgumentException naming it.
        require(modelClass.isAssignableFrom(OnboardingViewModel::class.java)) { "Unknown ViewModel $modelClass" }
        // Each call builds a new instance. backgroundDispatcher is not passed, so the view model
        // keeps its default Dispatchers.IO.
        return OnboardingViewModel(
            accountUuid = accountUuid,
            campaign = campaign,
            preferences = preferences,
            smartInboxPermissionStore = smartInboxPermissionStore,
            networkWatcherWrapper = networkWatcherWrapper,
            mailCommunicatorProvider = mailCommunicatorProvider,
            onboardingTrackerHelper = onboardingTrackerHelper,
            onboardingWizardConfigSharedPrefWrapper = onboardingWizardConfigSharedPrefWrapper,
            onboardingScreenRepository = onboardingScreenRepository,
            onboardingFlowRepository = onboardingFlowRepository,
            navigationDrawerManager = navigationDrawerManager,
            featureManager = featureManager,
        ) as T
    }
}
