/*
 * Backs the account information screen. On request it records a click in the tracker, fetches an
 * account deletion URL result inside the view model's scope and publishes it once through
 * single-event live data. Separately, it forwards account removal to the host's module account
 * events.
 */
package com.meltarix.portal.android.onlinestorage.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlProvider
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlResult
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AccountInfoViewModel(
    private val tracker: Tracker,
    private val accountDeletionUrlProvider: AccountDeletionUrlProvider,
    private val hostApi: HostApi
) : ViewModel() {

    val accountDeletionTokenLiveData = SingleLiveData<AccountDeletionUrlResult>()

    /**
     * The returned Job lets callers await or cancel the fetch, and viewModelScope cancels it when
     * the view model is cleared.
     */
    fun fetchAccountDeletionUrl(accountId: AccountId): Job = viewModelScope.launch {
        tracker.callTracker(TrackerSection.ACCOUNT_DELETION_CLICKED)
        val result = accountDeletionUrlProvider.fetchAccountDeletionUrl(accountId)
        // Setting value directly works because viewModelScope resumes on the main thread after the
        // fetch returns.
        accountDeletionTokenLiveData.value = result
    }

    fun removeAccount(accountId: AccountId) {
        // Passes the wrapped raw value, not the AccountId itself.
        hostApi.moduleAccountEvents.deleteAccount(accountId.value)
    }
}
