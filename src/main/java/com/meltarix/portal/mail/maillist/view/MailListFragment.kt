/*
 * Runs the mail list screen. It shows a RecyclerView of mails, inbox ads and virtual folder rows,
 * sends row clicks, swipes and multi-selection to MailListFragmentViewModel, and turns the view
 * model's LiveData and flows into list, toolbar, action mode, snackbar and dialog changes.
 * onCreate injects dependencies and builds the view model and adapter, which outlive the view.
 * onViewCreated binds the list, installs the selection tracker and swipe handler and registers the
 * observers on the view lifecycle; onDestroyView releases the view-bound references. Selection
 * lives in the SelectionTracker, is mirrored into the view model by the selection predicate, and
 * drives a support ActionMode whose menu the view model prepares.
 */
package com.meltarix.portal.mail.maillist.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.selection.OperationMonitor
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewManagerFactory
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionDelegate
import com.meltarix.android.pcl.ui.PCLActionExectutedCallback
import com.meltarix.android.pcl.ui.PCLBigTeaserFragment
import com.meltarix.android.pcl.ui.UriBuilderWrapper
import com.meltarix.portal.ads.AdFragment
import com.meltarix.portal.ads.AdPlacementLocation
import com.meltarix.portal.ads.MailListAdConfiguration
import com.meltarix.portal.ads.Network
import com.meltarix.portal.ads.interstitial.InterstitialEvent
import com.meltarix.portal.android.database.room.entities.InboxAdImage
import com.meltarix.portal.android.inapppurchase.api.model.IapLaunchFailure
import com.meltarix.portal.android.inapppurchase.data.IapLaunchRequest
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.android.mail.tracking.VisibleItemCallback
import com.meltarix.portal.android.mail.tracking.VisibleItemTracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModule
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.data.OrderRepresentation
import com.meltarix.portal.mail.maillist.data.SearchQueryRepresentation
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.mail.maillist.helper.AutoUploadPermissionLauncher
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.selection.MailListItemKeyProvider
import com.meltarix.portal.mail.maillist.selection.MailListItemLookup
import com.meltarix.portal.mail.maillist.ui.EmptyViewData
import com.meltarix.portal.mail.maillist.ui.MailListFilterMenu
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.MailListMenuActionHandler
import com.meltarix.portal.mail.maillist.upselling.SwipeToUpsellHelper
import com.meltarix.portal.mail.maillist.view.adapter.HeaderItemDecoration
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapter
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightClickListeners
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightMode
import com.meltarix.portal.mail.maillist.view.upselling.SwipeToUpsellBottomSheetDialogFragment
import com.meltarix.portal.mail.maillist.view.upselling.SwipeToUpsellBottomSheetDialogFragmentListener
import com.meltarix.portal.mail.maillist.view.upselling.setupInAppPurchaseActivityLauncher
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.tracking.MailListTrackerSections.Companion.BOTTOM_TEASER_UPSELL_ACTION
import com.meltarix.portal.tracking.MailListTrackerSections.Companion.BOTTOM_TEASER_UPSELL_VIEW
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences
import com.meltarix.portal.ui.dialog.ConfirmNotUndoableSwipe2DeleteDialog
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog
import com.meltarix.portal.ui.dialog.OnConfirmUndoableSwipe
import com.meltarix.portal.ui.maillist.MailListActionModeCallback
import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem
import com.meltarix.portal.ui.maillist.view.MailListActionMode
import com.meltarix.portal.ui.maillist.view.MailListSwipeHandler
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import com.meltarix.portal.ui.maillist.view.MailSwipeHandlerCallback
import com.meltarix.portal.ui.maillist.view.SwipeToDismissLayout
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.BottomNavigationBarListener
import com.meltarix.portal.ui.main.FolderIdProvider
import com.meltarix.portal.ui.main.OnBackPressedListener
import com.meltarix.portal.ui.utils.MailTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * This is the fragment for displaying the mail list.
 */
