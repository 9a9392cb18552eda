/*
 * Shows a search field, a progress bar, an empty-result text and a list of hits, all built in
 * code, and passes each user action to SearchViewModel. Submitting a query starts a search, and
 * clearing the field empties the list. A tap on a hit lets the view model decide how to open it,
 * and its answer is handed to ResourceOpener. A long tap pops up download, rename and
 * move-to-trash. A download may first wait for the storage write permission, with the hit kept in
 * a field until the answer comes.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import javax.inject.Inject

/**
 * A search field over the selected account's photos and videos, with the hits below it. A tap opens a hit, a long
 * tap offers download, rename and move to the trash.
 */
class SearchFragment : Fragment(), SearchView.OnQueryTextListener {

    @Inject
    lateinit var cloudSnackbar: CloudSnackbar

    @Inject
    lateinit var exceptionHelper: ExceptionHelper

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var searchViewModelFactory: SearchViewModelFactory

    @Inject
    lateinit var androidPermissions: AndroidPermissions

    @Inject
    lateinit var hostApi: HostApi

    @Inject
    lateinit var devicePerformanceIndicator: DevicePerformanceIndicator

    @Inject
    lateinit var resourceOpener: ResourceOpener

    private lateinit var viewModel: SearchViewModel
    private lateinit var progress: ProgressBar
    private lateinit var emptyText: TextView
    /**
     * One adapter lives as long as the fragment, so a rebuilt view reuses it together with its
     * last list.
     */
    private val adapter = HitsAdapter()

