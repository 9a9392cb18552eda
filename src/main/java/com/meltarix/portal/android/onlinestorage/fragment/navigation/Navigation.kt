/*
 * Picks the starting fragment from a stored flag and rewrites that flag whenever the timeline or
 * all-files fragment becomes current.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment

class Navigation(
    private val store: NavigationStore
) {

    val entryPoint: Class<out Fragment>
        get() = if (store.isTimelineLastActive()) {
            TimelineFragment::class.java
        } else {
            AllFilesFragment::class.java
        }

    fun setCurrentFragment(
        currentFragment: Class<out Fragment>
    ) {
        // Other fragment classes leave the flag untouched, so the entry point keeps naming
        // whichever of the two was last set.
        if (currentFragment == TimelineFragment::class.java) {
            store.setTimelineLastActive(true)
        } else if (currentFragment == AllFilesFragment::class.java) {
            store.setTimelineLastActive(false)
        }
    }
}
