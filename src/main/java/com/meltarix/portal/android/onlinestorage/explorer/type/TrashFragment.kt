/*
 * Shows the trash as an explorer list: onCreate injects dependencies and obtains a TrashViewModel,
 * the options menu adds an empty-trash action and hides search, and delete actions hand the
 * current selection to the view model. Emptying the trash goes through a confirmation dialog whose
 * answer is handled by TrashViewModel, not here.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Tagable
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection

@StabilityInferred(parameters = 0)
class TrashFragment : ExplorerFragment(), Tagable {

    /**
     * Same instance as the inherited viewModel, kept with its concrete type so trash-only calls
     * need no cast.
     */
    private lateinit var trashViewModel: TrashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentProvider.getApplicationComponent().inject(this)
        // Injection runs before the factory is read here, and viewModel is assigned before
        // super.onCreate so the base class already finds it set.
        viewModel = ViewModelProvider(this, explorerViewModelFactory)[TrashViewModel::class.java]
        trashViewModel = viewModel as TrashViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.cloud_no_fab_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        tracker.callTracker(TrackerSection.PI_TRASH)
    }

    override fun getEmptyMessage(): ExplorerFragment.EmptyMessage =
        ExplorerFragment.EmptyMessage(
            R.string.cloud_empty_state_trash_title,
            R.string.cloud_empty_state_trash_subtitle,
            R.raw.cloud_empty_state_trash
        )

    override fun setMenuItemsVisibility(menu: Menu) {
        super.setMenuItemsVisibility(menu)
        // Set after the base class has applied its own visibility, so these two settings override
        // it.
        menu.findItem(R.id.menu_empty_trash).isVisible = true
        menu.findItem(R.id.menu_search).isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_empty_trash -> {
                // The dialog carries the tag TrashViewModel listens for, so confirming it empties
                // the trash there; the dialog is shown in childFragmentManager under TAG.
                ConfirmationDialogFragment.newInstance(
                    resources.getString(R.string.cloud_confirm_trash_delete_title),
                    resources.getString(R.string.cloud_confirm_trash_delete_message),
                    resources.getString(R.string.cloud_alert_okay),
                    resources.getString(R.string.cloud_alert_abort),
                    TrashViewModel.EXPLORER_EMPTY_TRASH_CONFIRMATION_EVENT_TAG
                ).show(childFragmentManager, TAG)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_delete -> {
                // Deletes the selected resources permanently; unlike the item-menu path below, the
                // selection is kept.
                trashViewModel.onActionDeleteFromTrash(selectionTracker.selectedResources)
                true
            }
            else ->
                super.onMenuItemClick(item)
        }

    override fun onItemMenuOptionClicked(itemId: Int): Boolean =
        when (itemId) {
            R.id.menu_delete -> {
                trashViewModel.onActionDeleteFromTrash(selectionTracker.selectedResources)
                // Cleared once deletion has been requested; the delete itself runs later in a view
                // model coroutine.
                selectionTracker.clearSelection()
                true
            }
            else ->
                super.onItemMenuOptionClicked(itemId)
        }

    override fun onItemReselected() {
        // Returns early when the list is not ready, so reselecting does nothing instead of
        // scrolling it.
        if (isRecyclerViewUnprepared()) return
        recyclerView.smoothScrollToPosition(0)
    }

    override fun getNavigationTag(): String = TAG

    override fun getMediaLaunchSource(): MediaBrowserActivity.MediaLaunchSource =
        MediaBrowserActivity.MediaLaunchSource.TRASH

    companion object {
        const val TAG = "TrashFragment"
    }
}
