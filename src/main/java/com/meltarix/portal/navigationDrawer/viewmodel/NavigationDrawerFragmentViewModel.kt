package com.meltarix.portal.navigationDrawer.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.mail.maillist.iap.EntryPoint
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The drawer fragment's own state: the account and folder the host shows (kept over recreation
 * through the fragment's saved state), the folder's type and the tracking of the upselling entry.
 */
class NavigationDrawerFragmentViewModel(
    private val handle: SavedStateHandle,
    private val preferences: Preferences,
    private val folderHelperWrapper: FolderHelperWrapper,
    private val iapWrapper: IapWrapper,
    private val trackerHelper: MailModuleTracker,
    private val backgroundDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /** Without a saved account the last used one, or the unified account (-100). */
    var accountId: Long = handle.get<Long>(NavigationDrawerFragment.ACCOUNT_ID_KEY)
        ?: preferences.getLastUsedAccountId(UNIFIED_ACCOUNT_ID)
        private set

    var selectedFolder: Folder = handle.get<Folder>(NavigationDrawerFragment.FOLDER_KEY) ?: Folder.Invalid
        private set

    /** Null for the unified account or an account that no longer exists. */
    val account: Account?
        get() = accountId.takeIf { it != UNIFIED_ACCOUNT_ID }?.let { preferences.getAccount(it) }

    suspend fun getFolderType(): FolderType = withContext(backgroundDispatcher) {
        folderHelperWrapper.getFolderType(selectedFolder)
    }

    fun updateAfterAccountChange(newAccountId: Long) {
        accountId = newAccountId
        handle[NavigationDrawerFragment.ACCOUNT_ID_KEY] = newAccountId
    }

    fun setSelectedFolder(folder: Folder) {
        selectedFolder = folder
        handle[NavigationDrawerFragment.FOLDER_KEY] = folder
    }

    fun trackIapEntryPoint(trackerSection: TrackerSection, mediaCode: String) {
        val account = account ?: return
        viewModelScope.launch(backgroundDispatcher) {
            val trackingLabels = iapWrapper.getTrackingLabelsForEntryPoint(
                account.isGMXCom,
                EntryPoint.MAIL_NAV_DRAWER,
            )
            trackerHelper.callTracker(account.id, trackerSection, "$trackingLabels&mc=$mediaCode")
        }
    }

    private companion object {
        const val UNIFIED_ACCOUNT_ID = -100L
    }
}
