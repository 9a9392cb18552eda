package com.meltarix.portal.ui.preferences.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.account.deletion.AccountDeletionOttJumpResultProvider
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.commands.mail.rest.ChangeServerSideIdentitiesCommand
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.post.PostAviseRequestManager
import com.meltarix.portal.util.viewmodel.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * State of the account settings screen: the page-impression tracking, the sender name given to
 * the account services and the removal of the account from the device, with its progress for the screen's dialog.
 */
class AccountSettingsViewModel(
    private val postAviseRequestManager: PostAviseRequestManager,
    private val connectivityManager: ConnectivityManagerWrapper,
    private val backgroundDispatcher: CoroutineContext,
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
) : ViewModel() {

    /** true while the account is being removed; false once it is gone (or the removal failed). */
    private val accountRemovalProgress = MutableLiveData<Event<Boolean>>()

    fun getAccountRemovalProgress(): LiveData<Event<Boolean>> = accountRemovalProgress

    /** A page impression for the account; nothing is tracked for an unknown account. */
    fun trackPi(accountUuid: String?) {
        val account = accountUuid?.let { preferences.getAccount(it) } ?: return
        tracker.callTracker(account.id, MailTrackerSections.ACCOUNT_SETTINGS)
    }

    /** Gives the account's identities at the account services the new sender name; a failure is only logged. */
    fun changeSenderName(account: Account, senderName: String) {
        viewModelScope.launch(backgroundDispatcher) {
            try {
                val mailCommunicator = ComponentProvider.getApplicationComponent().mailCommunicatorProvider.getMailCommunicator(account.uuid)
                ChangeServerSideIdentitiesCommand(account, senderName, mailCommunicator).doCommand()
            } catch (e: Exception) {
                Timber.w(e, "The sender name did not reach the account services")
            }
        }
    }

    /** The account's unread alerts, as the alert center last counted them (at the app's start). */
    fun alertCenterUnreadCount(accountId: AccountId): Flow<Int> =
        alertCenterRepository.getUnReadCountFlow(listOf(accountId)).map { it.getValue(accountId) }

    /** A failed removal is reported as a handled crash; the screen closes either way. */
    fun removeAccount(accountUuid: String) {
        accountRemovalProgress.value = Event(true)
        viewModelScope.launch(backgroundDispatcher) {
            try {
                accountRemover.removeAccount(accountUuid)
            } catch (e: Exception) {
                crashManager.submitHandledCrash(e, "Account settings: remove account failed")
            } finally {
                accountRemovalProgress.postValue(Event(false))
            }
        }
    }
}
