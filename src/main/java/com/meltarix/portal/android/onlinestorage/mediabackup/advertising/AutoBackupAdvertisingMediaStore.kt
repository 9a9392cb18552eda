package com.meltarix.portal.android.onlinestorage.mediabackup.advertising

import android.content.Context
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper
import javax.inject.Inject

/**
 * Counts the photos and videos taken since the auto backup offer last looked, so the offer comes only after
 * enough new ones.
 */
class AutoBackupAdvertisingMediaStore @Inject constructor(
    context: Context,
    private val mediaStoreHelper: MediaStoreHelper,
) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** The media added since the last [markChecked]; on the first look, none counts yet. */
    fun countNewMedia(): Int {
        val since = preferences.getLong(KEY_CHECKED_SECONDS, -1L)
        if (since < 0) {
            markChecked()
            return 0
        }
        return mediaStoreHelper.countMediaAddedSince(since)
    }

    fun markChecked() {
        preferences.edit().putLong(KEY_CHECKED_SECONDS, System.currentTimeMillis() / 1000).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "cloud_autobackup_advertising_media"
        const val KEY_CHECKED_SECONDS = "checked_seconds"
    }
}
