package com.meltarix.portal.mail.maillist.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionDelegate
import com.meltarix.android.pcl.ui.PCLActionExectutedCallback
import com.meltarix.portal.ads.AdFragment
import com.meltarix.portal.ads.MailListAdConfiguration
import com.meltarix.portal.android.inapppurchase.data.IapLaunchRequest
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.VisibleItemCallback
import com.meltarix.portal.android.mail.tracking.VisibleItemTracker
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.mail.maillist.helper.AutoUploadPermissionLauncher
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListFilterMenu
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.upselling.SwipeToUpsellHelper
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapter
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightClickListeners
import com.meltarix.portal.mail.maillist.view.upselling.SwipeToUpsellBottomSheetDialogFragmentListener
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences
import com.meltarix.portal.ui.dialog.OnConfirmUndoableSwipe
import com.meltarix.portal.ui.maillist.MailListActionModeCallback
import com.meltarix.portal.ui.maillist.view.MailListSwipeHandler
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import com.meltarix.portal.ui.maillist.view.MailSwipeHandlerCallback
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.BottomNavigationBarListener
import com.meltarix.portal.ui.main.FolderIdProvider
import com.meltarix.portal.ui.main.OnBackPressedListener
import com.meltarix.portal.ui.utils.MailTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import timber.log.Timber

class MailListFragment : Fragment(),
    FolderIdProvider, AccountIdProvider,
    OnBackPressedListener,
    OnConfirmUndoableSwipe,
    BottomNavigationBarListener,
    SwipeToUpsellBottomSheetDialogFragmentListener,
    VisibleItemCallback,
    PCLActionCallback,
    PCLActionExectutedCallback,
    ConfirmDeleteMessageDialogFragment.OnDeleteDialogListener,
    ChooseFolderDialogFragment.OnFolderChosenInterface,
    MailListActionModeCallback.OnActionModeClosed,
    AdFragment.AdFragmentCallback,
    SpotLightClickListeners,
    StoragePermissionRevokedDialogActionListeners,
    MailSwipeHandlerCallback {
    private var firstStart = true

    private var actionMode: ActionMode? = null

    private var mailListSwipeHandler: MailListSwipeHandler? = null
    private var undoSnackbar: Snackbar? = null

    private var filterMenuItem: MenuItem? = null
    private var filterMenu: MailListFilterMenu? = null

    /**
     * This is internal, so code in the same module can reach the view binding. It is valid only
     * after it has been assigned.
     */
    internal lateinit var binding: MailListFragmentBinding

    /**
     * This is assigned outside the constructor. Any access before that assignment throws.
     */
    lateinit var viewModel: MailListFragmentViewModel
    /**
     * This view model is scoped to the host activity, so other fragments of the same activity get
     * the same instance.
     */
    private val fragmentsSharedViewModel: FragmentsSharedViewModel by activityViewModels()
    /**
     * This view model is scoped to the R.id.maillist navigation graph, so destinations inside that
     * graph share one instance while the graph stays on the back stack. Accessing it outside a
     * NavHost whose graph contains that id throws.
     */
    private val mailModuleTracker: MailModuleTracker by navGraphViewModels(R.id.maillist)

    /**
     * This stays null until selection is set up, and its selection keys are Long values.
     */
    private var selectionTracker: SelectionTracker<Long>? = null

    @Inject
    lateinit var mailListAdapter: MailListAdapter
    /**
     * This observer reads viewModel, which is lateinit. It must not get insert callbacks before
     * viewModel is assigned, or the read throws UninitializedPropertyAccessException.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        @SuppressLint("SyntheticAccessor")
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)

            // The empty-inbox state is shown only once the view model reports that all mails are
            // delivered and the adapter holds exactly one item. An insert that leaves any other
            // count does not change the state view.
            if (viewModel.allMailsDelivered && mailListAdapter.itemCount == 1) {
                Timber.d("empty data, show folder list state view")
                binding.folderListStateView.emptyModel = FolderListStateViewModel.ofEmptyInbox()
            }
        }
    }

    @Inject
    lateinit var coCosConfigModuleAdapter: CoCosConfigModuleAdapter

    @Inject
    lateinit var mailListModuleAdapter: MailListModuleAdapter

    @Inject
    lateinit var featureManagerModuleAdapter: FeatureManagerModuleAdapter

    @Inject
    lateinit var mailTimeFormatter: MailTimeFormatter

    @Inject
    lateinit var contactBadgeHelper: ContactBadgeHelper

    @Inject
    lateinit var pclActionDelegate: PCLActionDelegate

    @Inject
    lateinit var addressParser: AddressParser

    @Inject
    lateinit var attachmentsPreviewMailListPreferences: AttachmentsPreviewMailListPreferences

    @Inject
    lateinit var oneInboxTextProvider: OneInboxTextProvider

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var confirmDeletePreferences: ConfirmDeletePreferences

    private val pclSwipeListener = PclSwipeListener()

    @Inject
    lateinit var autoUploadPermissionLauncher: AutoUploadPermissionLauncher

    @Inject
    lateinit var backgroundDispatcher: CoroutineDispatcher

    private var collectExposeEventsJob: Job? = null

    private var lastMailListAdConfiguration: MailListAdConfiguration? = null
    private var shouldShowInterstitial: Boolean = false

    @Inject
    lateinit var swipeToUpsellHelper: SwipeToUpsellHelper

    private var inAppPurchaseActivityLauncher: ActivityResultLauncher<IapLaunchRequest>? = null

    private val actionHandler = ActionHandler()

    private val mailListActionMode = MailListActionMode()

    /**
     * Property initializers run inside the constructor, before the fragment is attached. Helpers
     * given `this` here must not touch context, views or arguments until later lifecycle
     * callbacks.
     */
    private val mailSelector: MailSelectorInterface = MailSelector(this)
    private var visibleItemTracker: VisibleItemTracker? = null
    private val mailListItemActions = MailListItemActions(this)

    companion object {
        const val EXTRA_OPEN_MAIL_ACCOUNT = "open_mail_account"

        const val ACCOUNT_ID_KEY = "MailListFragment.AccountId"
        const val FOLDER_KEY = "MailListFragment.Folder"
        const val FOLDER_TYPE_KEY = "MailListFragment.FolderType"
        const val SEARCH_QUERY = "MailListFragment.SearchQuery"
        const val TAG = "NewMail/MailListFragment"
        const val SELECTED_REMOTE_MAIL_UIDS = "MailListFragment.SelectedMailRemoteUids"
        const val REQUEST_CODE_MAIL_VIEW = 1234
        const val TOAST_NO_MORE_MAILS = 123
        const val PCL_DB_NAME = "mail_pcl.db"

        const val AD_TRACKER_SOURCE = "app_and/inbox"

        /**
         * @param extras The arguments to set on the fragment
         * @return MailListFragment with the given arguments
         */
        fun newInstance(extras: Bundle) = MailListFragment().apply { arguments = extras }

        // Stores the user's choice to delete not-undoable swipes without asking again
        private fun createNeverShowAgainCallback(viewModel: MailListFragmentViewModel) = Runnable {
            // Once set, later not-undoable swipes delete without showing the confirmation again.
            viewModel.setDirectlyDeleteNotUndoableSwipes(true)
        }
    }
}
