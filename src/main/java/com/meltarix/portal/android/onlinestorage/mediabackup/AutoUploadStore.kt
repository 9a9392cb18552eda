package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.Context
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * The auto-upload switches the user set: whether it is on and whether it is paused. Every change is also
 * published, for the screens that show the state.
 */
class AutoUploadStore(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val changes = BehaviorRelay.createDefault(Unit)

    var isEnabled: Boolean
        get() = preferences.getBoolean(KEY_ENABLED, false)
        set(value) {
            preferences.edit().putBoolean(KEY_ENABLED, value).apply()
            changes.accept(Unit)
        }

    var isPaused: Boolean
        get() = preferences.getBoolean(KEY_PAUSED, false)
        set(value) {
            preferences.edit().putBoolean(KEY_PAUSED, value).apply()
            changes.accept(Unit)
        }

    /**
     * The time (seconds since the epoch) the newest photo or video already queued for upload was added; 0 before
     * the first backup, which takes everything in the chosen folders.
     */
    var lastQueuedMediaSeconds: Long
        get() = preferences.getLong(KEY_LAST_QUEUED, 0L)
        set(value) = preferences.edit().putLong(KEY_LAST_QUEUED, value).apply()

    /** The content uris of the photos and videos already queued that were added in the second [lastQueuedMediaSeconds]. */
    var lastQueuedMediaUris: Set<String>
        get() = preferences.getStringSet(KEY_LAST_QUEUED_URIS, null).orEmpty()
        set(value) = preferences.edit().putStringSet(KEY_LAST_QUEUED_URIS, value).apply()

    /** Emits at once and after every change of the switches. */
    fun changes(): Observable<Unit> = changes

    private companion object {
        const val PREFERENCES_NAME = "cloud_auto_upload"
        const val KEY_ENABLED = "enabled"
        const val KEY_PAUSED = "paused"
        const val KEY_LAST_QUEUED = "last_queued_media_seconds"
        const val KEY_LAST_QUEUED_URIS = "last_queued_media_uris"
    }
}
