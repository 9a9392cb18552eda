/*
 * Supplies a complete NavigationDrawerParams for Compose previews without live services.
 * navigationDrawerParamsForPreview puts three things into the params: an anonymous
 * NavigationDrawerViewModel, an anonymous HostActivityApi and a lazily created tracker. Every
 * callback it passes is an empty lambda. The view model exposes fixed StateFlows built from the
 * account list and the folder lists at the bottom of the file. Its actions return at once, so the
 * drawer renders one frozen state with three accounts, two virtual folders and two normal folders.
 */
package com.meltarix.portal.navigationDrawer.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.looksui.components.accountspicker.AccountItem
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.NavigationDrawerManagerForPreview
import com.meltarix.portal.navigationDrawer.data.DrawerAccountRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerOneInboxFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerVirtualFolderRepresentation
import com.meltarix.portal.navigationDrawer.ui.CategoriesMode
import com.meltarix.portal.navigationDrawer.ui.EsimOfferHandler
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerParams
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerViewModel
import com.meltarix.portal.navigationDrawer.viewmodel.AccountUuidIndicators
import com.meltarix.portal.ui.pinlock.PinLockManager
import de.web.mobile.android.mail.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Must run inside a composition because it reads LocalContext.current for the PinLockManager. Each
 * call builds a new PinLockManager, and a new view model when no model is passed, so a
 * recomposition without remember yields fresh instances.
 */
@Composable
fun navigationDrawerParamsForPreview(
    model: NavigationDrawerViewModel = getViewModelForPreview()
) = NavigationDrawerParams(
    viewModel = model,
    hostActivityApi = getHostActivityApiForPreview(),
    accountUIEvents = {},
    trackerHelper = mailModuleTracker,
    pinLockManager = PinLockManager(LocalContext.current),
    onEsimOfferClicked = {},
    saveAndRetrievePremiumFragment = { _: Int, _: Fragment -> }
)

/**
 * Every call returns a new object with its own flows. The flows are created as MutableStateFlow
 * but exposed only as StateFlow, and no method writes to them, so toggles, clicks and selections
 * never change what the UI shows.
 */
fun getViewModelForPreview(): NavigationDrawerViewModel {
    return object : NavigationDrawerViewModel {
        /**
         * This is the only account flagged as selected, and currentAccountRepresentations lists it
         * first.
         */
        val selectedAccountRep = DrawerAccountRepresentation(
            rowId = 1,
            uuid = "1x1x1x1x1x1",
            name = "Mr Selected",
            eMailAddress = "mr.selected@mail.example",
            unreadMailCount = 4,
            isSelected = true
        )
        val accountRep = DrawerAccountRepresentation(
            rowId = 2,
            uuid = "2x2x2x2x2x2",
            name = "Mr Somebody",
            eMailAddress = "mr.somebody@mail.example",
            unreadMailCount = 45,
            isSelected = false
        )
        /**
         * Gives the account list one entry whose name and address are far longer than the others.
         */
        val accountRepLongName = DrawerAccountRepresentation(
            rowId = 2,
            uuid = "2x2x2x2x2x2",
            name = "Mr Longname Longname Longname Longname Longname",
            eMailAddress = "mr.longname.longname.longname.longname.longname@mail.example",
            unreadMailCount = 31,
            isSelected = false
        )

        /**
         * This is a getter, not a stored property. Every read creates a new
         * NavigationDrawerManagerForPreview, so anything set on one instance is not seen on the
         * next read.
         */
        override val navigationDrawerManager: NavigationDrawerManagerForPreview
            get() = NavigationDrawerManagerForPreview()
        override val currentAccountRepresentations: StateFlow<List<DrawerAccountRepresentation>> =
            MutableStateFlow(listOf(selectedAccountRep, accountRep, accountRepLongName))
        override val indicatorType: StateFlow<List<AccountUuidIndicators>> =
            MutableStateFlow(emptyList())
        override val categoriesMode: StateFlow<CategoriesMode> =
            MutableStateFlow(CategoriesMode.OneInbox(null, false))
        override val accountItemsFlow: StateFlow<List<AccountItem>> =
            MutableStateFlow(emptyList())
        override val virtualFolders: StateFlow<List<NavigationDrawerVirtualFolderRepresentation>> =
            MutableStateFlow(previewSmartFolders)
        override val normalFolders: StateFlow<List<NavigationDrawerFolderRepresentation>> =
            MutableStateFlow(previewNormalFolders)
        /**
         * The folder list starts collapsed while the button to expand it is reported visible.
         */
        override val showAllFolders: StateFlow<Boolean> = MutableStateFlow(false)
        override val showAllFoldersButtonVisible: StateFlow<Boolean> = MutableStateFlow(true)
        override val shouldShowUpSelling: StateFlow<Boolean> = MutableStateFlow(false)
        /**
         * Id 0 is not used by any folder in the lists below.
         */
        override val selectedFolder: StateFlow<Folder> = MutableStateFlow(Folder.ImapFolder(0))
        override val drawerLockLayoutIsVisible: StateFlow<Boolean> = MutableStateFlow(true)
        override val smartInboxTeaserIsVisible: StateFlow<Boolean> =
            MutableStateFlow(false)
        override val foldersTitleButtonsAreVisible: StateFlow<Boolean> = MutableStateFlow(true)
        /**
         * This stays true for good, because remoteRefreshFolders does nothing to clear it.
         */
        override val remoteRefreshingFolders: StateFlow<Boolean> = MutableStateFlow(true)
        /**
         * Neither one-shot state is ever given a value, so OneShotObserve on them never calls its
         * block.
         */
        override val openAddAccountPageWhenAccountsListEmpty: OneShotState<Unit> =
            OneShotState()
        override val folderSelectedOneShotState: OneShotState<NavigationDrawerFolderRepresentation> =
            OneShotState()
        override val accountListExpanded: StateFlow<Boolean> = MutableStateFlow(true)

        override fun toggleAccountListExpanded(newValue: Boolean) {}
        override fun onResumeFunctions() {}
        override fun remoteRefreshFolders() {}
        override fun trackEsimAction(trackerSection: TrackerSection) {}
        override fun trackIapEntryPoint(trackerSection: TrackerSection, mediaCode: String) {}
        override fun trackVirtualFolderClick(folder: Folder, selectedAccountId: Long) {}
        override fun toggleShowAllFolders() {}
        override fun onFolderSelected(folderRepresentation: NavigationDrawerFolderRepresentation) {}
        /**
         * Returns the same text for every context, account and folder type.
         */
        override fun getWebDe3WayCheckedFolderName(
            context: Context,
            accountId: Long,
            folderType: FolderType
        ): String? {
            return "preview folder"
        }

        override fun getNormalFolders(getFoldersCompleted: (List<NavigationDrawerFolderRepresentation>) -> Unit) {}
        /**
         * Always null, whatever callback is passed.
         */
        override suspend fun getEsimOfferHandler(onEsimOfferClicked: (String) -> Unit): EsimOfferHandler? {
            return null
        }

        override fun isWebDe(): Boolean {
            return false
        }

        override fun isWebDe3Way(): Boolean {
            return false
        }

        /**
         * Returning true matches the OneInbox value held in categoriesMode.
         */
        override fun isOneInboxActive(): Boolean {
            return true
        }

        override fun checkIfFlexibleUpdateIsAvailable() {}
    }
}

