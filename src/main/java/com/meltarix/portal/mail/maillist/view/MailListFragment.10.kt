package com.meltarix.portal.mail.maillist.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.accessibility.AccessibilityManager
import android.widget.Toast
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.review.ReviewManagerFactory
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionExectutedCallback
import com.meltarix.android.pcl.ui.PCLBigTeaserFragment
import com.meltarix.portal.ads.AdFragment
import com.meltarix.portal.ads.AdPlacementLocation
import com.meltarix.portal.ads.Network
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.android.mail.tracking.VisibleItemCallback
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightClickListeners
import com.meltarix.portal.mail.maillist.view.upselling.SwipeToUpsellBottomSheetDialogFragmentListener
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment
import com.meltarix.portal.ui.dialog.OnConfirmUndoableSwipe
import com.meltarix.portal.ui.maillist.MailListActionModeCallback
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import com.meltarix.portal.ui.maillist.view.MailSwipeHandlerCallback
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.BottomNavigationBarListener
import com.meltarix.portal.ui.main.FolderIdProvider
import com.meltarix.portal.ui.main.OnBackPressedListener
import timber.log.Timber

class MailListFragment :
    Fragment(),
    FolderIdProvider,
    AccountIdProvider,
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

    internal var binding: MailListFragmentBinding? = null
    internal lateinit var viewModel: MailListFragmentViewModel
    lateinit var mailListModuleAdapter: MailListModuleAdapter

    private val mailSelector: MailSelectorInterface

    private var selectionTracker: SelectionTracker<Long>? = null
    private var actionMode: ActionMode? = null
    private var shouldShowInterstitial = false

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
     * Tracking data of any other type is not tracked and reports false.
     */
    override fun trackItem(trackingData: TrackingData): Boolean =
        when (trackingData) {
            is TrackingData.TrustedMailData -> viewModel.trackVisibleTrustedMail(trackingData)
            is TrackingData.PGAMailData -> viewModel.trackVisiblePGAMail(trackingData)
            else -> false
        }

    private fun trackAccessibilityMode() {
        val accessibilityService =
            requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        // A missing or non-AccessibilityManager service counts as disabled.
        val isAccessibilityEnabled = accessibilityService?.isEnabled ?: false
        if (isAccessibilityEnabled) {
            trackerHelper.callTracker(
                accountId = viewModel.accountId,
                identifier = MailListTrackerSections.ACCESSIBILITY_USED
            )
        }
    }

    private fun updateCategoriesHeader() {
        viewModel.updateCategoriesHeader()
    }

    private fun launchInAppReviewFlow() {
        Timber.v("launchInAppReviewFlow")
        trackerHelper.callTracker(viewModel.accountId, MailListTrackerSections.MAILLIST_START_IN_APP_REVIEW_FLOW, "source=sendmail")

        val reviewManager = ReviewManagerFactory.create(requireContext())
        val reviewRequest = reviewManager.requestReviewFlow()

        reviewRequest.addOnCompleteListener { task ->
            when {
                // The review request completes asynchronously, so the fragment may have been
                // detached by then. The isAdded check keeps requireActivity() from throwing in
                // that case.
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
     * An executed PCL action is handled exactly like closing the PCL.
     */
    override fun onPclActionExecuted() = onPCLClosed()

    private fun displayBigPclMessage(pclMessage: PCLMessage) {
        // The tag check stops repeated calls from stacking a second teaser dialog. It must match
        // the tag passed to show() below.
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

    override fun onFolderChosen(targetFolderId: Long) {
        mailModuleTracker?.trackMailAction(
            trackingType = MailListTrackerSections.MOVE_CLICK_TARGET_FOLDER,
            folderid = viewModel.folderType,
            mailids = mailSelector.selectedIds,
            accountid = viewModel.accountId
        )
        viewModel.moveMessages(mailSelector.selectedIds, targetFolderId)
        // Ids and count are read before clearSelection() below, which would otherwise empty them.
        val selectedMessages = mailSelector.selectedCount
        Toast.makeText(
            requireActivity().applicationContext,
            resources.getQuantityString(R.plurals.messages_moved_toast, selectedMessages),
            Toast.LENGTH_LONG
        ).show()
        // Clearing must stay last, because the tracking call, the move and the toast all read the
        // current selection.
        selectionTracker?.clearSelection()
    }

    override fun directlyDeleteSelectedMails() {
        // The selection is copied before clearing. Without a tracker nothing is deleted and no
        // toast is shown.
        val mailIds = selectionTracker?.selection?.toSet()
        if (mailIds != null) {
            viewModel.deleteMails(mailIds)
            Toast.makeText(
                requireContext().applicationContext,
                resources.getQuantityString(R.plurals.messages_deleted_toast, mailSelector.selectedCount),
                Toast.LENGTH_LONG
            ).show()
        }
        selectionTracker?.clearSelection()
    }

    override fun onActionModeClosed() {
        selectionTracker?.clearSelection()
    }

    private fun animateBottomComponentsOut(hideAds: Boolean = true) {
        // Ads are hidden by default. Pass false to keep the ad fragment visible while the bottom
        // navigation and new-mail button are hidden.
        if (hideAds) hideAdFragment()
        hostActivityApi?.hideBottomNavigation()
        binding?.newMailButton?.hide()
    }

    private fun animateBottomComponentsIn() {
        hostActivityApi?.showBottomNavigation()
        binding?.newMailButton?.show()
    }

    private fun showInterstitial() {
        // Both the adapter's policy check and the local flag must pass. The flag is set only after
        // returning with request code 1234 and is cleared when a banner ad is shown.
        if (mailListModuleAdapter.isInterstitialAllowed(viewModel.accountId) && shouldShowInterstitial) {
            val result = mailListModuleAdapter.displayInterstitial(
                requireActivity(),
                viewModel.doubleClickInterstitialCallback,
                viewModel.accountId,
                AdPlacementLocation.MAILLIST_INTERSTITIAL
            )
            // A null result leaves shouldShowInterstitial unchanged. A non-null result replaces
            // it, so a false return stops further attempts until the flag is set again.
            result?.also { shouldShowInterstitial = it }
        }
    }

    private fun onInterstitialDisplay() {
        hideAdFragment()

        trackerHelper.callTracker(
            viewModel.accountId,
            MailListTrackerSections.ADVERTISEMENT_SHOWN,
            "Source=NewMail/MailListFragment"
        )

        // The shown count and timestamp are updated only when an interstitial is actually
        // displayed.
        mailListModuleAdapter.incrementInterstitialShownCount()
        mailListModuleAdapter.setInterstitialShownTimestamp(System.currentTimeMillis())
    }

    private fun onInterstitialDismiss() {
        trackerHelper.callTracker(viewModel.accountId, MailListTrackerSections.INTERSTITIAL_CLOSE)
    }

    private fun onInterstitialFailedToLoad() {
        // no - op
    }

    private fun handleSwipeStarted() {
        viewModel.saveLastSwipeTime()
        // This throws if a swipe starts after the view binding has been released.
        val bind = binding!!
        // Swipe-to-refresh is locked for the swipe unless items are selected. The elvis branch
        // covers a missing selection tracker, because apply returns its receiver and only a null
        // tracker reaches it.
        with(bind.swipeContainer) {
            selectionTracker?.apply {
                if (!hasSelection()) {
                    lockSwipeToRefreshUntilNextTouchEvent(1)
                }
            }
                ?: lockSwipeToRefreshUntilNextTouchEvent(1)
        }
    }

    private fun handleSwipeAborted() {
        binding?.apply {
            // The lock taken at swipe start is released here, and any refresh indicator it left on
            // is turned off.
            swipeContainer.releaseLock()
            swipeContainer.isRefreshing = false
        }
    }

    override fun onAdClosed() {
        // no - op
    }

    override fun onAdDisplayed(network: Network?) {
        adFragment?.also { fragment ->
            fragment.view?.also { _ ->

                // Only track the ad and make room for it while no action mode is active
                if (actionMode == null) {
                    trackerHelper.callTracker(viewModel.accountId, MailListTrackerSections.ADVERTISEMENT_SHOWN)
                    shouldShowInterstitial = false
                    // This throws if an ad is displayed without a network.
                    liftRecyclerView(network!!.adHeight)
                }
            }
        }
    }

    override fun onAdHidden() {
        // no - op
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1234 can arm the interstitial. Every code still reaches super below.
        if (requestCode == 1234) {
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

    override fun onSpotLightIconClick(spotLightText: String) {
        // The tracked event and header state are the inverse of the stored expansion, so each
        // click toggles it.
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

    override fun onSpotLightTextClick() {
        viewModel.setOneInboxSpotLightExpandIconShown()
    }

    override fun onSpotLightHolderClick() {
        viewModel.setOneInboxSpotLightExpandIconShown()
    }

    override fun onGrantStoragePermissions() {
        autoUploadPermissionLauncher.launch()
    }

    /**
     * Make sure that the item is marked as unselected when being swiped (by an accessibility action)!
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder) {
        // getOrNull tolerates a position outside the current list, such as a negative one, and
        // then the swipe does nothing.
        val item = mailListAdapter.currentList.getOrNull(viewHolder.layoutPosition)
        item?.also { mailListItem ->
            selectionTracker?.apply {
                // The swiped item is deselected before it is handed on, so the selection keeps no
                // id for a removed mail.
                if (isSelected(mailListItem.id)) {
                    deselect(mailListItem.id)
                }
            }
            when {
                // Inbox ad items are tracked as ad deletions, and every other item as a delete by
                // swipe.
                isValidInboxAdItem(mailListItem) -> {
                    viewModel.trackInboxAd(mailListItem, TrackerType.DELETE)
                }
                else -> viewModel.trackDeleteBySwipe(mailListItem.id)
            }
            // For non-ad items getMailListType returns null.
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

    override fun onSwipeStarted() {
        handleSwipeStarted()
    }

    override fun onSwipeAbortedOrFinished() {
        handleSwipeAborted()
    }

    companion object {
        fun newInstance(extras: Bundle): MailListFragment {
            return MailListFragment().apply {
                // Extras go into arguments rather than fields, so the fragment framework restores
                // them when it recreates the fragment.
                arguments = extras
            }
        }

        private fun createNeverShowAgainCallback(viewModel: MailListFragmentViewModel): Runnable {
            return Runnable {
                // After this runs, later swipe deletions skip the undoable path.
                viewModel.directlyDeleteNotUndoableSwipes = true
            }
        }
    }
}
