/*
 * Builds AccountSettingsViewModel for a ViewModelProvider from the thirteen injected
 * collaborators, adding Dispatchers.IO in third position. Any other requested class is rejected
 * with IllegalArgumentException, so this factory serves exactly one view model type.
 */
package com.meltarix.portal.ui.preferences.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.account.deletion.AccountDeletionOttJumpResultProvider
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.post.PostAviseRequestManager
import dagger.Reusable
import kotlinx.coroutines.Dispatchers

/**
 * The factory holds only final references, so letting Dagger reuse an instance across injections
 * shares no mutable state.
 */
@Reusable
@StabilityInferred(parameters = 0)
class AccountSettingsViewModelFactory(
    private val postAviseRequestManager: PostAviseRequestManager,
    private val connectivityManager: ConnectivityManagerWrapper,
    private val accountRemover: AccountRemover,
    private val preferences: Preferences,
    private val tracker: Tracker,
    private val payMailManager: PayMailManager,
    private val iapWrapper: IapWrapper,
    private val featureManager: FeatureManager,
    private val identityRepo: IdentityRepo,
    private val crashManager: CrashManager,
    private val accountDeletionOttJumpResultProvider: AccountDeletionOttJumpResultProvider,
    private val accountPermissionOttJumpResultProvider: AccountPermissionOttJumpResultProvider,
    private val alertCenterRepository: AlertCenterRepository,
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds because the isAssignableFrom check passed: the returned instance is
     * always assignable to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when modelClass is AccountSettingsViewModel or one of its supertypes, for example
        // ViewModel. A request for a subclass fails.
        if (modelClass.isAssignableFrom(AccountSettingsViewModel::class.java)) {
            // Arguments must follow the constructor's order. The dispatcher is fixed here rather
            // than injected.
            return AccountSettingsViewModel(
                postAviseRequestManager,
                connectivityManager,
                Dispatchers.IO,
                accountRemover,
                preferences,
                tracker,
                payMailManager,
                iapWrapper,
                featureManager,
                identityRepo,
                crashManager,
                accountDeletionOttJumpResultProvider,
                accountPermissionOttJumpResultProvider,
                alertCenterRepository,
            ) as T
        } else {
            // Requests for any other class, for example AboutPreferencesViewModel, end here.
            throw IllegalArgumentException(
                "Only AccountSettingsViewModel can be created by this factory"
            )
        }
    }
}
