/*
 * Defines the contract the navigation drawer UI works against. It exposes StateFlow properties to
 * observe for folders, accounts and visibility flags, and OneShotState members for two events. Its
 * methods cover selecting folders, refreshing, toggling and tracking. Every StateFlow always holds
 * a current value, so a new collector receives state at once.
 */
package com.meltarix.portal.navigationDrawer.ui

import android.content.Context
import com.meltarix.portal.android.looksui.components.accountspicker.AccountItem
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.NavigationDrawerManagerInterface
import com.meltarix.portal.navigationDrawer.compose.OneShotState
import com.meltarix.portal.navigationDrawer.data.DrawerAccountRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerVirtualFolderRepresentation
import com.meltarix.portal.navigationDrawer.viewmodel.AccountUuidIndicators
import kotlinx.coroutines.flow.StateFlow

interface NavigationDrawerViewModel {

    val folderSelectedOneShotState: OneShotState<NavigationDrawerFolderRepresentation>
    val openAddAccountPageWhenAccountsListEmpty: OneShotState<Unit>

    val virtualFolders: StateFlow<List<NavigationDrawerVirtualFolderRepresentation>>
    val normalFolders: StateFlow<List<NavigationDrawerFolderRepresentation>>
    val showAllFolders: StateFlow<Boolean>
    val showAllFoldersButtonVisible: StateFlow<Boolean>
    val smartInboxTeaserIsVisible: StateFlow<Boolean>
    val remoteRefreshingFolders: StateFlow<Boolean>
    val currentAccountRepresentations: StateFlow<List<DrawerAccountRepresentation>>
    val indicatorType: StateFlow<List<AccountUuidIndicators>>
    val categoriesMode: StateFlow<CategoriesMode>

    /**
     * This is nullable, so a state with no folder selected can be exposed, and readers must handle
     * null.
     */
    val selectedFolder: StateFlow<Folder?>

    val accountListExpanded: StateFlow<Boolean>
    val accountItemsFlow: StateFlow<List<AccountItem>>
    /**
     * Boolean? gives a third state: null is distinct from true and false, so callers should not
     * read it as false by default.
     */
    val shouldShowUpSelling: StateFlow<Boolean?>
    val drawerLockLayoutIsVisible: StateFlow<Boolean>
    val foldersTitleButtonsAreVisible: StateFlow<Boolean>
    val navigationDrawerManager: NavigationDrawerManagerInterface

    /**
     * This suspends, so it must be called from a coroutine. A null result means no handler is
     * returned. The callback has the same String-taking shape as
     * NavigationDrawerParams.onEsimOfferClicked.
     */
    suspend fun getEsimOfferHandler(onEsimOfferClicked: (String) -> Unit): EsimOfferHandler?

    fun getNormalFolders(getFoldersCompleted: (List<NavigationDrawerFolderRepresentation>) -> Unit = { })
    fun isOneInboxActive(): Boolean

    fun toggleAccountListExpanded(newValue: Boolean)

    fun onFolderSelected(folderRepresentation: NavigationDrawerFolderRepresentation)

    fun remoteRefreshFolders()
    fun toggleShowAllFolders()

    /**
     * The result may be null, so callers need a fallback name. A Context is required alongside the
     * account id and folder type.
     */
    fun getWebDe3WayCheckedFolderName(
        context: Context,
        accountId: Long,
        folderType: FolderType
    ): String?

    fun isWebDe3Way(): Boolean
    fun isWebDe(): Boolean
    fun checkIfFlexibleUpdateIsAvailable()
    fun onResumeFunctions()
    fun trackIapEntryPoint(trackerSection: TrackerSection, mediaCode: String)
    fun trackEsimAction(trackerSection: TrackerSection)
    /**
     * The account id is passed explicitly, so the caller chooses which account the click is
     * tracked against.
     */
    fun trackVirtualFolderClick(folder: Folder, selectedAccountId: Long)
}
