/*
 * Exposes, as LiveData, whether an account's Smart Inbox permission is valid, and forwards
 * mail-header tracking events to the mail tracker. checkSIPermission reads the account and its
 * stored permission off the main thread and posts the result. trackSingleMailAction and
 * getFolderType resolve the folder type on the injected background dispatcher, while header clicks
 * are tracked on the caller's thread.
 */
package com.meltarix.portal.smartinbox.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SmartInboxHeaderViewModel(
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val preferences: Preferences,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val tracker: MailModuleTracker,
) : ViewModel() {

    /**
     * Written only through postValue from the IO coroutine, so it stays unset until a check finds
     * both an account and a stored permission.
     */
    private var _isSIPermissionsGivenLiveData = MutableLiveData<Boolean>()
    val isSIPermissionsGivenLiveData: LiveData<Boolean>
        get() = _isSIPermissionsGivenLiveData

    fun checkSIPermission(accountId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val account = preferences.getAccount(accountId)
            account?.let {
                val permission = smartInboxPermissionStore.readPermission(account.uuid, PermissionType.SI_SMART_INBOX)
                // If the account or the permission is missing, nothing is posted, so observers
                // keep the last value instead of seeing false.
                permission?.let {
                    // True only when the stored permission has the Smart Inbox type and the VALID
                    // state; any other state posts false.
                    _isSIPermissionsGivenLiveData.postValue(
                        permission.type == PermissionType.SI_SMART_INBOX &&
                            permission.state == PermissionStatus.VALID
                    )
                }
            }
        }
    }

    suspend fun trackSingleMailAction(
        smartServiceShown: HostTrackerSection?,
        folder: Folder?,
        mailId: Long,
        accountId: Long,
        headerShownTrackingLabel: String?
    ) {
        withContext(backgroundDispatcher) {
            // A null smartServiceShown leaves withContext before anything is tracked, and a null
            // label is sent as an empty string.
            tracker.trackSingleMailAction(
                smartServiceShown ?: return@withContext, FolderHelper.getFolderType(folder), mailId,
                accountId, headerShownTrackingLabel.orEmpty()
            )
        }
    }

    suspend fun getFolderType(folder: Folder?): FolderType = withContext(backgroundDispatcher) {
        FolderHelper.getFolderType(folder)
    }

    fun onSmartHeaderClicked(folderType: FolderType) {
        tracker.onSmartHeaderClicked(folderType)
    }
}
