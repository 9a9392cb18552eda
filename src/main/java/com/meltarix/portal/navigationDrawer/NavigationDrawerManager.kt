/*
 * Tracks the navigation drawer's selected account, categories mode and selected folder, and
 * publishes each through coroutine flows. Selecting an account resolves it through Preferences,
 * emits it on selectedAccountFlow, then derives a categories mode from the One Inbox feature
 * toggle and FolderHelper. The mode is emitted only when it differs from the stored one. Folder
 * selections pass through a one-slot shared flow that is debounced, and a folder staged by
 * arrangeOpeningAppFromOutside replaces the next folder handed to setSelectedFolder, once.
 * Construction restores the last used account from preferences.
 */
package com.meltarix.portal.navigationDrawer

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.ui.CategoriesMode
import dagger.Reusable
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Keeps track which account and folder is used.
 */
@Reusable
class NavigationDrawerManager(
    val preferences: Preferences,
    private val featureManager: FeatureManager,
    private val backgroundDispatcher: CoroutineDispatcher
) : NavigationDrawerManagerInterface {

    private var _selectedAccount: Account? = null

    private var categoriesMode: CategoriesMode? = null

    override val selectedAccountFlow = MutableStateFlow<Account?>(null)
    /**
     * One replay slot with DROP_OLDEST means tryEmit never fails, and a late collector still
     * receives the latest mode.
     */
    override val categoriesModeFlow = MutableSharedFlow<CategoriesMode?>(1, 0, BufferOverflow.DROP_OLDEST)

    private val _selectedFolderFlow = MutableSharedFlow<Folder>(1, 0, BufferOverflow.DROP_OLDEST)

    /**
     * Selections arriving within 25 ms of each other collapse to the last one; for example,
     * folders A then B sent 10 ms apart deliver only B.
     */
    override val selectedFolderFlow: Flow<Folder> =
        _selectedFolderFlow.debounce(FOLDER_CHANGE_DEBOUNCE_MS)

    /**
     * Holds a one-shot override folder that setSelectedFolder consumes and clears with
     * getAndSet(null).
     */
    val forceSetFolder = AtomicReference<Folder?>(null)

    init {
        // -333 means no account was used before
        val accountId = preferences.getLastUsedAccountId(-333L)
        // The same -333 marker is reused by refreshSelectedAccount when no account is selected.
        if (accountId != -333L) {
            setSelectedAccount(accountId)
        }
    }

    private fun setCategoriesMode(mode: CategoriesMode?) {
        if (categoriesMode != mode) {
            Timber.d("Setting categories mode to $mode")
            categoriesMode = mode
            categoriesModeFlow.tryEmit(mode)
        }
    }

    override val selectedAccount: Account?
        get() = _selectedAccount

    override fun setSelectedAccount(accountId: Long) {
        Timber.d("selecting account, current: ${selectedAccount?.id}, new: $accountId")

        // Reselecting the current account is a no-op. An id that Preferences cannot resolve leaves
        // the previous account in place, and that account is emitted again.
        if (selectedAccount == null || selectedAccount!!.id != accountId) {
            // -100 is the unified account spanning all accounts
            if (accountId == -100L) {
                _selectedAccount = null
            } else {
                preferences.getAccount(accountId)?.let { _selectedAccount = it }
            }
            selectedAccountFlow.tryEmit(_selectedAccount)
            // Passing false makes the mode get set even when the inbox lookup returns an invalid
            // folder.
            determineCategoriesMode(accountId, false)
        }
    }

    override fun setSelectedAccountByUuid(accountUuid: String) {
        val account = if (accountUuid == "com.meltarix.portal.ui.database.MailProvider.unified_account") {
            -100L
        } else {
            preferences.getAccount(accountUuid)?.id
        }
        account?.let { setSelectedAccount(it) }
    }

    override fun determineCategoriesMode(currentAccountId: Long, ignoreInvalidFolder: Boolean) {
        val oneInboxEnabled =
            featureManager.isFeatureActivatedForAccount(currentAccountId, FeatureEnum.ONE_INBOX)

        // && binds tighter than ||, so this runs for the currently selected account or for the
        // unified id -100, and for nothing else.
        if (selectedAccount != null && selectedAccount!!.id == currentAccountId ||
            currentAccountId == -100L
        ) {
            val smartInbox = FolderHelper.getFolderForType(
                if (oneInboxEnabled) FolderType.SmartFolder.General
                else FolderType.ImapFolder.Inbox,
                currentAccountId
            )

            // Callers passing true keep the existing mode rather than switching to one built on an
            // invalid folder.
            if (smartInbox.isInvalidFolder && ignoreInvalidFolder) {
                return
            }

            setCategoriesMode(CategoriesMode.OneInbox(smartInbox, oneInboxEnabled))
        }
    }

    override fun setSelectedFolder(folder: Folder) {
        Timber.d("Selecting new folder: $folder")
        // If folder A is staged and B is passed, A is emitted and the slot is emptied, so a later
        // call with B emits B.
        _selectedFolderFlow.tryEmit(forceSetFolder.getAndSet(null) ?: folder)
    }

    override fun clearNavDrawer() {
        // Only the categories flow is notified here; selectedAccountFlow keeps its last value.
        _selectedAccount = null
        setCategoriesMode(null)
    }

    fun arrangeOpeningAppFromOutside(
        folder: Folder?,
        accountId: Long,
        setSelectedAccountIdOnDrawer: Boolean
    ) {
        // The staged folder waits for the next setSelectedFolder call, whether or not the account
        // is changed below.
        forceSetFolder.set(folder)
        if (setSelectedAccountIdOnDrawer) {
            setSelectedAccount(accountId)
        }
    }

    /**
     * When folderIntentFolder is the IMAP Inbox of the given account, it is mapped to the
     * General smart folder, if One Inbox is enabled for that account.
     *
     * If the One Inbox is not enabled, then the passed folder's value stays the same.
     */
    fun mapToGeneralFolderIfOneInbox(accountId: Long, folderIntentFolder: Folder): Folder {
        val isOneInboxEnabledForCurrentAccount = featureManager.isFeatureActivatedForAccount(
            accountId, FeatureEnum.ONE_INBOX
        )

        return when {
            // Short-circuiting means the blocking lookup runs only when One Inbox is on.
            // runBlocking holds the calling thread until the lookup on backgroundDispatcher
            // finishes.
            isOneInboxEnabledForCurrentAccount && runBlocking(backgroundDispatcher) {
                FolderHelper.getFolderForType(FolderType.ImapFolder.Inbox, accountId).folderId ==
                    folderIntentFolder.folderId
            } ->
                runBlocking(backgroundDispatcher) {
                    FolderHelper.getFolderForType(FolderType.SmartFolder.General, accountId)
                }
            else -> folderIntentFolder
        }
    }

    override fun refreshSelectedAccount() {
        val selectedAccount = selectedAccount
        // When no account is selected, this passes the same -333 "no account" marker used at
        // startup.
        setSelectedAccount(selectedAccount?.id ?: -333L)
    }

    companion object {
        const val FOLDER_CHANGE_DEBOUNCE_MS = 25L
    }
}
