/*
 * Opens the photo and video search screen. It injects its fields and closes at once when no cloud
 * account is selected. Otherwise it places SearchFragment in the content area, on the first
 * creation only.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import javax.inject.Inject

/**
 * Hosts [SearchFragment], the text search over the selected account's photos and videos. Without a selected
 * cloud account there is nothing to search and the screen closes.
 */
class SearchActivity : BaseActivity() {

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var tracker: Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before the account check, because that check reads a lateinit field
        // and reading it unset would throw.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
        if (onlineStorageAccountManager.selectedAccountId == null) {
            // The return keeps the up button, the tracking and the fragment setup from running on
            // a finishing activity.
            finish()
            return
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // After a recreation the fragment manager restores SearchFragment by itself. Replacing it
        // again would drop its state and count the opening twice.
        if (savedInstanceState == null) {
            tracker.callTracker(TrackerSection.TIMELINE_SEARCH_OPENED)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SearchFragment.newInstance(), SearchFragment.TAG)
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up just closes the screen, which returns the user to whatever opened it.
        finish()
        return true
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }
}
