package com.meltarix.portal.android.onlinestorage.explorer.navigation

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.NavigationSegment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition

/**
 * The path from the first folder to the one shown; it never gets shorter than its first level.
 */
class NavigationManager(segments: List<NavigationSegment>) {

    private val segments = segments.toMutableList()

    init {
        require(segments.isNotEmpty()) { "A navigation path needs its first level" }
    }

    val navigationSegments: List<NavigationSegment>
        get() = segments.toList()

    val currentNavigationSegment: NavigationSegment
        get() = segments.last()

    var currentScrollPosition: ScrollPosition?
        get() = currentNavigationSegment.scrollPosition
        set(value) {
            currentNavigationSegment.scrollPosition = value
        }

    val isRoot: Boolean
        get() = segments.size == 1

    fun goDown(segment: NavigationSegment) {
        segments.add(segment)
    }

    /**
     * One level up; false at the first level, where nothing changes.
     */
    fun goUp(): Boolean {
        if (isRoot) {
            return false
        }
        segments.removeAt(segments.lastIndex)
        return true
    }
}
