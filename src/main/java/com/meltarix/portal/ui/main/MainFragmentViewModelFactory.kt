/*
 * Builds the main screen's view model for a ViewModelProvider. It hands over the five injected
 * services unchanged and adds the IO dispatcher, so each view model this factory creates shares
 * the same service objects.
 */
package com.meltarix.portal.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.helper.MailSignatureUpdater
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class MainFragmentViewModelFactory @Inject constructor(
    private val preferences: Preferences,
    private val folderHelperWrapper: FolderHelperWrapper,
    private val navigationDrawerManager: NavigationDrawerManager,
    private val mailSignatureUpdater: MailSignatureUpdater,
    private val inboxAdsRetriever: InboxAdsRetriever
) : ViewModelProvider.Factory {

    /** Folder lookups run on the IO dispatcher. */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes for MainFragmentViewModel or any of its supertypes, such as
        // ViewModel itself. Asking for a subclass or an unrelated class throws
        // IllegalArgumentException with this message.
        require(modelClass.isAssignableFrom(MainFragmentViewModel::class.java)) {
            "Only MainFragmentViewModel can be created by this factory"
        }
        // The unchecked cast holds because the check above guarantees T is MainFragmentViewModel
        // or one of its supertypes.
        return MainFragmentViewModel(
            preferences,
            folderHelperWrapper,
            navigationDrawerManager,
            mailSignatureUpdater,
            inboxAdsRetriever,
            Dispatchers.IO
        ) as T
    }
}
