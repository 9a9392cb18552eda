package com.meltarix.portal.mail.maillist.view

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.inapppurchase.ui.SingleLiveData
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.mail.maillist.data.OrderRepresentation
import com.meltarix.portal.mail.maillist.data.SearchQueryRepresentation
import com.meltarix.portal.mail.maillist.ui.BaseFolderHelper
import com.meltarix.portal.mail.maillist.upselling.UpsellTrackingUseCase
import com.meltarix.portal.model.Folder
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@Suppress("TooManyFunctions")
class MailListFragmentViewModel(
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val mailListRepo: MailListRepository,
    private val featureManagerModuleAdapter: FeatureManagerModuleAdapter,
    private val trackerHelper: Tracker,
    private val timeRetriever: TimeRetriever,
    private val upsellTrackingUseCase: UpsellTrackingUseCase,
) : ViewModel() {

    companion object

    /**
     * The single buffered slot lets one folder change wait while a collector is still busy.
     */
    private val _folderChangedFlow = MutableSharedFlow<Folder>(extraBufferCapacity = 1)
    internal val _pclMessage = MutableLiveData<PCLMessage?>()
    internal val pclMessage: LiveData<PCLMessage?> = _pclMessage
    private val _pclActionDelegateLiveData = SingleLiveData<PCLMessage?>()
    private var isPclFolderChanged = false
    private var shouldIncreaseCountIfPclPresent = false
    /**
     * -1 means no rotation recorded yet, so the first non-null call only stores the rotation.
     */
    private var deviceRotation = -1

    fun trackDeleteBySwipe(mailId: Long) = viewModelScope.launch(backgroundDispatcher) {
        if (trackerHelper is MailModuleTrackerInterface) {
            val isSearchFtsFeatureActivated = mailListModuleAdapter.isFullTextSearchFeatureEnabled(accountId)
            trackerHelper.trackMailAction(
                MailListTrackerSections.MAILLIST_DELETE_BY_SWIPE,
                if (currentMailList is SearchQueryRepresentation || currentMailList is OrderRepresentation) {
                    mailListRepo.getFolderTypeForMailId(mailId)
                } else {
                    folderType
                },
                setOf(mailId),
                accountId,
                when (currentMailList) {
                    is SearchQueryRepresentation -> if (isSearchFtsFeatureActivated) "source=FTS" else "source=search"
                    is OrderRepresentation -> "source=tnt"
                    is MailListRepresentation -> ""
                },
            )
        }
    }

    fun trackPixelsForUpsellBottomSheet(trackerSection: TrackerSection, mediaCode: String) {
        upsellTrackingUseCase.execute(accountId, trackerSection, mediaCode)
    }

    fun trackVisibleTrustedMail(trustedMailData: TrackingData.TrustedMailData): Boolean {
        // Returns whether the mail was tracked, which is false for mails outside the current
        // folder.
        return if (trackerHelper is MailModuleTrackerInterface && isSameFolder(trustedMailData)) {
            trackerHelper.trackingTrustedMail(trustedMailData.trustedLogoId, trustedMailData.trustedCheckId, MailListTrackerSections.MAILLIST_TRUSTED, folderType, accountId)
            true
        } else {
            false
        }
    }

    fun trackVisiblePGAMail(pgaMailData: TrackingData.PGAMailData): Boolean {
        return if (trackerHelper is MailModuleTrackerInterface) {
            trackerHelper.trackingPGAMail(pgaMailData, MailListTrackerSections.PGA_MAILLIST)
            true
        } else {
            false
        }
    }

    fun trackDiscountOfferClickInPGAMail(pgaMailData: TrackingData.PGAMailData) {
        if (trackerHelper is MailModuleTrackerInterface) {
            trackerHelper.trackingPGAMail(pgaMailData, MailListTrackerSections.PGA_MAILLIST_DISCOUNT_OFFER_CLICKED)
        }
    }

    fun isOneInboxFeatureActivatedForAccount(): Boolean =
        featureManagerModuleAdapter.isOneInboxFeatureActivatedForAccount(accountId)

    internal suspend fun isSmartFolderFeatureActivatedForAccount(accountUUid: String = getAccountUuid()): Boolean =
        mailListModuleAdapter.isSmartFolderFeatureActivatedForAccount(accountUUid)

    fun mailListFolderItemClicked(item: MailListVirtualFolderItem) {
        mailListModuleAdapter.trackMailListSmartCategoryClick(
            accountId = accountId,
            item.folderType,
            item.newMailsSenders.size,
        )
        viewModelScope.launch {
            _folderChangedFlow.emit(Folder.VirtualFolder(item.folderId))
        }
    }

    fun updatePclState(folderType: FolderType, accountId: Long) {
        viewModelScope.launch {
            val newPclMessage = getPclMessageOrNull(folderType, accountId)
            // Posts the database message when nothing is shown, when it has the same id as the
            // shown one, or when a display should be counted; a different message never replaces
            // one already shown unless it is counted.
            if (shouldAcceptDBPclMessage(newPclMessage) || isValidStateForDisplayCounterIncrement(newPclMessage)) {
                _pclMessage.postValue(newPclMessage)
                if (isValidStateForDisplayCounterIncrement(newPclMessage)) {
                    _pclActionDelegateLiveData.postValue(newPclMessage)
                    // Increments the counter on the object just posted, so observers of both
                    // LiveData see the same mutated instance.
                    newPclMessage?.let { it.displayCounter = it.displayCounter + 1 }
                }
            } else {
                // Keeps the current message while the folder still allows it and the database has
                // one; clears it if the folder disallows it or the database has none.
                if (BaseFolderHelper.isPclAllowedInFolder(folderType).not() || newPclMessage == null) {
                    _pclMessage.postValue(null)
                }
                // DO NOTHING, current set PCLMessage is in valid folder type
            }
            // Both flags are one-shot: they are cleared after every update, whether or not a
            // message was posted.
            isPclFolderChanged = false
            shouldIncreaseCountIfPclPresent = false
        }
    }

    private suspend fun getPclMessageOrNull(folderType: FolderType, accountId: Long): PCLMessage? {
        if (BaseFolderHelper.isPclAllowedInFolder(folderType).not()) return null
        val loadMailListPclOptional = mailListModuleAdapter.loadMailListPclFromLocalDatabase(accountId)
        // An empty result from the database maps to null.
        return if (loadMailListPclOptional.isPresent) loadMailListPclOptional.value else null
    }

    @VisibleForTesting
    fun shouldAcceptDBPclMessage(newPclMessage: PCLMessage?): Boolean {
        // With nothing shown, any result is accepted, including null.
        return pclMessage.value == null || (newPclMessage != null && pclMessage.value?.id == newPclMessage.id)
    }

    @VisibleForTesting
    fun isValidStateForDisplayCounterIncrement(currentMessage: PCLMessage?): Boolean {
        return currentMessage?.let {
            // A counter of 0 means the message has not been counted yet, so its first display is
            // always counted.
            isPclFolderChanged || it.displayCounter == 0 || shouldIncreaseCountIfPclPresent
        } ?: false
    }

    fun handleStartAfterRotation(rotation: Int?) {
        // A null rotation leaves both the stored rotation and the flag unchanged.
        rotation ?: return

        // A start with the same rotation as before means the screen was not rotated, so the next
        // update counts the display again; a rotated start only records the new value.
        if (deviceRotation == rotation) {
            shouldIncreaseCountIfPclPresent = true
        } else {
            deviceRotation = rotation
        }
    }

    fun onPCLClosed() {
        _pclMessage.postValue(null)
    }

    fun refreshPCl(folderType: FolderType, accountId: Long) {
        // updatePclState starts its own coroutine in viewModelScope, so the log line runs without
        // waiting for the update to finish.
        viewModelScope.launch(backgroundDispatcher) {
            updatePclState(folderType, accountId)
            Timber.d("isValidStateForDisplayCounterIncrement: call refreshPCl")
        }
    }
}
