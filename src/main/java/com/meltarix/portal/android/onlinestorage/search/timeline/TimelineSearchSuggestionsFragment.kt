/*
 * Shows timeline search suggestions under the action bar search view, and opens the results screen
 * when the user picks a suggestion or submits a query. Typed text goes to the view model, which
 * sends back suggestions, loading state, errors and submitted searches through live data that the
 * fragment observes. The adapter's listener turns a chosen suggestion into search parameters here,
 * without asking the view model. The current search phrase is saved in the instance state bundle
 * and put back into the view model before the list and observers are set up.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.GeoLocationType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.SearchMediaType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.search.ActionbarSearchViewSetup
import com.meltarix.portal.android.onlinestorage.search.timeline.search.Suggestion
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionType
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsAdapter
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper

import javax.inject.Inject

import timber.log.Timber

class TimelineSearchSuggestionsFragment : Fragment(), SearchView.OnQueryTextListener {

    @Inject
    internal lateinit var suggestionsViewModelFactory: TimelineSearchSuggestionsViewModelFactory

    @Inject
    internal lateinit var exceptionHelper: ExceptionHelper

    @Inject
    internal lateinit var tracker: Tracker

    private val adapter = SuggestionsAdapter()

    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var viewModel: TimelineSearchSuggestionsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to happen here, before onCreateView reads the factory, exception helper
        // and tracker.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.cloud_fragment_timeline_search, container, false)

        recyclerView = rootView.findViewById(R.id.rv)
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout)
        // Pull-to-refresh is turned off, so the layout only shows a spinner driven by
        // showLoadingLiveData.
        swipeRefreshLayout.isEnabled = false

        // The view model belongs to this fragment, so it outlives view recreation, yet
        // initialize() runs again each time a view is created.
        viewModel = ViewModelProvider(this, suggestionsViewModelFactory)
            .get(TimelineSearchSuggestionsViewModel::class.java)
        viewModel.initialize()

        // Puts the saved phrase into the view model; onResume later asks for suggestions with that
        // phrase.
        restoreState(savedInstanceState)
        initList()

        initializeLiveData()
        initSearchView()
        return rootView
    }

    private fun initializeLiveData() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so a
        // recreated view does not get duplicate observers.
        viewModel.suggestionsLiveData.observe(viewLifecycleOwner) { suggestions ->
            adapter.setSuggestions(suggestions)
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { exception ->
            swipeRefreshLayout.isRefreshing = false
            exceptionHelper.handleException(
                requireActivity(),
                requireView(),
                exception,
                childFragmentManager,
                false
            )
        }
        viewModel.showLoadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            swipeRefreshLayout.isRefreshing = isLoading
        }

        // This relies on geoSearchByText being set on these params; if it is null, the !! throws.
        viewModel.showSearchResultLiveData.observe(viewLifecycleOwner) { searchParams ->
            TimelineSearchResultsActivity.startActivity(
                requireContext(),
                searchParams,
                false,
                searchParams.geoSearchByText!!
            )
        }
    }

    private fun initSearchView() {
        ActionbarSearchViewSetup.setupSearchView(
            requireActivity(),
            this,
            resources.getString(R.string.cloud_timeline_location_search_hint)
        )
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        viewModel.onQuerySubmitted(query)
        // Returning false lets the search view do its own default handling as well.
        return false
    }

    override fun onQueryTextChange(searchText: String): Boolean {
        // Each keystroke starts a new suggestion lookup for the full current text.
        viewModel.searchSuggestions(searchText)
        return false
    }

    private fun initList() {
        adapter.setAdapterListener(object : SuggestionsAdapter.AdapterListener {
            override fun onSelected(suggestion: Suggestion) {
                tracker.callTracker(TrackerSection.TIMELINE_SEARCH_HITS_CLICKED)
                // The view model is told about the selection, but this listener starts the results
                // screen itself.
                viewModel.onQuerySelected(suggestion)

                // The search parameters are shown on the results screen only for the ALL type.
                TimelineSearchResultsActivity.startActivity(
                    requireContext(),
                    suggestion.toTimelineSearchParams(),
                    suggestion.shouldShowSearchParams(),
                    suggestion.displayName
                )
            }

            override fun onDelete(suggestion: Suggestion) {
                Timber.d("Going to delete: ${suggestion.displayName}")

                // Only the view model is asked to remove the entry; the list changes when
                // suggestionsLiveData sends an update.
                viewModel.onRemoveFromHistory(suggestion)
            }
        })

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
    }

    /**
     * Branches are checked in order. For example, CITY_NAME is a key of
     * SUGGESTION_TYPE_TO_LOCATION_TYPE, so it searches by geoSearchByIds. A type that no branch
     * matches is reported as a handled crash and falls back to searching all media.
     */
    fun Suggestion.toTimelineSearchParams(): TimelineSearchParams =
        when {
            type == SuggestionType.ALL_PHOTOS -> TimelineSearchParams(SearchMediaType.PHOTOS)
            type == SuggestionType.ALL_VIDEOS -> TimelineSearchParams(SearchMediaType.VIDEOS)
            type == SuggestionType.ALL -> TimelineSearchParams(SearchMediaType.ALL)
            type == SuggestionType.TEXT_SEARCH -> TimelineSearchParams(searchText = displayName)
            type == SuggestionType.GEO_MIXED || SUGGESTION_TYPE_TO_LOCATION_TYPE.containsKey(type) ->
                TimelineSearchParams(
                    geoSearchByIds = geoSearchByIds
                )
            else -> {
                CrashInfo.submitHandledCrash(RuntimeException("Unknown type for conversion: $type"))
                TimelineSearchParams(SearchMediaType.ALL)
            }
        }

    private fun Suggestion.shouldShowSearchParams(): Boolean {
        return type == SuggestionType.ALL
    }

    override fun onResume() {
        super.onResume()

        // Reruns the lookup for the stored phrase so the list is refreshed each time the fragment
        // comes back to the foreground.
        viewModel.searchSuggestions(viewModel.searchPhrase)
    }

    private fun restoreState(save: Bundle?) {
        if (save != null) {
            if (save.containsKey(SEARCH_PHRASE_KEY)) {
                // If the stored value is null, the empty string is used instead.
                val phrase = save.getString(SEARCH_PHRASE_KEY, "")
                viewModel.searchPhrase = phrase
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the view model's phrase so restoreState can give it back when the fragment is
        // recreated.
        outState.putString(SEARCH_PHRASE_KEY, viewModel.searchPhrase)

        super.onSaveInstanceState(outState)
    }

    companion object {

        const val TAG = "TimelineSearchSuggestionsFragment"

        private const val SEARCH_PHRASE_KEY = "SEARCH_PHRASE_KEY"

        /**
         * In this file only the keys are used, as a membership test for geo suggestion types; the
         * location type values are not read here.
         */
        val SUGGESTION_TYPE_TO_LOCATION_TYPE = mapOf(
            SuggestionType.COUNTRY_NAME to GeoLocationType.COUNTRY,
            SuggestionType.CITY_NAME to GeoLocationType.CITY,
            SuggestionType.SUBURB_NAME to GeoLocationType.SUBURB,
            SuggestionType.STREET_NAME to GeoLocationType.STREET,
            SuggestionType.STATE_NAME to GeoLocationType.STATE
        )

        /**
         * Attaches an empty arguments bundle; this file reads nothing from it.
         */
        fun newInstance(): TimelineSearchSuggestionsFragment {
            val fragment = TimelineSearchSuggestionsFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
