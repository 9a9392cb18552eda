/*
 * Backs the lock screen with work run on the injected background dispatcher: it loads the default
 * account's name and removes all accounts on logout. Results reach the activity only through the
 * two live data fields, which are filled with postValue because the work runs off the main thread.
 */
package com.meltarix.portal.ui.pinlock

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.commons.tracking.Type
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.trackingcrashes.CrashManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class LockScreenViewModel(
    private val backgroundDispatcher: CoroutineContext,
    private val accountRemover: AccountRemover,
    private val preferences: Preferences,
    val screenPinLockManager: PinLockManager,
    private val crashManager: CrashManager
) : ViewModel() {

    val userNameLiveData = MutableLiveData<String>()
    val deleteAccountSuccessLiveData = MutableLiveData<Boolean>()

    fun loadUserName() {
        viewModelScope.launch(backgroundDispatcher) {
            // Without a default account nothing is posted, so the subtitle keeps whatever it
            // already showed.
            preferences.defaultAccount?.let {
                userNameLiveData.postValue(it.name)
            }
        }
    }

    fun deleteAllAccounts() {
        viewModelScope.launch(backgroundDispatcher) {
            try {
                // true is posted once every account is removed, also when there was none.
                preferences.availableAccounts.forEach {
                    accountRemover.removeAccount(it.uuid)
                    // A breadcrumb is recorded only after the account's removal returns without
                    // throwing.
                    crashManager.addBreadcrumb(
                        GenericBreadcrumb(
                            message = "Lock screen: Initiate remove account",
                            ticketNumber = "AMAIL-32406",
                            type = Type.USER
                        )
                    )
                }
                deleteAccountSuccessLiveData.postValue(true)
            } catch (e: Exception) {
                // An exception from any removal posts false; accounts removed before it stay
                // removed, and the remaining ones are skipped.
                deleteAccountSuccessLiveData.postValue(false)
            }
        }
    }
}
