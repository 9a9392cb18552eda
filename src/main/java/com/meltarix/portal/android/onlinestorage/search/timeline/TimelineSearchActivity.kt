/*
 * Hosts the suggestions fragment in its content container, under a toolbar that serves as the
 * action bar, and closes the screen when the up arrow is pressed.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * The timeline search: a search field in the toolbar and the suggestions for what is typed.
 */
class TimelineSearchActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cloud_activity_timeline_search)
        setSupportActionBar(findViewById<Toolbar>(R.id.cloud_timeline_search_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // fragment it already holds, and replacing it would throw away that restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.cloud_timeline_search_container,
                    TimelineSearchSuggestionsFragment.newInstance(),
                    TimelineSearchSuggestionsFragment.TAG
                )
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up finishes this activity instead of navigating to a declared parent, so the user
        // returns to whatever screen started it.
        finish()
        return true
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, TimelineSearchActivity::class.java))
        }
    }
}
