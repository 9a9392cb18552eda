package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences

/**
 * How auto backup uploads, as the remote app settings last said: whether videos are included.
 */
class AutobackupConfig(context: Context, private val developerPreferences: DeveloperPreferences) {

    private val preferences = context.getSharedPreferences("cloud_app_settings_config", Context.MODE_PRIVATE)

    var isVideoBackupEnabled: Boolean
        get() = preferences.getBoolean(KEY_VIDEO_BACKUP, true)
        set(value) = preferences.edit().putBoolean(KEY_VIDEO_BACKUP, value).apply()

    private companion object {
        const val KEY_VIDEO_BACKUP = "autobackup_video_enabled"
    }
}
