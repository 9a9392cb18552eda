/*
 * Drives the share screen for one resource, and initialize must be called before anything else. It
 * subscribes once to stop-sharing confirmations, then loads the share: it reads an existing share
 * or creates one for a resource that is not shared yet. Each result reaches the screen as a new
 * ShareDetailState in stateLiveData, and failures are also posted to errorLiveData. setWritable
 * and setExpiration send a changed copy of the loaded share to the repository. A confirmed stop
 * ends with an event on sharingStoppedLiveData, and all subscriptions sit in one
 * CompositeDisposable that is cleared with the view model.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment.ConfirmationDialogEvent
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.Event
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The share of one resource: loads it (creating it when the resource is not shared yet), changes its write
 * permission and expiry, and stops it after the user confirmed.
 */
internal class ShareDetailViewModel(
    private val tracker: Tracker,
    private val shareUrlConstructor: ShareUrlConstructor,
    private val sharesRepository: SharesRepository,
    private val shareExpirityDecider: ShareExpirityDecider,
    private val confirmationDialogEventBus: ConfirmationDialogEventBus,
    @Suppress("unused") private val appSettingsPreferences: AppSettingsPreferences
) : ViewModel() {

    /**
     * What the screen shows; [shareDetail] is null while loading or after a failure.
     */
    data class ShareDetailState(
        val resource: Resource,
        val shareDetail: ShareDetail?,
        val shareUrl: String?,
        val isExpired: Boolean,
        val isLoading: Boolean
    )

    private val disposables = CompositeDisposable()
    private val state = MutableLiveData<ShareDetailState>()
    private val error = MutableLiveData<Event<Throwable>>()
    private val sharingStopped = MutableLiveData<Event<Unit>>()
    /**
     * The flag lives in the view model, so a screen recreated with the same view model neither
     * subscribes to the bus a second time nor reloads. A later call with a different resource is
     * ignored.
     */
    private var initialized = false

    val stateLiveData: LiveData<ShareDetailState> = state
    val errorLiveData: LiveData<Event<Throwable>> = error
    val sharingStoppedLiveData: LiveData<Event<Unit>> = sharingStopped

    fun initialize(resource: Resource) {
        if (initialized) {
            return
        }
        initialized = true
        // Only CONFIRMED events under STOP_SHARING_CONFIRMATION_TAG start stopSharing; every other
        // event from that dialog is dropped.
        disposables.add(
            confirmationDialogEventBus.getEvents(STOP_SHARING_CONFIRMATION_TAG)
                .filter { it == ConfirmationDialogEvent.CONFIRMED }
                .subscribe { stopSharing() }
        )
        load(resource)
    }

    /**
     * Reads the share of a shared resource; a resource not shared yet gets its share created.
     */
    private fun load(resource: Resource) {
        // The loading state goes out before the request, so the screen has the resource at once.
        // shareDetail and shareUrl stay null until a result arrives.
        state.value = ShareDetailState(resource, null, null, isExpired = false, isLoading = true)
        val request: Single<Result<ShareDetail, Exception>> = if (resource.isShared) {
            sharesRepository.getShareDetailSingle(resource.resourceId)
        } else {
            // Only the create path is tracked; reading an already shared resource sends no tracker
            // event.
            tracker.callTracker(TrackerSection.CREATE_SHARE_CLICKED)
            sharesRepository.createShareSingle(resource)
        }
        // The request runs on the io scheduler and the result comes back on the main thread, where
        // LiveData.value may be set. A Result.Error and an error signal of the Single both end in
        // fail.
        disposables.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    when (result) {
                        is Result.Success -> showShare(resource, result.data)
                        is Result.Error -> fail(resource, result.error)
                    }
                }, { fail(resource, it) })
        )
    }

    private fun showShare(resource: Resource, shareDetail: ShareDetail) {
        // A share without an expiry date is passed to the decider as NEVER_EXPIRES, which is -1.
        val expiration = shareDetail.expirationDate ?: NEVER_EXPIRES
        state.value = ShareDetailState(
            resource,
            shareDetail,
            shareUrlConstructor.getShareUrl(shareDetail.shareId),
            shareExpirityDecider.isExpired(expiration),
            isLoading = false
        )
    }

    private fun fail(resource: Resource, throwable: Throwable) {
        // The resource stays in the state after a failure, so stopSharing still finds it. update
        // returns early, though, because shareDetail is null.
        state.value = ShareDetailState(resource, null, null, isExpired = false, isLoading = false)
        error.value = Event(throwable)
    }

    fun setWritable(writable: Boolean) = update { it.copy(writable = writable) }

    /**
     * @param expirationMillis when the share ends; null for never
     */
    fun setExpiration(expirationMillis: Long?) = update { it.copy(expirationDate = expirationMillis) }

    /**
     * Nothing happens while no share is loaded, or when the change yields a share equal (==) to
     * the current one. Otherwise the state shows loading and the copy is sent. On success the
     * screen shows that local copy, not a reply from the server; on failure the state from before
     * loading comes back and the error is posted.
     */
    private fun update(change: (ShareDetail) -> ShareDetail) {
        val current = state.value ?: return
        val shareDetail = current.shareDetail ?: return
        val updated = change(shareDetail)
        if (updated == shareDetail) {
            return
        }
        state.value = current.copy(isLoading = true)
        disposables.add(
            sharesRepository.updateShare(updated)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showShare(current.resource, updated) }, {
                    state.value = current
                    error.value = Event(it)
                })
        )
    }

    fun onShareLinkClicked() {
        tracker.callTracker(TrackerSection.SHARE_LINK_CLICKED)
    }

    private fun stopSharing() {
        val current = state.value ?: return
        val resource = current.resource
        state.value = current.copy(isLoading = true)
        // A resource without a parentResourceId never reaches the repository. Its
        // Completable.error takes the same failure path, which restores the state and posts the
        // IllegalStateException.
        val stop = resource.parentResourceId?.let { sharesRepository.stopSharing(resource.resourceId, it) }
            ?: Completable.error(IllegalStateException("The shared resource ${resource.resourceId} has no parent"))
        disposables.add(
            stop.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sharingStopped.value = Event(Unit) }, {
                    state.value = current
                    error.value = Event(it)
                })
        )
    }

    override fun onCleared() {
        // clear() disposes every pending request and the bus subscription, so no LiveData is
        // written after the view model is gone.
        disposables.clear()
    }

    companion object {
        /**
         * initialize asks the bus for this tag, so confirmations posted under any other tag never
         * reach stopSharing.
         */
        const val STOP_SHARING_CONFIRMATION_TAG = "SHARE_DETAIL_STOP_SHARING_TAG"
        private const val NEVER_EXPIRES = -1L
    }
}