/**
 * Drawer and toolbar calls do nothing. The queries report no main fragment, a closed drawer and no
 * interception, even after openDrawer, because the object holds no state.
 */
private fun getHostActivityApiForPreview(): HostActivityApi {
    return object : HostActivityApi {
        override fun enableDrawer(enable: Boolean) {
        }

        override fun getCurrentMainFragment(): Fragment? {
            return null
        }

        override fun showHamburger(visible: Boolean) {
        }

        override fun openDrawer() {
        }

        override fun closeDrawer() {
        }

        override fun isDrawerOpened(): Boolean {
            return false
        }

        override fun showBottomNavigation() {
        }

        override fun hideBottomNavigation() {
        }

        override fun updateToolbarTitle(title: String) {
        }

        override fun updateToolbarTitle(title: String, subtitle: String) {
        }

        override fun isShowingInterception(): Boolean {
            return false
        }
    }
}

/**
 * Feeds virtualFolders. The arguments are positional, so what each number means follows the
 * constructor's parameter order.
 */
private val previewSmartFolders = listOf(
    NavigationDrawerVirtualFolderRepresentation(
        Folder.VirtualFolder(1),
        FolderType.SmartFolder.General,
        R.string.special_mailbox_name_general_fmt,
        R.drawable.ic_mail_navigationdrawer_category_general,
        34,
        0
    ),
    NavigationDrawerVirtualFolderRepresentation(
        Folder.VirtualFolder(2),
        FolderType.SmartFolder.Newsletter,
        R.string.special_mailbox_name_newsletter_fmt,
        R.drawable.ic_mail_navigationdrawer_category_newsletter,
        394,
        0
    )
)

/**
 * Feeds normalFolders with an Inbox row and an Orders row, each given a literal title string
 * rather than a string resource.
 */
private val previewNormalFolders = listOf(
    NavigationDrawerOneInboxFolderRepresentation(
        Folder.ImapFolder(1),
        FolderType.ImapFolder.Inbox,
        "Inbox",
        R.drawable.ic_mail_navigationdrawer_category_general,
        34,
        0
    ),
    NavigationDrawerOneInboxFolderRepresentation(
        Folder.ImapFolder(1),
        FolderType.SmartFolder.Orders,
        "Orders",
        R.drawable.ic_mail_navigationdrawer_category_orders,
        34,
        0
    )
)

/**
 * The Lazy itself goes to trackerHelper, so createMailModuleTracker runs only when that consumer
 * first reads value, and at most once under Kotlin's default synchronized lazy mode.
 */
private val mailModuleTracker: Lazy<MailModuleTracker> = lazy { createMailModuleTracker() }
