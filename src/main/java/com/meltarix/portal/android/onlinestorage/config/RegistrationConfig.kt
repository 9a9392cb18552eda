package com.meltarix.portal.android.onlinestorage.config

import android.content.Context

/**
 * Whether the cloud offers creating a new account, as the remote app settings last said.
 */
class RegistrationConfig(context: Context) {

    private val preferences = context.getSharedPreferences("cloud_app_settings_config", Context.MODE_PRIVATE)

    var isEnabled: Boolean
        get() = preferences.getBoolean("registration_enabled", false)
        set(value) = preferences.edit().putBoolean("registration_enabled", value).apply()
}
