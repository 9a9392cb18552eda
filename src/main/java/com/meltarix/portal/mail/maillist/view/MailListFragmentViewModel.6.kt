package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import timber.log.Timber

class MailListFragmentViewModel(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val endlessScrollDecider: EndlessScrollDecider,
    private val trackerHelper: Tracker,
    private val programmaticInboxAdLoaderWrapper: ProgrammaticInboxAdLoaderWrapper
) : ViewModel() {

    companion object

    private var mailListScope: CoroutineScope? = null

    /**
     * Mail lists that are not a Folder are ignored.
     */
    internal suspend fun refreshFolder(accountId: Long, mailList: MailList, showRefreshIndicator: Boolean = false) {
        if (mailList is Folder) {
            fixInvalidFolderOrAccount(accountId, mailList) { folderAccountId, folder ->
                viewModelScope.launch(backgroundDispatcher) {
                    val isInitial = isInInitialSync(folderAccountId)
                    val strategy = refreshStrategyProvider.getStrategy(folderAccountId, folder)
                    Timber.v("Refresh folder $folderAccountId $folder strategy=$strategy initial=$isInitial")
                    strategy(folder, isInitial)
                    val force = showRefreshIndicator || isInitial
                    // The folder may have been swapped for the default account's folder, so the
                    // sending status is set only when the account still matches the requested
                    // list.
                    if (mailList.accountId == folderAccountId) setSendingStatus(folderAccountId, force)
                }
            }
        }
    }

    internal fun onThreeWaySpamRemoved(accountUuid: String): Job = viewModelScope.launch {
        mailListModuleAdapter.updateSpamSetting(accountUuid)

        // An unknown IMAP folder on this account falls back to the default folder instead of being
        // refreshed.
        if (folderType is FolderType.ImapFolder.Unknown && getAccountUuid() == accountUuid) {
            setList(accountId, mailListModuleAdapter.getDefaultFolder(accountId))
        } else {
            refreshFolder()
        }
    }

    suspend fun getDefaultFolder(accountId: Long): Folder {
        return mailListModuleAdapter.getDefaultFolder(accountId)
    }

    internal suspend fun fixInvalidFolderOrAccount(
        accountId: Long,
        folder: Folder,
        callback: suspend (Long, Folder) -> Unit
    ) {
        // -100 is accepted as an account id even without an account UUID
        if (accountId == -100L ||
            mailListModuleAdapter.getAccountUUID(accountId).isNotEmpty()
        ) {
            // An invalid folder, or a general smart folder while the one-inbox feature is off for
            // the account, is replaced by the account's default folder.
            if (folder == Folder.Invalid ||
                mailListModuleAdapter.getFolderType(folder) is FolderType.SmartFolder.General &&
                !isOneInboxFeatureActivatedForAccount()
            ) {
                mailListModuleAdapter.getDefaultFolder(accountId).also {
                    // The list is switched before the callback so the refresh works on the new
                    // folder.
                    setList(accountId, it)
                    callback(accountId, it)
                }
            } else {
                callback(accountId, folder)
            }
        } else {
            // With no default account, nothing is called back and nothing is refreshed.
            val defaultAccountId = mailListModuleAdapter.getDefaultAccountId() ?: return
            val defaultFolder = mailListModuleAdapter.getDefaultFolder(defaultAccountId)
            // In this fallback, the callback runs on the main dispatcher and setList is not
            // called, unlike the other branches.
            viewModelScope.launch(Dispatchers.Main) {
                callback(defaultAccountId, defaultFolder)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        mailListScope?.cancel()
        programmaticInboxAdLoaderWrapper.cleanUp()
    }

    fun listScrolled(dy: Int, lastVisibleItemPosition: Int, itemCount: Int) {
        if (endlessScrollDecider.shouldLoadMoreMails(dy, lastVisibleItemPosition, itemCount)) {
            Timber.i("Reached endless scroll load more point.")
            viewModelScope.launch {
                // Tracking is skipped while a refresh indicator is showing; a null value counts as
                // not showing.
                if (showRefreshIndicatorFlow.firstOrNull() != true) {
                    trackerHelper.callTracker(
                        accountId,
                        MailListTrackerSections.LOAD_MORE_MAILS_SCROLL,
                        "foldername=${MailListTrackerHelper.folderTypeToPixelLabel(folderType, accountId)}"
                    )
                }
            }
            // More mails load even when tracking is skipped, because this call sits outside the
            // coroutine.
            loadMoreMails(false)
        }
    }
}
