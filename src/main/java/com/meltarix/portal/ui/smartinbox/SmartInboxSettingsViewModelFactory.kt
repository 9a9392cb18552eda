/*
 * Builds SmartInboxSettingsViewModel for a ViewModelProvider. The factory injects its fields in
 * init. create then checks the requested class and passes accountUuid plus five injected values to
 * the view model constructor, leaving the dispatcher at its Dispatchers.IO default.
 */
package com.meltarix.portal.ui.smartinbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.NetworkWatcherWrapper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.repository.MailSettingsRepository
import javax.inject.Inject

/**
 * Builds the smart inbox settings view model of the account [accountUuid]; its dependencies come
 * from the application component through field injection.
 */
class SmartInboxSettingsViewModelFactory(private val accountUuid: String) : ViewModelProvider.Factory {

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var smartInboxPermissionStore: SmartInboxPermissionStore

    @Inject
    lateinit var networkWatcherWrapper: NetworkWatcherWrapper

    @Inject
    lateinit var timeRetriever: TimeRetriever

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var navigationDrawerManager: NavigationDrawerManager

    @Inject
    lateinit var mailSettingsRepository: MailSettingsRepository

    /**
     * Runs at construction, so create never sees unset lateinit fields.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * The cast is sound because the check below guarantees that T is the view model class or one
     * of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Example: asking for ViewModel itself passes, since it is a supertype. Asking for an
        // unrelated view model throws IllegalArgumentException with that class in the message.
        require(modelClass.isAssignableFrom(SmartInboxSettingsViewModel::class.java)) { "Unknown view model $modelClass" }
        return SmartInboxSettingsViewModel(
            accountUuid,
            smartInboxPermissionStore,
            mailCommunicatorProvider,
            networkWatcherWrapper,
            timeRetriever,
            navigationDrawerManager,
        ) as T
    }
}
