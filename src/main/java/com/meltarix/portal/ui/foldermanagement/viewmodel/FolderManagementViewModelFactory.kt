/*
 * Builds the folder screen's view model from the injected dependencies and gives it Dispatchers.IO
 * as its background dispatcher.
 */
package com.meltarix.portal.ui.foldermanagement.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo
import com.meltarix.portal.ui.utils.FolderListPersister
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class FolderManagementViewModelFactory @Inject constructor(
    private val folderManagementRepo: FolderManagementRepo,
    private val folderListPersister: FolderListPersister,
    private val preferences: Preferences,
    private val tracker: Tracker,
    private val mailRefresherProvider: MailRefresherProvider
) : ViewModelProvider.Factory {

    /** Folder changes run on the IO dispatcher. */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts FolderManagementViewModel and its supertypes, including
        // ViewModel itself; any other class throws IllegalArgumentException with this message.
        require(modelClass.isAssignableFrom(FolderManagementViewModel::class.java)) {
            "Only FolderManagementViewModel can be created by this factory"
        }
        // Each call builds a new instance, and ViewModelProvider keeps it per owner. The unchecked
        // cast holds because the check above passed.
        return FolderManagementViewModel(
            folderManagementRepo,
            folderListPersister,
            preferences,
            tracker,
            mailRefresherProvider,
            Dispatchers.IO
        ) as T
    }
}
