package com.meltarix.portal.mail.maillist.view

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEvent
import com.meltarix.portal.model.Folder

/**
 * Used to share information between various UI components.
 *
 */
@StabilityInferred(parameters = 0)
class FragmentsSharedViewModel : ViewModel() {
    private val _mailSentEventLiveData: SingleLiveData<MailSentEvent> = SingleLiveData()
    val mailSentEventLiveData: LiveData<MailSentEvent>
        get() = _mailSentEventLiveData

    private val _localPCLWorkLiveData: SingleLiveData<Boolean> = SingleLiveData()
    val localPCLWorkLiveData: LiveData<Boolean>
        get() = _localPCLWorkLiveData

    /**
     * Plain MutableLiveData keeps the last pair, so an observer that subscribes later still
     * receives the current account and folder.
     */
    private val _accountIdLiveData: MutableLiveData<Pair<Long, Folder>> = MutableLiveData()
    val accountIdLiveData: LiveData<Pair<Long, Folder>>
        get() = _accountIdLiveData

    private val _folderClearedLiveData: SingleLiveData<Unit> = SingleLiveData()
    val folderClearedLiveData: LiveData<Unit>
        get() = _folderClearedLiveData

    private val _oneInboxActivatedLiveData = SingleLiveData<ExternalOneInboxActivationState>()
    val oneInboxActivatedLiveData: LiveData<ExternalOneInboxActivationState>
        get() = _oneInboxActivatedLiveData

    private val _uppLayerMadeVisible = SingleLiveData<Unit>()
    /**
     * Emits whenever the UPP layer is made visible.
     *
     * [onPPPVisible]
     * [onPPPClosed]
     */
    val uppLayerMadeVisible: LiveData<Unit>
        get() = _uppLayerMadeVisible

    private val _threeWaySpamRemoved: SingleLiveData<String> = SingleLiveData()
    val threeWaySpamRemoved: LiveData<String>
        get() = _threeWaySpamRemoved

    /**
     * True while the UPP layer is visible, false otherwise.
     */
    var isUppLayerVisible: Boolean = false
        /**
         * Only onPPPVisible and onPPPClosed change this flag.
         */
        private set

    fun onMailSentEvent(mailSentEvent: MailSentEvent) {
        _mailSentEventLiveData.postValue(mailSentEvent)
    }

    /**
     * Used to trigger a loading indicator which monitors local PCL work which is currently being
     * processed in the background.
     */
    fun onLocalPClWorkFinished(isLocalPclWorkFinished: Boolean) {
        _localPCLWorkLiveData.postValue(isLocalPclWorkFinished)
    }

    /**
     * Posts the new account ID together with the current folder. Will switch
     * the current Account List based on the new provided Account ID.
     */
    fun onAccountChange(accountId: Long, folder: Folder) {
        // postValue may be called from any thread. Several posts before the main thread runs
        // deliver only the last pair.
        _accountIdLiveData.postValue(Pair(accountId, folder))
    }

    fun onFolderCleared() {
        _folderClearedLiveData.postValue(Unit)
    }

    /**
     * Fire whenever the OneInbox is external activated by the User.
     * This means that the activation is not made in OneInboxSettingsfragment
     */
    fun onOneInboxActivation(event: ExternalOneInboxActivationState) {
        _oneInboxActivatedLiveData.postValue(event)
    }

    fun onThreeWaySpamRemoved(accountUuid: String) {
        _threeWaySpamRemoved.postValue(accountUuid)
    }

    fun onPPPVisible() {
        // The flag is set at once, before the posted emission reaches observers, so they already
        // read true.
        isUppLayerVisible = true
        _uppLayerMadeVisible.postValue(Unit)
    }

    fun onPPPClosed() {
        // Closing only clears the flag. No event is emitted, so observers of uppLayerMadeVisible
        // are not told.
        isUppLayerVisible = false
    }

    @StabilityInferred(parameters = 1)
    data class ExternalOneInboxActivationState(
        val accountUUID: String,
        val source: ExternalOneInboxActivationSource
    )

    enum class ExternalOneInboxActivationSource {
        UPP,
        CATEGORY_REJECTION
    }
}