@SuppressWarnings("TooManyFunctions")
class MailListFragment :
    Fragment(),
    FolderIdProvider,
    AccountIdProvider,
    BottomNavigationBarListener,
    SwipeToUpsellBottomSheetDialogFragmentListener,
    VisibleItemCallback,
    PCLActionCallback,
    PCLActionExectutedCallback,
    ConfirmDeleteMessageDialogFragment.OnDeleteDialogListener,
    ChooseFolderDialogFragment.OnFolderChosenInterface,
    AdFragment.AdFragmentCallback,
    StoragePermissionRevokedDialogActionListeners,
    MailSwipeHandlerCallback,
    OnBackPressedListener,
    MailListActionModeCallback.OnActionModeClosed,
    OnConfirmUndoableSwipe,
    SpotLightClickListeners {
    /**
     * ACCOUNT_ID_KEY, FOLDER_KEY, FOLDER_TYPE_KEY, SEARCH_QUERY and SELECTED_REMOTE_MAIL_UIDS hold
     * the same strings as the private KEY_ constants below. A bundle that callers build with the
     * public keys therefore uses the same keys that onSaveInstanceState writes.
     */
    companion object {
        const val EXTRA_OPEN_MAIL_ACCOUNT = "open_mail_account"

        const val ACCOUNT_ID_KEY = "MailListFragment.AccountId"
        const val FOLDER_KEY = "MailListFragment.Folder"
        const val FOLDER_TYPE_KEY = "MailListFragment.FolderType"
        const val SEARCH_QUERY = "MailListFragment.SearchQuery"
        const val TAG = "NewMail/MailListFragment"
        const val SELECTED_REMOTE_MAIL_UIDS = "MailListFragment.SelectedMailRemoteUids"
        /**
         * onActivityResult checks this code. A result carrying it arms the interstitial, which
         * showInterstitial then considers on the next onResume.
         */
        const val REQUEST_CODE_MAIL_VIEW = 1234
        /**
         * Event code compared in the showToastLiveData observer. Only an event whose content
         * equals this value shows the no-more-mails toast.
         */
        const val TOAST_NO_MORE_MAILS = 123
        const val PCL_DB_NAME = "mail_pcl.db"

        const val AD_TRACKER_SOURCE = "app_and/inbox"

        const val SPOTLIGHT_FRAGMENT_TAG = "MAIL_SPOTLIGHT_FRAGMENT_TAG"
        /**
         * handleSpotlight reads this argument key from an existing spotlight overlay. A stored top
         * margin that differs from the current one makes the overlay get recreated.
         */
        const val KEY_SPOTLIGHT_TOP_MARGIN = "spotlight_top_margin"
        internal const val AD_FRAGMENT_TAG = "Ads/AdFragment"

        private const val KEY_FOLDER = "MailListFragment.Folder"

        private const val KEY_ACCOUNT_ID = "MailListFragment.AccountId"

        private const val KEY_FOLDER_TYPE = "MailListFragment.FolderType"
        private const val KEY_SEARCH_QUERY = "MailListFragment.SearchQuery"
        private const val KEY_SELECTED_MAIL_REMOTE_UIDS = "MailListFragment.SelectedMailRemoteUids"

        /**
         * The given bundle becomes the arguments without being copied. onCreate and onViewCreated
         * fall back to these arguments whenever there is no saved instance state.
         */
        fun newInstance(extras: Bundle): MailListFragment {
            val fragment = MailListFragment()
            fragment.arguments = extras
            return fragment
        }

        /**
         * Because it is declared in the companion, the returned Runnable refers only to the given
         * view model and not to a fragment instance. Running it switches the view model to
         * deleting swipes that cannot be undone directly, without asking.
         */
        private fun createNeverShowAgainCallback(viewModel: MailListFragmentViewModel): Runnable {
            return Runnable { viewModel.setDirectlyDeleteNotUndoableSwipes(true) }
        }
    }

    /**
     * Stays true until the first onResume completes. It is passed to trackOnResume so the first
     * resume can be told apart from later ones.
     */
    private var firstStart = true

    /**
     * One snackbar is reused while it is shown or queued, so repeated swipes update its text
     * instead of stacking new snackbars. onDestroyView clears it.
     */
    private var undoSnackbar: Snackbar? = null

    /**
     * Set in onCreateOptionsMenu only when this fragment owns the options menu. While it is null,
     * the icon and visibility updates do nothing.
     */
    private var filterMenuItem: MenuItem? = null
    /**
     * Non-null only while the filter popup is open. hideFilterPopup dismisses the popup and clears
     * this field.
     */
    private var filterMenu: MailListFilterMenu? = null

    internal lateinit var mailListAdapter: MailListAdapter
    internal lateinit var viewModel: MailListFragmentViewModel
    /**
     * Created in initSelectionTrackerAndObserver on each view creation and set to null in
     * onDestroyView. For that reason every caller uses safe calls on it.
     */
    internal var selectionTracker: SelectionTracker<Long>? = null

    /**
     * initializeVisibleItemTrackerIfNecessary creates it lazily, and never for search results. Its
     * state is reset on stop and whenever the account or folder actually changes.
     */
    internal var visibleItemTracker: VisibleItemTracker? = null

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

    /**
     * Built in onViewCreated from parts the module adapter provides. It must not be used before
     * the view exists.
     */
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

    @Inject
    lateinit var autoUploadPermissionLauncher: AutoUploadPermissionLauncher

    @Inject
    lateinit var backgroundDispatcher: CoroutineDispatcher

    /**
     * Holds the running expose-event collector so collectAndTrackExposeEvents can cancel it before
     * starting a new one.
     */
    private var collectExposeEventsJob: Job? = null

    /**
     * The last ad configuration that was acted on. The observer ignores emissions equal to it, so
     * ad layout work runs once for each distinct configuration.
     */
    private var lastMailListAdConfiguration: MailListAdConfiguration? = null
    /**
     * Armed in onActivityResult after returning from a mail view and read in showInterstitial. A
     * non-null result from displayInterstitial replaces it, and a displayed banner in
     * onAdDisplayed clears it.
     */
    private var shouldShowInterstitial: Boolean = false

    @Inject
    lateinit var swipeToUpsellHelper: SwipeToUpsellHelper

    private lateinit var inAppPurchaseActivityLauncher: ActivityResultLauncher<IapLaunchRequest>

    @VisibleForTesting
    lateinit var mailListSwipeHandler: MailListSwipeHandler

    /**
     * Scoped to the host activity. Sent-mail, account, cleared-folder and One Inbox events from
     * other fragments reach this fragment through it.
     */
    private val fragmentsSharedViewModel: FragmentsSharedViewModel by activityViewModels()

    /**
     * Non-null only between onCreateView and onDestroyView. The many binding!! uses assume they
     * run inside that window.
     */
    var binding: MailListFragmentBinding? = null
        private set

    /**
     * The open support action mode for multi-selection, or null. The selection observer and
     * mailListActionMode both start it lazily and set it back to null when it closes.
     */
    private var actionMode: androidx.appcompat.view.ActionMode? = null

    /**
     * Lets the action-mode callback and the view model open, refresh and close the action mode
     * that this fragment holds.
     */
    private val mailListActionMode: MailListActionMode =
        object : MailListActionMode() {
            // Does nothing once the fragment is detached. Otherwise it may finish the mode, always
            // forgets it, and invalidates the activity menu so the normal toolbar items are
            // rebuilt.
            override fun closeActionModeIfOpen(finishActionMode: Boolean) {
                if (isAdded) {
                    if (finishActionMode) {
                        actionMode?.finish()
                    }
                    actionMode = null
                    activity?.invalidateOptionsMenu()
                }
            }

            // A new mode starts only when none is open and the activity has a support action bar.
            // At that moment the ad, the bottom navigation and the compose button are hidden. The
            // mode is then invalidated, and the view model prepares its menu once that menu has at
            // least one item.
            override fun refreshActionMode() {
                if (!isAdded) {
                    return
                }
                val openActionMode = requireActivity() as AppCompatActivity
                if (openActionMode.supportActionBar == null) {
                    return
                }
                if (actionMode == null) {
                    val callback =
                        MailListActionModeCallback(
                            requireActivity(),
                            mailSelector,
                            this,
                            this@MailListFragment,
                            viewModel.folderType is FolderType.ImapFolder.Spam,
                        )
                    actionMode =
                        (requireActivity() as AppCompatActivity).startSupportActionMode(
                            callback,
                        )
                    animateBottomComponentsOut()
                }
                actionMode?.apply {
                    invalidate()
                    this.menu?.apply {
                        if (this.size() >= 1) {
                            viewModel.prepareMenu(mailSelector, this)
                        }
                    }
                }
            }

            @Suppress("DEPRECATION")
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                // The whole action goes to the view model, together with the menu handler, this
                // bridge and the selector, so the view model can refresh or close the mode itself.
                return viewModel.onActionItemClicked(
                    actionHandler,
                    this,
                    mailSelector,
                    currentAccountId,
                    currentFolder,
                    item,
                )
            }
        }

    /**
     * Row-level callbacks handed to the adapter and to the empty view. Each one routes a single
     * gesture on a row to the view model, a dialog, an activity or the tracker.
     */
    private val mailListItemActions: MailListItemActions =
        object : MailListItemActions() {
            override fun itemClicked(
                mailListUIItem: MailListItem,
                adapterPosition: Int,
            ) {
                // Inbox ad items open the ad and record a click. Mail items pass the PGP checks
                // first. Virtual folder rows switch the list. Any other item type is ignored here.
                when (mailListUIItem) {
                    is MailListInboxAdItem,
                    is MailListGoogleInboxAdItem,
                    -> {
                        mailListModuleAdapter.handleAdClick(
                            mailListUIItem as MailListContentItem,
                            viewModel.folderType,
                            requireActivity(),
                            binding!!.mailListSnackbarContainer,
                        )
                        viewModel.trackInboxAd(mailListUIItem, TrackerType.CLICK)
                    }
                    is MailListMailItem -> {
                        // Null when the item has no pgpType; otherwise true if it contains either
                        // PGP marker. Both view model checks compare their answer with == true, so
                        // a null answer counts as no.
                        val isPgpMail =
                            mailListUIItem.pgpType?.let { it.contains("pgp/inline") || it.contains("pgp/mime") }

                        // The activate-PGP dialog takes priority over the drafts warning. The mail
                        // opens normally only when neither check applies.
                        if (viewModel.shouldShowActivatePgpDialog(
                                mailListUIItem.accountId,
                                isPgpMail,
                            ) == true
                        ) {
                            mailListModuleAdapter.showActivatePGPOnMobileDialogFragment(
                                mailListUIItem.accountId,
                                mailListUIItem.id,
                                Folder.ImapFolder(mailListUIItem.folderId),
                                requireContext(),
                                parentFragmentManager,
                            )
                        } else if (viewModel.shouldShowPgpOnDraftsNotSupported(
                                isPgpMail,
                            ) == true
                        ) {
                            // Shows an informational dialog instead of opening the mail, so a PGP
                            // draft is not opened for editing on this path.
                            GenericDialogFragment
                                .newInstance(
                                    R.string.pgp_draft_message_edit_dialog_title,
                                    R.string.pgp_draft_message_edit_dialog_message,
                                    android.R.string.ok,
                                    0,
                                    true,
                                    requireContext(),
                                )
                                .show(parentFragmentManager, "GenericDialogFragment")
                        } else {
                            viewModel.mailListItemClicked(
                                mailListUIItem as MailListContentItem,
                                requireActivity(),
                                binding!!.mailListSnackbarContainer,
                            )
                        }
                    }
                    is MailListVirtualFolderItem -> viewModel.mailListFolderItemClicked(mailListUIItem)
                }
            }

            // A long press and a checkbox tap both ask the tracker to select this single id. The
            // selection predicate in initSelectionTrackerAndObserver decides whether the selection
            // actually happens.
            override fun itemLongPressed(mailListUIItem: MailListMailItem, adapterPosition: Int) {
                selectionTracker?.setItemsSelected(listOf(mailListUIItem.id), true)
            }

            override fun itemStarredClicked(mailListUIItem: MailListMailItem, starred: Boolean) {
                viewModel.trackItemStarClick(mailListUIItem)
                viewModel.toggleStar(mailListUIItem.accountId, mailListUIItem.id, starred)
            }

            // Same path as a long press, so the predicate can still refuse the selection.
            override fun itemChecked(mailListUIItem: MailListMailItem, position: Int) {
                selectionTracker?.setItemsSelected(listOf(mailListUIItem.id), true)
            }

            // The click is tracked before the connectivity check, so offline taps are counted too.
            // When offline, only a toast is shown and no further mails are requested.
            override fun loadMoreClicked() {
                viewModel.trackLoadMore()
                if (!viewModel.isConnectedToInternet()) {
                    context?.applicationContext?.run {
                        Toast.makeText(this, R.string.toast_no_connection, Toast.LENGTH_SHORT).show()
                    }
                    return
                }
                viewModel.loadMoreMails(true)
            }

            // Only the three inbox ad item types provide a uuid here; for any other item nothing
            // is tracked. The display time is taken from the wall clock in milliseconds.
            override fun inboxAdDisplayed(mailListItem: MailListItem) {
                val adUuid =
                    when (mailListItem) {
                        is MailListInboxAdItem -> mailListItem.uuid
                        is MailListGoogleInboxAdItem -> mailListItem.uuid
                        is MailListCriteoInboxAdItem -> mailListItem.uuid
                        else -> null
                    }
                adUuid?.let {
                    viewModel.trackInboxAdDisplayed(it, System.currentTimeMillis())
                    viewModel.trackInboxAd(mailListItem, TrackerType.VIEW)
                }
            }

            // The confirmation dialog is shown in the child fragment manager. The emptying itself
            // is not done in this fragment.
            override fun onEmptyFolderClicked() {
                val dialogFragment =
                    EmptyFolderConfirmationDialog.newInstance(
                        viewModel.accountId,
                        viewModel.folderType,
                        requireContext(),
                    )
                dialogFragment.show(childFragmentManager, "dialog_empty_trash")
            }

            // Casts the view model's mail list to Folder, so this callback expects the current
            // list to be a folder.
            override fun onChangeExpiryDateClicked() {
                val folder = viewModel.mailList as Folder
                viewModel.trackFolderManagementClick()
                startActivity(
                    mailListModuleAdapter
                        .getFolderManagementActivityIntent(requireActivity(), viewModel.accountId, folder),
                )
            }

            override fun onAttachmentItemClicked(
                attachmentId: Long,
                mailId: Long,
            ) {
                viewModel.trackAttachmentClick()
                startActivity(
                    mailListModuleAdapter.getAttachmentGalleryIntent(
                        attachmentId,
                        mailId,
                        viewModel.accountId,
                    ),
                )
            }

            // Opens the opt-out address with a generic ACTION_VIEW intent. An empty string means
            // there is no link, and nothing happens.
            override fun inboxAdTrustedBrandClicked(currentItem: MailListInboxAdItem) {
                val optOutUri = currentItem.optOutUri
                if (optOutUri.isNotEmpty()) {
                    val openUriIntent = Intent(Intent.ACTION_VIEW, Uri.parse(optOutUri))
                    requireContext().startActivity(openUriIntent)
                }
            }

            // Both image-load callbacks cast the item to a mail item and require a non-null uuid.
            // The adapter parses the mail id from that uuid for the tracker label.
            override fun onLoadImageFailed(mailListItem: MailListItem) {
                val accountId = viewModel.accountId
                trackerHelper.callTracker(
                    accountId,
                    MailListTrackerSections.FAIL_PGA_IMAGES_LOAD_EVENT,
                    "mailid=${mailListModuleAdapter.parseMailId((mailListItem as MailListMailItem).uuid!!)}",
                )
            }

            override fun onAllImagesLoadedSuccessfully(mailListItem: MailListItem) {
                val accountId = viewModel.accountId
                trackerHelper.callTracker(
                    accountId,
                    MailListTrackerSections.ALL_PGA_IMAGES_LOADED_EVENT,
                    "mailid=${mailListModuleAdapter.parseMailId((mailListItem as MailListMailItem).uuid!!)}",
                )
            }

            // Records the image's measure points, opens its click URL in a custom tab when one is
            // present, and tracks an ad click that includes the image index.
            override fun onAdImageClicked(
                mailListUIItem: MailListItem,
                inboxAdImage: InboxAdImage,
                imagePosition: Int,
            ) {
                viewModel.trackImageClick(inboxAdImage.measurePoints)
                inboxAdImage.clickUrl?.let { customTabsLauncher.launch(it, requireActivity()) }
                viewModel.trackInboxAd(mailListUIItem, TrackerType.CLICK, imagePosition)
            }

            // The position is found by equality in the adapter's list. When the adapter has no PGA
            // tracking data for that position, nothing is tracked.
            override fun onDiscountOfferClicked(mailListItem: MailListItem) {
                val itemPosition = mailListAdapter.mailList.indexOf(mailListItem)
                val trackingData = mailListAdapter.getPGATrackingData(itemPosition)
                if (trackingData != null) {
                    viewModel.trackDiscountOfferClickInPGAMail(trackingData)
                }
            }
        }

    /**
     * Null when the injected tracker does not also implement MailModuleTrackerInterface. In that
     * case onFolderChosen skips its mail-action tracking.
     */
    internal val mailModuleTracker: MailModuleTrackerInterface? by lazy {
        trackerHelper as? MailModuleTrackerInterface
    }

    /**
     * Swipes on the PCL teaser row reuse the start and abort handling of list-row swipes.
     * Completing the swipe closes the current PCL message through the delegate.
     */
    private val pclSwipeListener: SwipeToDismissLayout.SwipeListener =
        object : SwipeToDismissLayout.SwipeListener {
            override fun onSwipeStarted() {
                handleSwipeStarted()
            }

            override fun onSwiped() {
                viewModel.pclMessage.value?.also { pclMessage ->
                    pclActionDelegate.executeClose(pclMessage)
                }
            }

            override fun onSwipeAborted() {
                handleSwipeAborted()
            }
        }

    /**
     * Registered in onViewCreated and unregistered in onDestroyView because the adapter outlives
     * each view.
     */
    private val adapterDataObserver =
        object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                showListOrEmptyLayout()
            }

            override fun onItemRangeInserted(
                positionStart: Int,
                itemCount: Int,
            ) {
                binding?.apply {
                    /** When new mails get loaded, scroll to top if currently on top in order to show newest mails. */
                    if (positionStart == 0) {
                        // canScrollVertically(-1) is false only when the list is already at its
                        // top. Scrolling to 0 then keeps the inserted rows in view instead of
                        // placing them above the viewport.
                        if (!mailListView.canScrollVertically(-1)) {
                            mailListView.scrollToPosition(0)
                        }
                    }
                    // After every insertion the visible-item tracker rechecks the rows on screen,
                    // so rows that became visible get reported.
                    visibleItemTracker?.checkForNewItems(mailListView)
                }
            }

            override fun onItemRangeRemoved(
                positionStart: Int,
                itemCount: Int,
            ) {
                binding?.apply {
                    visibleItemTracker?.checkForNewItems(mailListView)
                }
            }
        }

    /**
     * Selection facade over the SelectionTracker for the action mode and the view model. The list
     * it checks is the latest mailsUpdateLiveData value, or empty before the first update.
     */
    val mailSelector: MailSelectorInterface =
        object : MailSelectorInterface {
            @Suppress("UselessCallOnCollection")
            private fun getSelectedMailItems() = getSelectedIds()
                .let { selectedIds ->
                    getMails().filter { mail -> mail.id in selectedIds }
                        .filterIsInstance<MailListMailItem>()
                }

            private fun getMails() = viewModel.mailsUpdateLiveData.value?.newListItems ?: emptyList()

            override fun setSelected(
                mailId: Long,
                selected: Boolean,
            ) {
                // Invalidating the options menu afterwards lets the toolbar show the new selection
                // state.
                if (selected) selectionTracker?.select(mailId) else selectionTracker?.deselect(mailId)
                activity?.invalidateOptionsMenu()
            }

            override fun isSelected(mailId: Long) = selectionTracker?.isSelected(mailId) ?: false

            override fun noneSelected(): Boolean = getSelectedCount() == 0

            // Compares against every list row, including non-mail rows. With an empty list and
            // nothing selected, 0 equals 0 and the result is true.
            override fun allSelected(): Boolean = getSelectedCount() == getMails().size

            // Selects or deselects every id in the list in one call. Each id still goes through
            // the selection predicate.
            override fun setAllSelected(selected: Boolean) {
                val mailIds = getMails().map { mailListItem -> mailListItem.id }
                selectionTracker?.setItemsSelected(mailIds, selected)
            }

            override fun getSelectedCount(): Int = selectionTracker?.selection?.size() ?: 0

            override fun getSelectedIds(): Set<Long> = selectionTracker?.selection?.toSet() ?: emptySet()

            override fun isSelectionUnread(): Boolean = getSelectedMailItems().any { it.isUnread }

            override fun isSelectionStarred(): Boolean = getSelectedMailItems().any { it.isStarred }

            // Uses the same two PGP markers as the click handler. A null pgpType counts as not
            // encrypted.
            override fun isSelectionEncrypted() =
                getSelectedMailItems().any {
                    it.pgpType?.contains("pgp/inline") == true || it.pgpType?.contains("pgp/mime") == true
                }

            // Sent is detected by comparing each item's folder type string with the Sent type
            // value. all() is true for an empty selection.
            override fun isEverySelectionInSent(): Boolean {
                val selectedMailItems = getSelectedMailItems()
                return selectedMailItems.all { it.mailFolderType == FolderType.ImapFolder.Sent.value.toString() }
            }

            // Waits for the spam folder lookup through runBlocking. Without a spam folder or its
            // id the answer is false; otherwise every selected mail item must be in that folder.
            override fun isEverySelectionInSpam(): Boolean {
                return runBlocking { SpamFolderLoader(this@MailListFragment).load() }?.id?.let { id ->
                    getSelectedMailItems().all { it.folderId == id }
                } ?: false
            }

            // Asks for confirmation only when the preference requires it, and passes true as the
            // third argument when more than one mail is selected. The dialog goes into the child
            // fragment manager with a back-stack entry. Without the preference, deletion runs
            // immediately.
            override fun deleteSelected() {
                if (confirmDeletePreferences.showDeleteConfirmation) {
                    ConfirmDeleteMessageDialogFragment.newInstance(
                        false,
                        requireContext(),
                        getSelectedCount() > 1,
                    )
                        .show(
                            this@MailListFragment.childFragmentManager.beginTransaction().addToBackStack(null),
                            "ConfirmDeleteMessageDialogFragment",
                        )
                } else {
                    directlyDeleteSelectedMails()
                }
            }
        }

    /**
     * Gives the view model's menu actions this fragment's activity, resources and child fragment
     * manager.
     */
    private val actionHandler: MailListMenuActionHandler =
        object : MailListMenuActionHandler() {

            override fun getActivity(): FragmentActivity? {
                return this@MailListFragment.activity as FragmentActivity?
            }

            override fun getResources(): Resources {
                return this@MailListFragment.resources
            }

            override fun getChildFragmentManager(): FragmentManager {
                return this@MailListFragment.childFragmentManager
            }

            // The toolbar menu is invalidated only when this fragment owns it. An open action mode
            // is refreshed in either case.
            override fun refreshActionMode() {
                if (hasOwnOptionsMenu()) {
                    activity?.invalidateOptionsMenu()
                }
                actionMode?.invalidate()
            }

            // Closing becomes a selection change. Finishing deselects everything, and the
            // selection observer then ends the action mode because the selection is empty. Not
            // finishing selects every row instead.
            override fun closeActionModeIfOpen(finishActionMode: Boolean) {
                mailSelector.setAllSelected(!finishActionMode)
            }
        }

    /**
     * Shows the swipe to upsell bottom sheet in the given [fragmentManager].
     *
     * If a bottom sheet with the same tag is already present, no new instance is opened.
     */
    private fun showSwipeToUpsellBottomSheetDialogFragment(fragmentManager: FragmentManager) {
        var fragment = fragmentManager.findFragmentByTag(
            "SwipeToUpsellBottomSheetDialogFragment"
        ) as BottomSheetDialogFragment?
        if (fragment == null) {
            fragment = SwipeToUpsellBottomSheetDialogFragment.newInstance()
            fragment.show(fragmentManager, "SwipeToUpsellBottomSheetDialogFragment")
        }
    }

    /**
     * Injection must come first because the code below uses injected members. The view model and
     * adapter are built here rather than in onCreateView, so they survive view recreation. The
     * view model factory gets the saved state when there is one, otherwise the arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MailListModule.getMailListInjectionComponent().inject(this)

        // Needed so that onCreateOptionsMenu and onOptionsItemSelected get called. Both still act
        // only when hasOwnOptionsMenu() is true.
        setHasOptionsMenu(true)

        // Registered in onCreate, as AndroidX activity-result launchers have to be registered
        // before the fragment is started. A successful purchase is reported to the module adapter
        // for the current account.
        inAppPurchaseActivityLauncher = setupInAppPurchaseActivityLauncher(childFragmentManager) {
            mailListModuleAdapter.onUpsellingSuccess(currentAccountId)
        }

        // The first lambda shows an auto-upload-resumed snackbar. The second shows either a
        // rationale snackbar whose OK action requests the permission again, or one whose action
        // opens the app settings. Both use binding!!, so they rely on the view being present when
        // they fire.
        autoUploadPermissionLauncher.setup(this, {
            ColoredSnackbar.make(
                binding!!.mailListSnackbarContainer,
                getString(R.string.auto_upload_resumed),
                Snackbar.LENGTH_LONG
            ).show()
        }, { showRationale ->
            val snackbar = if (showRationale) {
                ColoredSnackbar.make(
                    binding!!.mailListSnackbarContainer,
                    getString(R.string.read_storage_permission_rational),
                    Snackbar.LENGTH_LONG
                ).setAction(getString(android.R.string.ok)) {
                    autoUploadPermissionLauncher.launch()
                }
            } else {
                ColoredSnackbar.make(
                    binding!!.mailListSnackbarContainer,
                    getString(R.string.read_storage_permission_snackbar_goto_settings),
                    Snackbar.LENGTH_LONG
                ).setAction(getString(R.string.login_wizard_reminder_action_text)) {
                    autoUploadPermissionLauncher.openAppSettings(requireActivity())
                }
            }
            snackbar.show()
        })

        val bundleController = savedInstanceState ?: arguments
        val viewModelFactory = MailListFragmentViewModelFactory(
            this,
            bundleController
        )
        viewModel = ViewModelProvider(this, viewModelFactory).get(MailListFragmentViewModel::class.java)

        mailListAdapter = MailListAdapter(
            mailListItemActions = mailListItemActions,
            contactBadgeHelper = contactBadgeHelper,
            mailTimeFormatter = mailTimeFormatter,
            lifecycleScope = lifecycleScope,
            glide = Glide.with(requireContext()),
            mailListModuleAdapter = mailListModuleAdapter,
            backgroundDispatcher = backgroundDispatcher,
            addressParser = addressParser
        )
    }

    /**
     * Refreshes state on every return to the screen: the account chosen in the parent fragment,
     * notifications, the interstitial, ad preloading and the folder. The parent fragment has to be
     * a SelectedAccountIdProvider or absent. Cached contact picture URIs are cleared before
     * notifyDataSetChanged redraws every row.
     */
    override fun onResume() {
        super.onResume()
        viewModel.updatedAccountId = (parentFragment as SelectedAccountIdProvider?)?.selectedAccountId
        viewModel.cancelActiveNotifications()
        showInterstitial()
        viewModel.preloadAds(viewModel.accountId)

        viewModel.refreshFolder()
        contactBadgeHelper.clearCachedContactPictureUris()

        mailListAdapter.notifyDataSetChanged()
        Timber.d("isFirstStart: $firstStart")
        if (hasOwnOptionsMenu()) {
            viewModel.trackOnResume(firstStart)
            // Posting to the PCL layout runs the spotlight check after the pending layout pass,
            // when measured heights are known.
            binding!!.pclSwipeLayout.post { viewModel.shouldDisplaySpotLight() }
        }
        firstStart = false

        // Restores the delete-confirmation overlay for a pending item, or clears it when no item
        // is pending.
        viewModel.undoableSwipeConfirmDialogLiveDataOverlayItem.value?.let {
            showDeleteConfirmationOverlayOnMailItem(it)
        } ?: hideDeleteConfirmationOverlayOnMailItem()
        updateCategoriesHeader()

        // onResume runs after onViewCreated, so the binding exists here.
        visibleItemTracker?.checkForNewItems(binding!!.mailListView)

        viewModel.retrieveInboxAdsOnExpiryAdCheck(currentFolder)
    }

    /**
     * The visible-item tracker's state is reset every time the fragment stops. onResume then
     * rechecks which rows are visible.
     */
    override fun onStop() {
        super.onStop()
        visibleItemTracker?.resetState()
    }

    /**
     * Accessibility use is tracked on every view creation, not only once per fragment instance.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MailListFragmentBinding.inflate(inflater, container, false)
        trackAccessibilityMode()
        return binding!!.root
    }

    /**
     * The adapter is attached to the RecyclerView before the selection tracker is built on that
     * view. The PCL delegate and the adapter observer are in place before the first mails update
     * is applied.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!
        // The refresh coroutine runs in the fragment's lifecycle scope, not the view's.
        binding.swipeContainer.setOnRefreshListener {
            lifecycleScope.launch {
                refreshMailList(this@MailListFragment)
            }
        }

        pclActionDelegate = PCLActionDelegate(
            mailListModuleAdapter.getPclProvider(),
            mailListModuleAdapter.getMailPclActionExecutor(),
            this,
            this,
            UriBuilderWrapper()
        )

        mailListAdapter.registerAdapterDataObserver(
            adapterDataObserver
        )

        binding.mailListView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(HeaderItemDecoration(mailListAdapter, 0))
            adapter = mailListAdapter

            // disable change-animations
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        binding.pclSwipeLayout.setSwipeListener(pclSwipeListener)

        // Applies any current value immediately. The observer below receives the same value again
        // once the view lifecycle reaches STARTED, because LiveData delivers its latest value to a
        // new active observer.
        viewModel.mailsUpdateLiveData.value?.let(::handleMailsUpdate)
        viewModel.mailsUpdateLiveData.observe(viewLifecycleOwner) {
            handleMailsUpdate(it)
        }

        // On every scroll event the view model receives the vertical delta, the last visible
        // position and the total item count.
        binding.mailListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                viewModel.listScrolled(
                    dy,
                    (binding.mailListView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition(),
                    mailListAdapter.itemCount
                )
            }
        })

        initSelectionTrackerAndObserver(binding.mailListView, savedInstanceState)

        mailListSwipeHandler = MailListSwipeHandler(requireContext(), this@MailListFragment)
        // The swipe handler is the ItemTouchHelper callback. setupSwipeToDelete enables or
        // disables it per folder.
        ItemTouchHelper(mailListSwipeHandler!!).attachToRecyclerView(this.binding?.mailListView)

        binding.mailListEmptyView.setOnClickListeners(mailListItemActions)

        // Only an event whose content equals TOAST_NO_MORE_MAILS shows a toast. Any other content
        // is ignored.
        viewModel.showToastLiveData.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled() == TOAST_NO_MORE_MAILS) {
                Toast.makeText(
                    requireContext().applicationContext,
                    R.string.toast_no_more_mails,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // The size of the undo queue sets the snackbar text. An empty queue shows nothing.
        viewModel.undoablesLiveData.observe(viewLifecycleOwner) {
            showUndoUi(it.size)
        }

        // One observer opens the confirmation dialog for a swipe that cannot be undone. The next
        // one marks a row with the inline delete confirmation overlay.
        viewModel.undoableSwipeConfirmDialogLiveData.observe(viewLifecycleOwner) {
            onUndoableSwipeConfirm(it)
        }

        viewModel.undoableSwipeConfirmDialogLiveDataOverlayItem.observe(viewLifecycleOwner) {
            showDeleteConfirmationOverlayOnMailItem(it)
        }

        viewModel.lastSyncLiveData.observe(viewLifecycleOwner) {
            updateListTitle()
        }

        // These coroutines use the view lifecycle scope, so they end with the view.
        // repeatedMailListSetup restarts each time the view reaches STARTED and is cancelled when
        // it stops.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.shouldScrollToTop.collect(ScrollToTopCollector(this@MailListFragment, binding))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                repeatedMailListSetup(this@MailListFragment, binding)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.showRefreshIndicatorFlow.collect(LoadingCollector(this@MailListFragment, binding))
        }

        binding.newMailButton.setOnClickListener {
            viewModel.startMailCompose(requireActivity(), currentAccountId)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedAccountId.collect(AccountIdCollector(this@MailListFragment))
        }

        // The filter icon switches to its active variant whenever at least one folder filter is
        // set.
        viewModel.folderFilterLiveData.observe(viewLifecycleOwner) { filters ->
            setFilterMenuIcon(filters.isNotEmpty())
        }

        // The view model owns the popup's open state. The popup opens or closes only here;
        // openFilterMenu and the popup's onDismiss just set that state.
        viewModel.popupState.observe(viewLifecycleOwner) { show ->
            if (show) {
                showFilterPopup()
            } else {
                hideFilterPopup()
            }
        }

        viewModel.categoriesHeaderLayoutIsExpanded.observe(
            viewLifecycleOwner,
            CategoriesExpandedHandler(
                binding
            )
        )

        // Null values are skipped. A non-null value is passed to the delegate's setShown.
        viewModel.pclActionDelegateLiveData.observe(viewLifecycleOwner) {
            it?.let {
                pclActionDelegate.setShown(it)
            }
        }

        viewModel.pclMessage.observe(viewLifecycleOwner) {
            handlePclMessage(it)
        }

        // Runs only for a configuration that differs from the last one handled. If the folder
        // allows ads, the list is padded by the ad frame height; otherwise the ad is hidden. The
        // bottom banner is then requested only when the configuration has no inbox ads. Example:
        // an allowed folder with containsInboxAds true keeps the padding but gets no banner.
        viewModel.adConfigurationPairLiveData.observe(viewLifecycleOwner) { adConfiguration ->
            if (lastMailListAdConfiguration != adConfiguration) {
                Timber.d("onAdConfigurationChanged %s", adConfiguration)

                val adsAllowed = viewModel.areAdsAllowedForSelectedFolder(viewModel.folderType)
                prepareAdFragmentForFolder(adsAllowed)

                val shouldDisplay = !adConfiguration.containsInboxAds && adsAllowed
                if (shouldDisplay) {
                    displayAdFragment(adConfiguration.adPlacementLocation)
                }

                lastMailListAdConfiguration = adConfiguration
            }
        }

        // Display, Dismiss and LoadFailed each have a handler. Any other event is ignored.
        viewModel.interstitialEventLiveData.observe(viewLifecycleOwner) {
            when (it) {
                InterstitialEvent.Display -> onInterstitialDisplay()
                InterstitialEvent.Dismiss -> onInterstitialDismiss()
                InterstitialEvent.LoadFailed -> onInterstitialFailedToLoad()
                else -> Unit
            }
        }

        viewModel.showSpotLightLiveData.observe(viewLifecycleOwner) {
            handleSpotlight(it.getContentIfNotHandled(), binding)
        }

        with(binding.categoriesHeaderLayout) {
            setOnExpandClickListener(CategoriesToggleHandler(binding, this, this@MailListFragment))

            // The tracking string is built from the label and the header's tracking parameter
            // before the change is applied. The change counts as user-triggered. Turning it on
            // also expands the header, and the selection is tracked in a coroutine.
            setOnSortByCategoriesStateChangeListener { isEnabled ->
                val labelTracking = oneInboxTextProvider.getOneInboxTrackingText(labelText)
                val statusTracking = trackingParameter
                val oneInBoxTracking = labelTracking + statusTracking
                onOneInboxChangedInternal(isOneInboxActivated = isEnabled)

                if (isEnabled) {
                    setState(isExpanded = true)
                }
                lifecycleScope.launch {
                    trackOneInboxSelection(isEnabled, oneInBoxTracking)
                }
            }
        }

        // Shows the sent-mail message. After a successful send, and only if the adapter allows it,
        // the in-app review flow starts. Nothing happens once the view is gone.
        fragmentsSharedViewModel.mailSentEventLiveData.observe(viewLifecycleOwner) {
            this.binding?.let { binding ->
                ColoredSnackbar.make(
                    binding.mailListSnackbarContainer,
                    it.message,
                    Snackbar.LENGTH_LONG
                ).show()

                if (mailListModuleAdapter.shouldStartInAppFlow() && it.isSuccess) {
                    launchInAppReviewFlow()
                }
            }
        }

        // PCL is refreshed only when the value is true; false and null are ignored.
        fragmentsSharedViewModel.localPCLWorkLiveData.observe(viewLifecycleOwner) {
            if (it == true) {
                viewModel.refreshPCl(viewModel.folderType, viewModel.accountId)
            }
        }

        // An account change from another fragment is applied only when it differs from the view
        // model's selected account, so an emission for the current account does not reset the
        // list.
        fragmentsSharedViewModel.accountIdLiveData.observe(viewLifecycleOwner) { (accountId, folderId) ->
            if (viewModel.selectedAccountId.value != accountId) {
                viewModel.setAccountIdAndMailListGroup(accountId, folderId)
            }
        }

        fragmentsSharedViewModel.folderClearedLiveData.observe(viewLifecycleOwner) {
            mailListAdapter.hideEmptyButton()
        }

        fragmentsSharedViewModel.oneInboxActivatedLiveData.observe(viewLifecycleOwner) {
            viewModel.enableOneInbox(it)
        }

        fragmentsSharedViewModel.uppLayerMadeVisible.observe(viewLifecycleOwner) {
            removePotentialSpotlight()
        }

        fragmentsSharedViewModel.threeWaySpamRemoved.observe(viewLifecycleOwner, ThreeWaySpamRemovedCallback(viewModel))

        // Saved state takes precedence over arguments, the same choice as in onCreate. With
        // neither, no visible-item tracker is created here.
        val bundle = savedInstanceState ?: arguments

        if (bundle != null) {
            handleInstanceStateBundle(bundle)
        }

        // After recreation getAdFragment finds the existing fragment by its tag, so a second ad
        // fragment is never committed.
        initializeAdFragment()

        showLoginWizardReminder(accountId = viewModel.accountId)

        setSortByCategoriesText()

        // collectLatest cancels the handler still running for an older value when a newer one
        // arrives. The plain collect calls elsewhere handle every value in turn.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.categoriesHeaderVisible.collectLatest {
                it.categoriesHeaderVisibleChanged(this@MailListFragment, it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.oneInboxToggleGreenDotVisible.collectLatest {
                it.oneInboxToggleGreenDotChanged(this@MailListFragment, it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.oneInboxSwitchFlow.collect(OneInboxStateCollector(this@MailListFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.smartInboxPermissionSnackbar.collect(
                MissingPermissionSnackbarCollector(this@MailListFragment)
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.folderChangedFlow.collect(FolderSelectionCollector(this@MailListFragment))
        }
    }

    // Deselects every selected mail that is no longer part of the given list
    private fun filterSelectedMailIds(mailItems: List<MailListItem>) {
        // The selection is filtered into a new list before deselecting, so the tracker is not
        // modified while it is being iterated. The set makes each membership check cheap.
        val mailIds = mailItems.map { it.id }.toSet()
        selectionTracker?.selection
            ?.filter { !mailIds.contains(it) }
            ?.forEach { selectionTracker?.deselect(it) }
    }

    /**
     * The earlier collector is cancelled first, so at most one expose-event collection runs. The
     * new one is active only while the view is at least STARTED.
     */
    private fun collectAndTrackExposeEvents() {
        collectExposeEventsJob?.cancel()
        collectExposeEventsJob = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ExposeEventTracking(this@MailListFragment).collectExposeEvents()
            }
        }
    }

    /**
     * Search results get no tracker. Otherwise the tracker is created once and added as a scroll
     * listener to the given RecyclerView when one is passed.
     */
    internal fun initializeVisibleItemTrackerIfNecessary(isSearch: Boolean, recyclerViewToListenTo: RecyclerView? = null) {
        if (visibleItemTracker == null && !isSearch) {
            visibleItemTracker = VisibleItemTracker(this)
        }
        visibleItemTracker?.let { recyclerViewToListenTo?.addOnScrollListener(it) }
    }

    /**
     * The overlay's parentFragmentManager is this fragment's childFragmentManager, so the removal
     * happens where the overlay was shown. The tracker then records that the upper layer cancelled
     * the spotlight.
     */
    private fun removePotentialSpotlight() {
        childFragmentManager.findFragmentByTag(SPOTLIGHT_FRAGMENT_TAG)?.let {
            (it as? MailSpotLightOverlay)?.run {
                parentFragmentManager
                    .beginTransaction()
                    .remove(this)
                    .commit()
                trackerHelper.callTracker(currentAccountId, MailListTrackerSections.SPOTLIGHT_CANCELLED_BY_UPP_EVENT)
                Timber.d("Spotlight removed due to UPP layer")
            }
        }
    }

    /**
     * A null email selects the single-account wording. Otherwise the email is inserted into the
     * multi-account message.
     */
    internal fun getSnackBarMessage(accountEmail: String?) =
        if (accountEmail == null) {
            getString(R.string.missing_permission_single_account_for_one_inbox)
        } else {
            getString(R.string.missing_permission_multi_account_for_one_inbox, accountEmail)
        }

    /**
     * Nothing is shown for a null or NONE mode, or while the drawer or the interception screen is
     * open. An existing overlay is kept only if its account, mode ordinal and top margin arguments
     * all match; otherwise it is removed and a new one is created. Example: once the PCL row
     * becomes visible, the margin changes from 0 to the row's height, which forces a new overlay.
     */
    private fun handleSpotlight(spotMode: SpotLightMode?, binding: MailListFragmentBinding) {
        if (spotMode == null || spotMode == SpotLightMode.NONE || hostActivityApi?.isDrawerOpened == true || hostActivityApi?.isShowingInterception == true) {
            Timber.i("Spotlight requested by ViewModel but can not show, spotMode: $spotMode")
        } else {
            Timber.i("Spotlight requested by ViewModel and showing")

            var spotlightFragment = childFragmentManager.findFragmentByTag(SPOTLIGHT_FRAGMENT_TAG) as? MailSpotLightOverlay
            // Uses the PCL row's measured height while the row is visible, and 0 when it is hidden
            // or gone.
            val topMargin = if (binding.pclSwipeLayout.isVisible) binding.pclSwipeLayout.measuredHeight else 0

            val spotlightFragmentBundle = spotlightFragment?.arguments
            val spotlightFragmentSpotlightModeArgument = spotlightFragment?.arguments
            val spotlightFragmentTopMarginArgument = spotlightFragment?.arguments

            if (spotlightFragment == null ||
                spotlightFragmentBundle == null ||
                spotlightFragmentBundle.getLong("account_id") != currentAccountId ||
                spotlightFragmentSpotlightModeArgument == null ||
                spotlightFragmentSpotlightModeArgument.getInt("spotlight_mode") != spotMode.ordinal ||
                spotlightFragmentTopMarginArgument == null || spotlightFragmentTopMarginArgument.getInt(KEY_SPOTLIGHT_TOP_MARGIN) != topMargin
            ) {
                spotlightFragment?.run {
                    parentFragmentManager
                        .beginTransaction()
                        .remove(this)
                        .commit()
                }
                spotlightFragment = MailSpotLightOverlay.newInstance(currentAccountId, spotMode, topMargin)
            }
            // Only a new overlay, or one that is not yet added, gets shown. A matching overlay
            // that is already added stays as it is.
            if (spotlightFragment?.isAdded == false) spotlightFragment?.show(childFragmentManager, SPOTLIGHT_FRAGMENT_TAG)
        }
    }

    private fun showLoginWizardReminder(accountId: Long) {
        // -100 marks "no account"
        if (accountId == -100L) return

        // The shown time is recorded before the snackbar appears. The snackbar stays until
        // dismissed, and its action opens the login wizard for this account.
        val shouldShow = mailListModuleAdapter.shouldShowLoginWizardReminder(accountId)
        if (shouldShow) {
            mailListModuleAdapter.updateReminderShownTime(accountId)
            val snackbar = ColoredSnackbar.make(binding!!.mailListSnackbarContainer, R.string.login_wizard_reminder_text, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.login_wizard_reminder_action_text) {
                    mailListModuleAdapter.onShowLoginWizardClicked(requireActivity(), accountId)
                }
            snackbar.show()
        }
    }

    private fun setSortByCategoriesText() {
        lifecycleScope.launch {
            binding!!.categoriesHeaderLayout.setSortByCategoriesLabelText(oneInboxTextProvider.getOneInboxToggleText())
        }
    }

    /**
     * No banner is requested while an action mode is open or when the ad fragment is missing.
     * Placement, configuration and targeting come from the module adapter, with fixed source,
     * position and list labels for targeting.
     */
    private fun displayAdFragment(placement: AdPlacementLocation) {
        val adFragment = getAdFragment()
        if (adFragment != null && actionMode == null) {
            val adPlacement = mailListModuleAdapter.getAdPlacement(placement)
            val adConfiguration = mailListModuleAdapter.createAdConfiguration(
                requireActivity(),
                adPlacement,
                viewModel.accountId
            )
            val adTargeting = mailListModuleAdapter.getAdTargeting(
                "app_and/inbox",
                "bottom",
                "list",
                viewModel.accountId
            )
            adFragment.displayAd(adConfiguration, adTargeting)
        }
    }

    /**
     * Returns null once the fragment is detached, so callers skip ad work instead of touching
     * childFragmentManager, which throws when no host is attached.
     */
    private fun getAdFragment(): AdFragment? = if (isAdded) {
        childFragmentManager.findFragmentByTag(AD_FRAGMENT_TAG) as AdFragment?
    } else {
        null
    }

    /**
     * Adds the AdFragment to the ad_fragment container only when none is found under its tag.
     */
    private fun initializeAdFragment() {
        var adFragment = getAdFragment()
        if (adFragment == null) {
            adFragment = AdFragment.newInstance()
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.ad_fragment, adFragment, AD_FRAGMENT_TAG)
            fragmentTransaction.commit()
        }
    }

    /**
     * In allowed folders the list's bottom padding becomes the ad frame's current measured height,
     * which is 0 before the frame's first layout. Other folders hide the ad and remove the
     * padding.
     */
    private fun prepareAdFragmentForFolder(areAdsAllowedForSelectedFolder: Boolean) {
        if (areAdsAllowedForSelectedFolder) {
            binding?.let {
                val adFrameLayoutHeight = it.adFragment.measuredHeight
                Timber.d("adFrameLayout height: %s", adFrameLayoutHeight)
                liftRecyclerView(adFrameLayoutHeight)
            }
        } else {
            hideAdFragment()
        }
    }

    /**
     * Only the bottom padding is set; left, top and right become 0.
     */
    private fun liftRecyclerView(additionalPadding: Int) {
        if (binding != null && isAdded) {
            binding?.swipeContainer?.setPadding(
                0,
                0,
                0,
                additionalPadding
            )
        }
    }

    /**
     * Returns early when the overlay already marks this item. Only trash and spam folders show the
     * overlay, and all rows are redrawn after it changes.
     */
    private fun showDeleteConfirmationOverlayOnMailItem(itemId: Long?) {
        lifecycleScope.launch {
            if (mailListAdapter.mailItemIdHasDeleteConfirmation == itemId) {
                return@launch
            }
            if (viewModel.isTrashOrSpamFolder()) {
                mailListAdapter.mailItemIdHasDeleteConfirmation = itemId
                // The first mails update in onViewCreated runs before the swipe handler is created
                // and can reach this method, so the handler may not exist yet.
                if (::mailListSwipeHandler.isInitialized) {
                    mailListAdapter.lastDraggedRowHeight = mailListSwipeHandler.lastDraggedRowHeight
                }
                mailListAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Rows are redrawn only if an overlay was set. The view model is told to drop its pending
     * overlay item in every case.
     */
    internal fun hideDeleteConfirmationOverlayOnMailItem() {
        if (mailListAdapter.mailItemIdHasDeleteConfirmation != null) {
            mailListAdapter.mailItemIdHasDeleteConfirmation = null
            mailListAdapter.notifyDataSetChanged()
        }
        viewModel.removeUndoableSwipeConfirmDialogLiveDataOverlayItem()
    }

    /**
     * Hides the ad when the fragment exists and always removes the list's bottom padding.
     */
    internal fun hideAdFragment() {
        Timber.d("lets hide the Ad Fragment")
        val adFragment = getAdFragment()
        if (adFragment != null) {
            adFragment.hideAd()
        }
        liftRecyclerView(0)
    }

    /**
     * Handles every list update. It passes the header its new One Inbox mails and pushes the
     * update into the adapter, then refreshes star support, title, empty view, selection, ads,
     * menu and overlay. The flag given to the adapter is true only with an expanded categories
     * header, One Inbox activated for the account and the General smart folder. The lambda passed
     * to updateMails calls showListOrEmptyLayout.
     */
    private fun handleMailsUpdate(mailListAdapterUpdate: MailListAdapterUpdate) = binding!!.run {
        categoriesHeaderLayout.setNewOneInboxMails(mailListAdapterUpdate.newOneInboxMails())
        mailListAdapter.updateMails(
            mailListAdapterUpdate,
            viewModel.categoriesHeaderLayoutIsExpanded.value == true &&
                    viewModel.isOneInboxFeatureActivatedForAccount()
                    && (viewModel.folderType is FolderType.SmartFolder.General)
        ) {
            showListOrEmptyLayout()
        }

        mailListAdapter.isStarSupported = viewModel.isStarSupported()

        updateListTitle()

        setEmptyViewData()

        // Drops selected ids whose mails are no longer in the new list.
        filterSelectedMailIds(mailListAdapterUpdate.newListItems)

        // When the list itself contains ads, the bottom banner is hidden.
        if (mailListAdapterUpdate.containsAds) {
            hideAdFragment()
        }

        if (hasOwnOptionsMenu()) {
            activity?.invalidateOptionsMenu()
        }

        viewModel.undoableSwipeConfirmDialogLiveDataOverlayItem.value?.let {
            showDeleteConfirmationOverlayOnMailItem(it)
        } ?: hideDeleteConfirmationOverlayOnMailItem()

        // Search results are tracked on every update whose query is non-empty: once as an event
        // and once with a label built from the query and the result count.
        val searchCriteria = viewModel.currentMailList as? SearchQueryRepresentation

        searchCriteria?.let {
            if (!TextUtils.isEmpty(it.query)) {
                trackerHelper.callTracker(
                    getCurrentAccountId(),
                    MailListTrackerSections.SEARCH_RESULTS_EVENT,
                )
                val counterString = MailListTrackerHelper.searchResultsLabel(it.query, mailListAdapterUpdate.newListItems.size)
                trackerHelper.callTracker(getCurrentAccountId(), MailListTrackerSections.SEARCH_RESULTS_COUNTER, counterString)
            }
        }
    }

    /**
     * Folder lists, and a missing list, get folder-specific empty text that depends on One Inbox.
     * Order lists get the order text. Searches show the query and pass true as the second
     * argument.
     */
    private fun setEmptyViewData() {
        binding!!.run {
            when (val currentMailList = viewModel.currentMailList) {
                is FolderRepresentation, null -> {
                    val data = EmptyViewData.fromFolderType(viewModel.folderType, viewModel.isOneInboxFeatureActivatedForAccount())
                    mailListEmptyView.setEmptyViewData(data)
                }
                is OrderRepresentation -> mailListEmptyView.setEmptyViewData(EmptyViewData.forOrderMails())
                is SearchQueryRepresentation -> {
                    val data = EmptyViewData.forSearch(currentMailList.query)
                    mailListEmptyView.setEmptyViewData(data, true)
                }
            }
        }
    }

    /**
     * PCL teasers are handled only for folder lists. Type 1 messages open the big teaser dialog
     * and leave the inline row untouched. Other types show the inline row unless the folder
     * excludes PCL. A null message hides the row and resets its swipe.
     */
    private fun handlePclMessage(pclMessage: PCLMessage?) {
        val currentMailList = viewModel.currentMailList
        if (currentMailList is FolderRepresentation) {

            val wasPclMessageShown = binding!!.pclSwipeLayout.visibility == View.VISIBLE

            if (pclMessage != null) {
                if (pclMessage.type == 1) {
                    displayBigPclMessage(pclMessage)
                } else {
                    if (viewModel.shouldExcludePClForFolder().not()) {
                        binding?.pclSwipeLayout?.visibility = View.VISIBLE
                        binding?.pclItem?.setPCLMessage(pclActionDelegate, pclMessage, null)
                    }
                }
            } else {
                binding?.pclSwipeLayout?.run {
                    visibility = View.GONE

                    resetSwipeState()
                }
            }

            val isPclMessageShown = binding!!.pclSwipeLayout.visibility == View.VISIBLE

            // The spotlight's top margin depends on the PCL row, so a change in the row's
            // visibility triggers a spotlight recheck after 200 ms.
            if (wasPclMessageShown != isPclMessageShown) {
                // trigger a spotlight update
                binding!!.pclSwipeLayout.postDelayed({ viewModel.shouldDisplaySpotLight() }, 200)
            }
        }
    }

    /**
     * Visibility is updated only while both the menu item and the popup exist.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val filterMenuItem = filterMenuItem
        if (filterMenuItem != null && filterMenu != null) {
            filterMenuItem.isVisible = viewModel.shouldFilterButtonBeVisible()
        }
    }

    /**
     * Inflates the list menu only when this fragment owns the options menu. The filter item is
     * stored, and its icon shows the current filters, treating a missing value as no filters.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (hasOwnOptionsMenu()) {
            inflater.inflate(R.menu.mail_list_menu, menu)
            val menuItem = menu.findItem(R.id.mail_list_menu_filter)
            menuItem?.let {
                it.isVisible = viewModel.shouldFilterButtonBeVisible()
                this.filterMenuItem = it
                val hasActiveFilters = viewModel.folderFilterLiveData.value?.isNotEmpty() ?: false
                setFilterMenuIcon(hasActiveFilters)
            }
        }
    }

    /**
     * Search and filter are handled here. Any other item goes to the view model's action handling,
     * and if that does not consume it, to the default implementation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.mail_list_menu_search -> {
                mailListModuleAdapter.startSearchActivity(requireActivity(), viewModel.accountId)
                true
            }
            R.id.mail_list_menu_filter -> {
                openFilterMenu()
                true
            }
            else -> if (viewModel.onActionItemClicked(actionHandler, mailListActionMode, mailSelector, getCurrentAccountId(), getCurrentFolder(), item)) {
                true
            } else {
                super.onOptionsItemSelected(item)
            }
        }

    /**
     * Only tracks the open and sets the popup state. The popupState observer actually opens the
     * popup.
     */
    private fun openFilterMenu() {
        trackerHelper.callTracker(
            viewModel.accountId,
            MailListTrackerSections.OPEN_FILTER_MENU_EVENT,
            "foldername=" + MailListTrackerHelper.folderTypeToPixelLabel(viewModel.folderType, viewModel.accountId),
        )
        viewModel.setFilterMenuStatus(true)
    }

    /**
     * A user-triggered change is first reported to the view model. After that, events for a
     * different account uuid stop. For the current account the toggle label and the list are
     * refreshed, and the folder switch runs in a coroutine.
     */
    internal fun onOneInboxChangedInternal(
        isOneInboxActivated: Boolean,
        triggeredByUser: Boolean = true,
        accountUuid: String = viewModel.getAccountUuid(),
    ) {
        if (triggeredByUser) {
            viewModel.onOneInboxChange(isOneInboxActivated, accountUuid)
        }
        // We received an event from a different account, we have nothing to do here.
        if (accountUuid != viewModel.getAccountUuid()) return
        setSortByCategoriesText()

        viewModel.refreshMailList()

        lifecycleScope.launch {
            viewModel.setOneInboxState(isOneInboxActivated, triggeredByUser)
        }
    }

    /**
     * Declared as a view model extension, so the body calls the view model's members directly.
     * Activating selects the General smart folder, deactivating selects the IMAP Inbox.
     * VirtualFolder types resolve a virtual folder and ImapFolder types a real folder; any other
     * type throws. A lookup that returns null skips the switch, but the header is still updated.
     */
    private suspend fun MailListFragmentViewModel.setOneInboxState(
        isOneInboxActivated: Boolean,
        triggeredByUser: Boolean
    ) {
        selectCorrectFolderInDrawer()
        val type: FolderType = if (isOneInboxActivated) FolderType.SmartFolder.General else FolderType.ImapFolder.Inbox

        when (type) {
            is FolderType.VirtualFolder -> {
                val vf = getVirtualFolder(type)
                vf?.let {
                    val folder: Folder = Folder.VirtualFolder(it.id)
                    setList(it.accountId, folder)
                    if (triggeredByUser) {
                        setAccountAndFolderAndTrack(
                            it.accountId,
                            folder,
                            "OI turned on by user"
                        )
                    } else {
                        setAccountAndFolder(it.accountId, folder)
                    }
                }
                updateCategoriesHeader()
            }
            is FolderType.ImapFolder -> {
                val f = getFolder(type)
                f?.let {
                    val folder = it.toImapFolder()
                    // Both paths set the list before the account and folder.
                    setList(it.accountId, folder)
                    if (triggeredByUser) {
                        setAccountAndFolderAndTrack(
                            it.accountId,
                            folder,
                            "OI turned off by user"
                        )
                    } else {
                        setAccountAndFolder(it.accountId, folder)
                    }
                }
                updateCategoriesHeader()
            }
            else -> {
                throw IllegalStateException("Only General and Inbox are supported here")
            }
        }
    }

    /**
     * The popup is rebuilt each time it opens, from the filters stored for the current folder,
     * plus a flag saying whether the folder itself is Favorites. Each toggle tracks a select or
     * deselect event with the folder label and then changes that filter in the view model.
     * Dismissal resets the popup state.
     */
    private fun showFilterPopup() {
        val listener: MailListFilterMenu.ClickListener = object : MailListFilterMenu.ClickListener {
            override fun onUnreadToggled(isActive: Boolean) {
                callTracker(
                    if (isActive) MailListTrackerSections.SELECT_UNREAD_FILTER_EVENT
                    else MailListTrackerSections.DESELECT_UNREAD_FILTER_EVENT
                )
                viewModel.changeFilter(MailFilter.UNREAD, isActive)
            }

            override fun onAttachmentsToggled(isActive: Boolean) {
                callTracker(
                    if (isActive) MailListTrackerSections.SELECT_ATTACHMENT_FILTER_EVENT
                    else MailListTrackerSections.DESELECT_ATTACHMENT_FILTER_EVENT
                )
                viewModel.changeFilter(MailFilter.ATTACHMENTS, isActive)
            }

            override fun onFavouritesToggled(isActive: Boolean) {
                callTracker(
                    if (isActive) MailListTrackerSections.SELECT_FAVORITES_FILTER_EVENT
                    else MailListTrackerSections.DESELECT_FAVORITES_FILTER_EVENT
                )
                viewModel.changeFilter(MailFilter.FAVORITE, isActive)
            }

            override fun onDismiss() {
                viewModel.setFilterMenuStatus(false)
            }

            private fun callTracker(selectFilterEvent: TrackerSection) {
                val folderName = MailListTrackerHelper.folderTypeToPixelLabel(viewModel.folderType, viewModel.accountId)
                trackerHelper.callTracker(
                    viewModel.accountId,
                    selectFilterEvent,
                    "foldername=$folderName"
                )
            }
        }

        val v = MailListFilterMenu(requireContext())
        val activeFilters = viewModel.filters.getFor(currentFolder)
        v.setState(
            activeFilters.contains(MailFilter.UNREAD),
            activeFilters.contains(MailFilter.ATTACHMENTS),
            activeFilters.contains(MailFilter.FAVORITE),
            viewModel.folderType is FolderType.Filter.Favorites
        )

        // Anchored to the fragment's root view. The reference is kept so hideFilterPopup can
        // dismiss it.
        v.show(this.requireView(), listener)
        filterMenu = v
    }

    private fun hideFilterPopup() {
        filterMenu?.dismiss()
        filterMenu = null
    }

    /**
     * The monitor is shared with the predicate below. Selection keys are Long item ids, kept in
     * saved state through the long storage strategy.
     */
    private fun initSelectionTrackerAndObserver(mailListView: RecyclerView, savedInstanceState: Bundle?) {
        val operationMonitor = OperationMonitor()

        selectionTracker = SelectionTracker.Builder(
            "mailListViewSelection",
            mailListView,
            MailListItemKeyProvider(mailListAdapter),
            MailListItemLookup(mailListView),
            StorageStrategy.createLongStorage()
        )
            .withOperationMonitor(operationMonitor)
            .withSelectionPredicate(object : SelectionTracker.SelectionPredicate<Long>() {
                // Decides on a selection change and records it in the same step. indexOfFirst
                // returns -1, which equals NO_POSITION, for an id missing from the list, and that
                // id is refused. Selecting needs a row of view type 0 and a passed selection
                // timeout; such a selection is recorded and hides the bottom bar while keeping the
                // ad. Deselecting is always allowed, and removing the last item brings the bottom
                // components back. Example: a long press before the timeout is refused unless the
                // id is already recorded as selected.
                override fun canSetStateForKey(key: Long, nextState: Boolean): Boolean {
                    val keyPosition = mailListAdapter.currentList.indexOfFirst { it.id == key }
                    if (keyPosition != RecyclerView.NO_POSITION) {
                        val itemViewType = mailListAdapter.getItemViewType(keyPosition)
                        val mailSelectionTimeOut =
                            viewModel.isMailSelectionTimeOutPassed() && itemViewType == 0
                        if (nextState && mailSelectionTimeOut) {
                            viewModel.addToSelectedItems(key)
                            animateBottomComponentsOut(false)
                        } else if (!nextState) {
                            viewModel.removeFromSelectedItem(key)
                            if (!viewModel.isThereAnySelectedItem()) {
                                animateBottomComponentsIn()
                            }
                        }
                        return !nextState || viewModel.isItemAlreadySelected(key) || mailSelectionTimeOut
                    }
                    return false
                }

                // Position-based changes and multi-select are both refused while the operation
                // monitor reports a started operation.
                override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean {
                    return !operationMonitor.isStarted
                }

                override fun canSelectMultiple(): Boolean {
                    return !operationMonitor.isStarted
                }
            })
            .build()
        mailListAdapter.setSelectionTracker(selectionTracker)

        // The saved selection is restored once now, and again from the same bundle on each later
        // mails update during this view's lifetime.
        if (savedInstanceState != null) {
            selectionTracker?.onRestoreInstanceState(savedInstanceState)
        }

        viewModel.mailsUpdateLiveData.observe(viewLifecycleOwner) {
            if (savedInstanceState != null) {
                selectionTracker?.onRestoreInstanceState(savedInstanceState)
            }
        }

        // Keeps the action mode in step with the selection. An empty selection finishes the mode,
        // updates the title and shows the FAB container. Otherwise the mode starts if needed, the
        // view model prepares its menu, and the FAB container is hidden.
        selectionTracker?.addObserver(object : SelectionTracker.SelectionObserver<Long>() {
            override fun onSelectionChanged() {
                super.onSelectionChanged()
                if (isAdded) {
                    val mailListActionModeCallback = MailListActionModeCallback(
                        requireActivity(),
                        mailSelector,
                        mailListActionMode,
                        this@MailListFragment,
                        viewModel.folderType is FolderType.ImapFolder.Spam
                    )
                    // Empty selection, finish action mode
                    if (selectionTracker != null && (selectionTracker?.selection != null && selectionTracker!!.selection.isEmpty)) {
                        actionMode?.finish()
                        actionMode = null
                        updateListTitle()
                        lifecycleScope.launch {
                            binding?.fabContainer?.visibility = View.VISIBLE
                        }
                        return
                    }

                    // An open action mode is reused, so the callback built above is used only when
                    // the first item gets selected.
                    actionMode = actionMode ?: (requireActivity() as AppCompatActivity)
                        .startSupportActionMode(mailListActionModeCallback)
                    actionMode!!.let {
                        it.invalidate()
                        viewModel.prepareMenu(mailSelector, it.menu)
                    }
                    binding?.fabContainer?.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Runs when this tab gets selected. It tracks the tab, restarts expose-event collection,
     * refreshes the title, rechecks the spotlight and may show the storage permission dialog.
     */
    override fun onItemSelected() {
        viewModel.trackTabSelected()
        collectAndTrackExposeEvents()
        updateListTitle()
        viewModel.shouldDisplaySpotLight()
        showAutoBackupPermissionDialogWhenRequested()
    }

    /**
     * The dialog appears only while the fragment is resumed and attached, the activity is not
     * finishing, and no such dialog exists yet. show() throws IllegalStateException after state
     * has been saved; that case is reported as a handled crash instead.
     */
    private fun showAutoBackupPermissionDialogWhenRequested() {
        if (autoUploadPermissionLauncher.shouldRequestAutoBackupPermissions() && isResumed &&
            isAdded && activity?.isFinishing == false &&
            childFragmentManager.findFragmentByTag("StoragePermissionRevokedDialog") == null
        ) {
            try {
                val permissionRevokedDialog = StoragePermissionRevokedDialog.newInstance()
                permissionRevokedDialog.show(childFragmentManager, "StoragePermissionRevokedDialog")
                autoUploadPermissionLauncher.onPermissionDialogShown()
                trackerHelper.callTracker(
                    viewModel.accountId,
                    MailListTrackerSections.AUTO_UPLOAD_PERMISSIONS_DIALOG_SHOWN
                )
            } catch (exception: IllegalStateException) {
                mailListModuleAdapter.submitHandledCrash(exception, "Can not perform this action after onSaveInstanceState")
            }
        }
    }

    /**
     * Only the fragment that owns the options menu sets the toolbar. The subtitle is the last-sync
     * text when the view model asks for one, otherwise empty; that path needs lastSyncLiveData to
     * hold a value.
     */
    private fun updateListTitle() {
        if (hasOwnOptionsMenu()) {
            val folderName = viewModel.getFolderDisplayName()
            val subTitle = if (viewModel.shouldShowAppBarSubtitle()) {
                mailTimeFormatter.getLastSyncText(viewModel.lastSyncLiveData.value!!)
            } else {
                ""
            }
            hostActivityApi?.updateToolbarTitle(folderName, subTitle)
        }
    }

    /**
     * True only when the activity implements HostActivityApi, has a current main fragment, and the
     * adapter confirms it is the mail main fragment. Every other case, including no activity,
     * gives false.
     */
    private fun hasOwnOptionsMenu() =
        hostActivityApi?.currentMainFragment?.let { mailListModuleAdapter.isCurrentFragmentMailMainFragment(it) } == true

    /**
     * Re-selecting the tab smooth-scrolls the list back to its first row.
     */
    override fun onItemReselected() {
        binding?.mailListView?.smoothScrollToPosition(0)
    }

    /**
     * The display rotation may be null while the view is not attached. The attachments preview
     * setting is read again on every start, so a change made in settings applies when the user
     * comes back.
     */
    override fun onStart() {
        super.onStart()
        viewModel.handleStartAfterRotation(view?.display?.rotation)
        mailListAdapter.updateShowAttachmentsInMailList(attachmentsPreviewMailListPreferences.showAttachmentsInMailList)
    }

    /**
     * Writes what the view model needs to rebuild the list: account id, folder type, and then the
     * folder, search query or order uids, depending on the list kind. An account id of -1 falls
     * back to the argument's id, which must be present. With no list yet, the folder from the
     * arguments is carried over. The selection tracker adds its own state to the same bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val accountId = if (currentAccountId == -1L) {
            arguments?.getLong(KEY_ACCOUNT_ID)!!
        } else {
            currentAccountId
        }
        val currentMailList = viewModel.currentMailList

        outState.putLong(KEY_ACCOUNT_ID, accountId)
        outState.putInt(KEY_FOLDER_TYPE, viewModel.folderType.value)

        if (currentMailList is FolderRepresentation) {
            outState.putParcelable(KEY_FOLDER, currentFolder)
        } else if (currentMailList is SearchQueryRepresentation) {
            outState.putString(KEY_SEARCH_QUERY, currentMailList.query)
        } else if (currentMailList is OrderRepresentation) {
            outState.putStringArrayList(
                KEY_SELECTED_MAIL_REMOTE_UIDS,
                ArrayList(currentMailList.remoteMailUids)
            )
        } else if (currentMailList == null) {
            arguments?.let {
                val folder = it.getParcelable<Folder>(KEY_FOLDER)
                if (folder != null) {
                    outState.putParcelable(KEY_FOLDER, folder)
                }
            }
        }

        selectionTracker?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Inline ad views are disposed before the view goes. Afterwards the adapter observer is
     * unregistered and the view-bound fields are cleared, since the adapter and view model live
     * on.
     */
    override fun onDestroyView() {
        mailListAdapter.disposeDisposableInboxAdViews()
        super.onDestroyView()
        mailListAdapter.unregisterAdapterDataObserver(adapterDataObserver)
        undoSnackbar = null
        binding = null
        selectionTracker = null
        hideFilterPopup()
    }

    /**
     * Back first clears an active selection. In any folder other than Inbox, General or the
     * unified inbox, it switches to the account's default folder, updates the drawer and consumes
     * the press. In those three folders it returns false and leaves back to the host.
     */
    override fun onBackPressed(): Boolean {
        return if (selectionTracker?.hasSelection() == true) {
            selectionTracker?.clearSelection() ?: true
        } else if (viewModel.folderType !is FolderType.ImapFolder.Inbox
            && viewModel.folderType !is FolderType.SmartFolder.General
            && viewModel.folderType !is FolderType.Special.UnifiedInbox
        ) {
            lifecycleScope.launch {
                val defaultFolder = viewModel.getDefaultFolder(currentAccountId)
                onMailListSelected(defaultFolder)
                mailListModuleAdapter.setSelectedFolderAndAccountInDrawer(defaultFolder, currentAccountId)
            }
            true
        } else {
            false
        }
    }

    /**
     * A search query in the bundle prevents the visible-item tracker from being created.
     */
    private fun handleInstanceStateBundle(stateBundle: Bundle) {
        val isSearchResult = stateBundle.getString(KEY_SEARCH_QUERY) != null
        initializeVisibleItemTrackerIfNecessary(isSearchResult, binding!!.mailListView)
    }

    fun onAccountFolderSelected(
        accountId: Long,
        folder: Folder
    ) {
        // get the current accountId and folder before setting the account
        val oldAccountId = viewModel.accountId
        // Account and folder are read before the view model changes them, so the comparison below
        // can detect a real change. Only then is visible tracking reset and the switch tracked.
        val oldFolder = viewModel.getLastKnownFolder()
        viewModel.setAccountIdAndMailListGroup(accountId, folder)
        if (accountId != oldAccountId || oldFolder != folder) {
            visibleItemTracker?.resetState()
            viewModel.setAccountAndFolderAndTrack(accountId, folder, usecase = "account change")
        }
    }

    fun onMailListSelected(
        list: MailList
    ) {

        // Clears any selection and the bottom ad, then sets the list for the current account. Only
        // folders also reset visible tracking and set and track the folder; searches and other
        // lists do not.
        Timber.d("onMailListSelected $list")
        selectionTracker?.run {
            if (hasSelection()) {
                clearSelection()
            }
        }
        hideAdFragment()
        viewModel.setList(currentAccountId, list)
        if (list is Folder) {
            visibleItemTracker?.resetState()
            viewModel.setAccountAndFolderAndTrack(currentAccountId, list, usecase = "folder change")
        }
    }

    override fun getCurrentFolder(): Folder = currentFolder

    override fun getCurrentAccountId(): Long = currentAccountId

    /**
     * Any list that is not a folder, such as a search or order list, gives Folder.Invalid. The
     * JvmName keeps this getter apart from getCurrentFolder() above, which has the same JVM
     * signature.
     */
    val currentFolder: Folder
        @JvmName("currentFolderOfList") get() {
            return when (val folder = viewModel.mailList) {
                is Folder -> folder
                else -> Folder.Invalid
            }
        }

    /**
     * The JvmName avoids a JVM signature clash with getCurrentAccountId() above.
     */
    val currentAccountId: Long
        @JvmName("currentAccountIdOfList") get() {
            return viewModel.accountId
        }

    /**
     * Null when the fragment is detached or the activity does not implement HostActivityApi.
     */
    internal val hostActivityApi: HostActivityApi?
        get() = getActivity() as? HostActivityApi

    /**
     * Two separate rules. The empty view depends only on whether mails and ads are missing. The
     * list is hidden only when the adapter has no rows at all, and as INVISIBLE, not GONE.
     * Example: a list holding only non-mail, non-ad rows shows the empty view over a visible list.
     */
    private fun showListOrEmptyLayout() {
        val isListEmpty = mailListAdapter.isListEmptyOfMailsAndAds
        binding?.apply {
            mailListEmptyView.visibility = if (isListEmpty) View.VISIBLE else View.GONE
            mailListView.visibility = if (mailListAdapter.itemCount == 0) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun setFilterMenuIcon(hasActiveFilters: Boolean) {
        filterMenuItem?.setIcon(if (hasActiveFilters) R.drawable.ic_filter_active else R.drawable.ic_filter_flat)
    }

    @VisibleForTesting
    internal fun setupSwipeToDelete() {
        // The folder decides whether swiping is enabled, for the list rows and for the PCL row
        // alike.
        val isSwipeEnabledFolder = viewModel.isSwipeEnabledFolder()
        mailListSwipeHandler.setEnabled(isSwipeEnabledFolder)
        binding?.pclSwipeLayout?.setSwipeEnabled(isSwipeEnabledFolder)
    }

    /**
     * One snackbar is kept while it is shown or queued; only its text changes. A new snackbar is
     * built after the old one is dismissed. A dismissal through the action button runs the queued
     * actions, and any other dismissal resets them if the fragment is still attached. The empty
     * action lambda only adds the restore button. Example: three quick swipes update one snackbar
     * to show a count of 3.
     */
    private fun showUndoUi(undoQueueSize: Int) {
        if (undoQueueSize > 0) {
            val msg = resources.getQuantityString(R.plurals.mail_list_swipe_deleted, undoQueueSize, undoQueueSize)
            val undoAction = resources.getString(R.string.mail_list_swipe_restore)
            if (undoSnackbar == null || undoSnackbar?.isShownOrQueued == false) {
                undoSnackbar = ColoredSnackbar.make(binding!!.mailListSnackbarContainer, msg, Snackbar.LENGTH_LONG)
                undoSnackbar?.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                        if (event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION) {
                            viewModel.executeUndoableActions()
                        } else if (isAdded) {
                            viewModel.resetUndoableActions()
                        }
                    }
                })
            }
            undoSnackbar?.let {
                 it.setText(msg)
                 it.setAction(undoAction){}
                it.show()
            }
        }
    }

    /**
     * The dialog is added with a back-stack entry. Its never-show-again option switches the view
     * model to deleting such swipes directly.
     */
    private fun onUndoableSwipeConfirm(mailId: Long) {
        val fm = childFragmentManager
        val transaction = fm.beginTransaction()
        val confirmNotUndoableSwipe2DeleteDialog = ConfirmNotUndoableSwipe2DeleteDialog
            .newInstance(
                context = requireContext(),
                mailId = mailId,
                neverShowAgainCallback = createNeverShowAgainCallback(viewModel)
            )
        transaction.addToBackStack(null)
        confirmNotUndoableSwipe2DeleteDialog.show(transaction, "ConfirmNotUndoableSwipe2DeleteDialog")
    }

    /**
     * Deletes the single confirmed mail and removes its id from the current selection.
     */
    override fun swipeConfirmed(mailId: Long) {
        viewModel.deleteMails(setOf(mailId))
        selectionTracker?.selection?.removeAll { id: Long -> id == mailId }
    }

    /**
     * Redraws every row and clears the delete-confirmation overlay, including the view model's
     * pending item.
     */
    override fun abortDeletion(mailId: Long) {
        mailListAdapter.notifyDataSetChanged()
        hideDeleteConfirmationOverlayOnMailItem()
    }

    private fun isValidInboxAdItem(mailListItem: MailListItem): Boolean {
        return mailListItem is MailListInboxAdItem || mailListItem is MailListGoogleInboxAdItem || mailListItem is MailListCriteoInboxAdItem
    }

    /**
     * Each upsell bottom-sheet callback tracks its own event together with the media code string.
     */
    override fun onSwipeToUpsellBottomSheetView() {
        viewModel.trackPixelsForUpsellBottomSheet(
            BOTTOM_TEASER_UPSELL_VIEW,
            getString(R.string.iap_media_code)
        )
    }

    /**
     * Tracks the action first, then continues only when the IAP upsell feature is active for the
     * account. A successful result launches the purchase flow with the returned intent. The
     * failure that has its own error string shows a snackbar; any other failure is only logged.
     */
    override fun onSwipeToUpsellBottomSheetAction() {
        viewModel.trackPixelsForUpsellBottomSheet(
            BOTTOM_TEASER_UPSELL_ACTION,
            getString(R.string.iap_media_code)
        )

        if (!swipeToUpsellHelper.isIAPUpsellFeatureActivatedForAccount(viewModel.accountId)) {
            return
        }

        swipeToUpsellHelper.onUpsellClicked(viewModel.accountId) { result ->
            result.onSuccess { intent ->
                inAppPurchaseActivityLauncher.launch(intent)
            }
            result.onFailure { error ->
                when (error) {
                    is IapLaunchFailure.ObfuscatedUuidNotAvailable ->
                        ColoredSnackbar.make(
                            requireView(),
                            R.string.iap_error_user_id_empty,
                            Snackbar.LENGTH_LONG
                        ).show()
                    else -> Timber.w(error.message)
                }
            }
        }
    }

    override fun onSwipeToUpsellBottomSheetUserCancel() {
        viewModel.trackPixelsForUpsellBottomSheet(
            MailListTrackerSections.BOTTOM_TEASER_UPSELL_CANCEL, getString(R.string.iap_media_code)
        )
    }

    override fun onSwipeToUpsellBottomSheetDismiss() {
        viewModel.trackPixelsForUpsellBottomSheet(
            MailListTrackerSections.BOTTOM_TEASER_UPSELL_CLOSE, getString(R.string.iap_media_code)
        )
    }

    /**
     * The VisibleItemCallback hook. Trusted and PGA mail data go to the view model, whose result
     * is returned; any other data returns false.
     */
    override fun trackItem(trackingData: TrackingData): Boolean =
        when (trackingData) {
            is TrackingData.TrustedMailData -> viewModel.trackVisibleTrustedMail(trackingData)
            is TrackingData.PGAMailData -> viewModel.trackVisiblePGAMail(trackingData)
            else -> false
        }

    /**
     * A missing accessibility service counts as disabled. Only an enabled service is tracked.
     */
    private fun trackAccessibilityMode() {
        val accessibilityService =
            requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        val isAccessibilityEnabled = accessibilityService?.isEnabled ?: false
        if (isAccessibilityEnabled) {
            trackerHelper.callTracker(
                accountId = viewModel.accountId,
                trackerSection = MailListTrackerSections.ACCESSIBILITY_USED
            )
        }
    }

    private fun updateCategoriesHeader() {
        viewModel.updateCategoriesHeader()
    }

    /**
     * Tracks the start, requests review info asynchronously, and launches the flow only if the
     * request succeeded and the fragment is still attached. The Play review API decides whether a
     * dialog actually appears.
     */
    private fun launchInAppReviewFlow() {
        Timber.v("launchInAppReviewFlow")
        trackerHelper.callTracker(viewModel.accountId, MailListTrackerSections.MAILLIST_START_IN_APP_REVIEW_FLOW, "source=sendmail")

        val reviewManager = ReviewManagerFactory.create(requireContext())
        val reviewRequest = reviewManager.requestReviewFlow()

        reviewRequest.addOnCompleteListener { task ->
            when {
                task.isSuccessful && isAdded ->
                    reviewManager.launchReviewFlow(requireActivity(), task.result)
                        .addOnCompleteListener {
                            Timber.v("In-App-Review flow finished")
                        }
                else ->
                    Timber.w("Could not get the ReviewInfo or fragment is no longer attached to an Activity")
            }
        }
    }

    override fun onPCLClosed() {
        viewModel.onPCLClosed()
    }

    /**
     * Executing any PCL action is handled the same way as closing the message.
     */
    override fun onPclActionExecuted() = onPCLClosed()

    /**
     * The tag check keeps at most one big teaser dialog open. The database name string equals
     * PCL_DB_NAME.
     */
    private fun displayBigPclMessage(pclMessage: PCLMessage) {
        if (childFragmentManager.findFragmentByTag("PCLBigTeaserFragment") == null) {
            val pclBigTeaserFragment = PCLBigTeaserFragment.newInstance(
                pclMessage,
                "mail_pcl.db",
                R.drawable.default_bg_teaser_big,
                android.R.color.black,
                android.R.color.white,
                android.R.color.black
            )
            pclBigTeaserFragment.show(childFragmentManager, "PCLBigTeaserFragment")
        }
    }

    /**
     * The selected count is read before the selection is cleared at the end, so the toast shows
     * the number of moved messages.
     */
    override fun onFolderChosen(targetFolderId: Long) {
        mailModuleTracker?.trackMailAction(
            trackerSection = MailListTrackerSections.MOVE_CLICK_TARGET_FOLDER,
            folderType = viewModel.folderType,
            mailIds = mailSelector.selectedIds,
            accountId = viewModel.accountId
        )
        viewModel.moveMessages(mailSelector.selectedIds, targetFolderId)
        val selectedMessages = mailSelector.selectedCount
        Toast.makeText(
            requireActivity().applicationContext,
            resources.getQuantityString(R.plurals.messages_moved_toast, selectedMessages, selectedMessages),
            Toast.LENGTH_LONG
        ).show()
        selectionTracker?.clearSelection()
    }

    /**
     * The selection is copied into a set before deleting. The toast count is read while the
     * selection still exists. Clearing the selection afterwards ends the action mode through the
     * selection observer.
     */
    override fun directlyDeleteSelectedMails() {
        val mailIds = selectionTracker?.selection?.toSet()
        if (mailIds != null) {
            viewModel.deleteMails(mailIds)
            Toast.makeText(
                requireContext().applicationContext,
                resources.getQuantityString(R.plurals.messages_deleted_toast, mailSelector.selectedCount, mailSelector.selectedCount),
                Toast.LENGTH_LONG
            ).show()
        }
        selectionTracker?.clearSelection()
    }

    /**
     * Clearing the selection lets the observer see an empty selection and reset the title and FAB
     * container.
     */
    override fun onActionModeClosed() {
        selectionTracker?.clearSelection()
    }

    /**
     * Hides the bottom ad by default. The selection predicate passes false to keep the ad while
     * the rest of the bottom components are hidden.
     */
    private fun animateBottomComponentsOut(hideAds: Boolean = true) {
        if (hideAds) hideAdFragment()
        hostActivityApi?.hideBottomNavigation()
        binding?.newMailButton?.hide()
    }

    private fun animateBottomComponentsIn() {
        hostActivityApi?.showBottomNavigation()
        binding?.newMailButton?.show()
    }

    /**
     * Needs both the adapter's permission and the flag armed in onActivityResult. A null result
     * leaves the flag unchanged; a non-null result replaces it.
     */
    private fun showInterstitial() {
        if (mailListModuleAdapter.isInterstitialAllowed(viewModel.accountId) && shouldShowInterstitial) {
            val result = mailListModuleAdapter.displayInterstitial(
                requireActivity(),
                viewModel.doubleClickInterstitialCallback,
                viewModel.accountId,
                AdPlacementLocation.MAILLIST_INTERSTITIAL
            )
            result?.also { shouldShowInterstitial = it }
        }
    }

    /**
     * The bottom ad is hidden while the interstitial shows. The adapter stores the updated count
     * and the current timestamp.
     */
    private fun onInterstitialDisplay() {
        hideAdFragment()

        trackerHelper.callTracker(
            viewModel.accountId,
            MailListTrackerSections.ADVERTISEMENT_SHOWN,
            "Source=NewMail/MailListFragment"
        )

        mailListModuleAdapter.incrementInterstitialShownCount()
        mailListModuleAdapter.setInterstitialShownTimestamp(System.currentTimeMillis())
    }

    private fun onInterstitialDismiss() {
        trackerHelper.callTracker(viewModel.accountId, MailListTrackerSections.INTERSTITIAL_CLOSE)
    }

    private fun onInterstitialFailedToLoad() {
        // no - op
    }

    /**
     * Records the swipe time. When nothing is selected, or there is no tracker, pull-to-refresh
     * stays locked until the next touch event; with a selection, no lock is set.
     */
    private fun handleSwipeStarted() {
        viewModel.saveLastSwipeTime()
        val bind = binding!!
        with(bind.swipeContainer) {
            selectionTracker?.apply {
                if (!hasSelection()) {
                    lockSwipeToRefreshUntilNextTouchEvent(1)
                }
            }
                ?: lockSwipeToRefreshUntilNextTouchEvent(1)
        }
    }

    /**
     * Releases the refresh lock and turns the refresh indicator off.
     */
    private fun handleSwipeAborted() {
        binding?.apply {
            swipeContainer.releaseLock()
            swipeContainer.isRefreshing = false
        }
    }

    override fun onAdClosed() {
        // no - op
    }

    /**
     * Runs only while the ad fragment has a view. A displayed banner disarms the pending
     * interstitial and pads the list by the network's ad height, so network must not be null on
     * this path.
     */
    override fun onAdDisplayed(network: Network?) {
        getAdFragment()?.also { fragment ->
            fragment.view?.also { _ ->

                // Only track the ad and make room for it while no action mode is active
                if (actionMode == null) {
                    trackerHelper.callTracker(viewModel.accountId, MailListTrackerSections.ADVERTISEMENT_SHOWN)
                    shouldShowInterstitial = false
                    liftRecyclerView(network!!.adHeight)
                }
            }
        }
    }

    override fun onAdHidden() {
        // no - op
    }

    /**
     * Returning from a mail view arms the interstitial for the next onResume, but only if
     * interstitials are enabled and the user is not ad free. The return is tracked with the folder
     * label.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_MAIL_VIEW) {
            if (mailListModuleAdapter.isInterstitialEnabledAndNotAdFree()) {
                shouldShowInterstitial = true
                trackerHelper.callTracker(
                    viewModel.accountId,
                    MailListTrackerSections.MAILLIST_JUMP_BACK_FROM_MAILLIST,
                    "foldername=" + MailListTrackerHelper.folderTypeToPixelLabel(viewModel.folderType, viewModel.accountId)
                )
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The new state is the opposite of the adapter's stored expansion for the account. It is
     * tracked as expand or collapse, and the header is set to it.
     */
    override fun onSpotLightIconClick(spotLightText: String) {
        val newState = !mailListModuleAdapter.isCategoryNavigationExpanded(viewModel.accountId)
        trackerHelper.callTracker(
            viewModel.accountId,
            if (newState) {
                MailListTrackerSections.EXPAND_ICON_SPOTLIGHT_EXPAND_EVENT
            } else {
                MailListTrackerSections.EXPAND_ICON_SPOTLIGHT_COLLAPSE_EVENT
            }
        )
        viewModel.setOneInboxSpotLightExpandIconShown()
        binding?.categoriesHeaderLayout?.setState(newState)
    }

    /**
     * Any click on the spotlight text or holder marks the expand-icon spotlight as shown.
     */
    override fun onSpotLightTextClick() {
        viewModel.setOneInboxSpotLightExpandIconShown()
    }

    override fun onSpotLightHolderClick() {
        viewModel.setOneInboxSpotLightExpandIconShown()
    }

    /**
     * The grant action of the storage permission dialog starts the permission request.
     */
    override fun onGrantStoragePermissions() {
        autoUploadPermissionLauncher.launch()
    }

    /**
     * Make sure that the item is marked as unselected when being swiped (by an accessibility action)!
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder) {
        // getOrNull returns null for a position outside the current list, and then the swipe is
        // ignored.
        val item = mailListAdapter.currentList.getOrNull(viewHolder.layoutPosition)
        item?.also { mailListItem ->
            selectionTracker?.apply {
                if (isSelected(mailListItem.id)) {
                    deselect(mailListItem.id)
                }
            }
            when {
                // Ad rows are tracked as ad deletions and all other rows as swipe deletions. The
                // upsell helper receives the ad's mail type, which is null for other rows, and may
                // open the bottom sheet. Finally the view model handles the removed item.
                isValidInboxAdItem(mailListItem) -> {
                    viewModel.trackInboxAd(mailListItem, TrackerType.DELETE)
                }
                else -> viewModel.trackDeleteBySwipe(mailListItem.id)
            }
            swipeToUpsellHelper.handleAdsUpsell(viewModel.accountId, getMailListType(mailListItem)) {
                showSwipeToUpsellBottomSheetDialogFragment(childFragmentManager)
            }
            viewModel.mailListItemSwiped(mailListItem)
        }
    }

    private fun getMailListType(mailListItem: MailListItem): String? {
        return when (mailListItem) {
            is MailListInboxAdItem -> mailListItem.mailType
            is MailListGoogleInboxAdItem -> mailListItem.mailType
            is MailListCriteoInboxAdItem -> mailListItem.mailType
            else -> null
        }
    }

    /**
     * List-row swipes share their start and abort handling with the PCL row's swipes.
     */
    override fun onSwipeStarted() {
        handleSwipeStarted()
    }

    override fun onSwipeAbortedOrFinished() {
        handleSwipeAborted()
    }

}
