package com.meltarix.portal.android.onlinestorage.monitoring

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences

/**
 * This installation of the app as monitoring knows it: a random id, kept for as long as the app is installed.
 */
class Installation(private val appSettingsPreferences: AppSettingsPreferences) {

    val id: String
        get() = appSettingsPreferences.installationId
}