    /** The hit waiting for the storage permission to be downloaded. */
    private var pendingDownload: ResourceLight? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injecting after super.onCreate is enough here, because no injected field is read before
        // onViewCreated.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // isIconified = false shows the text box open at once instead of a search icon.
        val searchView = SearchView(context).apply {
            queryHint = getString(R.string.cloud_search_hint)
            isIconified = false
            setOnQueryTextListener(this@SearchFragment)
        }
        progress = ProgressBar(context).apply { isIndeterminate = true }
        emptyText = TextView(context).apply { setText(R.string.cloud_search_empty_string) }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SearchFragment.adapter
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(searchView)
            addView(progress)
            addView(emptyText)
            // Height 0 with weight 1 lets the list take whatever vertical space the other three
            // views leave.
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider keeps one SearchViewModel per fragment, so after a rotation the same
        // instance comes back with its query and its last results.
        viewModel = ViewModelProvider(this, searchViewModelFactory)[SearchViewModel::class.java]
        // initialize subscribes only once per view model, so calling it for every new view adds no
        // second rename listener.
        viewModel.initialize()
        // Observers are bound to the view's lifecycle, so they stop with the view and are added
        // afresh for the next one.
        viewModel.results.observe(viewLifecycleOwner) { adapter.submit(it) }
        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            progress.visibility = if (state is LoadingState.LOADING) View.VISIBLE else View.GONE
            emptyText.visibility = if (state == LoadingState.EMPTY) View.VISIBLE else View.GONE
        }
        viewModel.error.observe(viewLifecycleOwner) {
            // Failures of the search and of rename or trash moves all arrive here. How they are
            // shown is left to ExceptionHelper.
            exceptionHelper.handleException(requireActivity(), requireView(), it, childFragmentManager)
        }
        viewModel.renameError.observe(viewLifecycleOwner) { cloudSnackbar.show(requireView(), renameErrorText(it)) }
        viewModel.viewFile.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let {
                resourceOpener.handle(
                    it,
                    requireActivity(),
                    resources.getDimensionPixelSize(R.dimen.cloud_timeline_grid_thumb_size),
                    MediaBrowserActivity.MediaLaunchSource.TIMELINE,
                    childFragmentManager,
                    requireView()
                )
            }
        }
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // The account may have been deselected while the screen was open. In that case the screen
        // closes instead of searching.
        if (onlineStorageAccountManager.selectedAccountId == null) {
            activity?.finish()
            return true
        }
        viewModel.search(query)
        // Returning true tells SearchView the submit was handled, so it runs no default action of
        // its own.
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // Typing alone starts no search, and only a blank field acts at once, by clearing the
        // hits. For example, deleting the last letter of a one-letter query empties the list.
        // Typing "ca" after a search for "cat" leaves the old hits shown until the next submit.
        if (newText.isBlank()) {
            viewModel.search("")
        }
        return true
    }

    private fun onHitClicked(resource: ResourceLight) {
        tracker.callTracker(TrackerSection.TIMELINE_SEARCH_HITS_CLICKED)
        viewModel.onResourceClicked(resource)
    }

    private fun showActions(anchor: View, resource: ResourceLight) {
        PopupMenu(requireContext(), anchor).apply {
            // The last argument is the order, so the menu reads download, rename, trash.
            menu.add(0, ACTION_DOWNLOAD, 0, R.string.cloud_action_download)
            menu.add(0, ACTION_RENAME, 1, R.string.cloud_button_rename)
            menu.add(0, ACTION_TRASH, 2, R.string.cloud_action_move_to_trash)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    ACTION_DOWNLOAD -> download(resource)
                    ACTION_RENAME -> {
                        tracker.callTracker(TrackerSection.ITEM_RENAME)
                        // The dialog carries the view model's rename tag, and the view model
                        // listens for answers under that tag and does the rename. Nothing more
                        // happens here after showing it.
                        ResourceNameDialogFragment.newRenameInstance(requireContext(), resource.toResource(), SearchViewModel.RENAME_TAG)
                            .show(childFragmentManager, "ResourceNameDialogFragment")
                    }
                    ACTION_TRASH -> {
                        tracker.callTracker(TrackerSection.ITEM_DELETE)
                        viewModel.moveToTrash(resource)
                    }
                }
                true
            }
        }.show()
    }

    private fun download(resource: ResourceLight) {
        if (androidPermissions.isWritePermissionGranted) {
            viewModel.download(resource)
        } else {
            // The hit is kept because the permission answer brings back only the request code and
            // the results.
            pendingDownload = resource
            requestPermissions(arrayOf(AndroidPermissions.writePermission), REQUEST_WRITE_PERMISSION)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val resource = pendingDownload
        // Answers to other requests, and answers with no download waiting, are ignored.
        if (requestCode != REQUEST_WRITE_PERMISSION || resource == null) {
            return
        }
        // Cleared before acting, so a later answer cannot download the same hit a second time.
        pendingDownload = null
        // firstOrNull makes an empty result array, which Android gives when the request is
        // interrupted, count as a refusal instead of throwing.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            viewModel.download(resource)
        } else {
            cloudSnackbar.show(requireView(), R.string.cloud_unexpected_error)
        }
    }

    /**
     * A when used as an expression must cover every enum constant, so a new ResourceNameError will
     * not compile until it gets a text here.
     */
    private fun renameErrorText(error: ResourceNameError) = when (error) {
        ResourceNameError.NAME_IS_EMPTY -> R.string.cloud_error_empty_name_not_allowed
        ResourceNameError.NAME_NOT_VALID -> R.string.cloud_name_not_valid
        ResourceNameError.NAME_TOO_LONG -> R.string.cloud_name_too_long
    }

    /** A hit shows its name and the day it was taken. */
    private inner class HitsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var items: List<ResourceLight> = emptyList()

        fun submit(newItems: List<ResourceLight>) {
            // notifyDataSetChanged redraws every row, because the old and new lists are not
            // compared.
            items = newItems
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val resource = items[position]
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = resource.name
            holder.itemView.findViewById<TextView>(android.R.id.text2).text =
                DateUtils.formatDateTime(holder.itemView.context, resource.creationMillis, DateUtils.FORMAT_SHOW_DATE)
            // Listeners are set on every bind, because a recycled row would otherwise keep the
            // listener of the item it showed before.
            holder.itemView.setOnClickListener { onHitClicked(resource) }
            holder.itemView.setOnLongClickListener {
                showActions(it, resource)
                // Returning true consumes the long tap, so no ordinary tap follows it.
                true
            }
        }
    }

    companion object {
        const val TAG = "SearchFragment"
        /**
         * The request code and the menu ids are separate number spaces, so sharing the value 1
         * causes no clash.
         */
        private const val REQUEST_WRITE_PERMISSION = 1
        private const val ACTION_DOWNLOAD = 1
        private const val ACTION_RENAME = 2
        private const val ACTION_TRASH = 3

        fun newInstance() = SearchFragment()
    }
}
