/*
 * Backs the host screen by turning the stored attention message into badge show and clear events,
 * relaying sent-mail events, and running background checks for smart inbox onboarding, mail quota,
 * unverified logins and alert-center counters. The attention message lives in
 * AttentionMessageSharedPreferences. The view model registers itself there as listener at
 * construction and unregisters in onCleared. checkForAttentionMessageInModules reads the stored
 * message, setAttentionMessage writes it, and the clear paths remove it, each posting to
 * showBadgeLiveData or clearBadgeLiveData. Most results reach the UI through LiveData, while the
 * folder lookups block the caller and return directly.
 */
package com.meltarix.portal.ui.hostactivity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEvent
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEventDispatcher
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginObligation
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginUseCase
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.modules.AttentionMessageSharedPreferences
import com.meltarix.portal.modules.AttentionMessageSharedPreferencesListener
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.modules.ModulesAdapter
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaHelper
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import com.meltarix.portal.util.viewmodel.Event
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class HostActivityViewModel (
        private val smartInboxPermissionStore: SmartInboxPermissionStore,
        private val attentionMessageSharedPreferences: AttentionMessageSharedPreferences,
        private val featureManager: FeatureManager,
        val backgroundDispatcher: CoroutineContext,
        private val mailSentEventDispatcher: MailSentEventDispatcher,
        private val mailQuotaHelper: MailQuotaHelper,
        private val preferences: Preferences,
        private val unverifiedLoginUseCase: UnverifiedLoginUseCase,
        private val crashManager: CrashManager,
        private val alertCenterRepository: AlertCenterRepository,
        private val mailRefresherProvider: MailRefresherProvider
) : ViewModel(), AttentionMessageSharedPreferencesListener {

    /**
     * Keeps the running unverified-login check so that a new call can cancel it before starting a
     * replacement.
     */
    private var checkUnverifiedLoginObligationJob: Job? = null

    val shouldShowSmartInboxWizard = MutableLiveData<Event<String>>()
    val showBadgeLiveData = MutableLiveData<ModuleType>()
    val clearBadgeLiveData = MutableLiveData<ModuleType>()

    private val compositeDisposable = CompositeDisposable()
    private val _mailSentEventSingleLiveData = SingleLiveData<MailSentEvent>()
    private val _unverifiedLoginObligationLiveData = SingleLiveData<UnverifiedLoginObligation>()
    val mailSentEventSingleLiveData: LiveData<MailSentEvent> = _mailSentEventSingleLiveData
    val unverifiedLoginObligationLiveData: LiveData<UnverifiedLoginObligation> =
            _unverifiedLoginObligationLiveData

    init {
        // Paired with setListener(null) in onCleared, so the preferences stop calling back into
        // this view model once it is cleared.
        attentionMessageSharedPreferences.setListener(this)
    }

    internal fun isHighlightModuleFeatureEnabled() =
            featureManager.isFeatureEnabled(FeatureEnum.HIGHLIGHT_MODULE)

    fun subscribeToMailSentEventDispatcher(accountId: Long) {
        // The account id is set before subscribing. Each call adds a separate subscription to
        // compositeDisposable, and all of them are disposed together in onCleared. Errors are only
        // logged and are never posted.
        mailSentEventDispatcher.setAccountId(accountId)
        compositeDisposable.add(
                mailSentEventDispatcher.subscribe().subscribe(
                        { value -> _mailSentEventSingleLiveData.postValue(value) },
                        { throwable -> Timber.e(throwable) }
                )
        )
    }

    // Shows a badge for a random, unexpired attention message of a module other than the current one
    fun checkForAttentionMessageInModules(
            orderedEnabledModules: List<ModulesAdapter>,
            hostAccount: HostAccount?,
            currentModuleType: ModuleType
    ) {
        viewModelScope.launch {
            // Nothing is shown when there is no account or the highlight feature is off.
            if (hostAccount == null || !isHighlightModuleFeatureEnabled()) {
                return@launch
            }

            val currentType = attentionMessageSharedPreferences.currentAttentionMessageType

            // A stored message takes precedence, so no new message is picked while one is stored,
            // even when it belongs to the module on screen.
            if (currentType != null) {
                val expiration = attentionMessageSharedPreferences.currentAttentionMessageExpiration

                // Both values are epoch milliseconds. For example, a message stored to expire at
                // 1000 and checked at 2000 is cleared, which also posts a clear-badge event.
                if (expiration < Date().time) {
                    clearAttentionMessage()
                    return@launch
                }

                val moduleType = toModuleType(currentType)

                // When the stored message belongs to the current module, nothing is posted and the
                // message stays stored.
                if (moduleType != currentModuleType) {
                    showBadgeLiveData.postValue(moduleType)
                    return@launch
                }
            } else {
                // Modules that return null add nothing to the candidate list.
                val attentionMessageList = orderedEnabledModules.mapNotNull {
                    it.getAttentionMessage(hostAccount)
                }

                // For example, from three messages where one is for the current module and one has
                // expired, only the third is left and it is the one chosen.
                val attentionMessageFiltered = attentionMessageList.filterNot {
                    toModuleType(it.type).equals(currentModuleType)
                }.filter { System.currentTimeMillis() < it.expirationDate }

                if (attentionMessageFiltered.isNotEmpty()) {
                    val chosenAttentionMessage = attentionMessageFiltered.random()
                    // The message is stored with its capped expiration, and the badge is posted
                    // before the module is notified.
                    setAttentionMessage(chosenAttentionMessage)

                    // Only the first module with a matching type is notified. If none matches, the
                    // safe call skips the notification.
                    orderedEnabledModules.firstOrNull {
                        it.moduleType == toModuleType(chosenAttentionMessage.type)
                    }.run {
                        this?.onAttentionMessageDisplayed(chosenAttentionMessage.id)
                    }
                }
            }
        }
    }

    /**
     * NonCancellable keeps the check running even if viewModelScope is cancelled. The result is
     * posted wrapped in an Event that carries the account uuid.
     */
    fun triggerSmartInboxWizard(accountUuid: String) = viewModelScope.launch(
            backgroundDispatcher + NonCancellable
    ) {
        if (smartInboxPermissionStore.shouldShowSmartInboxOnBoardingWizard(accountUuid)) {
            shouldShowSmartInboxWizard.postValue(Event(accountUuid))
        }
    }

    /**
     * Returns true only when the module maps to the stored message type and that message was
     * cleared. Otherwise the stored message is left untouched.
     */
    fun dismissAttentionMessageForModule(moduleType: ModuleType): Boolean {
        val moduleTypeToDismiss = toAttentionMessageType(moduleType)

        if (isDismissingCurrentAttentionType(moduleTypeToDismiss)) {
            clearAttentionMessage()
            return true
        }

        return false
    }

    private fun isDismissingCurrentAttentionType(moduleTypeToDismiss: AttentionMessage.Type?): Boolean {
        val currentModuleShown = attentionMessageSharedPreferences.currentAttentionMessageType

        // A null mapping never matches, even when nothing is stored and both sides would be null.
        return moduleTypeToDismiss != null && moduleTypeToDismiss == currentModuleShown
    }

    fun clearAttentionMessage() {
        // The type is read before clearing, so the clear-badge event can still name the module.
        val currentType = attentionMessageSharedPreferences.currentAttentionMessageType

        // When nothing is stored, nothing is cleared and no event is posted.
        currentType?.let {
            with(attentionMessageSharedPreferences) {
                clearAttentionMessage()
                clearBadgeLiveData.postValue(toModuleType(currentType))
            }
        }
    }

    fun setAttentionMessage(newAttentionMessage: AttentionMessage) {
        // The stored message never outlives the maximum attention message expiration time
        val reducedExpirationDate =
                Math.min(newAttentionMessage.expirationDate, maxAttentionMessageExpirationTime)

        val modifiedMessage = with(newAttentionMessage) {
            // Only the expiration changes. For example, a message expiring at 5000 with a cap of
            // 3000 is stored with 3000.
            AttentionMessage(priority, type, id, reducedExpirationDate)
        }

        attentionMessageSharedPreferences.saveAttentionMessage(modifiedMessage)
        // The badge uses the original type, which the stored copy keeps unchanged.
        showBadgeLiveData.postValue(toModuleType(newAttentionMessage.type))
    }

    /**
     * Called by the preferences when a dismiss is needed. It clears the message and posts the
     * clear-badge event.
     */
    override fun onAttentionMessageDismissRequired() {
        clearAttentionMessage()
    }

    override fun onCleared() {
        attentionMessageSharedPreferences.setListener(null)
        // Ends all sent-mail subscriptions. CompositeDisposable disposes anything added to it
        // after this point right away.
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Calls the helper once per stored account, in order, on viewModelScope's own dispatcher.
     */
    fun checkMailQuota(): Job =
            viewModelScope.launch {
                val allAccounts = preferences.getAccounts()
                for (account in allAccounts) {
                    mailQuotaHelper.showUpsellNotificationOnLowQuota(account)
                }
            }

    fun checkForUnverifiedLogin() {
        // Cancels any earlier check, so a newer call's result takes over from the older one.
        checkUnverifiedLoginObligationJob?.cancel()
        checkUnverifiedLoginObligationJob = viewModelScope.launch(backgroundDispatcher) {
            val obligation = try {
                unverifiedLoginUseCase.getObligationFromAllSources()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                crashManager.submitHandledCrash(throwable, throwable.message.orEmpty())
                return@launch
            }

            // A null obligation posts nothing.
            if (obligation != null)
                _unverifiedLoginObligationLiveData.postValue(obligation)
        }
    }

    /**
     * runBlocking holds the calling thread until the lookup on backgroundDispatcher finishes and
     * then returns the folder directly.
     */
    fun getDefaultFolder(accountId: Long): Folder = runBlocking(backgroundDispatcher) {
        FolderHelper.getDefaultFolder(accountId)
    }

    /**
     * Blocks the caller in the same way as getDefaultFolder.
     */
    fun getFolderForType(folderType: FolderType, accountId: Long): Folder = runBlocking(backgroundDispatcher) {
        FolderHelper.getFolderForType(folderType, accountId)
    }

    /**
     * Makes a single repository call with the ids of all stored accounts.
     */
    fun renewAlertCenterUnreadCounters(): Job = viewModelScope.launch(backgroundDispatcher) {
        alertCenterRepository.renewAlertCenterUnreadCounters(preferences.getAccounts()
                .map { account -> account.toAccountId() })
    }
}
