package com.meltarix.portal.android.onlinestorage.search

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView

/**
 * Puts an expanded search field into the activity's action bar and hands its queries to a listener.
 */
object ActionbarSearchViewSetup {

    /**
     * The action bar's search field is reused when it already has one. Without an action bar nothing is set up
     * and null is returned.
     */
    fun setupSearchView(activity: Activity, listener: SearchView.OnQueryTextListener, hint: String): SearchView? {
        val actionBar = (activity as? AppCompatActivity)?.supportActionBar ?: return null
        val searchView = actionBar.customView as? SearchView ?: SearchView(actionBar.themedContext).also {
            actionBar.setDisplayShowCustomEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.customView = it
        }
        searchView.queryHint = hint
        searchView.setIconifiedByDefault(false)
        searchView.setOnQueryTextListener(listener)
        searchView.requestFocus()
        return searchView
    }
}
