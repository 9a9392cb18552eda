package com.meltarix.portal.android.onlinestorage.mediabackup

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * What the screens show of auto upload: whether it is on for the account in view, and how its uploads stand.
 */
class AutoUploadUiState @Inject constructor(
    private val autoUploadStore: AutoUploadStore,
    private val autoUploadManager: AutoUploadManager,
    private val transferQueueHelper: TransferQueueHelper,
    private val accountManager: OnlineStorageAccountManager,
    containerEvents: ContainerEvents,
) {

    enum class State {
        DISABLED,
        ENABLED_FOR_ANOTHER_ACCOUNT,
        PENDING,
        UPLOADING,
        COMPLETED,
        FAILED,
        PAUSED
    }

    /** Reads the upload queue, so it is best called off the main thread. */
    val state: State
        get() {
            if (!autoUploadManager.isAutoUploadEnabled()) {
                return State.DISABLED
            }
            if (accountManager.selectedAccountId != accountManager.autobackupAccountId) {
                return State.ENABLED_FOR_ANOTHER_ACCOUNT
            }
            if (autoUploadStore.isPaused) {
                return State.PAUSED
            }
            val failed = transferQueueHelper.getNumberOfPermanentlyFailedUploadItems(true)
            val left = transferQueueHelper.getNumberOfUploadItems(true) -
                transferQueueHelper.getNumberOfFinishedUploadItems(true) - failed
            return when {
                left <= 0 && failed > 0 -> State.FAILED
                transferQueueHelper.getNumberOfRunningUploadItems(true) > 0 -> State.UPLOADING
                left > 0 -> State.PENDING
                else -> State.COMPLETED
            }
        }

    val enabledState: ToggleState
        get() = ToggleState.create(autoUploadManager, accountManager)

    /** The state now and after each change of the auto-upload switches, without repeats. */
    fun observable(): Observable<State> =
        autoUploadStore.changes().observeOn(Schedulers.io()).map { state }.distinctUntilChanged()

    fun enabledStateObservable(): Observable<ToggleState> =
        autoUploadStore.changes().map { enabledState }.distinctUntilChanged()
}
