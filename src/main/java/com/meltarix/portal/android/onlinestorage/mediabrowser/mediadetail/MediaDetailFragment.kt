/*
 * Builds a scrolling column of five aspect views in code and feeds them from
 * MediaDetailViewModel's live data. The resource updates the share aspect, the details update the
 * other four, and rename and general errors turn into a snackbar or go to the exception helper.
 * User actions go the other way: tapping the file info opens the rename dialog under the view
 * model's RENAME_TAG, and the view model picks up its answer. The share aspect opens the share
 * detail screen, and the location aspect opens a map app. Injection happens in onAttach, before
 * onCreateView uses the injected factory and helpers.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect.DateAspectViewHolder
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect.DeviceInfoAspectViewHolder
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect.FileInfoAspectViewHolder
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect.LocationAspectViewHolder
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect.ShareInfoAspectViewHolder
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import javax.inject.Inject

/**
 * The details of one photo or video: when it was taken, name and size (with renaming), the camera, the place
 * (opened in a map app) and its share (opened for editing).
 */
class MediaDetailFragment : Fragment() {

    /** The application's context; a field, as the fragment's own getContext() is taken. */
    @Inject
    @JvmField
    var context: Context? = null

    /**
     * Gives the view model its repository, EXIF reader and event buses.
     */
    @Inject
    lateinit var mediaDetailViewModelFactory: MediaDetailViewModelFactory

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var cloudSnackbar: CloudSnackbar

    @Inject
    lateinit var exceptionHelper: ExceptionHelper

    @Inject
    lateinit var shareExpirityDecider: ShareExpirityDecider

    @Inject
    internal lateinit var shareLabelsProvider: ShareLabelsProvider

    /**
     * Assigned in onCreateView, so members that read it must run after the view exists.
     */
    private lateinit var viewModel: MediaDetailViewModel

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so every field is ready by the time onCreateView
        // runs.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val aspects = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val dateAspect = DateAspectViewHolder(inflater, aspects)
        val fileInfoAspect = FileInfoAspectViewHolder(inflater, aspects) { openRenameDialog() }
        val deviceInfoAspect = DeviceInfoAspectViewHolder(inflater, aspects)
        val locationAspect = LocationAspectViewHolder(inflater, aspects)
        val shareInfoAspect = ShareInfoAspectViewHolder(
            inflater, aspects, { openShareDetail() }, shareExpirityDecider, shareLabelsProvider
        )

        // ViewModelProvider returns the same instance for this fragment across configuration
        // changes. initialize is therefore called again on each view creation and relies on its
        // own guard to ignore the repeat.
        viewModel = ViewModelProvider(this, mediaDetailViewModelFactory)[MediaDetailViewModel::class.java]
        // Both values are always put by newInstance; the !! throws if the arguments were built
        // some other way.
        viewModel.initialize(
            BundleCompat.getParcelable(requireArguments(), ARG_RESOURCE, Resource::class.java)!!,
            BundleCompat.getParcelable(requireArguments(), ARG_ACCOUNT_ID, AccountId::class.java)!!
        )
        // After a rename the view model replaces the resource, so the share aspect receives the
        // renamed copy.
        viewModel.resource.observe(viewLifecycleOwner) { shareInfoAspect.update(it) }
        viewModel.details.observe(viewLifecycleOwner) { details ->
            dateAspect.update(details.takenMillis)
            fileInfoAspect.update(details.fileInfo)
            deviceInfoAspect.update(details.deviceInfo)
            locationAspect.update(details.location)
            // A click listener is added only when the details carry a location to open.
            val location = details.location
            if (location != null) {
                locationAspect.setOnClickListener({ openMap(location) }, isActionLeavingApp = true)
            }
        }
        // Validation results from the rename dialog are shown as text chosen by renameErrorText.
        viewModel.renameError.observe(viewLifecycleOwner) { cloudSnackbar.show(requireView(), renameErrorText(it)) }
        // Server failures from renaming land here and are handled with the activity, the view and
        // the child fragment manager.
        viewModel.error.observe(viewLifecycleOwner) {
            exceptionHelper.handleException(requireActivity(), requireView(), it, childFragmentManager)
        }
        return ScrollView(inflater.context).apply { addView(aspects) }
    }

    private fun openRenameDialog() {
        // Nothing happens before the view model holds a resource.
        val resource = viewModel.resource.value ?: return
        // When offline, renaming stops with a snackbar before any tracking or dialog.
        if (!networkUtils.hasActiveNetworkConnection()) {
            cloudSnackbar.show(requireView(), R.string.cloud_no_internet_connection)
            return
        }
        tracker.callTracker(TrackerSection.ITEM_RENAME)
        // RENAME_TAG ties the dialog's answer to the view model's subscription. The injected
        // application context is used when present, otherwise the fragment's own.
        ResourceNameDialogFragment.newRenameInstance(context ?: requireContext(), resource, MediaDetailViewModel.RENAME_TAG)
            .show(childFragmentManager, "ResourceNameDialogFragment")
    }

    private fun openShareDetail() {
        val resource = viewModel.resource.value ?: return
        tracker.callTracker(TrackerSection.SHARE_EDIT_SHARE_CLICKED)
        ShareDetailActivity.startShareDetailActivity(requireActivity(), resource)
    }

    private fun openMap(location: LocationData) {
        // The coordinates serve as both the centre and the query; for example, latitude 48.1 and
        // longitude 11.5 give "geo:48.1,11.5?q=48.1,11.5".
        val uri = Uri.parse("geo:${location.latitude},${location.longitude}?q=${location.latitude},${location.longitude}")
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            cloudSnackbar.show(requireView(), R.string.cloud_unexpected_error)
        }
    }

    /**
     * The when is an expression, so the compiler requires a branch for every ResourceNameError.
     */
    private fun renameErrorText(error: ResourceNameError) = when (error) {
        ResourceNameError.NAME_IS_EMPTY -> R.string.cloud_error_empty_name_not_allowed
        ResourceNameError.NAME_NOT_VALID -> R.string.cloud_name_not_valid
        ResourceNameError.NAME_TOO_LONG -> R.string.cloud_name_too_long
    }

    companion object {
        const val TAG = "MediaDetailFragment"
        private const val ARG_RESOURCE = "resource"
        private const val ARG_ACCOUNT_ID = "account_id"

        /**
         * The argument keys must match those read back in onCreateView.
         */
        fun newInstance(resource: Resource, accountId: AccountId) = MediaDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_RESOURCE, resource)
                putParcelable(ARG_ACCOUNT_ID, accountId)
            }
        }
    }
}
