package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import javax.inject.Inject

/**
 * How the module sells more storage: through the web shop (OTT) or through in-app purchase, as the remote app
 * configuration last said.
 */
class UpsellingConfig @Inject constructor(
    context: Context,
    developerPreferences: DeveloperPreferences,
    hostApi: HostApi,
) {
    private val appSettingsPreferences = AppSettingsPreferences(context, PreferencesToRxJavaConverter(), BucketProvider())

    val isUsingOttUpselling: Boolean
        get() = appSettingsPreferences.isUsingOttUpselling

    /**
     * After an update to [versionName]: a choice stored by another version is dropped, so in-app purchase (the
     * default) holds until the next remote configuration says otherwise. Returns whether anything was dropped.
     */
    fun migrateTo(versionName: String): Boolean {
        if (appSettingsPreferences.upsellingConfigVersion == versionName) {
            return false
        }
        appSettingsPreferences.isUsingOttUpselling = false
        appSettingsPreferences.upsellingConfigVersion = versionName
        return true
    }
}
