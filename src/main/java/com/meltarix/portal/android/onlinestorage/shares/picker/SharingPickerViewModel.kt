package com.meltarix.portal.android.onlinestorage.shares.picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType as SmartDriveErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.Event
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The sharing picker of one resource: send the file itself, or a link to it (a folder only by
 * link). A link needs the resource's share, which the picker reads from the server or creates.
 */
internal class SharingPickerViewModel(
    private val compatibleApps: CompatibleApps,
    private val shareUrlConstructor: ShareUrlConstructor,
    private val shareExpirityDecider: ShareExpirityDecider,
    private val sharesRepository: SharesRepository,
    private val tracker: Tracker,
    resourceOpenerDecider: ResourceOpenerDecider
) : ViewModel() {

    /**
     * What the picker shows of the resource's share; [expiration] is -1 for a share that never
     * expires, the other share fields are null while the resource is not shared.
     */
    data class ShareDetailModel(
        val name: String,
        val shareUrl: String?,
        val isShared: Boolean,
        val isExpired: Boolean?,
        val writable: Boolean?,
        val expiration: Long?
    )

    enum class SharingState { SEND_FILE, SEND_LINK, SEND_FOLDER_LINK }

    enum class ErrorType { LINK_CREATION_FAILED, NO_CONNECTION }

    lateinit var resource: Resource
        private set

    private val disposables = CompositeDisposable()
    private var initialized = false
    private var creatingShare = false
    private var shareCreationFailed = false

    private val shareDetails = MutableLiveData<ShareDetailModel>()
    val shareDetailsLiveData: LiveData<ShareDetailModel> = shareDetails

    private val compatibleAppsForLink = MutableLiveData<List<PickerItem>>()
    val compatibleAppsForLinkLiveData: LiveData<List<PickerItem>> = compatibleAppsForLink

    private val compatibleAppsForBinary = MutableLiveData<List<PickerItem>>()
    val compatibleAppsForBinaryLiveData: LiveData<List<PickerItem>> = compatibleAppsForBinary

    private val openShareDetails = SingleLiveData<Resource>()
    val openShareDetailsLiveData: LiveData<Resource> = openShareDetails

    private val canShowBlockingDialog = MutableLiveData<Boolean>()
    val canShowBlockingDialogLiveData: LiveData<Boolean> = canShowBlockingDialog

    private val sharingState = MutableLiveData<SharingState>()
    val sharingStateLiveData: LiveData<SharingState> = sharingState

    private val shareCreationError = SingleLiveData<ErrorType>()
    val shareCreationErrorLiveData: LiveData<ErrorType> = shareCreationError

    private val launchActivityForSharingLink = SingleLiveData<Pair<ShareDetailModel, PickerItem.AppItem>>()
    val launchActivityForSharingLinkLiveData: LiveData<Pair<ShareDetailModel, PickerItem.AppItem>> = launchActivityForSharingLink

    private val animateSettingButton = SingleLiveData<Unit>()
    val animateSettingButtonLiveData: LiveData<Unit> = animateSettingButton

    private val downloadForSharingBinary = SingleLiveData<Pair<Resource, PickerItem.AppItem>>()
    val downloadForSharingBinaryLiveData: LiveData<Pair<Resource, PickerItem.AppItem>> = downloadForSharingBinary

    val openResourceLiveData: LiveData<Event<OpenResourceState>> = resourceOpenerDecider.openState

    /**
     * Only the first call counts: a file starts on sending the file, a folder on its link.
     */
    fun initialize(resource: Resource) {
        if (initialized) {
            return
        }
        initialized = true
        this.resource = resource
        sharingState.value = if (resource.isContainer) SharingState.SEND_FOLDER_LINK else SharingState.SEND_FILE
        shareDetails.value = notSharedModel()
        disposables.add(
            Single.fromCallable { compatibleApps.getAppsForLink() to compatibleApps.getAppsForFile(resource.mimeType) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (forLink, forFile) ->
                    compatibleAppsForLink.value = forLink
                    compatibleAppsForBinary.value = forFile
                }, { Timber.e(it, "Could not list the apps to share with") })
        )
        if (resource.isShared) {
            refreshSharingState()
        }
    }

    /**
     * Reads the resource's share from the server again (after its settings were edited).
     */
    fun refreshSharingState() {
        canShowBlockingDialog.value = true
        disposables.add(
            sharesRepository.getShareDetailSingle(resource.resourceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    canShowBlockingDialog.value = false
                    when (result) {
                        is Result.Success -> shareDetails.value = toModel(result.data)
                        is Result.Error -> {
                            shareCreationFailed = true
                            shareCreationError.value = ErrorType.NO_CONNECTION
                        }
                    }
                }, {
                    Timber.e(it, "Could not read the share")
                    canShowBlockingDialog.value = false
                    if (it is SmartDriveException && it.type == SmartDriveErrorType.NETWORK_RESPONSE_NOT_FOUND) {
                        shareDetails.value = notSharedModel()
                    } else {
                        shareCreationFailed = true
                        shareCreationError.value = ErrorType.NO_CONNECTION
                    }
                })
        )
    }

    fun onMakeShareableClicked() {
        tracker.callTracker(TrackerSection.CREATE_SHARE_CLICKED)
        shareCreationFailed = false
        createShare()
    }

    /**
     * Creates the link when the link is what the user is sending and the resource has none yet;
     * a creation that failed is only retried from the button.
     */
    fun maybeCreateAShare() {
        val state = sharingState.value
        val details = shareDetails.value
        if (state != SharingState.SEND_FILE && details != null && !details.isShared && !creatingShare && !shareCreationFailed) {
            createShare()
        }
    }

    fun onSendFileModeSelected() {
        sharingState.value = SharingState.SEND_FILE
    }

    fun onSendLinkModeSelected() {
        sharingState.value = if (resource.isContainer) SharingState.SEND_FOLDER_LINK else SharingState.SEND_LINK
        maybeCreateAShare()
    }

    fun onSettingsClicked() {
        tracker.callTracker(TrackerSection.SHARE_EDIT_SHARE_CLICKED)
        openShareDetails.value = resource
    }

    /**
     * Sends the link with [pickerItem]; without a valid link the settings button is pointed out
     * instead.
     */
    fun onAppSupportingLinksSharingClicked(pickerItem: PickerItem.AppItem) {
        val details = shareDetails.value
        if (details != null && details.isShared && details.isExpired != true && details.shareUrl != null) {
            compatibleApps.onAppUsed(pickerItem)
            launchActivityForSharingLink.value = details to pickerItem
        } else {
            animateSettingButton.value = Unit
        }
    }

    fun onAppSupportingLinksSharingBinaryClicked(pickerItem: PickerItem.AppItem) {
        compatibleApps.onAppUsed(pickerItem)
        downloadForSharingBinary.value = resource to pickerItem
    }

    private fun createShare() {
        creatingShare = true
        canShowBlockingDialog.value = true
        disposables.add(
            sharesRepository.createShareSingle(resource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    creatingShare = false
                    canShowBlockingDialog.value = false
                    when (result) {
                        is Result.Success -> {
                            shareDetails.value = toModel(result.data)
                            animateSettingButton.value = Unit
                        }
                        is Result.Error -> {
                            shareCreationFailed = true
                            shareCreationError.value = ErrorType.NO_CONNECTION
                        }
                    }
                }, {
                    creatingShare = false
                    shareCreationFailed = true
                    canShowBlockingDialog.value = false
                    Timber.e(it, "Could not create the share")
                    shareCreationError.value =
                        if (it is SmartDriveException && it.type.isNetworkException) ErrorType.NO_CONNECTION else ErrorType.LINK_CREATION_FAILED
                })
        )
    }

    private fun notSharedModel() = ShareDetailModel(resource.name, null, false, null, null, null)

    private fun toModel(shareDetail: ShareDetail): ShareDetailModel {
        val expiration = shareDetail.expirationDate ?: -1L
        return ShareDetailModel(
            name = resource.name,
            shareUrl = shareUrlConstructor.getShareUrl(shareDetail.shareId),
            isShared = true,
            isExpired = shareExpirityDecider.isExpired(expiration),
            writable = shareDetail.writable,
            expiration = if (shareExpirityDecider.isEverlasting(expiration)) -1L else expiration
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
