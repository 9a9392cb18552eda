/*
 * Shows the user's own shares, backed by InternalSharesViewModel, which it obtains through the
 * injected factory. onCreate injects the fields, gets the view model and, on a fresh start only,
 * reads the share to scroll to from the launch arguments. onViewCreated builds the adapter and
 * observes the view model's items, refresh, error and open-file streams, then calls initialize.
 * Tapping a folder opens ShareDetailActivity. Tapping a file goes through viewModel.openFile and
 * comes back through openResourceLiveData to the resource opener. A long press first stores the
 * resource in the view model and then shows a dialog, whose answer reaches the view model through
 * the event bus under STOP_SHARING_CONFIRMATION_TAG.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragmentLaunchParams
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListAdapter
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import javax.inject.Inject

/**
 * The user's own shared files and folders, active ones first. A folder opens its share details, a file opens
 * itself; a long press offers to stop the share. Opened from a share notification, the list scrolls to the
 * share the notification was about.
 */
class InternalSharesFragment : Fragment() {

    @Inject
    lateinit var internalSharesViewModelFactory: InternalSharesViewModelFactory

    @Inject
    lateinit var exceptionHelper: ExceptionHelper

    // the host, for the component's injection; sign-in problems reach it through the exception helper
    @Inject
    lateinit var hostApi: HostApi

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var devicePerformanceIndicator: DevicePerformanceIndicator

    @Inject
    lateinit var resourceOpener: ResourceOpener

    private lateinit var viewModel: InternalSharesViewModel
    private var shareToShow: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that internalSharesViewModelFactory is set before the view model
        // lookup below uses it.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so after a configuration change it returns the
        // existing view model and calls the factory only when none exists yet.
        viewModel = ViewModelProvider(this, internalSharesViewModelFactory)[InternalSharesViewModel::class.java]
        // shareToShow is not saved in the bundle. After the fragment is recreated it stays null,
        // and no scroll is attempted again.
        if (savedInstanceState == null) {
            shareToShow = launchParams()?.resourceId
        }
    }

    /**
     * On API 33 and later this uses the typed getParcelable, and on earlier versions the untyped
     * one. Both give null when there are no arguments or no value under the key.
     */
    private fun launchParams(): SharesFragmentLaunchParams? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(KEY_LAUNCH_PARAMS, SharesFragmentLaunchParams::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(KEY_LAUNCH_PARAMS)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cloud_fragment_shares_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val refresh: SwipeRefreshLayout = view.findViewById(R.id.shares_list_refresh)
        val list: RecyclerView = view.findViewById(R.id.shares_list)
        val empty: TextView = view.findViewById(R.id.shares_list_empty)
        empty.setText(R.string.cloud_shares_internal_empty)

        val glideRequestBuilderProvider = ListGlideRequestBuilderProvider(
            this,
            R.drawable.cloud_ic_thumb_file,
            R.dimen.cloud_file_thumb_size,
            R.dimen.cloud_listitem_grid_radius,
            devicePerformanceIndicator.isHighPerformingDevice
        )
        // The click listener ignores its first and third arguments and acts only on the resource.
        val adapter = InternalShareListAdapter(glideRequestBuilderProvider, { _, resource, _ -> onResourceClicked(resource) }) {
            confirmStopSharing(it)
        }
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        refresh.setOnRefreshListener { viewModel.refresh() }

        viewModel.itemsLiveData.observe(viewLifecycleOwner) { items ->
            adapter.setItems(items)
            empty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            // The scroll target is cleared only once the share is found. If the first list, read
            // from the device, lacks it, later lists are searched too. For example, if the share
            // sits at index 4 after the server sync, the list scrolls to 4 and stops looking.
            // Section headers count as positions, which matches the adapter because the adapter
            // receives this same list.
            shareToShow?.let { resourceId ->
                val position = items.indexOfFirst { it is InternalShareListItem.Resource && it.resource.resourceId == resourceId }
                if (position >= 0) {
                    list.scrollToPosition(position)
                    shareToShow = null
                }
            }
        }
        viewModel.refreshingLiveData.observe(viewLifecycleOwner) { refresh.isRefreshing = it }
        // Only a non-null contentIfNotHandled is passed on. It goes to the exception helper
        // together with this view and the child fragment manager.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { exceptionHelper.handleException(requireActivity(), view, it, childFragmentManager) }
        }
        viewModel.openResourceLiveData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                // The thumbnail size is converted to pixels here. Files open with the RESOURCES
                // media launch source.
                resourceOpener.handle(
                    it,
                    requireActivity(),
                    resources.getDimensionPixelSize(R.dimen.cloud_file_thumb_size),
                    MediaBrowserActivity.MediaLaunchSource.RESOURCES,
                    childFragmentManager,
                    view
                )
            }
        }
        // This runs on every view creation, for example when the fragment returns from the back
        // stack. The view model ignores calls after the first, so streams are not subscribed twice
        // and the sync is not repeated.
        viewModel.initialize()
    }

    private fun onResourceClicked(resource: Resource) {
        // Containers open the share's detail screen and are tracked. Anything else is opened as a
        // file by the view model.
        if (resource.isContainer) {
            tracker.callTracker(TrackerSection.SHARE_EDIT_SHARE_CLICKED)
            ShareDetailActivity.startShareDetailActivity(activity, resource)
        } else {
            viewModel.openFile(resource)
        }
    }

    private fun confirmStopSharing(resource: Resource) {
        // The resource must be stored before the dialog appears. The answer arrives at the view
        // model by tag, not through a callback in this fragment.
        viewModel.askToStopSharing(listOf(resource))
        ConfirmationDialogFragment.newInstance(
            getString(R.string.cloud_share_detail_stop),
            getString(R.string.cloud_share_detail_stop_question),
            getString(R.string.cloud_share_detail_stop),
            getString(android.R.string.cancel),
            InternalSharesViewModel.STOP_SHARING_CONFIRMATION_TAG
        ).show(childFragmentManager)
    }

    companion object {
        private const val KEY_LAUNCH_PARAMS = "SHARES_FRAGMENT_LAUNCH_PARAMS"

        @JvmStatic
        fun newInstance(params: SharesFragmentLaunchParams) = InternalSharesFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_LAUNCH_PARAMS, params) }
        }
    }
}
