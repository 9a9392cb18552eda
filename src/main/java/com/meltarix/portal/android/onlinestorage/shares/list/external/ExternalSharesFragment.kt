/*
 * Shows the share links the user opened, opens one again on tap, and lets selected links be
 * removed after a confirmation. onCreate injects the fields and gets ExternalSharesViewModel
 * through the injected factory. onViewCreated connects the RecyclerView adapter to an androidx
 * SelectionTracker keyed by share-hash strings; that tracker is wrapped in
 * ExternalShareListSelectionTracker, which the adapter consults. Selection changes drive a support
 * action mode whose title is the count. Its remove item stores the hashes in the view model before
 * the confirmation dialog opens, and the view model acts on the answer.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContext
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListAdapter
import com.meltarix.portal.android.onlinestorage.shares.list.external.selection.ExternalShareListItemKeyProvider
import com.meltarix.portal.android.onlinestorage.shares.list.external.selection.ExternalShareListSelectionTracker
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import javax.inject.Inject

/**
 * The share links the user opened from others. A tap opens the share again; selected links (long press) can be
 * removed from the list.
 */
class ExternalSharesFragment : Fragment() {

    @Inject
    lateinit var externalSharesViewModelFactory: ExternalSharesViewModelFactory

    @Inject
    lateinit var exceptionHelper: ExceptionHelper

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    // the host, for the component's injection; sign-in problems reach it through the exception helper
    @Inject
    lateinit var hostApi: HostApi

    private lateinit var viewModel: ExternalSharesViewModel
    private lateinit var selectionTracker: ExternalShareListSelectionTracker
    private lateinit var rawTracker: SelectionTracker<String>
    private var actionMode: ActionMode? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first, because the lateinit factory is read two lines below and
        // reading it unset would throw.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
        // A ViewModelProvider scoped to this fragment returns the same view model across
        // configuration changes, so the loaded list and the stored hashes survive rotation.
        viewModel = ViewModelProvider(this, externalSharesViewModelFactory)[ExternalSharesViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cloud_fragment_shares_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val refresh: SwipeRefreshLayout = view.findViewById(R.id.shares_list_refresh)
        val list: RecyclerView = view.findViewById(R.id.shares_list)
        val empty: TextView = view.findViewById(R.id.shares_list_empty)
        empty.setText(R.string.cloud_shares_external_empty)

        // The adapter calls openShare only for taps made while nothing is selected; during a
        // selection, a tap toggles the row instead.
        val adapter = ExternalShareListAdapter(::openShare)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // The selection id is the class's simple name, and the keys are share hashes from the key
        // provider. String storage lets the selection be written into the saved Bundle.
        rawTracker = SelectionTracker.Builder(
            ExternalSharesFragment::class.java.simpleName,
            list,
            ExternalShareListItemKeyProvider(adapter),
            SelectionItemDetailsLookup(list),
            StorageStrategy.createStringStorage()
        ).build()
        selectionTracker = ExternalShareListSelectionTracker(rawTracker, adapter)
        adapter.selectionTracker = selectionTracker
        // Every selection change, including the clearSelection made when the action mode ends,
        // recomputes the action mode.
        rawTracker.addObserver(object : SelectionTracker.SelectionObserver<String>() {
            override fun onSelectionChanged() = updateActionMode()
        })
        // Restores the selection written by onSaveInstanceState. On a first start the Bundle is
        // null and this step is skipped.
        savedInstanceState?.let(rawTracker::onRestoreInstanceState)

        // The spinner is hidden at once, not when the load ends; the new rows arrive later through
        // itemsLiveData.
        refresh.setOnRefreshListener {
            viewModel.load()
            refresh.isRefreshing = false
        }
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { items ->
            adapter.setItems(items)
            // The empty text shows only when the list that arrives has no rows; for example, zero
            // connected shares show it and one share hides it.
            empty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
        // Each error is taken through contentIfNotHandled and given to the exception helper,
        // together with this view and the child fragment manager.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { exceptionHelper.handleException(requireActivity(), view, it, childFragmentManager) }
        }
        // The view model ignores every call after the first, so a recreated view does not load
        // twice. Later loads come from pull-to-refresh and from share-changed events.
        viewModel.initialize()
    }

    private fun openShare(item: ExternalShareListItem.Resource) {
        // A row without an owner id or a share hash does nothing on tap; ownerId is null unless
        // the view model set it.
        val ownerId = item.ownerId ?: return
        val shareHash = item.resource.shareHash ?: return
        // The share opens only while an account is selected; with no selected account the tap is
        // ignored.
        if (onlineStorageAccountManager.selectedAccountId != null) {
            startActivity(ExternalShareActivity.createIntent(requireContext(), ExternalShareContext(ownerId, shareHash)))
        }
    }

    /**
     * When nothing is selected the action mode ends. Otherwise the mode is started once, reused
     * afterwards, and titled with the count; for example, three selected rows give the title "3".
     */
    private fun updateActionMode() {
        val count = selectionTracker.getSelectedResourcesCount()
        if (count == 0) {
            actionMode?.finish()
            return
        }
        // actionMode is set inside onCreateActionMode, so later changes reuse that mode. If
        // startSupportActionMode returns null, the title is left unset.
        val mode = actionMode ?: (requireActivity() as AppCompatActivity).startSupportActionMode(actionModeCallback)
        mode?.title = count.toString()
    }

    /**
     * Keeps actionMode in step with the mode on screen and clears the selection when the mode
     * ends, however it ends.
     */
    private val actionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            actionMode = mode
            menu.add(Menu.NONE, MENU_REMOVE, Menu.NONE, R.string.cloud_shares_remove)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            return true
        }

        // Returning false tells the framework the menu did not change, so the single remove item
        // is not prepared again.
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            if (item.itemId != MENU_REMOVE) {
                return false
            }
            // The hashes are handed over before the dialog opens, so the view model has them when
            // the answer comes. Resources without a share hash are dropped.
            viewModel.askToRemove(selectionTracker.getSelectedResources().mapNotNull { it.resource.shareHash })
            ConfirmationDialogFragment.newInstance(
                getString(R.string.cloud_shares_remove),
                getString(R.string.cloud_shares_remove_question),
                getString(R.string.cloud_shares_remove),
                getString(android.R.string.cancel),
                ExternalSharesViewModel.REMOVE_CONFIRMATION_TAG
            ).show(childFragmentManager)
            // Finishing the mode clears the selection through onDestroyActionMode. The hashes stay
            // stored in the view model until the dialog is answered.
            mode.finish()
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            actionMode = null
            // The cleared selection notifies the observer, which sees a count of 0; actionMode is
            // already null, so nothing more happens.
            rawTracker.clearSelection()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The state can be saved before any view existed, and then rawTracker is still unset.
        if (::rawTracker.isInitialized) {
            rawTracker.onSaveInstanceState(outState)
        }
    }

    override fun onDestroyView() {
        // Ends the action mode together with the view, so the mode does not outlive the list whose
        // selection it counts.
        actionMode?.finish()
        super.onDestroyView()
    }

    private companion object {
        const val MENU_REMOVE = 1
    }
}
