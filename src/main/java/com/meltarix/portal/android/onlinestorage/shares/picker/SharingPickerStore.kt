package com.meltarix.portal.android.onlinestorage.shares.picker

import android.content.Context

/**
 * Remembers which apps the user sent to last, newest first.
 */
class SharingPickerStore(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun getRecentApps(): List<String> =
        preferences.getString(KEY_RECENT, null)?.split(SEPARATOR)?.filter { it.isNotEmpty() } ?: emptyList()

    fun addRecentApp(item: PickerItem.AppItem) {
        val key = key(item)
        val recent = (listOf(key) + getRecentApps().filter { it != key }).take(MAX_RECENT)
        preferences.edit().putString(KEY_RECENT, recent.joinToString(SEPARATOR)).apply()
    }

    companion object {
        private const val PREFERENCES = "cloud_sharing_picker"
        private const val KEY_RECENT = "recent_apps"
        private const val SEPARATOR = "\n"
        private const val MAX_RECENT = 8

        fun key(item: PickerItem.AppItem) = item.packageName + "/" + item.className
    }
}
