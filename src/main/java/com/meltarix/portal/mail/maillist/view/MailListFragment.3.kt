package com.meltarix.portal.mail.maillist.view

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.selection.SelectionTracker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionDelegate
import com.meltarix.android.pcl.ui.PCLActionExectutedCallback
import com.meltarix.portal.ads.AdFragment
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.VisibleItemCallback
import com.meltarix.portal.android.mail.tracking.VisibleItemTracker
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.helper.AutoUploadPermissionLauncher
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.upselling.SwipeToUpsellHelper
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapter
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightClickListeners
import com.meltarix.portal.mail.maillist.view.upselling.SwipeToUpsellBottomSheetDialogFragment
import com.meltarix.portal.mail.maillist.view.upselling.SwipeToUpsellBottomSheetDialogFragmentListener
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences
import com.meltarix.portal.ui.dialog.OnConfirmUndoableSwipe
import com.meltarix.portal.ui.maillist.MailListActionModeCallback
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import com.meltarix.portal.ui.maillist.view.MailSwipeHandlerCallback
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.BottomNavigationBarListener
import com.meltarix.portal.ui.main.FolderIdProvider
import com.meltarix.portal.ui.main.OnBackPressedListener
import com.meltarix.portal.ui.utils.MailTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher

@StabilityInferred(parameters = 0)
class MailListFragment : Fragment(), FolderIdProvider, AccountIdProvider, OnBackPressedListener,
    OnConfirmUndoableSwipe, BottomNavigationBarListener,
    SwipeToUpsellBottomSheetDialogFragmentListener, VisibleItemCallback, PCLActionCallback,
    PCLActionExectutedCallback, ConfirmDeleteMessageDialogFragment.OnDeleteDialogListener,
    ChooseFolderDialogFragment.OnFolderChosenInterface,
    MailListActionModeCallback.OnActionModeClosed, AdFragment.AdFragmentCallback,
    SpotLightClickListeners,
    StoragePermissionRevokedDialogActionListeners, MailSwipeHandlerCallback {

    internal lateinit var mailListAdapter: MailListAdapter
    internal lateinit var viewModel: MailListFragmentViewModel
    /**
     * Nullable, unlike the adapter and view model, so every use has to handle the case where no
     * tracker exists yet.
     */
    internal var selectionTracker: SelectionTracker<Long>? = null

    /**
     * May be null, so callers must check before reporting visible items.
     */
    internal var visibleItemTracker: VisibleItemTracker? = null
    /**
     * Resolved on first access rather than at construction, so the component must be available by
     * the time the tracker is first used.
     */
    private val mailModuleTracker: MailModuleTrackerInterface by lazy {
        mailModuleComponentManager.component.mailModuleTracker()
    }
    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance.
     * requireActivity throws if the fragment is not attached, so the first access must happen
     * while it is attached.
     */
    private val fragmentsSharedViewModel: FragmentsSharedViewModel by lazy {
        ViewModelProvider(requireActivity())[FragmentsSharedViewModel::class.java]
    }

    /**
     * These must be assigned before they are first read; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var oneInboxTextProvider: OneInboxTextProvider

    lateinit var pclActionDelegate: PCLActionDelegate

    lateinit var swipeToUpsellHelper: SwipeToUpsellHelper

    lateinit var contactBadgeHelper: ContactBadgeHelper

    lateinit var autoUploadPermissionLauncher: AutoUploadPermissionLauncher

    lateinit var trackerHelper: Tracker

    lateinit var customTabsLauncher: CustomTabsLauncher

    lateinit var addressParser: AddressParser

    lateinit var attachmentsPreviewMailListPreferences: AttachmentsPreviewMailListPreferences

    lateinit var confirmDeletePreferences: ConfirmDeletePreferences

    lateinit var coCosConfigModuleAdapter: CoCosConfigModuleAdapter

    lateinit var featureManagerModuleAdapter: FeatureManagerModuleAdapter

    lateinit var mailListModuleAdapter: MailListModuleAdapter

    lateinit var backgroundDispatcher: CoroutineDispatcher

    lateinit var mailTimeFormatter: MailTimeFormatter

    val mailSelector: MailSelectorInterface

    /**
     * Shows the swipe to upsell bottom sheet in the given [fragmentManager].
     *
     * If a bottom sheet with the same tag is already present, no new instance is opened.
     */
    private fun showSwipeToUpsellBottomSheetDialogFragment(fragmentManager: FragmentManager) {
        // The lookup tag must stay identical to the tag passed to show below, or the duplicate
        // check never finds the open sheet. A fragment under this tag that is not a
        // BottomSheetDialogFragment makes the cast throw a ClassCastException.
        var fragment = fragmentManager.findFragmentByTag(
            "SwipeToUpsellBottomSheetDialogFragment"
        ) as BottomSheetDialogFragment?
        if (fragment == null) {
            fragment = SwipeToUpsellBottomSheetDialogFragment.newInstance()
            // show commits a fragment transaction rather than adding the sheet at once, so the tag
            // becomes findable only after the manager runs that transaction.
            fragment.show(fragmentManager, "SwipeToUpsellBottomSheetDialogFragment")
        }
    }
}
