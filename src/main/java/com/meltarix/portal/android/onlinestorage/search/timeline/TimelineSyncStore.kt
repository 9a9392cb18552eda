/*
 * Reads, writes and clears one account's timeline sync state (a sync point, an ETag and a hit
 * count), stored as three prefixed keys in the SharedPreferences that ModuleSharedPrefsRegistry
 * returns for that account. The syncData property reads or replaces all three values together, and
 * clear drops them.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.content.Context
import android.content.SharedPreferences

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry

/**
 * Handles all shared preferences operations on timeline
 */
class TimelineSyncStore private constructor(private val preferences: SharedPreferences) {

    private enum class PrefKeys(val value: String) {
        KEY_TIMELINE_ETAG(PREF_PREFIX + "etag"),
        KEY_TIMELINE_SYNC_POINT(PREF_PREFIX + "syncpoint"),
        KEY_TIMELINE_HIT_COUNT(PREF_PREFIX + "hitcount")
    }

    /**
     * The getter reports 0, null and 0 for keys that were never written or were cleared. The
     * setter puts all three values in one edit, so readers see them change together.
     */
    var syncData: TimelineSyncData
        get() {
            return TimelineSyncData(
                preferences.getLong(PrefKeys.KEY_TIMELINE_SYNC_POINT.value, 0),
                preferences.getString(PrefKeys.KEY_TIMELINE_ETAG.value, null),
                preferences.getInt(PrefKeys.KEY_TIMELINE_HIT_COUNT.value, 0)
            )
        }
        set(value) {
            preferences.edit()
                .putLong(PrefKeys.KEY_TIMELINE_SYNC_POINT.value, value.syncPoint)
                .putString(PrefKeys.KEY_TIMELINE_ETAG.value, value.eTag)
                .putInt(PrefKeys.KEY_TIMELINE_HIT_COUNT.value, value.hitCount)
                .apply()
        }

    fun clear() {
        preferences.edit().apply {
            // Only these three keys are removed, so other entries in the same preferences stay.
            // The block is Kotlin's scope function, and the trailing apply() persists the removals
            // asynchronously.
            PrefKeys.values().forEach { key -> remove(key.value) }
        }.apply()
    }

    companion object {
        private const val PREF_PREFIX = "timeline.syncdata."

        /**
         * Builds a new wrapper on every call, and no instance is cached here. All state lives in
         * the preferences that the registry hands back.
         */
        fun getInstance(accountId: AccountId, context: Context): TimelineSyncStore {
            return TimelineSyncStore(ModuleSharedPrefsRegistry.getAccountTimelinePrefs(accountId, context))
        }
    }
}
