/*
 * Builds a single-choice dialog over the three media types, with the passed search's type checked
 * at first. The options first show bare names. When the view model's counts arrive, the list
 * adapter is rebuilt with counted labels and the earlier check is put back. Picking an option
 * hands the passed search and the chosen type to the view model and closes the dialog, while
 * cancel only closes it. Dependencies are injected in onAttach, before onCreateDialog reads the
 * factory and the tracker.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.SearchMediaType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import javax.inject.Inject

/**
 * Lets the user narrow a timeline search to photos, videos or both; each choice shows how many the stored
 * timeline holds. The picked search reaches the timeline screen through the search event bus.
 */
class TimelineSearchFilterFragment : DialogFragment() {

    @Inject
    lateinit var timelineSearchResultsViewModelFactory: TimelineSearchFilterViewModelFactory

    @Inject
    lateinit var tracker: Tracker

    private lateinit var viewModel: TimelineSearchFilterViewModel

    override fun onAttach(context: Context) {
        ComponentProvider.getApplicationComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewModel = ViewModelProvider(this, timelineSearchResultsViewModelFactory)[TimelineSearchFilterViewModel::class.java]
        val searchParams = BundleCompat.getParcelable(requireArguments(), ARG_SEARCH_PARAMS, TimelineSearchParams::class.java)
        // A missing argument selects ALL; otherwise the search's own type is selected. For
        // example, a search narrowed to VIDEOS checks index 2 of TYPES.
        val selected = TYPES.indexOf(searchParams?.mediaType ?: SearchMediaType.ALL)
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.cloud_timeline_filter_title)
            .setSingleChoiceItems(labels(emptyMap()), selected) { dialog, which ->
                viewModel.selectMediaType(searchParams, TYPES[which])
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        // The opening is tracked once per dialog. A dialog recreated after a configuration change
        // carries a saved state and is not counted again.
        if (savedInstanceState == null) {
            tracker.callTracker(TrackerSection.TIMELINE_SEARCH_OPENED)
        }
        // Until counts arrive, and also for the empty map sent when no account is selected, the
        // labels stay bare names.
        viewModel.counts.observe(this) { counts ->
            val list = dialog.listView ?: return@observe
            // Setting a new adapter clears the list's checked state, so the position chosen so far
            // is read first and set again afterwards.
            val checked = list.checkedItemPosition
            list.adapter = android.widget.ArrayAdapter(
                requireContext(), android.R.layout.simple_list_item_single_choice, labels(counts)
            )
            list.setItemChecked(checked, true)
        }
        viewModel.loadCounts()
        return dialog
    }

    private fun labels(counts: Map<SearchMediaType, Int>): Array<String> = TYPES.map { type ->
        val name = getString(
            when (type) {
                SearchMediaType.ALL -> R.string.cloud_timeline_search_all
                SearchMediaType.PHOTOS -> R.string.cloud_timeline_search_all_photos
                SearchMediaType.VIDEOS -> R.string.cloud_timeline_search_all_videos
            }
        )
        // With a count, the name and the number go into the filter option format; for example,
        // PHOTOS with 12 stored items gets both. Without a count, the label is the bare name.
        counts[type]?.let { getString(R.string.cloud_timeline_filter_option, name, it) } ?: name
    }.toTypedArray()

    companion object {
        const val TAG = "TimelineSearchFilterFragment"
        private const val ARG_SEARCH_PARAMS = "search_params"
        private val TYPES = listOf(SearchMediaType.ALL, SearchMediaType.PHOTOS, SearchMediaType.VIDEOS)

        // The search may be null. It is kept in the arguments and read back in onCreateDialog, so
        // it survives recreation.
        fun newInstance(searchParams: TimelineSearchParams?) = TimelineSearchFilterFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_SEARCH_PARAMS, searchParams) }
        }
    }
}
