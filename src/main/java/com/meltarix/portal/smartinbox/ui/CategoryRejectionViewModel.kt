/*
 * Holds the state for a screen about one smart folder: which smart folder is shown, whether the
 * smart folder feature is active for the account, whether One Inbox is on, and whether the
 * onboarding wizard is disabled. Each value is exposed as a read-only Flow backed by a private
 * MutableStateFlow. The permission and wizard checks run on the injected background dispatcher,
 * while the One Inbox checks run on viewModelScope's default dispatcher. The selected smart folder
 * lives in the SavedStateHandle, so it survives process recreation.
 */
package com.meltarix.portal.smartinbox.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.model.Folder
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlow
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlowRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CategoryRejectionViewModel(
    private val savedStateHandle: SavedStateHandle,
    val initialSmartFolderData: SmartFolderData,
    val accountId: Long,
    private val backgroundDispatcher: CoroutineDispatcher,
    val mailListModuleAdapter: MailListModuleAdapter,
    private val onboardingFlowRepository: OnboardingFlowRepository,
    private val preferences: Preferences,
) : ViewModel() {
    /**
     * Null means the check has not finished yet; the value stays null until
     * checkSmartInboxPermissionGranted emits.
     */
    private val _smartInboxPermissionStateFlow: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val smartInboxPermissionStateFlow: Flow<Boolean?> = _smartInboxPermissionStateFlow

    /**
     * Seeded synchronously at construction from the account preferences, so collectors get a value
     * before any refresh.
     */
    private val _oneInboxStateFlow = MutableStateFlow(isOneInboxEnabled())
    val oneInboxStateFlow: Flow<Boolean> = _oneInboxStateFlow

    data class SmartFolderData(
        val folder: Folder.VirtualFolder,
        val folderType: FolderType.SmartFolder,
    ) : Parcelable {
        /**
         * Reads the fields in the same order writeToParcel writes them; the non-null assertions
         * throw if the folder is missing or the int matches no SmartFolder.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable<Folder.VirtualFolder>(Folder.VirtualFolder::class.java.classLoader)!!,
            FolderType.SmartFolder.fromValue(parcel.readInt())!!,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(folder, flags)
            parcel.writeInt(folderType.value)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion must be named CREATOR, because Parcelable looks it up under that name to
         * rebuild instances.
         */
        companion object CREATOR : Parcelable.Creator<SmartFolderData> {
            override fun createFromParcel(parcel: Parcel): SmartFolderData {
                return SmartFolderData(parcel)
            }

            override fun newArray(size: Int): Array<SmartFolderData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The getter falls back to initialSmartFolderData until a value is stored under DATA_KEY; the
     * setter writes only to the saved state handle.
     */
    var smartFolderData: SmartFolderData
        set(value) {
            savedStateHandle[DATA_KEY] = value
        }
        get() = savedStateHandle[DATA_KEY] ?: initialSmartFolderData

    private val _isWizardDisabled = MutableStateFlow(false)
    val isWizardDisabled: Flow<Boolean> = _isWizardDisabled

    init {
        // With no account for accountId, no lookup runs and isWizardDisabled stays false.
        getAccount()?.let { account ->
            // the permissions are read from the database, off the main thread
            viewModelScope.launch(backgroundDispatcher) {
                _isWizardDisabled.emit(
                    onboardingFlowRepository.flowByAccount(account.uuid) == OnboardingFlow.WIZARD_DISABLED,
                )
            }
        }
    }

    /**
     * Emits false when accountId maps to no UUID; otherwise it emits the feature flag for that
     * UUID.
     */
    fun checkSmartInboxPermissionGranted() = viewModelScope.launch(backgroundDispatcher) {
        _smartInboxPermissionStateFlow.emit(
            with(mailListModuleAdapter) {
                getAccountUuid(accountId)?.let {
                    isSmartFolderFeatureActivatedForAccount(it)
                } ?: false
            },
        )
    }

    fun checkIsOneInboxEnabled() = viewModelScope.launch {
        _oneInboxStateFlow.emit(
            isOneInboxEnabled(),
        )
    }

    private fun isOneInboxEnabled(): Boolean {
        val account = getAccount()
        // All three conditions must hold: the account exists, One Inbox is active, and it is
        // chosen.
        return account != null && account.isOneInboxActive && account.isOneInboxChosen
    }

    fun getAccount(): Account? = preferences.getAccount(accountId)

    fun setFolderInDrawer(folder: Folder) = mailListModuleAdapter.setSelectedFolderAndAccountInDrawer(folder, accountId)

    fun activateOneInbox() {
        // Does nothing when there is no account. The three steps run in order in one coroutine, so
        // the emitted state is read after the change is applied.
        getAccount()?.uuid?.let { uuid ->
            viewModelScope.launch {
                mailListModuleAdapter.onOneInboxChange(uuid, true)
                mailListModuleAdapter.selectCorrectFolderInDrawer(accountId)
                _oneInboxStateFlow.emit(isOneInboxEnabled())
            }
        }
    }

    companion object {
        const val DATA_KEY = "DATA_KEY"
    }
}
