package com.meltarix.portal.mail.maillist.view

import androidx.appcompat.view.ActionMode
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionExectutedCallback
import com.meltarix.portal.ads.AdFragment
import com.meltarix.portal.ads.AdPlacementLocation
import com.meltarix.portal.android.mail.tracking.VisibleItemCallback
import com.meltarix.portal.android.mail.tracking.VisibleItemTracker
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightClickListeners
import com.meltarix.portal.mail.maillist.view.spotlight.SpotLightMode
import com.meltarix.portal.mail.maillist.view.upselling.SwipeToUpsellBottomSheetDialogFragmentListener
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment
import com.meltarix.portal.ui.dialog.OnConfirmUndoableSwipe
import com.meltarix.portal.ui.maillist.MailListActionModeCallback
import com.meltarix.portal.ui.maillist.view.MailListSwipeHandler
import com.meltarix.portal.ui.maillist.view.MailSwipeHandlerCallback
import com.meltarix.portal.ui.main.AccountIdProvider
import com.meltarix.portal.ui.main.BottomNavigationBarListener
import com.meltarix.portal.ui.main.FolderIdProvider
import com.meltarix.portal.ui.main.OnBackPressedListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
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

    companion object {
        const val SPOTLIGHT_FRAGMENT_TAG = "MAIL_SPOTLIGHT_FRAGMENT_TAG"
        const val KEY_SPOTLIGHT_TOP_MARGIN = "spotlight_top_margin"
        internal const val AD_FRAGMENT_TAG = "Ads/AdFragment"
    }

    private var binding: MailListFragmentBinding? = null

    private var selectionTracker: SelectionTracker<Long>? = null

    private var actionMode: ActionMode? = null

    lateinit var mailListModuleAdapter: MailListModuleAdapter

    private var collectExposeEventsJob: Job? = null

    private var visibleItemTracker: VisibleItemTracker? = null

    private lateinit var mailListSwipeHandler: MailListSwipeHandler

    // Deselects every selected mail that is no longer part of the given list
    private fun filterSelectedMailIds(mailItems: List<MailListItem>) {
        // A set keeps each membership check constant-time across the whole selection.
        val mailIds = mailItems.map { it.id }.toSet()
        // filter builds a separate list before deselecting, so the selection is not changed while
        // it is being iterated.
        selectionTracker?.selection
            ?.filter { !mailIds.contains(it) }
            ?.forEach { selectionTracker?.deselect(it) }
    }

    private fun collectAndTrackExposeEvents() {
        // Cancel the previous collector first, so repeated calls never leave two collectors
        // sending each event twice.
        collectExposeEventsJob?.cancel()
        collectExposeEventsJob = viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts each time it
            // returns there.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.exposeEvents.collect { event ->
                    trackerHelper.callTracker(currentAccountId, event)
                }
            }
        }
    }

    internal fun initializeVisibleItemTrackerIfNecessary(isSearch: Boolean, recyclerViewToListenTo: RecyclerView? = null) {
        // At most one tracker is ever created, and none for search. An existing tracker is still
        // attached to the given RecyclerView when isSearch is true.
        if (visibleItemTracker == null && !isSearch) {
            visibleItemTracker = VisibleItemTracker(this)
        }
        visibleItemTracker?.let { recyclerViewToListenTo?.addOnScrollListener(it) }
    }

    private fun removePotentialSpotlight() {
        childFragmentManager.findFragmentByTag(SPOTLIGHT_FRAGMENT_TAG)?.let {
            (it as? MailSpotLightOverlay)?.run {
                // The overlay's parent manager is this fragment's childFragmentManager, where it
                // was shown.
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
     * A null email selects the single-account text. Otherwise the email is put into the
     * multi-account text.
     */
    private fun getSnackBarMessage(accountEmail: String?) =
        if (accountEmail == null) {
            getString(R.string.missing_permission_single_account_for_one_inbox)
        } else {
            getString(R.string.missing_permission_multi_account_for_one_inbox, accountEmail)
        }

    private fun handleSpotlight(spotMode: SpotLightMode?, binding: MailListFragmentBinding) {
        // Nothing is shown with no mode, with NONE, while the drawer is open or while an
        // interception is showing.
        if (spotMode == null || spotMode == SpotLightMode.NONE || hostActivityApi?.isDrawerOpened == true || hostActivityApi?.isShowingInterception == true) {
            Timber.i("Spotlight requested by ViewModel but can not show, spotMode: $spotMode")
        } else {
            Timber.i("Spotlight requested by ViewModel and showing")

            var spotlightFragment = childFragmentManager.findFragmentByTag(SPOTLIGHT_FRAGMENT_TAG) as? MailSpotLightOverlay
            // The overlay is offset by the swipe layout's measured height, but only while that
            // layout is visible. Hidden means 0.
            val topMargin = if (binding.pclSwipeLayout.isVisible) binding.pclSwipeLayout.measuredHeight else 0

            val spotlightFragmentBundle = spotlightFragment?.arguments
            val spotlightFragmentSpotlightModeArgument = spotlightFragment?.arguments
            val spotlightFragmentTopMarginArgument = spotlightFragment?.arguments

            // Reuse the existing overlay only if its account, mode ordinal and top margin all
            // match the request. Otherwise it is removed and a fresh instance is built with the
            // current values.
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
            // Skip show() when the overlay is already added, so a repeated request does not show
            // it twice.
            if (spotlightFragment?.isAdded == false) spotlightFragment?.show(childFragmentManager, SPOTLIGHT_FRAGMENT_TAG)
        }
    }

    private fun showLoginWizardReminder(accountId: Long) {
        // -100 marks "no account"
        if (accountId == -100L) return

        val shouldShow = mailListModuleAdapter.shouldShowLoginWizardReminder(accountId)
        if (shouldShow) {
            // The shown time is recorded before the snackbar appears, so the adapter can throttle
            // later reminders.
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

    private fun displayAdFragment(placement: AdPlacementLocation) {
        val adFragment = getAdFragment()
        // No ad is displayed while action mode is active.
        if (adFragment != null && actionMode == null) {
            val adPlacement = mailListModuleAdapter.getAdPlacement(placement)
            val adConfiguration = mailListModuleAdapter.createAdConfiguration(
                requireActivity(),
                adPlacement,
                viewModel.getAccountId()
            )
            val adTargeting = mailListModuleAdapter.getAdTargeting(
                "app_and/inbox",
                "bottom",
                "list",
                viewModel.getAccountId()
            )
            adFragment.displayAd(adConfiguration, adTargeting)
        }
    }

    /**
     * childFragmentManager is only read while the fragment is added. Otherwise this returns null.
     */
    private fun getAdFragment(): AdFragment? = if (isAdded) {
        childFragmentManager.findFragmentByTag(AD_FRAGMENT_TAG) as AdFragment?
    } else {
        null
    }

    private fun initializeAdFragment() {
        var adFragment = getAdFragment()
        // A new AdFragment is added only when none is found under the tag, so an instance already
        // present under AD_FRAGMENT_TAG is kept.
        if (adFragment == null) {
            adFragment = AdFragment.newInstance()
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.ad_fragment, adFragment, AD_FRAGMENT_TAG)
            fragmentTransaction.commit()
        }
    }

    private fun prepareAdFragmentForFolder(areAdsAllowedForSelectedFolder: Boolean) {
        if (areAdsAllowedForSelectedFolder) {
            binding?.let {
                // Bottom padding equals the ad's measured height, for example 250 px of ad gives
                // 250 px of padding, so the last rows are not covered.
                val adFrameLayoutHeight = it.adFragment.measuredHeight
                Timber.d("adFrameLayout height: %s", adFrameLayoutHeight)
                liftRecyclerView(adFrameLayoutHeight)
            }
        } else {
            hideAdFragment()
        }
    }

    /**
     * All four paddings are overwritten. Left, top and right always become 0.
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

    private fun showDeleteConfirmationOverlayOnMailItem(itemId: Long?) {
        lifecycleScope.launch {
            // The same item already has the overlay, so no redraw is needed.
            if (mailListAdapter.mailItemIdHasDeleteConfirmation == itemId) {
                return@launch
            }
            // The overlay is used only in trash or spam. Elsewhere this call changes nothing.
            if (viewModel.isTrashOrSpamFolder()) {
                mailListAdapter.mailItemIdHasDeleteConfirmation = itemId
                // mailListSwipeHandler is lateinit. The row height is copied only once it has been
                // set.
                if (::mailListSwipeHandler.isInitialized) {
                    mailListAdapter.lastDraggedRowHeight = mailListSwipeHandler.lastDraggedRowHeight
                }
                // Every row is rebound so the row that previously held the overlay is also
                // redrawn.
                mailListAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun hideDeleteConfirmationOverlayOnMailItem() {
        if (mailListAdapter.mailItemIdHasDeleteConfirmation != null) {
            mailListAdapter.mailItemIdHasDeleteConfirmation = null
            mailListAdapter.notifyDataSetChanged()
        }
        // The view model's overlay item is cleared even when the adapter had none.
        viewModel.removeUndoableSwipeConfirmDialogLiveDataOverlayItem()
    }

    internal fun hideAdFragment() {
        Timber.d("lets hide the Ad Fragment")
        val adFragment = getAdFragment()
        if (adFragment != null) {
            adFragment.hideAd()
        }
        // The padding is reset to 0 even when no ad fragment exists.
        liftRecyclerView(0)
    }
}
