/*
 * Builds the host activity's view model from the dependencies injected into this factory whenever
 * a ViewModelProvider asks for one. create does not look at modelClass: every call returns a new
 * HostActivityViewModel cast to T. It passes Dispatchers.IO as the background dispatcher. It
 * resolves the lazy Preferences only at that point, so Preferences is not created until a view
 * model is needed.
 */
package com.meltarix.portal.ui.hostactivity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEventDispatcher
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginUseCase
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.modules.AttentionMessageSharedPreferences
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaHelper
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import dagger.Lazy
import kotlinx.coroutines.Dispatchers

class HostActivityViewModelFactory(
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val attentionMessageSharedPreferences: AttentionMessageSharedPreferences,
    private val featureManager: FeatureManager,
    private val mailSentEventDispatcher: MailSentEventDispatcher,
    private val mailQuotaHelper: MailQuotaHelper,
    private val preferences: Lazy<Preferences>,
    private val unverifiedLoginUseCase: UnverifiedLoginUseCase,
    private val crashManager: CrashManager,
    private val alertCenterRepository: AlertCenterRepository,
    private val mailRefresherProvider: MailRefresherProvider
) : ViewModelProvider.Factory {
    /**
     * The returned type is fixed while T comes from the caller, so the cast is unchecked and the
     * suppression silences that warning.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = HostActivityViewModel(
        smartInboxPermissionStore = smartInboxPermissionStore,
        attentionMessageSharedPreferences = attentionMessageSharedPreferences,
        featureManager = featureManager,
        backgroundDispatcher = Dispatchers.IO,
        mailSentEventDispatcher = mailSentEventDispatcher,
        mailQuotaHelper = mailQuotaHelper,
        preferences = preferences.get(),
        unverifiedLoginUseCase = unverifiedLoginUseCase,
        crashManager = crashManager,
        alertCenterRepository = alertCenterRepository,
        mailRefresherProvider = mailRefresherProvider
    ) as T
}
