/*
 * Reads the search, a title and a flag from its intent. It shows the title and, when the flag is
 * set, the search's media type as a subtitle. On a fresh start it places a timeline fragment in
 * search mode for that search in the content view. An options menu entry opens the media-type
 * filter dialog for the same search, and up finishes the screen. The tracker is injected before
 * super.onCreate.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import javax.inject.Inject

/**
 * Shows the photos and videos one timeline search found, under the name of what was searched.
 */
class TimelineSearchResultsActivity : AccountStateAwareActivity() {

    @Inject
    lateinit var tracker: Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
        // This is null when the screen was started without a search, and the fragment then
        // receives null too.
        val searchParams = intent.getParcelableExtra<TimelineSearchParams>(EXTRA_SEARCH_PARAMS)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = intent.getStringExtra(EXTRA_TITLE)
        // The criteria are named under the title only where the title itself does not say them.
        if (intent.getBooleanExtra(EXTRA_SHOW_SEARCH_PARAMS, false)) {
            // The subtitle is the lowercase media type name; for example, VIDEOS gives videos.
            // With no search, the subtitle is set to null.
            supportActionBar?.subtitle = searchParams?.mediaType?.name?.lowercase()
        }
        // Skipped after recreation, because the fragment manager then restores the existing
        // timeline fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, TimelineFragment.newInstance(TimelineType.TIMELINE_SEARCH, searchParams), TimelineFragment.TAG)
                .commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, MENU_FILTER, Menu.NONE, R.string.cloud_timeline_filter_title)
        return super.onCreateOptionsMenu(menu)
    }

    /** The media-type filter narrows the search shown here. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == MENU_FILTER) {
            // The filter is built from the intent's original search, so each filtering starts from
            // that search and not from an earlier narrowed one.
            TimelineSearchFilterFragment.newInstance(intent.getParcelableExtra(EXTRA_SEARCH_PARAMS))
                .show(supportFragmentManager, TimelineSearchFilterFragment.TAG)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        private const val EXTRA_SEARCH_PARAMS = "EXTRA_SEARCH_PARAMS"
        private const val EXTRA_SHOW_SEARCH_PARAMS = "EXTRA_SHOW_SEARCH_PARAMS"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        /**
         * The id of the filter entry, added in onCreateOptionsMenu and matched in
         * onOptionsItemSelected.
         */
        private const val MENU_FILTER = 1

        /** Without [searchParams] the screen shows the whole timeline under [title]. */
        fun startActivity(context: Context, searchParams: TimelineSearchParams?, showSearchParams: Boolean, title: String) {
            context.startActivity(
                Intent(context, TimelineSearchResultsActivity::class.java)
                    .putExtra(EXTRA_SEARCH_PARAMS, searchParams)
                    .putExtra(EXTRA_SHOW_SEARCH_PARAMS, showSearchParams)
                    .putExtra(EXTRA_TITLE, title)
            )
        }
    }
}
