package com.meltarix.portal.manager

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import de.web.mobile.android.mail.R

/**
 * The registration page the config service names, kept under the key ConfigHandler
 * .getRegistrationUrl reads; a configuration without one brings back the bundled page.
 */
class RegistrationConfigBlock(
    private val preferences: SharedPreferences,
    private val context: Context,
) : ConfigBlock<ConfigDocument> {

    override fun update(configDocument: ConfigDocument) {
        val registration = configDocument.registration ?: return
        val url = registration.url
        preferences.edit().apply {
            if (url.isNullOrBlank()) remove(KEY_REGISTRATION_URL) else putString(KEY_REGISTRATION_URL, url)
        }.apply()
    }

    val registrationUrl: String
        get() = preferences.getString(KEY_REGISTRATION_URL, null) ?: context.getString(R.string.loginRegisterUrl)

    companion object {
        const val KEY_REGISTRATION_URL = "classical_registration.url"
    }
}
