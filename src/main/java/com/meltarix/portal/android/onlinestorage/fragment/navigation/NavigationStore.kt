package com.meltarix.portal.android.onlinestorage.fragment.navigation

import android.content.Context

/**
 * Where the cloud tab keeps its navigation across starts: which of its screens (timeline or all files) was
 * shown last, and whether the onboarding was shown.
 */
class NavigationStore(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun isTimelineLastActive(): Boolean = preferences.getBoolean(KEY_TIMELINE_LAST_ACTIVE, false)

    fun setTimelineLastActive(timelineLastActive: Boolean) {
        preferences.edit().putBoolean(KEY_TIMELINE_LAST_ACTIVE, timelineLastActive).apply()
    }

    fun hasShowedOnboarding(): Boolean = preferences.getBoolean(KEY_ONBOARDING_SHOWED, false)

    fun setHasShowedOnboarding(hasShowedOnboarding: Boolean) {
        preferences.edit().putBoolean(KEY_ONBOARDING_SHOWED, hasShowedOnboarding).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "cloud_navigation"
        const val KEY_TIMELINE_LAST_ACTIVE = "timeline_last_active"
        const val KEY_ONBOARDING_SHOWED = "onboarding_showed"
    }
}
